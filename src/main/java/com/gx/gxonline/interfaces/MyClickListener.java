/*
 * Click callback that passes the clicked Android View and its int position.
 */
package com.gx.gxonline.interfaces;

import android.view.View;

public interface MyClickListener {
    void onMyClick(View v, int position);
}
