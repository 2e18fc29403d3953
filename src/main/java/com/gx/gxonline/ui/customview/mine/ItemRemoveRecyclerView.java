/*
 * Adds a swipe-to-reveal delete button to each item. onInterceptTouchEvent watches each gesture,
 * and once the gesture turns horizontal past the touch slop it takes it over. onTouchEvent then
 * scrolls the touched item's content left by up to the button width. On release the item snaps
 * open or shut. The single open item is remembered in mOpenItem, so a later tap or a touch
 * elsewhere closes it. Click listeners are installed on every child as it attaches, and detached
 * children are scrolled back to 0 before being reused.
 */
package com.gx.gxonline.ui.customview.mine;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 左滑删除的 RecyclerView。条目根布局的最后一个子 View 是删除按钮（排在屏幕右侧外），
 * 左滑条目露出它；点删除回调 onDeleteClick，点条目回调 onItemClick。
 */
public class ItemRemoveRecyclerView extends RecyclerView {

    /**
     * Minimum movement, in pixels, before a move counts as a drag.
     */
    private final int mTouchSlop;
    private OnItemClickListener mListener;
    private View mTouchItem;
    private View mOpenItem;
    /**
     * Width of the touched item's last child, read at ACTION_DOWN. A value of 0 disables dragging
     * for that gesture.
     */
    private int mMenuWidth;
    private float mDownX, mDownY;
    private int mLastX;
    private boolean mDragging;

    public ItemRemoveRecyclerView(Context context) {
        this(context, null);
    }

    public ItemRemoveRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemRemoveRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Runs on every attach, so recycled or rebound items always get listeners that
                // refer to the current item view.
                bindClicks(view);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                if (view == mOpenItem) {
                    mOpenItem = null;
                }
                // Recycled views would otherwise keep their scroll offset and reappear with the
                // button showing.
                view.scrollTo(0, 0);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private void bindClicks(final View item) {
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a button is showing, the first tap only closes it and does not count as an
                // item click.
                if (mOpenItem != null) {
                    closeMenu();
                    return;
                }
                int position = getChildAdapterPosition(item);
                if (mListener != null && position != NO_POSITION) {
                    mListener.onItemClick(item, position);
                }
            }
        });
        View delete = getMenuView(item);
        if (delete != null) {
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getChildAdapterPosition(item);
                    closeMenu();
                    // getChildAdapterPosition gives NO_POSITION when the row is not bound to a
                    // position, and the callback is skipped then.
                    if (mListener != null && position != NO_POSITION) {
                        mListener.onDeleteClick(position);
                    }
                }
            });
        }
    }

    private static View getMenuView(View item) {
        // Requires at least two children, so a lone content view is never treated as the button.
        if (item instanceof ViewGroup && ((ViewGroup) item).getChildCount() >= 2) {
            ViewGroup group = (ViewGroup) item;
            return group.getChildAt(group.getChildCount() - 1);
        }
        return null;
    }

    private void closeMenu() {
        if (mOpenItem != null) {
            mOpenItem.scrollTo(0, 0);
            mOpenItem = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mDragging = false;
                mTouchItem = findChildViewUnder(x, y);
                View menu = mTouchItem == null ? null : getMenuView(mTouchItem);
                // A missing button gives 0, and the move check then never starts a drag.
                mMenuWidth = menu == null ? 0 : menu.getWidth();
                // Touching another item, or empty space where mTouchItem is null, closes the open
                // one.
                if (mOpenItem != null && mOpenItem != mTouchItem) {
                    closeMenu();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mDownX;
                float dy = y - mDownY;
                // Intercepting only when horizontal motion dominates leaves vertical gestures to
                // normal RecyclerView scrolling.
                if (!mDragging && mTouchItem != null && mMenuWidth > 0
                        && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    mLastX = x;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mDragging && mTouchItem != null) {
            int x = (int) e.getX();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // A finger moving left raises scrollX. Example: scrollX 50, mLastX 300 and x
                    // 250 give 100, which is then clamped to 0 to mMenuWidth.
                    int scroll = mTouchItem.getScrollX() + (mLastX - x);
                    scroll = Math.max(0, Math.min(mMenuWidth, scroll));
                    mTouchItem.scrollTo(scroll, 0);
                    mLastX = x;
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Snaps at half the button width. With a 200 px button, a release at 100 or
                    // more opens it and anything less closes it.
                    if (mTouchItem.getScrollX() >= mMenuWidth / 2) {
                        mTouchItem.scrollTo(mMenuWidth, 0);
                        mOpenItem = mTouchItem;
                    } else {
                        mTouchItem.scrollTo(0, 0);
                        mOpenItem = null;
                    }
                    mDragging = false;
                    return true;
            }
            // Other actions during a drag are consumed, so RecyclerView does not scroll at the
            // same time.
            return true;
        }
        return super.onTouchEvent(e);
    }
}
