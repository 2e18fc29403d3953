/*
 * Declares a single method that receives the clicked item's int position.
 */
package com.gx.gxonline.interfaces;

/**
 * Function:Item单击事件监听器
 */

public interface OnItemClickListener {
    void onItemClick(int position);
}
