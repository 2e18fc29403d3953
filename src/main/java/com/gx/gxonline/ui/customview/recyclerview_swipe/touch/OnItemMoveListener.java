package com.gx.gxonline.ui.customview.recyclerview_swipe.touch;

/**
 * Drag and swipe callbacks; both must update the backing data before notifying the adapter, or the
 * positions go out of sync.
 */
public interface OnItemMoveListener {

    /**
     * Called when an item has been dragged far enough to trigger a move. This is called every time
     * an item is shifted, and <strong>not</strong> at the end of a "drop" event.
     * <p>
     * <strong>Implementations should call {@link RecyclerView.Adapter#notifyItemMoved(int, int)}
     * after adjusting the underlying data to reflect this move.</strong>
     *
     * @param srcPosition The start position of the moved item.
     * @param targetPosition Then resolved move target position of the item.
     *
     * @return <code>true</code> if the item was moved to the new adapter position,
     * <code>false</code> otherwise.
     *
     * @see RecyclerView.ViewHolder#getAdapterPosition()
     */
    boolean onItemMove(int srcPosition, int targetPosition);

    /**
     * Called when an item has been dismissed by a swipe.
     * <p>
     * <strong>Implementations should call {@link RecyclerView.Adapter#notifyItemRemoved(int)}
     * after adjusting the underlying data to reflect this removal.</strong>
     *
     * @param position The position of the item dismissed.
     */
    void onItemDismiss(int position);
}
