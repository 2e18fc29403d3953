/*
 * Sets up a site-picker screen with two vertical lists, cities and areas, and a label showing the
 * site name saved in shared preferences. initData asks SitePresenter for the site data first. It
 * then attaches CityAdapter over an empty array and AreaAdapter over an empty list, with this
 * activity as the click callback for both. The presenter callbacks and click handlers have empty
 * bodies, so replies and taps leave both lists as they were created.
 */
package com.gx.gxonline.ui.activity.homepage;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.example.m_frame.entity.Model.homepage.SiteCityInfo;
import com.example.m_frame.entity.Model.homepage.SiteListInfo;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.homepage.Pop.AreaAdapter;
import com.gx.gxonline.adapter.homepage.Pop.CityAdapter;
import com.gx.gxonline.contract.site.SiteContract;
import com.gx.gxonline.presenter.site.SitePresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.utils.CustomSharedpreferences;
import com.gx.gxonline.utils.SiteUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
* 县-乡-村
* */
public class SiteCityActivity extends BaseActivity implements CityAdapter.setOnclick, SiteContract.View,AreaAdapter.setOnclick {
    @InjectView(R.id.bar_btnleft)
    ImageView barBtnleft;
    @InjectView(R.id.bar_title)
    TextView barTitle;
    @InjectView(R.id.bar_btnright)
    ImageButton barBtnright;
    @InjectView(R.id.currentregion)
    TextView currentregion;
    @InjectView(R.id.cityRecyclerView)
    RecyclerView cityRecyclerView;
    @InjectView(R.id.areaRecyclerView)
    RecyclerView areaRecyclerView;
    @InjectView(R.id.activity_site_city)
    LinearLayout activitySiteCity;

    private RecyclerView.LayoutManager mLayoutManager;

    private CityAdapter cityAdapter;

    private AreaAdapter areaAdapter;
    private String[] city = new String[]{};
    private Map<String, List<SiteListInfo>> areaList;
    private List<SiteListInfo> siteListInfos = new ArrayList<>();
    private String privote;
    private SiteUtil siteUtil;
    private String firstSityName;
    private SitePresenter sitePresenter;
    private List<SiteListInfo> newcity;


    public static final int SITE_CODE = 113;

    @Override
    public int getLayoutId() {
        return R.layout.activity_site_city;
    }

    @Override
    public void initData() {
        setDialog();
        sitePresenter = new SitePresenter(this);
        // The request goes out before the adapters exist. Replies come back to this activity
        // through the SiteContract.View methods below.
        sitePresenter.getSite();
        // The label shows the name stored under the sitename key, set before any reply arrives.
        currentregion.setText(CustomSharedpreferences.getSiteName(this, "sitename"));
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        cityRecyclerView.setLayoutManager(mLayoutManager);
        cityRecyclerView.setItemAnimator(new DefaultItemAnimator());
        cityRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The second list needs its own LinearLayoutManager, because a RecyclerView rejects a
        // layout manager already attached to another one. After this line the field holds only the
        // area list's manager.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        areaRecyclerView.setLayoutManager(mLayoutManager);
        areaRecyclerView.setItemAnimator(new DefaultItemAnimator());
        areaRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        cityAdapter = new CityAdapter(this, city, 0);
        cityAdapter.setSetOnclick(this);
        cityRecyclerView.setAdapter(cityAdapter);
        areaAdapter = new AreaAdapter(this, siteListInfos, 0);
        // Both adapters call back into this activity, through onclick for a city and onAreaClick
        // for an area position.
        areaAdapter.setSetOnclick(this);
        areaRecyclerView.setAdapter(areaAdapter);
    }

    @Override
    public void onclick(String city) {
    }

    @Override
    public void onSiteSuccess(SiteCityInfo data) {
    }

    @Override
    public void onTownSuccess(SiteCityInfo data) {

    }

    @Override
    public void onCountrySuccess(SiteCityInfo data) {

    }

    @Override
    public void onAreaClick(int position) {
    }

}
