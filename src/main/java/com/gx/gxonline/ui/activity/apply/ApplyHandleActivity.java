/*
 * Shows the handling screen as a pager of fragments, chosen by the integer "code" intent extra.
 * Mode 0 shows personal, legal-person and department-service fragments under tabs. Modes 3, 4 and
 * 5 each show one of those fragments with the tab strip hidden and their own title. initData
 * builds the fragment list, wraps it in ViewPagerAdapter and attaches it to the pager, reading the
 * injected view fields, so injection must happen before it. The back image closes the screen.
 */
package com.gx.gxonline.ui.activity.apply;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.gx.gxonline.R;
import com.gx.gxonline.adapter.ViewPagerAdapter;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.customview.CustomViewPager;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.ui.fragment.applyhandle.DepartServiceFragment;
import com.gx.gxonline.ui.fragment.applyhandle.LegalPersonalFragment;
import com.gx.gxonline.ui.fragment.applyhandle.PersonalFragment;

import java.util.ArrayList;
import java.util.List;

public class ApplyHandleActivity extends BaseActivity {

    @InjectView(R.id.communication_tablayout)
    TabLayout tabLayout;

    @InjectView(R.id.communication_viewpager)
    CustomViewPager viewPager;

    @InjectView(R.id.apply_area)
    TextView tv_area;

    @InjectView(R.id.apply_bar_title)
    TextView tv_title;

    @InjectView(R.id.apply_bar_right)
    TextView tv_right;

    @InjectView(R.id.apply_btnleft)
    ImageView btn_back;

    private String title;
    private PersonalFragment personalFragment;
    private LegalPersonalFragment legalPersonalFragment;
    private DepartServiceFragment serviceFragment;
    private List<BaseFragment> fragmentList;
    private String[] titles;
    private List<String> titleList;
    private ViewPagerAdapter adapter;
    public String userType;
    /**
     * Screen mode from the "code" extra. It defaults to 0 when the extra is absent, and only 0, 3,
     * 4 and 5 pick fragments.
     */
    public int code;

    @Override
    public int getLayoutId() {
        return R.layout.applyhandle_layout;
    }

    @Override
    public void initData() {

        title = getResources().getString(R.string.home_button_handle);
        tv_title.setText(title);
        tv_area.setVisibility(View.GONE);
        tv_right.setVisibility(View.GONE);
        setImg(btn_back);
        code = getIntent().getIntExtra("code", 0);
        userType = getIntent().getStringExtra("userType");
        // All three fragments are created on every call, although modes 3 to 5 put only one of
        // them into the list.
        fragmentList = new ArrayList<>();
        personalFragment = new PersonalFragment();
        legalPersonalFragment = new LegalPersonalFragment();
        serviceFragment = new DepartServiceFragment();
        if (code == 0) {      //初始模块
            fragmentList.add(personalFragment);
            fragmentList.add(legalPersonalFragment);
            fragmentList.add(serviceFragment);
            // Tab labels come from the applyfordo string array and go to the adapter with the
            // three fragments, in personal, legal-person, department order.
            titles = getResources().getStringArray(R.array.applyfordo);
            titleList = new ArrayList<>();
            for (String str : titles) {
                titleList.add(str);
            }
            adapter = new ViewPagerAdapter(fragmentList, titleList, getSupportFragmentManager());
            // Links the tab strip to the pager so the tabs follow its pages. This happens before
            // the adapter is attached further down.
            tabLayout.setupWithViewPager(viewPager);
        } else if (code == 3) {   //个人
            tv_title.setText("个人办事");
            fragmentList.add(personalFragment);
            tabLayout.setVisibility(View.GONE);
            adapter = new ViewPagerAdapter(fragmentList, getSupportFragmentManager());
        } else if (code == 4) {   //法人
            tv_title.setText("法人办事");
            fragmentList.add(legalPersonalFragment);
            tabLayout.setVisibility(View.GONE);
            adapter = new ViewPagerAdapter(fragmentList, getSupportFragmentManager());
        } else if (code == 5) {   //部门服务
            title = getIntent().getStringExtra("title");
            // A missing or empty title extra falls back to the fixed department-service title.
            if (title == null || title.equals("")) {
                tv_title.setText("部门服务");
            } else {
                tv_title.setText(title);
            }
            fragmentList.add(serviceFragment);
            adapter = new ViewPagerAdapter(fragmentList, getSupportFragmentManager());
            tabLayout.setVisibility(View.GONE);
        }

        // For a code other than 0, 3, 4 or 5 no branch runs, so adapter is still null when it is
        // passed here.
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(true);
        // When the global Type.TYPE equals the third entry of Type.MODEL, the pager opens on its
        // second page. Only mode 0 has a second page, because its list holds three fragments.
        if (Type.TYPE.equals(Type.MODEL[2])) {
            viewPager.setCurrentItem(1);
        }


    }

    public void initUI() {

    }

    /**
     * Reached through the injector's listener on the back image and closes the screen.
     */
    @OnClick(R.id.apply_btnleft)
    public void onClick() {
        finish();
    }
}
