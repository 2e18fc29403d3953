/*
 * Shows a route screen with four transport-mode tabs backed by fragments. initData reads the
 * intent extras, prepares a storage directory and starts the navigation engine when that succeeds.
 * It then calls initView to build the title bar, fragments and tabs, and setUpViews to wire them
 * to the pager through an adapter. Every fragment gets the same extras bundle as arguments. The
 * back button finishes the screen, and onDestroy releases the navigation manager singleton.
 */
package com.gx.gxonline.ui.activity.nearby;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.ViewPagerAdapter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.customview.NoScrollViewPager;
import com.gx.gxonline.ui.fragment.nearby.BikingFragment;
import com.gx.gxonline.ui.fragment.nearby.BusFragment;
import com.gx.gxonline.ui.fragment.nearby.DriveFragment;
import com.gx.gxonline.ui.fragment.nearby.WalkingFragment;
import com.gx.gxonline.utils.MapHelp.BNaviService;
import com.gx.gxonline.utils.SdcardDirUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NavigationActivity extends BaseActivity {
    @InjectView(R.id.bar_btnleft)
    ImageView imgBack;
    @InjectView(R.id.bar_title)
    TextView tvTitle;
    @InjectView(R.id.tabLayout)
    TabLayout tabLayout;
    @InjectView(R.id.viewPager)
    NoScrollViewPager viewPager;
    private List<Fragment> listFragment;
    BusFragment busFragment;
    DriveFragment driveFragment;
    BikingFragment bikingFragment;
    WalkingFragment walkingFragment;
    private ViewPagerAdapter myFragmentPagerAdapter;
    private String[] tabTitle;

    PoiInfo poiInfo;
    BNaviService bNaviService;
    /**
     * Overwritten in initData by the intent extras, which can be null when the launching intent
     * carried none; the fragments then get null arguments.
     */
    Bundle bundle = new Bundle();
    BDLocation mlocation;

    @Override
    public int getLayoutId() {
        return R.layout.act_navigation;
    }

    private String mSDCardPath = null;
    // Handler passed to the navigation engine; messages are ignored
    private Handler ttsHandler = new Handler() {
        public void handleMessage(Message msg) {
            int type = msg.what;
            switch (type) {
                default:
                    break;
            }
        }
    };

    @Override
    public void initData() {
        bundle = this.getIntent().getExtras();
        bNaviService = new BNaviService(this);
        mSDCardPath = SdcardDirUtils.getSdcardDir();
        // The engine is started only when the directory under the storage path is set up; if
        // initDirs returns false the screen still opens without it.
        if (SdcardDirUtils.initDirs(mSDCardPath, "OnlineService")) {
            bNaviService.initNavi(mSDCardPath, "OnlineService", ttsHandler);
        }
        // initView must run first, because setUpViews reads listFragment and tabTitle, which stay
        // null until initView fills them.
        initView();
        setUpViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        tvTitle.setText("路线");
        imgBack.setImageResource(R.drawable.bar_back);
        tabTitle = getResources().getStringArray(R.array.map_tab_title);
        driveFragment = new DriveFragment();
        busFragment = new BusFragment();
        bikingFragment = new BikingFragment();
        walkingFragment = new WalkingFragment();
        driveFragment.setArguments(bundle);
        busFragment.setArguments(bundle);
        bikingFragment.setArguments(bundle);
        walkingFragment.setArguments(bundle);
        listFragment = new ArrayList<>();
        // List order sets page order: drive, bus, biking, walking. Tab titles are paired with
        // pages by index, so the title array must follow the same order.
        listFragment.add(driveFragment);
        listFragment.add(busFragment);
        listFragment.add(bikingFragment);
        listFragment.add(walkingFragment);
        tabLayout.setTabMode(TabLayout.MODE_FIXED); // 设置tab模式，当前为系统默认模式
        for (int i = 0; i <tabTitle.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle[i]));   // 添加tab选项卡
        }
    }

    @OnClick({R.id.bar_btnleft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_btnleft:
                finish();
                break;
        }
    }

    private void setUpViews() {
        myFragmentPagerAdapter = new ViewPagerAdapter(listFragment, Arrays.asList(tabTitle), getSupportFragmentManager());
        viewPager.setAdapter(myFragmentPagerAdapter);
        // With four fragments the limit is 4, more than the three other pages there can be, so no
        // page is torn down while switching tabs.
        viewPager.setOffscreenPageLimit(listFragment.size());
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, whether or not initNavi was reached in initData.
        BaiduNaviManager.getInstance().uninit();
    }
}
