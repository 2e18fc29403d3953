package com.gx.gxonline.ui.customview.recyclerview_swipe.touch;

import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Reports selection changes while an item is swiped or dragged.
 */
public interface OnItemStateChangedListener {

    /**
     * Defines the action state: the idle.
     */
    int ACTION_STATE_IDLE = 0;

    /**
     * Defines the action state: the swipe.
     */
    int ACTION_STATE_SWIPE = 1;

    /**
     * Defines the action state: the drag.
     */
    int ACTION_STATE_DRAG = 2;

    /**
     * Source-only annotation that restricts actionState to the three constants above during lint
     * checks; it has no effect at runtime.
     */
    @IntDef({ACTION_STATE_IDLE, ACTION_STATE_SWIPE, ACTION_STATE_DRAG})
    @Retention(RetentionPolicy.SOURCE)
    @interface ActionStateMode {
    }

    /**
     * Called when the {@link RecyclerView.ViewHolder} changes the swipe state either from
     * {@link #ACTION_STATE_IDLE} to {@link #ACTION_STATE_SWIPE} or
     * {@link #ACTION_STATE_SWIPE} to {@link #ACTION_STATE_IDLE}.
     *
     * @param viewHolder the new selected child {@link RecyclerView.ViewHolder} or null.
     * @param actionState one of {@link #ACTION_STATE_IDLE}, {@link #ACTION_STATE_SWIPE} or
     * {@link #ACTION_STATE_DRAG}.
     */
    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, @ActionStateMode int actionState);
}
