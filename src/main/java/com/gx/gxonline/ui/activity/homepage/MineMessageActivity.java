/*
 * Shows the user's messages as two tabs, DoMessageFragment and SysMessageFragment, in a pager that
 * a TabLayout follows. onCreate binds the views with ButterKnife and sets the back icon and title
 * text, while initData builds the fragment list and its adapter. The back icon just finishes the
 * activity.
 */
package com.gx.gxonline.ui.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gx.gxonline.R;
import com.gx.gxonline.adapter.publice.ViewPagerAdapter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.customview.MyViewPager;
import com.gx.gxonline.ui.fragment.message.DoMessageFragment;
import com.gx.gxonline.ui.fragment.message.SysMessageFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MineMessageActivity extends BaseActivity {

    @InjectView(R.id.bar_btnleft)
    ImageView barBtnleft;
    @InjectView(R.id.bar_title)
    TextView barTitle;
    @InjectView(R.id.message_tabLayout)
    TabLayout evaluationTabLayout;
    @InjectView(R.id.viewpager)
    MyViewPager viewpager;
    ViewPagerAdapter pagerAdapter;
    private List<Fragment> listFragment;
    DoMessageFragment doMessageFragment;
    SysMessageFragment sysMessageFragment;
    /**
     * Loaded from the minemessage_tab string array and given to the adapter as a list beside
     * listFragment. That list holds DoMessageFragment first and SysMessageFragment second.
     */
    String[] tabTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_message;
    }

    @Override
    public void initData() {
        listFragment = new ArrayList<>();
        doMessageFragment = new DoMessageFragment();
        sysMessageFragment = new SysMessageFragment();
        listFragment.add(doMessageFragment);
        listFragment.add(sysMessageFragment);
        tabTitle = getResources().getStringArray(R.array.minemessage_tab);
        pagerAdapter = new ViewPagerAdapter(listFragment, Arrays.asList(tabTitle), getSupportFragmentManager());
        viewpager.setScroll(false);
        viewpager.setAdapter(pagerAdapter);
        // setupWithViewPager runs after setAdapter so the tabs are built from the adapter's pages.
        evaluationTabLayout.setupWithViewPager(viewpager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @OnClick(R.id.bar_btnleft)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes after super.onCreate because the views must already be in the window, or
        // findRequiredView fails.
        ButterKnife.inject(this);
        barBtnleft.setImageResource(R.drawable.bar_back);
        barTitle.setText(R.string.home_minemessage);

    }
}
