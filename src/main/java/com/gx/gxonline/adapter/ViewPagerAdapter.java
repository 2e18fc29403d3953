/*
 * Supplies a pager with fragments from a list, and optionally tab titles from a second list read
 * at the same positions.
 */
package com.gx.gxonline.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> list;
    private List<String> mFragmentTitles;

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public ViewPagerAdapter(List<? extends Fragment> list, FragmentManager fm) {
        super(fm);
        this.list = list;

    }

    public ViewPagerAdapter(List<? extends Fragment> list, List<String> titles, FragmentManager fm) {
        this(list, fm);
        mFragmentTitles = titles;

    }

    @Override
    public Fragment getItem(int position) {
        // Page positions index straight into the fragment list, so the pager's count and this list
        // stay in step.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A title list must be at least as long as the fragment list. Without one, it falls back
        // to the base adapter's title, which is null.
        return mFragmentTitles != null ? mFragmentTitles.get(position) : super.getPageTitle(position);
    }
}
