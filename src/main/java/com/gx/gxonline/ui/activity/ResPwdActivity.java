/*
 * Hosts a four-page flow in a pager, in the order user entry, SMS, new password, success, and
 * steps back one page at a time on the back key. The launching intent's "type" extra is kept in a
 * static field, and the other public fields hold values the pages can share.
 */
package com.gx.gxonline.ui.activity;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import butterknife.InjectView;

import com.gx.gxonline.R;
import com.gx.gxonline.adapter.ViewPagerAdapter;
import com.gx.gxonline.ui.customview.CustomViewPager;
import com.gx.gxonline.ui.fragment.respwd.EnterUserFragment;
import com.gx.gxonline.ui.fragment.respwd.SendSMSFragment;
import com.gx.gxonline.ui.fragment.respwd.SetPwdFragment;
import com.gx.gxonline.ui.fragment.respwd.SuccessFragment;

import java.util.ArrayList;
import java.util.List;

public class ResPwdActivity extends BaseActivity {

    @InjectView(R.id.main_viewpager)
    public CustomViewPager viewPager;


    private EnterUserFragment userFragment;
    private SendSMSFragment smsFragment;
    private SetPwdFragment pwdFragment;
    private SuccessFragment successFragment;

    private ViewPagerAdapter adapter;
    private List<Fragment> fragmentList;

    public String verficationCode;
    public String phone;
    public static String smsunid;

    /**
     * Static, so each launch overwrites it for the whole class; initData fills it from the intent.
     */
    public static String type;

    @Override
    public int getLayoutId() {
        return R.layout.respwd;
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
        fragmentList = new ArrayList<>();
        userFragment = new EnterUserFragment();
        smsFragment = new SendSMSFragment();
        pwdFragment = new SetPwdFragment();
        successFragment = new SuccessFragment();
        // The add order sets the page indexes: 0 user entry, 1 SMS, 2 password, 3 success.
        fragmentList.add(userFragment);
        fragmentList.add(smsFragment);
        fragmentList.add(pwdFragment);
        fragmentList.add(successFragment);
        adapter = new ViewPagerAdapter(fragmentList,getSupportFragmentManager());
        viewPager.setAdapter(adapter);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // On the first page the back key closes the screen; on any later page it moves to the
            // previous index, e.g. from 2 to 1. The method returns false for every key.
            if (viewPager.getCurrentItem() == 0){
                finish();
            }else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        }
        return false;
    }
}
