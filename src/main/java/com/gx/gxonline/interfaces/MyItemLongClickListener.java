/*
 * Long-click callback that passes the pressed View and its int position.
 */
package com.gx.gxonline.interfaces;

import android.view.View;

public interface MyItemLongClickListener {
    void  onItemLongClick(View v, int position);
}
