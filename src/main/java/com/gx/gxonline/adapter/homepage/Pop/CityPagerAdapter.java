package com.gx.gxonline.adapter.homepage.Pop;

import android.view.View;

import com.gx.gxonline.adapter.welcome.ViewPagerAdapter;

import java.util.List;

/**
 * 城市选择页的 ViewPager 适配器，与引导页的 ViewPagerAdapter 相同（每页一个 View）。
 */
public class CityPagerAdapter extends ViewPagerAdapter {

    public CityPagerAdapter(List<View> views) {
        super(views);
    }
}
