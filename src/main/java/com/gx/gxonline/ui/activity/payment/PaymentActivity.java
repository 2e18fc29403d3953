/*
 * Shows the user's payments as two swipeable tabs, with PayingFragment first and PayedFragment
 * second, titled from the pay_ment string array. initView builds the fragment list, hands it with
 * the titles to ViewPagerAdapter, sets that on the pager and links the TabLayout to it. The back
 * button finishes the activity.
 */
package com.gx.gxonline.ui.activity.payment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.gx.gxonline.R;
import com.gx.gxonline.adapter.ViewPagerAdapter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.fragment.payment.PayedFragment;
import com.gx.gxonline.ui.fragment.payment.PayingFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*我的缴费列表*/
public class PaymentActivity extends BaseActivity {

    @InjectView(R.id.bar_btnleft)
    ImageView barBtnleft;
    @InjectView(R.id.bar_title)
    TextView barTitle;
    @InjectView(R.id.bar_btnright)
    ImageButton barBtnright;
    @InjectView(R.id.bar_imgright)
    ImageView barImgright;
    @InjectView(R.id.bar_tvright)
    TextView barTvright;
    @InjectView(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;
    private List<Fragment> listFragment;
    String[] tabTitle;
    PayingFragment payingFragment;
    PayedFragment payedFragment;
    ViewPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initData() {
        initView();
    }

    private void initView() {
        // The titles are passed alongside the fragment list, so their order should match the order
        // in which the fragments are added.
        tabTitle = getResources().getStringArray(R.array.pay_ment);
        barBtnleft.setVisibility(View.VISIBLE);
        barBtnleft.setImageResource(R.drawable.bar_back);
        barTitle.setText("我的缴费");

        listFragment = new ArrayList<>();
        payingFragment = new PayingFragment();
        payedFragment = new PayedFragment();
        listFragment.add(payingFragment);
        listFragment.add(payedFragment);

        // The support FragmentManager is passed so the adapter can attach the two fragments to
        // this activity.
        pagerAdapter = new ViewPagerAdapter(listFragment, Arrays.asList(tabTitle), getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // Must follow setAdapter, since setupWithViewPager builds the tabs from the pager's
        // current adapter.
        slidingTabs.setupWithViewPager(viewpager);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Three ids are bound here, but only back does anything; clicks on the right image or the
     * right text are ignored.
     */
    @OnClick({R.id.bar_btnleft, R.id.bar_tvright, R.id.bar_imgright})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_btnleft:
                finish();
                break;
        }
    }
}
