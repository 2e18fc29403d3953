/*
 * Supplies a ViewPager with fragments from a list, one page per entry in list order, and
 * optionally with tab titles from a parallel list of strings.
 */
package com.gx.gxonline.adapter.publice;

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

    /**
     * Titles are read by the same position as fragments, so the title list needs at least as many
     * entries as the fragment list.
     */
    public ViewPagerAdapter(List<? extends Fragment> list, List<String> mFragmentTitles, FragmentManager fm) {
      this(list,fm);
        this.mFragmentTitles = mFragmentTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without a title list, the base class's page title is used.
        return mFragmentTitles!=null?mFragmentTitles.get(position):super.getPageTitle(position);
    }
}
