/*
 * Lets the user pick a city, an area or a town, then returns that choice to the caller as a
 * MySiteInfo result and finishes. initData reads the previously stored choice to preselect rows
 * and builds four RecyclerView lists: two in the main pager and two in a right-hand drawer pager.
 * It then fills the city list from cached site data, or from SitePresenter.getSite when nothing is
 * cached. Each presenter callback creates its list adapter on the first reply and only swaps the
 * data on later ones. The name, code and unid fields are shared state that each click handler
 * updates before setResultDate packs them into the result Intent.
 */
package com.gx.gxonline.ui.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.Model.homepage.SiteCityInfo;
import com.example.m_frame.entity.MySiteInfo;
import com.example.m_frame.utils.ToastUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.homepage.Pop.AreaDialogAdapter;
import com.gx.gxonline.adapter.homepage.Pop.AreaSlideAdapter;
import com.gx.gxonline.adapter.homepage.Pop.CityDialogAdapter;
import com.gx.gxonline.adapter.homepage.Pop.CityPagerAdapter;
import com.gx.gxonline.adapter.homepage.Pop.TownDialogAdapter;
import com.gx.gxonline.config.AppConfig;
import com.gx.gxonline.contract.site.SiteContract;
import com.gx.gxonline.presenter.site.SitePresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.customview.SiteViewPager;
import com.gx.gxonline.utils.CustomSharedpreferences;
import com.gx.gxonline.utils.SiteUtil;
import com.gx.gxonline.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as click listener for the city, area, area-slide and town adapters and as the view for
 * SitePresenter. Every handler ends in setResultDate, except an area-slide pick of any row but the
 * first, which requests that area's towns instead.
 */
public class SiteCityMore2Activity extends BaseActivity implements CityDialogAdapter.setOnclick, AreaDialogAdapter.setOnclick, AreaSlideAdapter.setOnclick, TownDialogAdapter.setOnclick, SiteContract.View {
    /**
     * Result code handed to setResult; 0X71 is 113 in decimal, so the caller must compare against
     * this constant rather than RESULT_OK.
     */
    public static final int SITE_CODE = 0X71;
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
    @InjectView(R.id.currentregion)
    TextView currentregion;
    @InjectView(R.id.viewpager)
    SiteViewPager viewpager;
    @InjectView(R.id.rootview)
    LinearLayout rootview;
    @InjectView(R.id.viewPagerSilde)
    SiteViewPager viewPagerSilde;
    @InjectView(R.id.palyer_drawer_layout)
    DrawerLayout palyerDrawerLayout;
    @InjectView(R.id.silde_right)
    LinearLayout sildeRight;
    private CityDialogAdapter cityDialogAdapter;
    private RecyclerView mListView1;
    private RecyclerView mListView2;
    private RecyclerView mSlideListView1;
    private RecyclerView mSlideListView2;
    private RecyclerView.LayoutManager mLayoutManager;
    private AreaDialogAdapter areaDialogAdapter;
    private SitePresenter sitePresenter;
    private SiteUtil siteUtil;
    /**
     * Starts as an empty list so CityDialogAdapter always receives a non-null list, even when
     * SiteUtil yields no cities.
     */
    private List<SiteCityInfo.DataBean> city = new ArrayList<SiteCityInfo.DataBean>();

    /**
     * City rows from the full site response; onclick indexes into this list with the adapter
     * position it receives.
     */
    List<SiteCityInfo.DataBean> siteListInfos;
    /**
     * Area rows from the latest town-level response; both area click handlers and SildeView read
     * it.
     */
    List<SiteCityInfo.DataBean> siteListInfosArea;
    private MySiteInfo mySiteInfo;
    private AreaSlideAdapter areaSlideAdapter;
    private TownDialogAdapter townDialogAdapter;
    /**
     * Town rows from the latest onCountrySuccess; that method substitutes an empty list for a
     * missing one, so it is never null once set.
     */
    private List<SiteCityInfo.DataBean> list3;
    private View view1;
    private View view2;
    private List<View> views = new ArrayList<View>();
    private List<View> viewsilde = new ArrayList<View>();
    private View slideView1;
    private View slideView2;
    private String cityName;
    private String areaName;
    private String townName;
    private String homeCityName;
    private String siteCityNmae;
    /**
     * Stays -1 until ProviceCity sets it from SiteUtil.cityposition.
     */
    private int position = -1;
    /**
     * Index of the area row currently chosen. onTownSuccess and both area click handlers set it,
     * the drawer-close listener re-applies it to the area list, and SildeView uses it for the
     * drawer's area highlight.
     */
    private int releseposition;
    private String townUnid;
    private String code;
    private String codeArea;

    @Override
    public int getLayoutId() {
        return R.layout.activity_site_city_more2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any @InjectView field is used; the next two lines already touch
        // barBtnleft and barTitle.
        ButterKnife.inject(this);
        barBtnleft.setImageResource(R.drawable.bar_back);
        barTitle.setText(getResources().getString(R.string.title_site));
    }

    @OnClick(R.id.bar_btnleft)
    public void onClick() {
        finish();
    }

    @Override
    public void initData() {
        // Each value StringUtils reports as empty becomes "", so a missing part of the stored
        // choice ends up as an empty string rather than being carried over as is.
        mySiteInfo = CustomSharedpreferences.getSiteData(this, "sitedata");
        if (mySiteInfo != null) {
            cityName = StringUtils.isEmpty(mySiteInfo.getCity()) ? "" : mySiteInfo.getCity();
            areaName = StringUtils.isEmpty(mySiteInfo.getArea()) ? "" : mySiteInfo.getArea();
            townName = StringUtils.isEmpty(mySiteInfo.getTown()) ? "" : mySiteInfo.getTown();
            townUnid = StringUtils.isEmpty(mySiteInfo.getTownUnid()) ? "" : mySiteInfo.getTownUnid();
            code = StringUtils.isEmpty(mySiteInfo.getCode()) ? "" : mySiteInfo.getCode();
            codeArea = StringUtils.isEmpty(mySiteInfo.getCodeArea()) ? "" : mySiteInfo.getCodeArea();
            homeCityName = StringUtils.isEmpty(mySiteInfo.getHomeCityName()) ? "" : mySiteInfo.getHomeCityName();
            siteCityNmae = StringUtils.isEmpty(mySiteInfo.getSiteCityNmae()) ? "" : mySiteInfo.getSiteCityNmae();
            currentregion.setText(StringUtils.isEmpty(mySiteInfo.getSiteCityNmae()) ? "" : mySiteInfo.getSiteCityNmae());
        }
        // initViews has to come before ProviceCity, which attaches an adapter to mListView1 and
        // hands view1 and view2 to the pager.
        initViews();
        sitePresenter = new SitePresenter(this);
        // Cached full site list under AppConfig.All_SITEDATA; without it the list is requested and
        // built later in onSiteSuccess.
        SiteCityInfo siteCityInfo = CustomSharedpreferences.getSiteAllData(this, AppConfig.All_SITEDATA);
        if (siteCityInfo == null) {
            setDialog();
            sitePresenter.getSite();
        } else {
            ProviceCity(siteCityInfo);
        }
    }

    /**
     * Inflates the same list layout four times so each page gets its own RecyclerView. The slide
     * pages go into the drawer pager here, while view1 and view2 reach the main pager in
     * ProviceCity. mListView2 gets a layout manager but no animator or divider.
     */
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(this);
        view1 = inflater.inflate(R.layout.sitecity_fragment, null);
        view2 = inflater.inflate(R.layout.sitecity_fragment, null);
        slideView1 = inflater.inflate(R.layout.sitecity_fragment, null);
        slideView2 = inflater.inflate(R.layout.sitecity_fragment, null);
        mListView1 = (RecyclerView) view1.findViewById(R.id.listview);
        mListView2 = (RecyclerView) view2.findViewById(R.id.listview);
        mSlideListView1 = (RecyclerView) slideView1.findViewById(R.id.listview);
        mSlideListView2 = (RecyclerView) slideView2.findViewById(R.id.listview);
        // A layout manager can serve only one RecyclerView, so a fresh one is made for each list.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mListView1.setLayoutManager(mLayoutManager);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mListView2.setLayoutManager(mLayoutManager);
        mListView1.setItemAnimator(new DefaultItemAnimator());
        mListView1.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSlideListView1.setLayoutManager(mLayoutManager);
        mSlideListView1.setItemAnimator(new DefaultItemAnimator());
        mSlideListView1.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mSlideListView2.setLayoutManager(mLayoutManager);
        mSlideListView2.setItemAnimator(new DefaultItemAnimator());
        mSlideListView2.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The drawer starts unlocked. Once closed it is locked closed, so the user can no longer
        // swipe it open, though openDrawer in openRightLayout still can.
        palyerDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        palyerDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            //抽屉滑动状态改变，STATE_IDLE  STATE_DRAGGING  STATE_SETTLING
            @Override
            public void onDrawerStateChanged(int newState) {

            }

            //在抽屉滑动时回调
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            //在抽屉打开后回调
            @Override
            public void onDrawerOpened(View drawerView) {
                // Unlocking while open lets the user drag the drawer shut again.
                palyerDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            //在抽屉完全关闭时回调
            @Override
            public void onDrawerClosed(View drawerView) {
                //在抽屉关闭时禁用抽屉侧滑事件，关闭抽屉后，抽屉状态为LOCK_MODE_LOCKED_CLOSED
                palyerDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                // areaDialogAdapter is only created in onTownSuccess, so it is skipped until a
                // town response has arrived.
                if (areaDialogAdapter != null) {
                    // Restores the highlight to releseposition, because onTownSuccess clears the
                    // selection to -1 when it refreshes the list.
                    areaDialogAdapter.setSelectedPos(releseposition);
                    areaDialogAdapter.notifyDataSetChanged();
                }
            }

        });
        viewsilde.add(slideView1);
        viewsilde.add(slideView2);
        viewPagerSilde.setAdapter(new CityPagerAdapter(viewsilde));
    }

    /**
     * A null response leaves the city list unbuilt.
     */
    @Override
    public void onSiteSuccess(SiteCityInfo data) {
        cancel();
        if (data != null) {
            ProviceCity(data);
        }
    }

    /**
     * Builds SiteUtil from the response and fills the city list. cityposition matches the stored
     * city name to decide which row starts highlighted.
     */
    private void ProviceCity(SiteCityInfo data) {
        siteUtil = new SiteUtil(data);
        siteUtil.initProvinceDatas();
        siteListInfos = data.getData();
        // Only a non-empty city list from SiteUtil replaces the initial empty list.
        if (siteUtil.mCitisDatasMap.size() > 0) {
            city = siteUtil.mCitisDatasMap;
        }
        // Without stored site data the city is looked up by an empty name.
        position = siteUtil.cityposition(mySiteInfo == null || StringUtils.isEmpty(mySiteInfo.getCity()) ? "" :  mySiteInfo.getCity());
        cityDialogAdapter = new CityDialogAdapter(this, city, position);
        cityDialogAdapter.SetOnclick(this);
        cityDialogAdapter.setSelectedBackgroundResource(R.drawable.select_white);
        cityDialogAdapter.setHasDivider(false);
        cityDialogAdapter.setNormalBackgroundResource(R.color.sitecity_bg_gray);
        mListView1.setAdapter(cityDialogAdapter);
        views.add(view1);
        views.add(view2);
        viewpager.setAdapter(new CityPagerAdapter(views));
    }

    /**
     * Fills or refreshes the main area list. For example, if the stored area name is not found,
     * areaposition comes back -1, is raised to 0, and the first row is highlighted.
     */
    @Override
    public void onTownSuccess(SiteCityInfo data) {
        cancel();
        // A null or empty response keeps the previous area list.
        if (data != null && data.getData().size() > 0) {
            siteUtil.mAreaDatasMap = data.getData();
        }
        int areaposition = siteUtil.areaposition(mySiteInfo == null || StringUtils.isEmpty(mySiteInfo.getArea()) ? "" :  mySiteInfo.getArea());
        if (areaposition == -1) {
            areaposition = 0;
        }
        // Kept even when the adapter already exists, so the drawer-close listener can re-highlight
        // this row after the refresh below clears the selection.
        releseposition = areaposition;
        if (data != null) {
            siteListInfosArea = data.getData();
        }
        if (areaDialogAdapter == null) {
            areaDialogAdapter = new AreaDialogAdapter(this, siteUtil.mAreaDatasMap, areaposition);
            areaDialogAdapter.SetOnclick(this);
            areaDialogAdapter.setSelectedBackgroundResource(R.drawable.select_white);
            areaDialogAdapter.setHasDivider(false);
            areaDialogAdapter.setNormalBackgroundResource(R.color.white);
            mListView2.setAdapter(areaDialogAdapter);
        } else {
            // A refreshed list starts with no row selected; only the first creation uses
            // areaposition directly.
            areaDialogAdapter.setSelectedPos(-1);
            areaDialogAdapter.setData(siteUtil.mAreaDatasMap);
            areaDialogAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null, missing or empty town list becomes an empty list, so list3 and the town adapter
     * never get null.
     */
    @Override
    public void onCountrySuccess(SiteCityInfo data) {
        cancel();
        if (data == null || data.getData() == null || data.getData().size() < 1) {
            data = new SiteCityInfo();
            data.setData(new ArrayList<SiteCityInfo.DataBean>());
        }
        list3 = data.getData();
        // The drawer's area highlight follows releseposition, which the area click handlers set
        // just before the town request.
        SildeView(releseposition);
    }

    /**
     * Fills both drawer lists: the area list from the same area response as the main pager, and
     * the town list from list3. The first call creates each adapter and later calls only swap
     * data.
     */
    private void SildeView(int releseposition) {
        if (siteListInfosArea == null) {
            siteListInfosArea = new ArrayList<>();
        }
        if (areaSlideAdapter == null) {
            areaSlideAdapter = new AreaSlideAdapter(this, siteListInfosArea, releseposition);
            areaSlideAdapter.setSelectedBackgroundResource(R.drawable.select_white);
            areaSlideAdapter.SetOnclick(this);
            areaSlideAdapter.setNormalBackgroundResource(R.color.white);
            mSlideListView1.setAdapter(areaSlideAdapter);
        } else {
            areaSlideAdapter.setSelectedPos(releseposition);
            areaSlideAdapter.setData(siteListInfosArea);
            areaSlideAdapter.notifyDataSetChanged();
        }
        // On the first fill, the row matching the stored town name is highlighted; on later fills
        // this value is ignored and the selection is cleared to -1.
        int townposition = siteUtil.townposition(list3,mySiteInfo == null || StringUtils.isEmpty(mySiteInfo.getTown()) ? "" :  mySiteInfo.getTown());
        if (townDialogAdapter == null) {
            townDialogAdapter = new TownDialogAdapter(this, list3, townposition);
            townDialogAdapter.SetOnclick(this);
            townDialogAdapter.setHasDivider(false);
            townDialogAdapter.setNormalBackgroundResource(R.color.sitecity_bg_gray);
            mSlideListView2.setAdapter(townDialogAdapter);
        } else {
            townDialogAdapter.setSelectedPos(-1);
            townDialogAdapter.setData(list3);
            townDialogAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Calls cancel() like the success callbacks do, then shows the message.
     */
    @Override
    public void showToast(String s) {
        cancel();
        ToastUtils.show(this, s);
    }

    @Override
    public void onclick(String cityname, int position) {
        if (cityDialogAdapter != null) {
            cityDialogAdapter.setSelectedPos(position);
        }
        cityName = siteListInfos.get(position).getDept_name();
        code = siteListInfos.get(position).getDept_name_spell();
        currentregion.setText(siteListInfos.get(position).getDept_name());
        homeCityName = cityName;
        siteCityNmae=cityName;
        townUnid = "";
        setResultDate(false);
    }

    /**
     * Row 0 returns only the city: with cityName "A", siteCityNmae becomes "A" and townUnid is
     * cleared. Any other row, say one named "B", gives "A-B" and keeps townUnid as it was. Both
     * return with istown true, and code and codeArea both take the row's spell.
     */
    @Override
    public void onAreaClick(int position) {
        if (areaDialogAdapter != null) {
            areaDialogAdapter.setSelectedPos(position);
            areaDialogAdapter.setSelectedBackgroundResource(R.drawable.select_gray);
        }
        releseposition = position;
        areaName = siteListInfosArea.get(position).getDept_name();
        code = siteListInfosArea.get(position).getDept_name_spell();
        codeArea = siteListInfosArea.get(position).getDept_name_spell();
        homeCityName = siteListInfosArea.get(position).getDept_name();
        if (position == 0) {
            townUnid = "";
            siteCityNmae=cityName;
        } else {
            siteCityNmae=cityName+"-"+siteListInfosArea.get(position).getDept_name();
        }
        setResultDate(true);
    }

    /**
     * Replies arrive in onTownSuccess.
     */
    private void TownNetWork(String unid) {
        setDialog();
        sitePresenter.getTownSite(unid);
    }

    /**
     * Replies arrive in onCountrySuccess, which refills the drawer lists.
     */
    private void CountryNetWork(String unid) {
        setDialog();
        sitePresenter.getCountrySite(unid);
    }

    /**
     * Toggles the right-hand drawer. openDrawer works even while the drawer is locked closed.
     */
    public void openRightLayout() {
        if (palyerDrawerLayout.isDrawerOpen(sildeRight)) {
            palyerDrawerLayout.closeDrawer(sildeRight);
        } else {
            palyerDrawerLayout.openDrawer(sildeRight);
        }
    }

    /**
     * With cityName "A" and areaName "B", picking town "C" at row 3 gives siteCityNmae "A-B-C",
     * takes townUnid from the row, and returns istown false. Row 0 instead gives "A-B", clears
     * townUnid and returns istown true. Either way townName, code and homeCityName come from the
     * chosen row.
     */
    @Override
    public void onTownClick(int position) {
        townName = list3.get(position).getDept_name();
        code = list3.get(position).getDept_name_spell();
        townUnid = list3.get(position).getDept_unid();
        homeCityName = list3.get(position).getDept_name();
        siteCityNmae=cityName+"-"+areaName+"-"+townName;
        if (position == 0) {
            townUnid = "";
            siteCityNmae=cityName+"-"+areaName;
            setResultDate(true);
        } else {
            setResultDate(false);
        }
    }

    /**
     * Builds a new MySiteInfo from the shared fields. The local variable shadows the field, so the
     * choice loaded in initData stays untouched. Any field this session did not change still
     * carries its initData value. The object is put in the Intent extras under
     * AppConfig.SITE_DATA, SITE_CODE is set as the result code, and the activity finishes.
     */
    private void setResultDate(boolean istown) {
        MySiteInfo mySiteInfo = new MySiteInfo();
        mySiteInfo.setCity(cityName);
        mySiteInfo.setArea(areaName);
        mySiteInfo.setTown(townName);
        mySiteInfo.setTownUnid(townUnid);
        mySiteInfo.setHomeCityName(homeCityName);
        mySiteInfo.setSiteCityNmae(siteCityNmae);
        mySiteInfo.setCode(code);
        mySiteInfo.setCodeArea(codeArea);
        mySiteInfo.setIstown(istown);
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppConfig.SITE_DATA, mySiteInfo);
        resultIntent.putExtras(bundle);
        this.setResult(SiteCityMore2Activity.SITE_CODE, resultIntent);
        finish();
    }

    /**
     * Row 0 returns at once with only the city as siteCityNmae and istown true. Any other row
     * instead fetches that area's towns by its Dept_unid, and the reply redraws the drawer through
     * onCountrySuccess and SildeView with this releseposition.
     */
    @Override
    public void onAreaSlideClick(int position) {
        if (areaSlideAdapter != null) {
            areaSlideAdapter.setSelectedPos(position);
            areaSlideAdapter.setSelectedBackgroundResource(R.drawable.select_gray);
        }
        releseposition = position;
        areaName = siteListInfosArea.get(position).getDept_name();
        code = siteListInfosArea.get(position).getDept_name_spell();
        codeArea = siteListInfosArea.get(position).getDept_name_spell();
        if (position == 0) {
            townUnid = "";
            homeCityName = siteListInfosArea.get(position).getDept_name();
            siteCityNmae=cityName;
            setResultDate(true);
        } else {
            CountryNetWork(siteListInfosArea.get(position).getDept_unid());
        }
    }
}
