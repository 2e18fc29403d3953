/*
 * Plain holder that a SwipeMenuCreator fills and SwipeMenuLayout reads. SwipeMenuLayout creates
 * one button per item in list order and lays them out with this orientation.
 */
package com.gx.gxonline.ui.customview.recyclerview_swipe;

import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 一侧（左或右）的侧滑菜单：按钮列表和排列方向（LinearLayout.HORIZONTAL / VERTICAL）。
 */
public class SwipeMenu {

    private int orientation = LinearLayout.HORIZONTAL;
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        // Returns the live list, not a copy.
        return items;
    }

    public boolean hasMenuItems() {
        return !items.isEmpty();
    }
}
