/*
 * Shows the user's evaluations as two pager pages, NoEvaluationFragment followed by
 * HaveEvaluationFragment, under a tab strip linked to the pager. The title bar's back button
 * closes the screen. onCreate binds the views and fills the title bar, and initData builds the
 * pages and the tabs.
 */
package com.gx.gxonline.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.gx.gxonline.R;
import com.gx.gxonline.adapter.publice.ViewPagerAdapter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.fragment.setting.myevaluation.HaveEvaluationFragment;
import com.gx.gxonline.ui.fragment.setting.myevaluation.NoEvaluationFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的评价
 */
public class MineEvaluationActivity extends BaseActivity {

    @InjectView(R.id.bar_btnleft)
    ImageView barBtnleft;
    @InjectView(R.id.bar_title)
    TextView barTitle;
    @InjectView(R.id.evaluation_tabLayout)
    TabLayout evaluationTabLayout;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    NoEvaluationFragment noEvaluationFragment;
    HaveEvaluationFragment haveEvaluationFragment;
    private List<Fragment> listFragment;
    String[] tabTitle;
    ViewPagerAdapter pagerAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_evaluation;
    }

    @Override
    public void initData() {
        listFragment = new ArrayList<>();
        noEvaluationFragment = new NoEvaluationFragment();
        haveEvaluationFragment = new HaveEvaluationFragment();
        // The order of addition fixes the page indices 0 and 1, and must match the order of titles
        // in R.array.evaluation_tab.
        listFragment.add(noEvaluationFragment);
        listFragment.add(haveEvaluationFragment);

        tabTitle = getResources().getStringArray(R.array.evaluation_tab);
        pagerAdapter = new ViewPagerAdapter(listFragment, Arrays.asList(tabTitle), getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // The tabs are built from the pager's adapter and then follow page changes.
        evaluationTabLayout.setupWithViewPager(viewpager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is filled only after inject, since the fields are null until then.
        ButterKnife.inject(this);
        barBtnleft.setImageResource(R.drawable.bar_back);
        barTitle.setText(R.string.mine_button_evaluation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passing the result to super lets the support fragment machinery deliver it to a fragment
        // that started the request.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.bar_btnleft)
    public void onClick() {
        finish();
    }
}
