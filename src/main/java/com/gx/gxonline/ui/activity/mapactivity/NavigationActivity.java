/*
 * Shows four fragments as tabs over a pager. onCreate takes the intent's extras and then calls
 * initView, which gives that one Bundle to every fragment as its arguments, builds the fragment
 * list and adds a tab per title. setUpViews then attaches the adapter and ties the tab strip to
 * the pager. initView must run first because setUpViews reads listFragment and tabTitle.
 */
package com.gx.gxonline.ui.activity.mapactivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.InjectView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.ViewPagerAdapter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.customview.NoScrollViewPager;
import com.gx.gxonline.ui.fragment.nearby.BikingFragment;
import com.gx.gxonline.ui.fragment.nearby.BusFragment;
import com.gx.gxonline.ui.fragment.nearby.DriveFragment;
import com.gx.gxonline.ui.fragment.nearby.WalkingFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 导航界面
public class NavigationActivity extends BaseActivity {

    @InjectView(R.id.tabLayout)
    TabLayout tabLayout;
    @InjectView(R.id.viewPager)
    NoScrollViewPager viewPager;
    private ViewPagerAdapter myFragmentPagerAdapter;
    private List<Fragment> listFragment;
    BDLocation mlocation;
    DriveFragment driveFragment;
    BusFragment busFragment;
    BikingFragment bikingFragment;
    WalkingFragment walkingFragment;
    PoiInfo poiInfo;
    // 设置标题
    private String[] tabTitle;
    /**
     * Replaced in onCreate by the intent's extras, which is null when the intent carries none.
     */
    Bundle bundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getIntent().getExtras();
        initView();
        setUpViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_navigation;
    }

    @Override
    public void initData() {
    }

    private void initView() {
        tabTitle = getResources().getStringArray(R.array.map_tab_title);
        driveFragment = new DriveFragment();
        busFragment = new BusFragment();
        bikingFragment = new BikingFragment();
        walkingFragment = new WalkingFragment();
        //传值
        driveFragment.setArguments(bundle);
        busFragment.setArguments(bundle);
        bikingFragment.setArguments(bundle);
        walkingFragment.setArguments(bundle);
        listFragment = new ArrayList<>();
        // Insertion order sets the page order: drive, bus, biking, walking.
        listFragment.add(driveFragment);
        listFragment.add(busFragment);
        listFragment.add(bikingFragment);
        listFragment.add(walkingFragment);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // One tab for each entry in the map_tab_title string array.
        for (int i = 0; i < tabTitle.length; ++i) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle[i]));
        }
    }

    private void setUpViews() {
        // The adapter gets the fragment list together with the same titles as a list.
        myFragmentPagerAdapter = new ViewPagerAdapter(listFragment, Arrays.asList(tabTitle), getSupportFragmentManager());
        viewPager.setAdapter(myFragmentPagerAdapter);
        // A limit equal to the page count keeps every other page alive off screen, e.g. four pages
        // with a limit of 4.
        viewPager.setOffscreenPageLimit(listFragment.size());
        // Links the tab strip to the pager so that tab selection and the current page stay in
        // step.
        tabLayout.setupWithViewPager(viewPager);
    }

}
