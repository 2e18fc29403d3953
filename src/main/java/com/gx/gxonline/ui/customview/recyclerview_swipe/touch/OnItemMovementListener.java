package com.gx.gxonline.ui.customview.recyclerview_swipe.touch;

import android.support.v7.widget.RecyclerView;

/**
 * Direction flags are distinct bits so they can be ORed together; for example UP|LEFT is 1|4 = 5,
 * and INVALID (0) allows no movement.
 */
public interface OnItemMovementListener {
    /**
     * We marked the flags in any direction as invalid.
     */
    int INVALID = 0;

    /**
     * Marked the flag of the up direction.
     */
    int UP = 1;
    /**
     * Marked the flag of the down direction.
     */
    int DOWN = 1 << 1;
    /**
     * Marked the flag of the left direction.
     */
    int LEFT = 1 << 2;
    /**
     * Marked the flag of the right direction.
     */
    int RIGHT = 1 << 3;

    /**
     *
     * @param recyclerView The RecyclerView to which ItemTouchHelper is attached to.
     * @param targetHolder ViewHolder that user dragged to swap.
     * @return A binary OR of direction flags.
     */
    int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder targetHolder);
    /**
     *
     * @param recyclerView The RecyclerView to which ItemTouchHelper is attached to.
     * @param targetHolder ViewHolder that user swiped.
     * @return A binary OR of direction flags.
     */
    int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder targetHolder);
}
