/*
 * Splits view-holder creation into two steps, so a SwipeMenuLayout can be placed between the
 * content view and the holder. Each wrapped row's scroll is reset when it is recycled.
 */
package com.gx.gxonline.ui.customview.recyclerview_swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 支持侧滑菜单的 Adapter：子类只提供内容 View（onCreateContentView）；
 * 放在 SwipeMenuRecyclerView 中且设置了 SwipeMenuCreator 时，内容被包进带菜单的侧滑布局，
 * 再交给 onCompatCreateViewHolder 创建 ViewHolder。
 */
public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    /**
     * Final, so subclasses cannot bypass the wrapping. The creator is called once per new holder
     * with its viewType, so menus can differ per type. If both sides stay empty, the bare content
     * view is used and that row cannot be swiped.
     */
    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = onCreateContentView(parent, viewType);
        if (parent instanceof SwipeMenuRecyclerView) {
            SwipeMenuRecyclerView recyclerView = (SwipeMenuRecyclerView) parent;
            SwipeMenuCreator creator = recyclerView.getSwipeMenuCreator();
            if (creator != null) {
                SwipeMenu leftMenu = new SwipeMenu();
                SwipeMenu rightMenu = new SwipeMenu();
                creator.onCreateMenu(leftMenu, rightMenu, viewType);
                if (leftMenu.hasMenuItems() || rightMenu.hasMenuItems()) {
                    contentView = new SwipeMenuRecyclerView.SwipeMenuLayout(parent.getContext(), contentView,
                            leftMenu, rightMenu, recyclerView);
                }
            }
        }
        return onCompatCreateViewHolder(contentView, viewType);
    }

    @Override
    public void onViewRecycled(VH holder) {
        super.onViewRecycled(holder);
        // A recycled holder would otherwise reappear with its menu still scrolled open.
        if (holder.itemView instanceof SwipeMenuRecyclerView.SwipeMenuLayout) {
            holder.itemView.scrollTo(0, 0);
        }
    }
}
