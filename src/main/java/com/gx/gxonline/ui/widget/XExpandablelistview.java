/*
 * An ExpandableListView with a pull-down header and a pull-up or tap footer, both built in code.
 * onTouchEvent tracks finger movement: at the top it grows the header's height, and at the bottom
 * it grows the footer's bottom margin, each by the finger distance divided by 1.8. On release past
 * its threshold, the header calls startRefresh and the footer calls startLoadMore, and each
 * notifies the IXListViewListener. mPullRefreshing and mPullLoading block a second trigger until
 * the owner calls stopRefresh or stopLoadMore. Load-more stays off until setPullLoadEnable(true)
 * is called.
 */
package com.gx.gxonline.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 支持下拉刷新、上拉（或点底部）加载更多的 ExpandableListView。
 */
public class XExpandablelistview extends ExpandableListView {

    /**
     * Finger movement is divided by this value, so a 36 px drag changes the header height or the
     * footer margin by 20 px.
     */
    private static final float OFFSET_RADIO = 1.8f;

    /**
     * -1 means no gesture is in progress, so the first event after a release starts from its own
     * position and gives a zero delta.
     */
    private float mLastY = -1;
    private IXListViewListener mListViewListener;

    private HeaderView mHeaderView;
    /**
     * The release threshold for refresh, 60 dp, which is 120 px at density 2. It is also the
     * height the header keeps while refreshing.
     */
    private int mHeaderViewHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;

    public FooterView mFooterView;
    /**
     * The release threshold for load-more: the footer's bottom margin must exceed 50 dp.
     */
    private int mPullLoadMoreDelta;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;

    public XExpandablelistview(Context context) {
        super(context);
        init(context);
    }

    public XExpandablelistview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XExpandablelistview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderViewHeight = (int) (60 * density);
        mPullLoadMoreDelta = (int) (50 * density);
        mHeaderView = new HeaderView(context);
        // Header and footer are added as non-selectable rows, and both count in getCount, which
        // atBottom relies on.
        addHeaderView(mHeaderView, null, false);
        mFooterView = new FooterView(context);
        // Tapping the footer starts a load-more without dragging, subject to the same enable and
        // busy checks.
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        addFooterView(mFooterView, null, false);
        // The footer starts at zero height and cannot be clicked; owners enable it once there is
        // more to load.
        setPullLoadEnable(false);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            // Collapses any visible header, so disabling the pull cannot leave the header open.
            mHeaderView.setVisibleHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!enable) {
            mFooterView.hide();
            mFooterView.setClickable(false);
        } else {
            // Enabling clears the busy flag and resets the footer text, so a load-more left in
            // progress cannot block the next one.
            mPullLoading = false;
            mFooterView.show();
            mFooterView.setClickable(true);
            mFooterView.setState(FooterView.STATE_NORMAL);
        }
    }

    public boolean ismEnablePullLoad() {
        return mEnablePullLoad;
    }

    /**
     * Always resets the header to its normal text and zero height, even if no refresh was running.
     */
    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
        }
        mHeaderView.setState(HeaderView.STATE_NORMAL);
        mHeaderView.setVisibleHeight(0);
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setState(FooterView.STATE_NORMAL);
        }
        // Also clears any margin left over from a drag.
        mFooterView.setBottomMargin(0);
    }

    public void setRefreshTime(String time) {
        // The prefix is fixed; callers supply only the time text.
        mHeaderView.mTimeView.setText("最后更新：" + time);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    private void startLoadMore() {
        // Ignored while disabled or while a load is already running, so a tap and a drag together
        // notify the listener only once.
        if (!mEnablePullLoad || mPullLoading) {
            return;
        }
        mPullLoading = true;
        mFooterView.setState(FooterView.STATE_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    /**
     * Keeps the header open at its threshold height, with the spinner showing, until stopRefresh
     * is called.
     */
    private void startRefresh() {
        mPullRefreshing = true;
        mHeaderView.setState(HeaderView.STATE_REFRESHING);
        mHeaderView.setVisibleHeight(mHeaderViewHeight);
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    private boolean atTop() {
        // Position 0 is the header row, so the header can be pulled only when it is the first
        // visible row.
        return getFirstVisiblePosition() == 0;
    }

    private boolean atBottom() {
        // The last position is the footer row, so this is true only when the footer is on screen.
        // Ten rows plus header and footer give a getCount of 12, with the last index at 11.
        return getLastVisiblePosition() == getCount() - 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Gives a starting point when a move arrives without a down having been seen first.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header follows a downward move, and keeps following while it is partly open,
                // so moving back up shrinks it.
                if (mEnablePullRefresh && !mPullRefreshing && atTop()
                        && (mHeaderView.getVisibleHeight() > 0 || deltaY > 0)) {
                    // The height never goes negative. Crossing mHeaderViewHeight switches the hint
                    // to release-to-refresh.
                    int height = (int) Math.max(0, mHeaderView.getVisibleHeight() + deltaY / OFFSET_RADIO);
                    mHeaderView.setVisibleHeight(height);
                    mHeaderView.setState(height > mHeaderViewHeight ? HeaderView.STATE_READY : HeaderView.STATE_NORMAL);
                    setSelection(0);
                    // Returning here consumes the event, so the list does not scroll while the
                    // header is dragged; setSelection(0) keeps it pinned to the top.
                    return true;
                } else if (mEnablePullLoad && !mPullLoading && atBottom()
                        && (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
                    // An upward move (negative delta) grows the margin. This branch does not
                    // consume the event, so the list still scrolls.
                    int margin = (int) Math.max(0, mFooterView.getBottomMargin() - deltaY / OFFSET_RADIO);
                    mFooterView.setBottomMargin(margin);
                    mFooterView.setState(margin > mPullLoadMoreDelta ? FooterView.STATE_READY : FooterView.STATE_NORMAL);
                }
                break;
            // Every other action, including up and cancel, ends the gesture: the delta origin is
            // reset, and each pulled view either triggers its action or springs back.
            default:
                mLastY = -1;
                if (mEnablePullRefresh && !mPullRefreshing && mHeaderView.getVisibleHeight() > 0) {
                    if (mHeaderView.getVisibleHeight() > mHeaderViewHeight) {
                        startRefresh();
                    } else {
                        // Released below the threshold, the header collapses without refreshing.
                        mHeaderView.setVisibleHeight(0);
                    }
                }
                if (mFooterView.getBottomMargin() > 0) {
                    // The decision is read before the margin is reset to 0; resetting first would
                    // always lose it.
                    boolean load = mFooterView.getBottomMargin() > mPullLoadMoreDelta;
                    mFooterView.setBottomMargin(0);
                    if (load) {
                        startLoadMore();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 下拉刷新头：提示文字 + 最后更新时间，可见高度随手指变化。
     */
    static class HeaderView extends LinearLayout {
        static final int STATE_NORMAL = 0;
        static final int STATE_READY = 1;
        static final int STATE_REFRESHING = 2;

        private final LinearLayout mContainer;
        private final TextView mHintView;
        final TextView mTimeView;
        private final ProgressBar mProgressBar;

        HeaderView(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            mContainer = new LinearLayout(context);
            mContainer.setOrientation(HORIZONTAL);
            mContainer.setGravity(Gravity.CENTER);
            mProgressBar = new ProgressBar(context);
            mProgressBar.setVisibility(GONE);
            mContainer.addView(mProgressBar, new LayoutParams((int) (24 * density), (int) (24 * density)));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(VERTICAL);
            texts.setGravity(Gravity.CENTER);
            mHintView = new TextView(context);
            mHintView.setTextColor(Color.GRAY);
            mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            mHintView.setText("下拉刷新");
            texts.addView(mHintView);
            mTimeView = new TextView(context);
            mTimeView.setTextColor(Color.GRAY);
            mTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            texts.addView(mTimeView);
            LayoutParams tlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tlp.leftMargin = (int) (8 * density);
            mContainer.addView(texts, tlp);
            // The container starts at height 0, so the header is invisible until pulled.
            addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        }

        /**
         * Produces the pull effect by changing the inner container's height; negative values
         * become 0.
         */
        void setVisibleHeight(int height) {
            LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
            lp.height = Math.max(0, height);
            mContainer.setLayoutParams(lp);
        }

        int getVisibleHeight() {
            return mContainer.getLayoutParams().height;
        }

        void setState(int state) {
            // The spinner shows only in the refreshing state.
            mProgressBar.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
            switch (state) {
                case STATE_READY:
                    mHintView.setText("松开刷新数据");
                    break;
                case STATE_REFRESHING:
                    mHintView.setText("正在加载...");
                    break;
                default:
                    mHintView.setText("下拉刷新");
                    break;
            }
        }
    }

    /**
     * 加载更多底部：mHintView 显示提示，点击或上拉加载。
     */
    public static class FooterView extends LinearLayout {
        static final int STATE_NORMAL = 0;
        static final int STATE_READY = 1;
        static final int STATE_LOADING = 2;

        private final LinearLayout mContentView;
        private final ProgressBar mProgressBar;
        public TextView mHintView;

        FooterView(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            mContentView = new LinearLayout(context);
            mContentView.setOrientation(HORIZONTAL);
            mContentView.setGravity(Gravity.CENTER);
            int pad = (int) (10 * density);
            mContentView.setPadding(pad, pad, pad, pad);
            mProgressBar = new ProgressBar(context);
            mProgressBar.setVisibility(GONE);
            mContentView.addView(mProgressBar, new LayoutParams((int) (20 * density), (int) (20 * density)));
            mHintView = new TextView(context);
            mHintView.setTextColor(Color.GRAY);
            mHintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            mHintView.setText("上拉查看更多");
            LayoutParams hlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            hlp.leftMargin = (int) (6 * density);
            mContentView.addView(mHintView, hlp);
            addView(mContentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        void setState(int state) {
            mProgressBar.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
            switch (state) {
                case STATE_READY:
                    mHintView.setText("松开载入更多");
                    break;
                case STATE_LOADING:
                    mHintView.setText("正在加载...");
                    break;
                default:
                    mHintView.setText("上拉查看更多");
                    break;
            }
        }

        /**
         * The bottom margin grows with the upward drag, lifting the footer content.
         */
        void setBottomMargin(int margin) {
            LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
            lp.bottomMargin = margin;
            mContentView.setLayoutParams(lp);
        }

        int getBottomMargin() {
            return ((LayoutParams) mContentView.getLayoutParams()).bottomMargin;
        }

        /**
         * Sets the height to 0 instead of changing visibility, so the footer row stays in the
         * list; show restores wrap-content.
         */
        void hide() {
            LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
            lp.height = 0;
            mContentView.setLayoutParams(lp);
        }

        void show() {
            LayoutParams lp = (LayoutParams) mContentView.getLayoutParams();
            lp.height = LayoutParams.WRAP_CONTENT;
            mContentView.setLayoutParams(lp);
        }
    }

    /**
     * Implemented by the owner. onRefresh and onLoadMore fire on release or on a footer tap, and
     * the owner must then call stopRefresh or stopLoadMore to clear the busy state.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
