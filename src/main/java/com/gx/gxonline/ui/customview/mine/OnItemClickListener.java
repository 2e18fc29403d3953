/*
 * Callback for tapping a list item and for deleting one by position.
 */
package com.gx.gxonline.ui.customview.mine;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onDeleteClick(int position);
}
