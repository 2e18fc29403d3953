// Stand-in for com.canyinghao.canrefresh.CanRefreshLayout (CanRefresh 1.x, not served): a
// FrameLayout that keeps its content child as laid out, with refresh/load-more state, the two
// listeners, autoRefresh() and a small vertical pull gesture.
package com.canyinghao.canrefresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class CanRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean isRefreshing;
    private boolean isLoading;

    // 头部/底部（布局里可选的 GoogleCircleHookRefreshView），内容为其余的子 View
    private View mHeader;
    private View mFooter;
    private View mContent;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;

    public CanRefreshLayout(Context context) {
        this(context, null);
    }

    public CanRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CanRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof com.canyinghao.canrefresh.google.GoogleCircleHookRefreshView) {
                if (mContent == null && mHeader == null) {
                    mHeader = child;
                    setGravity(child, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                } else {
                    mFooter = child;
                    setGravity(child, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                }
                child.setVisibility(View.GONE);
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    private static void setGravity(View child, int gravity) {
        if (child.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity = gravity;
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        mRefreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        mLoadMoreEnabled = enable;
    }

    public boolean isRefreshing() {
        return isRefreshing;
    }

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * 自动刷新：显示头部，下一轮消息循环时回调 onRefresh（与原库一样是异步的，
     * 所以在 setOnRefreshListener 之前调用也能收到回调）。
     */
    public void autoRefresh() {
        if (!mRefreshEnabled || isRefreshing || isLoading) {
            return;
        }
        isRefreshing = true;
        showIndicator(mHeader, true);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isRefreshing && mOnRefreshListener != null) {
                    mOnRefreshListener.onRefresh();
                }
            }
        });
    }

    private void startLoadMore() {
        if (!mLoadMoreEnabled || isRefreshing || isLoading) {
            return;
        }
        isLoading = true;
        showIndicator(mFooter, true);
        if (mOnLoadMoreListener != null) {
            mOnLoadMoreListener.onLoadMore();
        }
    }

    /**
     * Completion here only hides the indicator at once; the library scrolls the pulled header and
     * content back with an animation.
     */
    public void refreshComplete() {
        isRefreshing = false;
        showIndicator(mHeader, false);
    }

    public void loadMoreComplete() {
        isLoading = false;
        showIndicator(mFooter, false);
    }

    private static void showIndicator(View v, boolean show) {
        if (v != null) {
            v.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    // ---- 下拉刷新 / 上拉加载 ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop) {
                    if (dy > 0 && mRefreshEnabled && !canScroll(-1)) {
                        mDragging = true;
                    } else if (dy < 0 && mLoadMoreEnabled && !canScroll(1)) {
                        mDragging = true;
                    }
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    float dy = ev.getY() - mDownY;
                    // 拖动超过控件高度的 1/6 才触发
                    float threshold = Math.max(mTouchSlop * 3, getHeight() / 6f);
                    if (dy > threshold) {
                        autoRefresh();
                    } else if (-dy > threshold) {
                        startLoadMore();
                    }
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return mDragging || super.onTouchEvent(ev);
        }
    }

    private boolean canScroll(int direction) {
        return mContent != null && mContent.canScrollVertically(direction);
    }
}
