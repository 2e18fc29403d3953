/*
 * Keeps CustomViewPager's default of swiping off and adds nothing else.
 */
package com.gx.gxonline.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 禁止手势滑动的 ViewPager，只能通过 Tab 或 setCurrentItem 切换。
 */
public class NoScrollViewPager extends CustomViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
