/*
 * Main screen: a pager of four fragments (home, handle, service, mine) driven by a custom bottom
 * bar. A tab click sets the pager page and then posts message 0. The handler for that message
 * recolors the bar from the pager's current item through HomeSetting, so the highlight follows the
 * page shown when the message runs. Two presses of Back within two seconds exit the whole
 * application.
 */
package com.gx.gxonline.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.gx.gxonline.R;
import com.gx.gxonline.adapter.ViewPagerAdapter;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.setting.HomeSetting;
import com.gx.gxonline.ui.customview.CustomBottomView;
import com.gx.gxonline.ui.customview.CustomViewPager;
import com.gx.gxonline.ui.fragment.HandleFragment;
import com.gx.gxonline.ui.fragment.HomePageFragment;
import com.gx.gxonline.ui.fragment.ServiceFragment;
import com.gx.gxonline.ui.fragment.MineFragment;
import com.linewell.third.jp.JpUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    @InjectView(R.id.mainfooter_home)
    CustomBottomView v_home;
    @InjectView(R.id.mainfooter_handle)
    CustomBottomView v_handle;
    @InjectView(R.id.mainfooter_jmhd)
    CustomBottomView v_jmhd;
    @InjectView(R.id.mainfooter_mine)
    CustomBottomView v_mine;
    @InjectView(R.id.mainbottom_ly)
    LinearLayout mainbottomLy;
    @InjectView(R.id.main_viewpager)
    CustomViewPager viewPager;
    private HandleFragment handleFragment;
    private List<Fragment> fragmentList;
    private ViewPagerAdapter adapter;
    private long exitTime;

    /**
     * Message 0 reads the current page when it is handled and passes it to HomeSetting as the tab
     * type. The fragment order in initData therefore has to match HomeSetting's 0 to 3 order.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    HomeSetting.setView(viewPager.getCurrentItem(), MainActivity.this, v_home, v_handle, v_jmhd, v_mine);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_layout;
    }

    @Override
    public void initData() {
        handleFragment = new HandleFragment();
        fragmentList = new ArrayList<>();
        fragmentList.add(new HomePageFragment());
        fragmentList.add(handleFragment);
        fragmentList.add(new ServiceFragment());
        fragmentList.add(new MineFragment());
        adapter = new ViewPagerAdapter(fragmentList, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);
        // A limit equal to the page count keeps all four fragments alive when switching tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        initUI();

        // 初始化JPush
        JpUtil.getAppKey(getApplicationContext());
        getSupportFragmentManager().findFragmentByTag(new HomePageFragment().getTag());
    }

    public void initUI() {
        getSupportFragmentManager().findFragmentByTag(new HomePageFragment().getTag());
        // Starts on the home page and posts message 0 so the home tab is highlighted on launch.
        viewPager.setCurrentItem(0);
        handler.sendEmptyMessage(0);
    }

    @OnClick({R.id.mainfooter_home, R.id.mainfooter_handle, R.id.mainfooter_jmhd, R.id.mainfooter_mine})
    public void onClick(View view) {
        // Each tab id maps to its page index 0 to 3 in fragmentList order, the same index
        // HomeSetting uses to pick the highlighted tab.
        switch (view.getId()) {
            case R.id.mainfooter_home:
                viewPager.setCurrentItem(0);
                /*刷新颜色*/
                handler.sendEmptyMessage(0);
                break;
            case R.id.mainfooter_handle:
                viewPager.setCurrentItem(1);
                /*刷新颜色*/
                handler.sendEmptyMessage(0);
                break;
            case R.id.mainfooter_jmhd:
                viewPager.setCurrentItem(2);
                /*刷新颜色*/
                handler.sendEmptyMessage(0);
                break;
            case R.id.mainfooter_mine:
                viewPager.setCurrentItem(3);
                /*刷新颜色*/
                handler.sendEmptyMessage(0);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The first press, or a press more than 2000 ms after the last one, shows a hint and
            // records the time; a second press within 2000 ms exits. Because exitTime starts at 0,
            // the very first press always shows the hint. Example: presses at t=0 and t=1500 exit;
            // at t=0 and t=2500 the second press only shows the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                CustomApplication.INSTANCE.exit();

            }

            // Back is consumed in both cases, so the default Back handling never finishes this
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
