package com.gx.gxonline.ui.customview.recyclerview_swipe;

/**
 * Receives taps on swipe menu buttons together with a handle for closing that menu.
 */
public interface OnSwipeMenuItemClickListener {

    /**
     * Click menu.
     * @param closeable you can close menu.
     * @param position position of recycler.
     * @param menuPosition position of menu.
     * @param direction {@link android.support.v7.widget.helper.ItemTouchHelper#LEFT} or {@link android.support.v7.widget.helper.ItemTouchHelper#RIGHT}.
     */
    void onItemClick(Closeable closeable, int position, int menuPosition, int direction);
}
