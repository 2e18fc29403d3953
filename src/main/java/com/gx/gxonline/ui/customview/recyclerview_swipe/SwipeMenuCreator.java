package com.gx.gxonline.ui.customview.recyclerview_swipe;

/**
 * Called to fill in the left and right menus per view type; buttons are stacked, so the first one
 * added ends up rightmost.
 */
public interface SwipeMenuCreator {

    /**
     * Create menu.
     * 注意：创建的顺序就是条目上的顺序，是从左到右创建的，想让哪一个按钮显示的更靠右，那就在就先添加一个按钮，在添加其他的，因为他的布局相当于的帧布局，就是一层层的添加的。所以最右边的就是我们添加的第一个按钮了。
     * @param leftMenu get first menu.
     * @param rightMenu get second menu.
     * @param viewType ViewType, {@link RecyclerView.Adapter#getItemViewType(int)}.
     */
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);

}
