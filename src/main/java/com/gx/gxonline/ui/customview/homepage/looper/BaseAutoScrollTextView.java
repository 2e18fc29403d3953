/*
 * Cycles through a list of items in a TextSwitcher, showing the title the subclass's getTextTitle
 * returns for each. setData replaces the list and shows the first title without animation. start
 * posts mScrollRunnable on a main-thread Handler. Each run advances mIndex, animates the next
 * title in from below, and reposts itself after mTimer ms until stop clears mRunning. An optional
 * empty view takes this view's place when the list is empty. One OnItemClickListener receives both
 * item taps and empty-view taps.
 */
package com.gx.gxonline.ui.customview.homepage.looper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚动的文字轮播：按 timer 间隔依次从下往上切换每条数据的标题。
 * 点击当前条目回调 onItemClick(位置)，数据为空时显示 emptyView，点击 emptyView 回调 onRefresh()。
 */
public abstract class BaseAutoScrollTextView<T> extends TextSwitcher
        implements ViewSwitcher.ViewFactory, AutoScrollData<T>, View.OnClickListener {

    /**
     * A private copy filled with addAll. Changes to the list passed to setData do not affect it.
     */
    private final List<T> mDataList = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mIndex = 0;
    private int mTimer = 3000;
    private float mTextSize = 14;
    /**
     * True while scrolling is wanted. It is kept across a detach so onAttachedToWindow can restart
     * the loop.
     */
    private boolean mRunning = false;
    private View mEmptyView;
    private OnItemClickListener mListener;

    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Ends the loop if stop has cleared mRunning or the list has become empty.
            if (!mRunning || mDataList.size() == 0) {
                return;
            }
            // Wraps around: with 3 items, index 2 advances to 0.
            mIndex = (mIndex + 1) % mDataList.size();
            // setText plays the in and out animations, unlike setCurrentText.
            setText(getTextTitle(mDataList.get(mIndex)));
            mHandler.postDelayed(this, mTimer);
        }
    };

    public BaseAutoScrollTextView(Context context) {
        this(context, null);
    }

    public BaseAutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory calls makeView to create the two TextViews the switcher alternates between,
        // so it must run before any text is set.
        setFactory(this);
        // The incoming view slides up from one full height below its place, and the outgoing one
        // slides from its place to one height above. Both animations take 400 ms.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(400);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(400);
        setInAnimation(in);
        setOutAnimation(out);
        setOnClickListener(this);
    }

    @Override
    public View makeView() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        // Reads mTextSize when the view is created. Since setFactory runs in the constructor, the
        // default 14 sp is used at first, and setTextSize updates the existing children later.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    public void setTextSize(int size) {
        mTextSize = size;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            }
        }
    }

    /**
     * 切换间隔（毫秒）
     */
    public void setTimer(int timer) {
        // Zero or negative values are ignored, so the previous interval stays.
        if (timer > 0) {
            mTimer = timer;
        }
    }

    public void setData(List<T> data) {
        // Stops first so that no pending run reads the list while it is replaced. The caller must
        // call start again to resume.
        stop();
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
        }
        mIndex = 0;
        // Empty data shows an empty string.
        setCurrentText(mDataList.size() > 0 ? getTextTitle(mDataList.get(0)) : "");
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        if (mEmptyView != null) {
            mEmptyView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                }
            });
        }
        updateEmptyView();
    }

    private void updateEmptyView() {
        boolean empty = mDataList.size() == 0;
        if (mEmptyView != null) {
            mEmptyView.setVisibility(empty ? VISIBLE : GONE);
            // The empty view and this view swap visibility. Without an empty view, visibility is
            // left unchanged.
            setVisibility(empty ? GONE : VISIBLE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void start() {
        // Calling stop first means repeated start calls never leave two runnables chained at once.
        stop();
        // With a single item there is nothing to cycle to, so the loop is not started and mRunning
        // stays false.
        if (mDataList.size() > 1) {
            mRunning = true;
            mHandler.postDelayed(mScrollRunnable, mTimer);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mScrollRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the callback is removed. mRunning stays set, so reattaching the view resumes the
        // loop.
        mHandler.removeCallbacks(mScrollRunnable);
    }

    @Override
    public void onClick(View v) {
        // The bound check covers an empty list, where mIndex is 0 and the size is 0.
        if (mListener != null && mIndex < mDataList.size()) {
            mListener.onItemClick(mIndex);
        }
    }

    @Override
    public String getTextInfo(T data) {
        return getTextTitle(data);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onRefresh();
    }
}
