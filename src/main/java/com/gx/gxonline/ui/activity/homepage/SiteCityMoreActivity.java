/*
 * Lets the user pick a site as city, then county, then optionally town, and returns the choice to
 * the caller. initData loads the saved site and asks SitePresenter for the city tree; the
 * presenter's replies (onSiteSuccess, onCountrySuccess, onTownSuccess) fill three RecyclerViews
 * shown as pages of a SiteViewPager. Clicks on each list (onclick, onAreaClick, onTownClick)
 * update the name fields and either request the next level or end through setResultDate. The pages
 * list, the three data lists and the name fields are shared state that these callbacks read and
 * overwrite in turn.
 */
package com.gx.gxonline.ui.activity.homepage;

import android.content.Intent;
import android.os.Bundle;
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

public class SiteCityMoreActivity extends BaseActivity implements CityDialogAdapter.setOnclick,AreaDialogAdapter.setOnclick,TownDialogAdapter.setOnclick,SiteContract.View {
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

    /**
     * One RecyclerView per level: city, county, town, each inside its own inflated page view.
     */
    private RecyclerView mListView1,mListView2,mListView3;
    private View view1,view2,view3;
    private RecyclerView.LayoutManager mLayoutManager;
    private SitePresenter sitePresenter;

    /**
     * Pages backing the CityPagerAdapter, in order city, county and, once towns arrive, town.
     */
    private List<View> views = new ArrayList<>();

    private CityDialogAdapter cityDialogAdapter;
    private AreaDialogAdapter areaDialogAdapter;
    private TownDialogAdapter townDialogAdapter;

    /**
     * County list that onAreaClick indexes by position; replaced by every onCountrySuccess and
     * cleared by every city click.
     */
    List<SiteCityInfo.DataBean> siteListInfos;
    private List<SiteCityInfo.DataBean> city = new ArrayList<>();
    /**
     * Town list that onTownClick indexes by position; set only by onTownSuccess.
     */
    private List<SiteCityInfo.DataBean> list3;

    private MySiteInfo mySiteInfo;
    private String cityName = "";//市级名称
    private String areaName = "";//县级名称
    private String townName = "";//镇级名称
    private String townUnid = "";//镇id
    private String code = "";//区站code
    private String homeCityName = "";//首页的市级名称
    private String siteCityNmae = "";//区站的市级名称
    private String istown = "";//判断是否是镇
    /**
     * Sent as the result code itself rather than RESULT_OK, so the caller must compare against
     * 113.
     */
    public static final int SITE_CODE = 113;
    private SiteUtil siteUtil;


    @Override
    public int getLayoutId() {
        return R.layout.activity_site_city_more;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the next lines, which use the injected bar views.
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
        // Saved selection under the key "sitedata"; its city, county and town names decide which
        // rows start highlighted.
        mySiteInfo = CustomSharedpreferences.getSiteData(this, "sitedata");
        currentregion.setText(StringUtils.isEmpty(mySiteInfo.getSiteCityNmae())?"":mySiteInfo.getSiteCityNmae());//设置当前城市
        initViews();
        setDialog();
        sitePresenter = new SitePresenter(this);
        // The reply arrives in onSiteSuccess, which builds the city and county pages.
        sitePresenter.getSite();
    }

    /**
     * Inflates the same layout three times so each level has its own RecyclerView. A fresh
     * LinearLayoutManager is created for each list because a layout manager can be attached to
     * only one RecyclerView at a time.
     */
    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(this);
        view1 = inflater.inflate(R.layout.sitecity_fragment, null);
        view2 = inflater.inflate(R.layout.sitecity_fragment, null);
        view3 = inflater.inflate(R.layout.sitecity_fragment, null);

        mListView1 = (RecyclerView) view1.findViewById(R.id.listview);
        mListView2 = (RecyclerView) view2.findViewById(R.id.listview);
        mListView3 = (RecyclerView) view3.findViewById(R.id.listview);

        mLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        mListView1.setLayoutManager(mLayoutManager);
        mListView1.setItemAnimator(new DefaultItemAnimator());
        mListView1.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));

        mLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        mListView2.setLayoutManager(mLayoutManager);
        mListView2.setItemAnimator(new DefaultItemAnimator());
        mListView2.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));

        mLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        mListView3.setLayoutManager(mLayoutManager);
        mListView3.setItemAnimator(new DefaultItemAnimator());
        mListView3.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
    }



    @Override
    public void onSiteSuccess(SiteCityInfo data) {
        cancel();
        if (data != null) {
            // A saved town with its id also requests that county's towns, so the town page
            // reappears for a returning user.
            if (!StringUtils.isEmpty(mySiteInfo.getTown()) && !StringUtils.isEmpty(mySiteInfo.getTownUnid())) {
                sitePresenter.getTownSite(mySiteInfo.getTownUnid());
            }
            siteUtil = new SiteUtil(data);
            siteUtil.initProvinceDatas();//初始化二级列表数据
            // city keeps its previous, empty list when the tree yields no cities.
            if(siteUtil.mCitisDatasMap.size()>0){
                city = siteUtil.mCitisDatasMap;
            }

            // Index of the saved city in the list, used both for highlighting and for choosing
            // which city's counties to request.
            int position = siteUtil.cityposition(StringUtils.isEmpty(mySiteInfo.getCity())?"":mySiteInfo.getCity());//市位置

            if (city != null && city.size() > 0) {
                // The area page lists the chosen city's counties, which onCountrySuccess brings.
                sitePresenter.getCountrySite(city.get(position).getDept_unid());
            }

            int areaposition = siteUtil.areaposition(
                    StringUtils.isEmpty(mySiteInfo.getArea())?"":mySiteInfo.getArea());//县位置

            // Default city name, so a county picked without touching the city list still yields a
            // full name.
            cityName = city.get(position).getDept_name();//默认的市
            siteListInfos = siteUtil.mAreaDatasMap;
            cityDialogAdapter = new CityDialogAdapter(this, city, position);
            cityDialogAdapter.SetOnclick(this);
            cityDialogAdapter.setSelectedBackgroundResource(R.drawable.select_white);
            cityDialogAdapter.setHasDivider(false);
            cityDialogAdapter.setNormalBackgroundResource(R.color.sitecity_bg_gray);
            mListView1.setAdapter(cityDialogAdapter);


            areaDialogAdapter = new AreaDialogAdapter(this, siteUtil.mAreaDatasMap, areaposition);
            areaDialogAdapter.SetOnclick(this);
            areaDialogAdapter.setSelectedBackgroundResource(R.drawable.select_white);
            areaDialogAdapter.setHasDivider(false);
            areaDialogAdapter.setNormalBackgroundResource(R.color.white);
            mListView2.setAdapter(areaDialogAdapter);


            // Only the city and county pages are added here; onTownSuccess appends the town page
            // later.
            views.add(view1);
            views.add(view2);
            viewpager.setAdapter(new CityPagerAdapter(views));


        }
    }

    @Override
    public void onTownSuccess(SiteCityInfo data) {
        // A missing or empty reply becomes an empty list, so townposition and the adapter always
        // get a non-null list.
        if(data==null||data.getData()==null||data.getData().size()<1){
            data = new SiteCityInfo();
            data.setData(new ArrayList<SiteCityInfo.DataBean>());
        }

        list3 = data.getData();

        int townposition = siteUtil.townposition(list3,
                StringUtils.isEmpty(mySiteInfo.getTown())?"":mySiteInfo.getTown());
        // The adapter is built once and afterwards only given new data, keeping a single adapter
        // on mListView3.
        if (townDialogAdapter == null) {
            townDialogAdapter = new TownDialogAdapter(this, list3, townposition);
            townDialogAdapter.SetOnclick(this);
            townDialogAdapter.setHasDivider(false);
            townDialogAdapter.setNormalBackgroundResource(R.color.sitecity_bg_gray);
            mListView3.setAdapter(townDialogAdapter);
        } else {
            townDialogAdapter.setData(list3);
            townDialogAdapter.notifyDataSetChanged();
        }
        // view3 is added only when it is not already in the pager, so repeated town replies
        // before an area click keep a single town page.
        if (!views.contains(view3)) {
            views.add(view3);
        }
        viewpager.getAdapter().notifyDataSetChanged();
        // Jumps to the last page, the town page; with three pages this is index 2.
        viewpager.setCurrentItem(views.size() - 1);
    }

    @Override
    public void onCountrySuccess(SiteCityInfo data) {
        // The chosen city's counties; a reply without data leaves the area page empty.
        siteListInfos = data == null || data.getData() == null ? new ArrayList<SiteCityInfo.DataBean>() : data.getData();
        areaDialogAdapter.setData(siteListInfos);
        areaDialogAdapter.notifyDataSetChanged();
    }

    @Override
    public void showToast(String s) {
        cancel();
        ToastUtils.show(this,s);
    }

    @Override
    public void onclick(String cityname, int position) {
        // City click: highlight the city, clear the county highlight with -1 and drop the town
        // page, since towns belong to the old county.
        if (cityDialogAdapter != null ) {
            cityDialogAdapter.setSelectedPos(position);
        }

        if (areaDialogAdapter != null) {
            areaDialogAdapter.setSelectedPos(-1);
        }

        if (views.contains(view3)) {
            views.remove(view3);
            viewpager.getAdapter().notifyDataSetChanged();
        }

        cityName = city.get(position).getDept_name();
        // The county list is emptied at once and refilled when onCountrySuccess returns the new
        // city's counties.
        siteListInfos = new ArrayList<>();
        sitePresenter.getCountrySite(city.get(position).getDept_unid());

        if(siteListInfos==null){
            siteListInfos = new ArrayList<>();
        }

        if (areaDialogAdapter == null) {
            areaDialogAdapter = new AreaDialogAdapter(this, siteListInfos, -1);
            areaDialogAdapter.setNormalBackgroundResource(R.color.white);
            mListView2.setAdapter(areaDialogAdapter);
        } else {
            areaDialogAdapter.setData(siteListInfos);
            areaDialogAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The county row is read from siteListInfos, so it must match what the county adapter
     * currently shows.
     */
    @Override
    public void onAreaClick(int position) {
        if (areaDialogAdapter != null ) {
            areaDialogAdapter.setSelectedPos(position);
            areaDialogAdapter.setSelectedBackgroundResource(R.drawable.select_gray);
        }

        if (views.contains(view3)) {
            views.remove(view3);
            viewpager.getAdapter().notifyDataSetChanged();
        }

        areaName = siteListInfos.get(position).getDept_name();
        code = siteListInfos.get(position).getDept_name_spell();

        // Row 0 ends the choice at county level with istown true; any other row requests that
        // county's towns and waits for onTownSuccess. For city "A" and county "B", row 0 gives
        // siteCityNmae "A-B".
        if (position==0) {
            homeCityName = siteListInfos.get(position).getDept_name();
            siteCityNmae = cityName + "-" + areaName;
            setResultDate(true);
        }else {
            sitePresenter.getTownSite(siteListInfos.get(position).getDept_unid());
        }
    }

    /**
     * Builds the full name from all three levels, e.g. city "A", county "B", town "C" gives
     * "A-B-C"; the town's name also becomes homeCityName and its dept_belongto is kept as
     * townUnid.
     */
    @Override
    public void onTownClick(int position) {
        townName = list3.get(position).getDept_name();
        code = list3.get(position).getDept_name_spell();
        townUnid = list3.get(position).getDept_belongto();
        homeCityName = list3.get(position).getDept_name();
        siteCityNmae = cityName + "-" + areaName + "-" + townName;

        // Town row 0 is returned with istown true, every other row with false.
        if (position==0) {
            setResultDate(true);
        }else {
            setResultDate(false);
        }
    }

    /**
     * Packs the current selection into a new MySiteInfo (this local shadows the field read in
     * initData) under AppConfig.SITE_DATA and finishes, so the caller receives it with code
     * SITE_CODE. Fields never set in this pass keep their last value or their empty-string start,
     * e.g. townName stays empty when ending at county level.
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
        mySiteInfo.setIstown(istown);
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppConfig.SITE_DATA, mySiteInfo);
        resultIntent.putExtras(bundle);
        setResult(SITE_CODE, resultIntent);
        finish();
    }

}
