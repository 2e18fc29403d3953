/*
 * Click callback that passes the View, an int position and an untyped Object payload.
 */
package com.gx.gxonline.interfaces;

import android.view.View;

/** 返回的参数带Object的点击接口
 */

public interface MyClickListenerObject {
    void onMyClickObject(View view, int position, Object object);
}
