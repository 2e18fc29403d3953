/*
 * Joins the open and close operations of a swipe menu into one type.
 */
package com.gx.gxonline.ui.customview.recyclerview_swipe;

public interface SwipeSwitch extends Openable, Closeable {
}
