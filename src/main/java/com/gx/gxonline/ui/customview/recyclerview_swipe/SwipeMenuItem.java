/*
 * Holds the settings for one menu button. SwipeMenuLayout turns each item into a TextView and its
 * LinearLayout.LayoutParams.
 */
package com.gx.gxonline.ui.customview.recyclerview_swipe;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 侧滑菜单中的一个按钮；setter 均返回自身，可链式调用。
 */
public class SwipeMenuItem {

    /**
     * Only stored and returned by getContext. SwipeMenuLayout builds the buttons with its own
     * context.
     */
    private Context mContext;
    /**
     * A value of 0 means no background, because SwipeMenuLayout sets a background only for
     * non-zero ids.
     */
    private int backgroundRes;
    private String text;
    /**
     * Opaque white in ARGB.
     */
    private int textColor = 0xFFFFFFFF;
    /**
     * Width and height are pixels or LayoutParams constants, passed straight into
     * LinearLayout.LayoutParams.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * In a horizontal menu, a zero weight makes SwipeMenuLayout ignore height and use MATCH_PARENT
     * instead.
     */
    private int weight = 0;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public SwipeMenuItem setBackgroundDrawable(int resId) {
        this.backgroundRes = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public SwipeMenuItem setWeight(int weight) {
        this.weight = weight;
        return this;
    }

    public Context getContext() {
        return mContext;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }
}
