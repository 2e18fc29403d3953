/*
 * Registration flow shown as four pages in one pager, in this order: enter phone, send SMS, set
 * password, success. phoneNumber, verificationcode, pwd and the static smsunid are public and are
 * not set in this class. type is read here from the launching intent's "type" extra. Back steps
 * through the pages in reverse order.
 */
package com.gx.gxonline.ui.activity;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import butterknife.InjectView;

import com.gx.gxonline.R;
import com.gx.gxonline.adapter.ViewPagerAdapter;
import com.gx.gxonline.ui.customview.CustomViewPager;
import com.gx.gxonline.ui.fragment.register.Register_EnterPhoneFragment;
import com.gx.gxonline.ui.fragment.register.Register_SendSMSFragment;
import com.gx.gxonline.ui.fragment.register.Register_SetPwdFragment;
import com.gx.gxonline.ui.fragment.register.Register_SuccessFragment;

import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity {

    @InjectView(R.id.main_viewpager)
    public CustomViewPager viewPager;
    public String phoneNumber;
    public String type;
    public String verificationcode;
    public String pwd;
    /**
     * Static, so one value is shared by every instance and is kept after this activity is gone.
     */
    public static String smsunid;
    private List<Fragment> fragmentList;
    private ViewPagerAdapter adapter;
    private Register_EnterPhoneFragment phoneFragment;
    private Register_SendSMSFragment smsFragment;
    private Register_SetPwdFragment pwdFragment;
    private Register_SuccessFragment successFragment;

    @Override
    public int getLayoutId() {
        return R.layout.register;
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        fragmentList = new ArrayList<Fragment>();
        phoneFragment = new Register_EnterPhoneFragment();
        smsFragment = new Register_SendSMSFragment();
        pwdFragment = new Register_SetPwdFragment();
        successFragment = new Register_SuccessFragment();
        fragmentList.add(phoneFragment);
        fragmentList.add(smsFragment);
        fragmentList.add(pwdFragment);
        fragmentList.add(successFragment);
        adapter = new ViewPagerAdapter(fragmentList, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves one page back instead of closing, and finishes the activity only from the
        // first page. Every key returns false, and super.onKeyDown is never called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            } else {
                finish();
            }

        }
        return false;
    }
}
