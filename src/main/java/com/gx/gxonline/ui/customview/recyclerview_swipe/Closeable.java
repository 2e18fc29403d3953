package com.gx.gxonline.ui.customview.recyclerview_swipe;

/**
 * Lets a menu click handler close the open swipe menu of the item it came from.
 */
public interface Closeable {

    /**
     * Close the menu on the recycler item in the state Android.
     */
    void smoothCloseMenu();

    /**
     * Close the menu on the recycler item in the state Android.
     * @param duration animation duration.
     */
    void smoothCloseMenu(int duration);

    /**
     * Close the left menu on the recycler item in the state Android.
     */
    void smoothCloseLeftMenu();

    /**
     * Close the right menu on the recycler item in the state Android.
     */
    void smoothCloseRightMenu();
}
