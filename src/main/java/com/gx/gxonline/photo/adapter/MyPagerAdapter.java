/*
 * Serves fragments from a caller-owned list and writes back into that list whatever instance the
 * FragmentManager actually attaches. Titles come from a parallel array, and a position past its
 * end yields an empty title.
 */
package com.gx.gxonline.photo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * 图片/PDF 两个页签的适配器，标题取自 titles。
 * getFragment 返回 ViewPager 当前真正挂着的那个实例（页面重建后也是）。
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private String[] titles;

    public MyPagerAdapter(List<Fragment> fragments, String[] titles, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.length ? titles[position] : "";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 恢复时 FragmentManager 可能返回已存在的实例，记下它
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // This mutates the caller's list, so that list must support set; after a restore it then
        // points at the attached fragments instead of the fresh ones passed in.
        fragments.set(position, fragment);
        return fragment;
    }

    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
