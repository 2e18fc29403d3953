/*
 * RecyclerView whose rows, when built by SwipeMenuAdapter, are SwipeMenuLayout wrappers that
 * scroll sideways to show button rows laid out beyond either edge. The recycler view holds the
 * SwipeMenuCreator that the adapter reads and the listener for button taps. Each button calls back
 * into onMenuItemClick, which turns the row into an adapter position before notifying the
 * listener. Touch handling is split: the recycler view closes every other row's menu at the start
 * of a gesture. Each SwipeMenuLayout tracks its own horizontal drag, clamps the scroll to its menu
 * widths, and snaps open or shut on release.
 */
package com.gx.gxonline.ui.customview.recyclerview_swipe;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 条目可侧滑出菜单的 RecyclerView（配合 SwipeMenuAdapter）。
 * 菜单由 SwipeMenuCreator 创建，菜单按钮点击交给 OnSwipeMenuItemClickListener，
 * direction：右侧菜单为 -1，左侧菜单为 1。
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    /**
     * These values are also the direction arguments given to createMenuView, so a button reports
     * the side it was built for.
     */
    public static final int RIGHT_DIRECTION = -1;
    public static final int LEFT_DIRECTION = 1;

    /**
     * Read by SwipeMenuAdapter.onCreateViewHolder each time a holder is created. Rows already
     * created keep the menus they were given.
     */
    private SwipeMenuCreator mSwipeMenuCreator;
    private OnSwipeMenuItemClickListener mSwipeMenuItemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 需在 setAdapter 之前设置，条目创建时读取
     */
    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        this.mSwipeMenuCreator = swipeMenuCreator;
    }

    public SwipeMenuCreator getSwipeMenuCreator() {
        return mSwipeMenuCreator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        this.mSwipeMenuItemClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // 按下其他条目时关闭已打开的菜单
            View touched = findChildViewUnder(e.getX(), e.getY());
            // Runs on every down, including taps on empty space where touched is null. In that
            // case every open menu is closed.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != touched && child instanceof SwipeMenuLayout) {
                    ((SwipeMenuLayout) child).smoothCloseMenu();
                }
            }
        }
        // Returning super keeps normal scrolling. This method never claims the gesture itself.
        return super.onInterceptTouchEvent(e);
    }

    /**
     * Package-private entry point for the buttons created in SwipeMenuLayout.
     * getChildAdapterPosition gives NO_POSITION when the row is not bound to a position, and then
     * no callback fires.
     */
    void onMenuItemClick(SwipeMenuLayout layout, int menuPosition, int direction) {
        int position = getChildAdapterPosition(layout);
        if (mSwipeMenuItemClickListener != null && position != NO_POSITION) {
            mSwipeMenuItemClickListener.onItemClick(layout, position, menuPosition, direction);
        }
    }

    /**
     * 侧滑条目：内容铺满宽度，左菜单排在左边界外、右菜单排在右边界外，横向 scroll 露出菜单。
     */
    public static class SwipeMenuLayout extends FrameLayout implements SwipeSwitch {

        /**
         * Always child 0, because the menu views are added after it.
         */
        private final View mContentView;
        private final LinearLayout mLeftMenuView;
        private final LinearLayout mRightMenuView;
        private final SwipeMenuRecyclerView mRecyclerView;
        private final int mTouchSlop;
        private float mDownX, mDownY;
        private int mLastX;
        /**
         * Set once a move passes the slop and is mostly horizontal. Cleared on the next down and
         * on release.
         */
        private boolean mDragging;

        public SwipeMenuLayout(Context context, View contentView, SwipeMenu leftMenu, SwipeMenu rightMenu,
                               SwipeMenuRecyclerView recyclerView) {
            super(context);
            mRecyclerView = recyclerView;
            mContentView = contentView;
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            // The wrapper becomes the item view, so it needs RecyclerView.LayoutParams and fills
            // the row width.
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewGroup.LayoutParams clp = contentView.getLayoutParams();
            // Content always fills the width. Its height comes from the content view's own
            // LayoutParams if it has any, and otherwise wraps.
            addView(contentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    clp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : clp.height));
            mLeftMenuView = createMenuView(context, leftMenu, LEFT_DIRECTION);
            mRightMenuView = createMenuView(context, rightMenu, RIGHT_DIRECTION);
        }

        private LinearLayout createMenuView(Context context, SwipeMenu menu, final int direction) {
            // An empty side returns null. Every later use checks for null, so a missing side
            // counts as 0 width.
            if (!menu.hasMenuItems()) {
                return null;
            }
            LinearLayout menuView = new LinearLayout(context);
            menuView.setOrientation(menu.getOrientation());
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setText(item.getText());
                tv.setTextColor(item.getTextColor());
                if (item.getBackgroundRes() != 0) {
                    tv.setBackgroundResource(item.getBackgroundRes());
                }
                // In a horizontal row, an unweighted button fills the row height. A weighted
                // button, or any button in a vertical menu, uses the item's height.
                int height = menu.getOrientation() == LinearLayout.HORIZONTAL && item.getWeight() == 0
                        ? ViewGroup.LayoutParams.MATCH_PARENT : item.getHeight();
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(item.getWidth(), height, item.getWeight());
                // Copied to a final local so each click listener reports its own index.
                final int menuPosition = i;
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mRecyclerView.onMenuItemClick(SwipeMenuLayout.this, menuPosition, direction);
                    }
                });
                menuView.addView(tv, lp);
            }
            addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return menuView;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Row size follows the content only. The menus add nothing to the measured width or
            // height.
            measureChild(mContentView, widthMeasureSpec, heightMeasureSpec);
            int width = resolveSize(mContentView.getMeasuredWidth(), widthMeasureSpec);
            int height = mContentView.getMeasuredHeight();
            setMeasuredDimension(width, height);
            int menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            // An unspecified width lets each menu take its natural width from its buttons, while
            // the exact height matches the content row.
            int menuWidth = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            if (mLeftMenuView != null) {
                mLeftMenuView.measure(menuWidth, menuHeight);
            }
            if (mRightMenuView != null) {
                mRightMenuView.measure(menuWidth, menuHeight);
            }
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            int width = right - left;
            int height = bottom - top;
            mContentView.layout(0, 0, width, height);
            if (mLeftMenuView != null) {
                // The left menu sits just left of x = 0 and the right menu just past the row
                // width, so both are hidden at scrollX 0. A positive scrollX reveals the right
                // menu and a negative one reveals the left.
                mLeftMenuView.layout(-mLeftMenuView.getMeasuredWidth(), 0, 0, height);
            }
            if (mRightMenuView != null) {
                mRightMenuView.layout(width, 0, width + mRightMenuView.getMeasuredWidth(), height);
            }
        }

        private int leftWidth() {
            return mLeftMenuView == null ? 0 : mLeftMenuView.getMeasuredWidth();
        }

        private int rightWidth() {
            return mRightMenuView == null ? 0 : mRightMenuView.getMeasuredWidth();
        }

        private boolean isMenuOpen() {
            // Any non-zero offset counts as open, including a partly dragged one.
            return getScrollX() != 0;
        }

        private boolean startDrag(MotionEvent ev) {
            float dx = ev.getX() - mDownX;
            float dy = ev.getY() - mDownY;
            if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                mDragging = true;
                mLastX = (int) ev.getX();
                if (getParent() != null) {
                    // Stops the RecyclerView from intercepting the rest of the gesture, so a
                    // horizontal drag is not turned into a vertical scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }
            return false;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    mLastX = (int) mDownX;
                    mDragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Taking the gesture from the children once a drag starts keeps the content
                    // from receiving a click.
                    if (!mDragging && startDrag(ev)) {
                        return true;
                    }
                    break;
            }
            return super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = ev.getX();
                    mDownY = ev.getY();
                    mLastX = (int) mDownX;
                    mDragging = false;
                    // super handles pressed state and click detection. Returning true keeps later
                    // events coming to this view even when the content did not take the down.
                    super.onTouchEvent(ev);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!mDragging && startDrag(ev)) {
                        // Cancels the press that the down started, so the content does not stay
                        // pressed or fire a click after a swipe.
                        cancelPress(ev);
                    }
                    if (mDragging) {
                        int x = (int) ev.getX();
                        // A finger moving left increases scrollX. Example: scrollX 0, mLastX 300
                        // and x 260 give 40. The result is clamped to the range from -leftWidth to
                        // rightWidth, for example 0 to 160 with only a 160 px right menu.
                        int scroll = getScrollX() + (mLastX - x);
                        scroll = Math.max(-leftWidth(), Math.min(rightWidth(), scroll));
                        scrollTo(scroll, 0);
                        mLastX = x;
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mDragging) {
                        mDragging = false;
                        settle();
                        return true;
                    }
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && isMenuOpen()) {
                        // 菜单打开时点内容只关闭菜单
                        cancelPress(ev);
                        smoothCloseMenu();
                        return true;
                    }
                    break;
            }
            return super.onTouchEvent(ev);
        }

        private void cancelPress(MotionEvent ev) {
            // A copy with ACTION_CANCEL is sent to View.onTouchEvent, which clears the pressed
            // state and drops any pending click. The copy is recycled afterwards because obtain
            // took it from the shared pool.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }

        private void settle() {
            int scroll = getScrollX();
            // Half-width threshold. With a 160 px right menu, a release at 90 opens it fully and a
            // release at 50 closes it. The left side works the same way with negative offsets.
            if (scroll > 0 && scroll >= rightWidth() / 2) {
                smoothOpenRightMenu();
            } else if (scroll < 0 && -scroll >= leftWidth() / 2) {
                smoothOpenLeftMenu();
            } else {
                smoothCloseMenu();
            }
        }

        @Override
        public void smoothOpenLeftMenu() {
            // The open and close methods jump straight to their end offset with scrollTo.
            scrollTo(-leftWidth(), 0);
        }

        @Override
        public void smoothOpenRightMenu() {
            scrollTo(rightWidth(), 0);
        }

        @Override
        public void smoothCloseMenu() {
            scrollTo(0, 0);
        }

        @Override
        public void smoothCloseMenu(int duration) {
            // The duration is not used. Closing is the same immediate scrollTo(0, 0).
            smoothCloseMenu();
        }

        @Override
        public void smoothCloseLeftMenu() {
            // Closes only when the left menu is the one showing, that is when scrollX is negative.
            if (getScrollX() < 0) {
                smoothCloseMenu();
            }
        }

        @Override
        public void smoothCloseRightMenu() {
            if (getScrollX() > 0) {
                smoothCloseMenu();
            }
        }
    }
}
