/*
 * A vertical, centred, clickable item with a 24 dp icon above 12 sp text placed 2 dp below it.
 * Callers set the icon with setIv, and the label and its colour with setTv.
 */
package com.gx.gxonline.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部导航的一项：上图标下文字。
 */
public class CustomBottomView extends LinearLayout {

    private ImageView iv;
    private TextView tv;

    public CustomBottomView(Context context) {
        // Delegates to the two-argument constructor, so items made in code and items inflated from
        // XML are built the same way.
        this(context, null);
    }

    public CustomBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        float density = getResources().getDisplayMetrics().density;
        iv = new ImageView(context);
        // Converts dp to px by screen density, e.g. 24 dp at density 3.0 is 72 px.
        int size = (int) (24 * density);
        addView(iv, new LayoutParams(size, size));
        tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (2 * density);
        addView(tv, lp);
    }

    public void setIv(int resId) {
        iv.setImageResource(resId);
    }

    public void setTv(String text, int color) {
        tv.setText(text);
        // color is a colour int, not a resource id; passing R.color.x directly would give the
        // wrong colour.
        tv.setTextColor(color);
    }
}
