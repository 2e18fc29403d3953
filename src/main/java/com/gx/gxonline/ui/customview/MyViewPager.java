/*
 * The same pager as CustomViewPager, but both constructors turn swiping on; setScroll can toggle
 * it later.
 */
package com.gx.gxonline.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可关闭手势滑动的 ViewPager，默认可滑动。
 */
public class MyViewPager extends CustomViewPager {

    public MyViewPager(Context context) {
        super(context);
        setScanScroll(true);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScanScroll(true);
    }

    /**
     * Passes through to setScanScroll; false disables swiping.
     */
    public void setScroll(boolean scroll) {
        setScanScroll(scroll);
    }
}
