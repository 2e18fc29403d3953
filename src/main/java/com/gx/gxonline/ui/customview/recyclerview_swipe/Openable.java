package com.gx.gxonline.ui.customview.recyclerview_swipe;

/**
 * Opens the swipe menus of a recycler item.
 */
public interface Openable {

    /**
     * Open the left menu of the recycler item.
     */
    void smoothOpenLeftMenu();

    /**
     * Open the right menu of the recycler item.
     */
    void smoothOpenRightMenu();
}
