/*
 * Connects ItemTouchHelper to RecyclerAdapter for drag-to-reorder only. Swipe is off and
 * long-press dragging is off, so the owner must call startDrag. Each step of a drag calls onMove,
 * which reorders the adapter's list at once, and the held row is tinted grey. When the finger
 * lifts, clearView clears the tint and calls OnDragListener; by then the list already holds the
 * final order.
 */
package com.gx.gxonline.photo.helper;

import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.gx.gxonline.photo.adapter.RecyclerAdapter;

/**
 * 拖动排序：拖动由长按手动开始（startDrag），松手后通知 OnDragListener 保存新顺序。
 */
public class MyItemTouchCallback extends ItemTouchHelper.Callback {

    private final RecyclerAdapter adapter;
    private OnDragListener onDragListener;

    public MyItemTouchCallback(RecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public MyItemTouchCallback setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
        return this;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        // Grids can drag in four directions; other layouts only up and down.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Called for each row the dragged item passes, with positions as they are at that moment;
        // returning true tells the helper the move happened.
        adapter.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // On release the state is IDLE and the holder may be null, so the tint is set only while
        // an item is selected.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        if (onDragListener != null) {
            // Runs at every drag end, even if the row came back to its place.
            onDragListener.onFinishDrag();
        }
    }

    public interface OnDragListener {
        /**
         * 拖动结束（松手）
         */
        void onFinishDrag();
    }
}
