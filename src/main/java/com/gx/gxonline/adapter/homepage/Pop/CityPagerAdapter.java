/*
 * Each page takes half the pager width, so two pages appear side by side.
 */
package com.gx.gxonline.adapter.homepage.Pop;

import android.view.View;

import com.gx.gxonline.adapter.welcome.ViewPagerAdapter;

import java.util.List;

/**
 * 城市选择页的 ViewPager 适配器：每页一个 View，占 ViewPager 一半宽度，两级列表左右并排。
 */
public class CityPagerAdapter extends ViewPagerAdapter {

    public CityPagerAdapter(List<View> views) {
        super(views);
    }

    @Override
    public float getPageWidth(int position) {
        return 0.5f;
    }
}
