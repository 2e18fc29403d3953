package com.gx.gxonline.interfaces.nearby;

/**
 * item 中 dlg 点击事件
 */

public interface OnItemInDlgClickListener {
    /**
     * position is the index of the clicked item in the list that owns the dialog.
     */
    void onItemClick(int position);
}
