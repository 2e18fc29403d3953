/*
 * Shows the matter-list screen as a pager of list fragments, picked by the integer "code" intent
 * extra. Mode 0 shows personal, legal-person and department list fragments under tabs. Modes 3, 4
 * and 5 show one fragment with the tabs hidden. It reuses the handling screen's layout and has the
 * same flow: initData loads stored site data, builds the fragment list and adapter, then attaches
 * them to the pager. The injected view fields must be bound before initData runs.
 */
package com.gx.gxonline.ui.activity.apply;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.MySiteInfo;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.ViewPagerAdapter;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.customview.CustomViewPager;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.ui.fragment.applyhandle.DepartListFragment;
import com.gx.gxonline.ui.fragment.applyhandle.LegalListFragment;
import com.gx.gxonline.ui.fragment.applyhandle.PersonalListFragment;
import com.gx.gxonline.utils.CustomSharedpreferences;

import java.util.ArrayList;
import java.util.List;

public class ApplyListActivity extends BaseActivity {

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
    private PersonalListFragment personalFragment;
    private LegalListFragment legalPersonalFragment;
    private DepartListFragment serviceFragment;
    private List<BaseFragment> fragmentList;
    private String[] titles;
    private List<String> titleList;
    private ViewPagerAdapter adapter;
    public String userType;
    public int code;
    /**
     * Site data read from shared preferences when initData starts.
     */
    public MySiteInfo info;

    @Override
    public int getLayoutId() {
        return R.layout.applyhandle_layout;
    }

    @Override
    public void initData() {
        // Loads the site data saved under the "sitedata" key before any view is touched.
        info = CustomSharedpreferences.getSiteData(this, "sitedata");

        title = getResources().getString(R.string.home_button_handle);
        tv_title.setText(title);
        tv_area.setVisibility(View.GONE);
        tv_right.setVisibility(View.GONE);
        setImg(btn_back);
        // A missing "code" extra gives 0, the three-tab mode.
        code = getIntent().getIntExtra("code", 0);
        userType = getIntent().getStringExtra("userType");
        fragmentList = new ArrayList<>();
        personalFragment = new PersonalListFragment();
        legalPersonalFragment = new LegalListFragment();
        // All three list fragments are built every time, though modes 3 to 5 add only one.
        serviceFragment = new DepartListFragment();
        if (code == 0) {      //初始模块
            fragmentList.add(personalFragment);
            fragmentList.add(legalPersonalFragment);
            fragmentList.add(serviceFragment);
            // Tab labels come from applyfordo_small, paired with the three list fragments in
            // personal, legal-person, department order.
            titles = getResources().getStringArray(R.array.applyfordo_small);
            titleList = new ArrayList<>();
            for (String str : titles) {
                titleList.add(str);
            }
            adapter = new ViewPagerAdapter(fragmentList, titleList, getSupportFragmentManager());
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
            if (title == null || title.equals("")) {
                // With no title extra, or an empty one, mode 5 shows its fixed all-items title
                // instead.
                tv_title.setText("所有事项");
            } else {
                tv_title.setText(title);
            }
            fragmentList.add(serviceFragment);
            adapter = new ViewPagerAdapter(fragmentList, getSupportFragmentManager());
            tabLayout.setVisibility(View.GONE);
        }

        // If code is outside 0, 3, 4 and 5, no branch assigned adapter, so null is passed here.
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(true);
        // When Type.TYPE matches the third entry of Type.MODEL, the pager starts on its second
        // page. Only mode 0's three-fragment list has that page.
        if (Type.TYPE.equals(Type.MODEL[2])) {
            viewPager.setCurrentItem(1);
        }


    }

    public void initUI() {

    }

    /**
     * Called by the injector's back-image listener and closes the screen.
     */
    @OnClick(R.id.apply_btnleft)
    public void onClick() {
        finish();
    }
}
