/*
 * Home screen fragment showing a RecyclerView whose header holds an auto-advancing banner pager, a
 * notice ticker and entry shortcuts, and whose rows are guidance items. setNetWork is the central
 * reload, reached from first load, pull-to-refresh, EventBus integer events and site changes. It
 * redraws the unread-message badge from the local DAO, stops the ticker and banner timer, then
 * asks HomePagePresenter for banners, notices and hot items using the stored area code. Presenter
 * callbacks fill the views, restart the timer or ticker and end the refresh spinner. A Timer
 * thread posts page indexes to a Handler, and scan and site-picker results come back through
 * onActivityResult.
 */
package com.gx.gxonline.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.m_frame.entity.Model.UpdateInfo;
import com.example.m_frame.entity.Model.homepage.GXBannerInfo;
import com.example.m_frame.entity.Model.homepage.GXNoticInfo;
import com.example.m_frame.entity.Model.homepage.MineMessageInfo;
import com.example.m_frame.entity.Model.homepage.SiteCityInfo;
import com.example.m_frame.entity.Model.intelligentGuidance.IntelligenGuidanceInfo;
import com.example.m_frame.entity.Model.service.HotBMService;
import com.example.m_frame.entity.MySiteInfo;
import com.example.m_frame.entity.dao.JpMessage;
import com.example.m_frame.utils.ToastUtils;
import com.example.m_frame.utils.dao.DaoUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.homepage.MyAdapter;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;
import com.gx.gxonline.adapter.service.HomeServiceItemAdapter;
import com.gx.gxonline.config.AppConfig;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.HomePageContract;
import com.gx.gxonline.contract.setting.UpdateContract;
import com.gx.gxonline.contract.site.SiteContract;
import com.gx.gxonline.photo.PhotoMainActivity;
import com.gx.gxonline.presenter.homepage.HomePagePresenter;
import com.gx.gxonline.presenter.setting.UpdateInfoPresenter;
import com.gx.gxonline.presenter.site.SitePresenter;
import com.gx.gxonline.ui.activity.apply.ApplyListActivity;
import com.gx.gxonline.ui.activity.apply.GuideInfoActivity;
import com.gx.gxonline.ui.activity.apply.HandleActivity;
import com.gx.gxonline.ui.activity.caseactivity.CaseQueryActivity;
import com.gx.gxonline.ui.activity.caseactivity.CaseTrackActivity;
import com.gx.gxonline.ui.activity.homepage.BannerDetailActivity;
import com.gx.gxonline.ui.activity.homepage.Homepage_SearchActivity;
import com.gx.gxonline.ui.activity.homepage.IntelligentGuidance.IntelligentGuidanceActivity;
import com.gx.gxonline.ui.activity.homepage.MineMessageActivity;
import com.gx.gxonline.ui.activity.homepage.SiteCityMore2Activity;
import com.gx.gxonline.ui.activity.latestAnnouncement.AnnouncementDetailActivity;
import com.gx.gxonline.ui.activity.service.ServiceWebActivity;
import com.gx.gxonline.ui.customview.dialog.IsLoginDialog;
import com.gx.gxonline.ui.customview.homepage.banner_lib.BannerViewpageAdapter;
import com.gx.gxonline.ui.customview.homepage.looper.BaseAutoScrollTextView;
import com.gx.gxonline.ui.customview.homepage.looper.VerticalLampView;
import com.gx.gxonline.ui.customview.mine.EmptyRecyclerView;
import com.gx.gxonline.utils.CustomSharedpreferences;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.SiteUtil;
import com.gx.gxonline.utils.StringUtils;
import com.gx.gxonline.utils.UpdateUtil;
import com.gx.gxonline.utils.glide.ImageManager;
import com.linewell.third.zxing.activity.CaptureActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomePageFragment extends BaseFragment implements CanRefreshLayout.OnRefreshListener, HomePageContract.View, SiteContract.View, BaseAutoScrollTextView.OnItemClickListener, UpdateContract.View {

    /**
     * Message what value for advancing the banner; it is the only case handleMessage acts on.
     */
    private static final int UPTATE_VIEWPAGER = 0;
    /**
     * Request code for the QR scan activity; onActivityResult matches it before parsing the
     * scanned text.
     */
    public static final int REQUEST_CODE = 111;
    private UpdateInfoPresenter updateInfoPresenter;
    private UpdateUtil updateUtil;
    private String version;
    /**
     * Request code for the site picker; its result is applied only when it also returns result
     * code 113.
     */
    public static final int SITE_CODE = 112;
    @InjectView(R.id.back_img)
    TextView backImg;
    @InjectView(R.id.title_text)
    TextView titleText;
    @InjectView(R.id.right_bar_layout)
    LinearLayout rightBarLayout;
    @InjectView(R.id.can_content_view)
    RecyclerView mRecyclerView;
    @InjectView(R.id.refresh)
    CanRefreshLayout refresh;
    @InjectView(R.id.qrcode)
    ImageButton qrcode;
    @InjectView(R.id.jp_message)
    ImageButton jpMessage;
    @InjectView(R.id.size_msg)
    TextView sizeMsg;
    private RecyclerView.LayoutManager mLayoutManager;
    private MyAdapter mAdapter;
    private GXBannerInfo bannerInfo;
    private HomePagePresenter homePagePresenter;
    private ViewHolder viewHolder;
    private FooterViewHolder footerViewHolder;
    /**
     * Banner page views, rebuilt by DisplayPicture on each banner load and then handed to adapter.
     */
    private List<ImageView> images;
    private GXNoticInfo announcementInfo;
    private BannerViewpageAdapter adapter;
    /**
     * Selection indicators, one per banner; the enabled state marks the current page.
     */
    private ImageView[] dots;
    /**
     * Index of the shown banner page; onPageSelected writes it, and the timer thread reads it and
     * sets it to -1 when wrapping past the last page.
     */
    private int currentItem;
    private List<JpMessage> jpMessages;
    private GridLayoutManager layoutManager;
    private HomeServiceItemAdapter homeServiceItemAdapter;
    private HotBMService hotBMService;
    private MySiteInfo mySiteInfo;
    private SitePresenter sitePresenter;
    /**
     * siteCityInfos1 receives the city list built in onSiteSuccess and is matched against the
     * saved area there.
     */
    private List<SiteCityInfo.DataBean> siteCityInfos1, siteCityInfos2;
    /**
     * startTimer recreates this after stopTimer nulls it, because a cancelled java.util.Timer
     * cannot schedule new tasks.
     */
    private Timer timer = new Timer();
    private TimerTask mTimerTask = null;
    /**
     * Bound to the thread that constructs the fragment, so page changes posted by the timer thread
     * are applied to the pager on that thread rather than on the background one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPTATE_VIEWPAGER:
                    // Index 0 only comes from the timer wrapping off the last page, so it jumps
                    // without animation instead of scrolling back across every page. With 3
                    // banners, indexes 1 and 2 scroll smoothly and 0 snaps.
                    if (msg.arg1 != 0) {
                        viewHolder.vp.setCurrentItem(msg.arg1);
                    } else {
                        viewHolder.vp.setCurrentItem(msg.arg1, false);
                    }

                    break;
            }
        }

    };

    @Override
    protected int getLayoutResource() {
        // EventBus refuses a second registration of the same subscriber, and initUI repeats this
        // call, so both places check isRegistered first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.homepage_layout;
    }

    /**
     * Loads the saved site selection and starts the first reload; setNetWork reads viewHolder, so
     * the header built in initUI's setHeader must already exist.
     */
    @Override
    protected void initData() {
        homePagePresenter = new HomePagePresenter(this);
        mySiteInfo = CustomSharedpreferences.getSiteData(getActivity(), "sitedata");
        setNetWork();

    }

    /**
     * Shared reload. The badge shows the DAO's count for the current user and hides at zero. The
     * ticker and banner timer are stopped before the requests go out, so the banner and notice
     * callbacks can restart them with fresh data without a second timer running.
     */
    private void setNetWork() {
        DaoUtils.init(getActivity());
        int sizeMessage = DaoUtils.getJpMessageInstance().getJpMessageBySize(MyUtil.getUserId());
        if (sizeMessage > 0) {
            sizeMsg.setVisibility(View.VISIBLE);
            sizeMsg.setText(String.valueOf(sizeMessage));
        } else {
            sizeMsg.setVisibility(View.GONE);
        }
        viewHolder.lampView.stop();
        stopTimer();
        homePagePresenter.getBanner();
        // Notices are requested with the stored area code or an empty string; hot items fall back
        // to AppConfig.AREACODE when no code is stored and send an empty user id when nobody is
        // logged in.
        homePagePresenter.getLatestNotices(TextUtils.isEmpty(CustomSharedpreferences.getCode(getActivity(), "code")) ? "" : CustomSharedpreferences.getCode(getActivity(), "code"));
        homePagePresenter.getHotLogin(TextUtils.isEmpty(CustomSharedpreferences.getCode(getActivity(), "code")) ? AppConfig.AREACODE : CustomSharedpreferences.getCode(getActivity(), "code"), StringUtils.isEmpty(MyUtil.getUserId()) ? "" : MyUtil.getUserId());

    }

    @Override
    protected void initUI() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter must be set before setHeader, which hands the header to mAdapter and creates
        // viewHolder; the pager setup below relies on that holder.
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        setHeader(mRecyclerView);
        // A guidance row click opens its detail screen, passing the row's unid and service name.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<IntelligenGuidanceInfo.DataBean>() {
            @Override
            public void onItemClick(int position, IntelligenGuidanceInfo.DataBean data) {
                Bundle bundle = new Bundle();
                bundle.putString("unid", data.getUnid());
                bundle.putString("name", data.getServicename());
                gotoActivity(GuideInfoActivity.class, false, bundle);
            }
        });
        refresh.setOnRefreshListener(this);
        bannerInfo = new GXBannerInfo();
        images = new ArrayList<>();
        // The pager starts with an empty image list; onBannerSuccess supplies the real pages
        // through addDatas.
        adapter = new BannerViewpageAdapter(getActivity(), images);
        viewHolder.vp.setAdapter(adapter);
        viewHolder.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Relies on bannerInfo holding data for this position and on dots having one entry
                // per banner, both prepared in onBannerSuccess before any page exists.
                viewHolder.title.setText(bannerInfo.getData().get(position).getTitle());
                int total = bannerInfo.getData().size();
                // Only the selected dot is enabled: position 2 of 4 leaves dots 0, 1 and 3
                // disabled.
                for (int j = 0; j < total; j++) {
                    if (j == position) {
                        dots[j].setEnabled(true);
                    } else {
                        dots[j].setEnabled(false);
                    }
                }
                System.out.println("currentIndex=" + currentItem);
                // Storing the new position lets the timer continue from a page the user swiped to
                // by hand.
                currentItem = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });

    }

    /**
     * Schedules the task every 5000 ms after a first delay of 5000 ms. Each run only computes the
     * next index and posts it, leaving the pager change to mHandler. Worked case with 3 banners:
     * currentItem 2 becomes -1, so arg1 is 0 and the handler snaps to the first page; from
     * currentItem 0, arg1 is 1.
     */
    private void startTimer() {

        if (timer == null) {
            timer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = UPTATE_VIEWPAGER;
                    if (currentItem == bannerInfo.getData().size() - 1) {
                        currentItem = -1;
                    }
                    message.arg1 = currentItem + 1;
                    mHandler.sendMessage(message);
                }
            };
        }

        if (timer != null && mTimerTask != null)
            timer.schedule(mTimerTask, 5000, 5000);
    }

    /**
     * Cancels and drops both the timer and its task so the next startTimer builds new ones;
     * messages already queued on mHandler are cleared separately in onDestroyView.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }

    }

    // adds the banner header to the list
    private void setHeader(RecyclerView view) {
        // Inflated with the list as parent but not attached, so the adapter places the header
        // itself; the holder binds its fields immediately and the empty text view is handed to the
        // ticker.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.banner_layout, view, false);
        viewHolder = new ViewHolder(header);
        viewHolder.lampView.setEmptyView(viewHolder.emptyListView);
        mAdapter.setHeaderView(header);
        viewHolder.lampView.setOnItemClickListener(this);
        viewHolder.homeScanning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(PhotoMainActivity.class);
            }
        });

        viewHolder.homeHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = null;
                // The stored site is read again on each click instead of using the mySiteInfo
                // field.
                MySiteInfo mySiteInfo = CustomSharedpreferences.getSiteData(getActivity(), "sitedata");
                if (mySiteInfo.istown()) {
                    it = new Intent(getActivity(), HandleActivity.class);
                } else {
                    it = new Intent(getActivity(), HandleActivity.class);
                }
                startActivity(it);

            }
        });
        viewHolder.homeTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Users with no stored id always get the query screen; logged-in users get
                // tracking unless Type.TYPE is "00".
                if (Type.TYPE.equals("00") || StringUtils.isEmpty(MyUtil.getUserId())) {
                    gotoActivity(CaseQueryActivity.class);
                } else {
                    gotoActivity(CaseTrackActivity.class);
                }
            }
        });
        viewHolder.homeService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Extras fix the list to userType "04", code 5 and a fixed title; the activity is
                // started through context rather than the fragment.
                Intent intent = new Intent(getActivity(), ApplyListActivity.class);
                intent.putExtra("userType", "04");
                intent.putExtra("code", 5);
                intent.putExtra("title", "五星事项");
                context.startActivity(intent);
            }
        });
        viewHolder.homepageGuidanceMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(IntelligentGuidanceActivity.class);
            }
        });


    }

    /**
     * Builds a footer holding a four-column grid of hot services. homeServiceItemAdapter is
     * created only here and is what onHotBMFWSuccess fills, so this must run before that callback.
     * Clicking a service opens ServiceWebActivity with the item's extension6 value as the url.
     */
    private void setFooter(RecyclerView view) {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.homepage_footer_layout, view, false);
        footerViewHolder = new FooterViewHolder(header);
        mAdapter.setFooterView(header);
        homeServiceItemAdapter = new HomeServiceItemAdapter(context);
        layoutManager = new GridLayoutManager(getActivity(), 4);
        footerViewHolder.hotserviceList.setLayoutManager(layoutManager);
        footerViewHolder.hotserviceList.setAdapter(homeServiceItemAdapter);
        homeServiceItemAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<HotBMService.HotbmfwListBean>() {
            @Override
            public void onItemClick(int position, HotBMService.HotbmfwListBean data) {
                Bundle bundle = new Bundle();
                bundle.putString("url", data.getExtension6());
                bundle.putString("titlename", data.getServicename());
                gotoActivity(ServiceWebActivity.class, false, bundle);
            }
        });

    }

    @Override
    public void onDestroyView() {
        // After the view is gone the timer is stopped and pending page messages are removed, so
        // the handler no longer touches the pager; unregistering pairs with the registration in
        // getLayoutResource and initUI.
        super.onDestroyView();
        stopTimer();
        mHandler.removeMessages(UPTATE_VIEWPAGER);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ticker is stopped here, later than the banner timer, which already stopped in
        // onDestroyView.
        viewHolder.lampView.stop();
    }

    /**
     * Builds one stretched ImageView per banner, loading its picture with a placeholder; a click
     * opens BannerDetailActivity with that banner's item, and finalI copies the loop index because
     * the listener needs an effectively final value. It then rebuilds the dots and shows the first
     * title, so it needs at least one banner, which onBannerSuccess checks.
     */
    public void DisplayPicture() {
        // A new list on every call, so the adapter receives only this load's pages.
        images = new ArrayList<>();
        for (int i = 0; i < bannerInfo.getData().size(); i++) {

            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageManager imageManager = new ImageManager(getActivity());
            imageManager.loadUrlImage(bannerInfo.getData().get(i).getPic(), imageView, R.mipmap.wxz_banner);
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, BannerDetailActivity.class);
                    intent.putExtra("bannerInfo", (Serializable) bannerInfo.getData().get(finalI));
                    startActivity(intent);
                }
            });
            images.add(imageView);

        }
        setDots(bannerInfo.getData().size());
        viewHolder.title.setText(bannerInfo.getData().get(0).getTitle());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Pull-to-refresh reloads everything; each presenter callback and showToast ends the spinner.
     */
    @Override
    public void onRefresh() {
        setNetWork();
    }

    /**
     * Handles the four header controls wired by the view injector. The area label opens the site
     * picker for a result, the scan button goes through the permission check in open, and the
     * message button needs a login, otherwise a login prompt dialog is shown.
     */
    @OnClick({R.id.title_text, R.id.back_img, R.id.qrcode, R.id.jp_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_text:
                gotoActivity(Homepage_SearchActivity.class);
                break;
            case R.id.back_img:
                Intent intent = new Intent(getActivity(), SiteCityMore2Activity.class);
                startActivityForResult(intent, SITE_CODE);
                break;
            case R.id.qrcode:
                open();
                break;
            case R.id.jp_message:
                if (MyUtil.isLogin()) {
                    gotoActivity(MineMessageActivity.class);
                } else {
                    IsLoginDialog isLoginDialog = new IsLoginDialog(getActivity(), "温馨提示", "您还未登录是否现在登录");
                    isLoginDialog.show();
                }

                break;
        }
    }

    /**
     * Starts the scanner at once when camera permission is held; otherwise it requests camera and
     * storage permissions with request code 100, and permissionListener starts the scanner once
     * they are granted.
     */
    public void open() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED) {//已有权限
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        } else {//申请权限
            AndPermission.with(this).requestCode(100).permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).send();
        }
    }


    @Override
    public void onSiteSuccess(SiteCityInfo data) {
        // The stored site-update flag is cleared first, so it is cleared even when data is null.
        CustomSharedpreferences.setSiteUpdata(getActivity(), false, AppConfig.SITE_UPDATA);
        if (data != null) {
            CustomSharedpreferences.setSiteAllData(getActivity(), data, AppConfig.All_SITEDATA);
            // SiteUtil turns the response into the city list that the saved area is matched
            // against.
            SiteUtil siteUtil = new SiteUtil(data);
            siteUtil.initProvinceDatas();
            siteCityInfos1 = siteUtil.mCitisDatasMap;
            // One specific area is normalised so city, area and both display names all equal that
            // name, and the code comes from the first city in the list. Otherwise the first city
            // whose dept name equals the saved area supplies the display name and code; with no
            // match nothing changes.
            if ("南平市".equals(mySiteInfo.getArea())) {
                mySiteInfo.setCity("南平市");
                mySiteInfo.setArea("南平市");
                mySiteInfo.setHomeCityName("南平市");
                mySiteInfo.setSiteCityNmae("南平市");
                CustomSharedpreferences.setCode(getActivity(), "code", siteCityInfos1.get(0).getDept_name_spell());

            } else {
                for (SiteCityInfo.DataBean item : siteCityInfos1) {
                    if (mySiteInfo.getArea().equals(item.getDept_name())) {
                        mySiteInfo.setHomeCityName(item.getDept_name());
                        mySiteInfo.setCode(item.getDept_name_spell());
                        CustomSharedpreferences.setCode(getActivity(), "code", mySiteInfo.getCode());
                        break;
                    }
                }
            }

        }
        // The label update and reload run whether or not data arrived, using whatever mySiteInfo
        // now holds.
        backImg.setText(mySiteInfo.getHomeCityName());
        setNetWork();

    }

    @Override
    public void onTownSuccess(SiteCityInfo data) {

    }

    @Override
    public void onCountrySuccess(SiteCityInfo data) {

    }

    @Override
    public void onBannerSuccess(GXBannerInfo data) {
        // Only a non-empty result replaces the banners and starts the timer; because setNetWork
        // already stopped the timer, an empty result leaves paging off.
        if (data != null && data.getData().size() > 0) {
            bannerInfo = data;
            DisplayPicture();
            // Must follow DisplayPicture, which replaces images with the newly built pages.
            adapter.addDatas(images, true);
            startTimer();
        }
        if (refresh != null) {
            refresh.refreshComplete();
        }
    }

    @Override
    public void onLatestNoticesSuccess(GXNoticInfo data) {
        // Ticker text size and timer are applied on every load. A null or empty result still gives
        // the ticker an empty list and stops it, so announcementInfo stays in step with what the
        // ticker shows.
        viewHolder.lampView.setTextSize(15);
        viewHolder.lampView.setTimer(2000);
        if (data != null && data.getData().size() > 0) {
            announcementInfo = data;
            viewHolder.lampView.setData(announcementInfo.getData());
            viewHolder.lampView.start();
        } else {
            announcementInfo = new GXNoticInfo();
            announcementInfo.setData(new ArrayList<GXNoticInfo.DataBean>());
            viewHolder.lampView.setData(announcementInfo.getData());
            viewHolder.lampView.stop();
        }
        if (refresh != null) {
            refresh.refreshComplete();
        }
    }

    @Override
    public void onHotSuccess(IntelligenGuidanceInfo data) {
        // A null or empty result is turned into an empty list, so the adapter receives a list
        // either way.
        if (data != null && data.getData().size() > 0) {
            mAdapter.addDatas(data.getData(), true);
        } else {
            IntelligenGuidanceInfo data1 = new IntelligenGuidanceInfo();
            data1.setData(new ArrayList<IntelligenGuidanceInfo.DataBean>());
            mAdapter.addDatas(data1.getData(), true);
        }
        if (refresh != null) {
            refresh.refreshComplete();
        }
    }

    @Override
    public void onHotBMFWSuccess(HotBMService data) {
        // Relies on homeServiceItemAdapter, which only setFooter creates.
        hotBMService = data;
        homeServiceItemAdapter.addDatas(data.getHotbmfwList(), true);
    }

    @Override
    public void onMessageSuccess(MineMessageInfo data) {
        // Each listed message is stored for the current user and marked unread with "0", then the
        // badge is recounted from the DAO. A null or empty list leaves the badge as it was.
        jpMessages = new ArrayList<>();
        if (data != null && data.getList().size() > 0) {
            for (MineMessageInfo.ListBean item : data.getList()) {
                JpMessage jpMessage = new JpMessage();
                jpMessage.setCreate_time(item.getCreate_time());
                jpMessage.setInfounid(item.getInfounid());
                jpMessage.setMsg(item.getMsg());
                jpMessage.setPunid(item.getPunid());
                jpMessage.setType(item.getType());
                jpMessage.setUserunid(MyUtil.getUserId());
                jpMessage.setUnid(item.getUnid());
                jpMessage.setIsread("0");
                DaoUtils.getJpMessageInstance().insertObject(jpMessage);
            }
            int sizeMessage = DaoUtils.getJpMessageInstance().getJpMessageBySize(MyUtil.getUserId());
            if (sizeMessage > 0) {
                sizeMsg.setVisibility(View.VISIBLE);
                sizeMsg.setText(String.valueOf(sizeMessage));
            } else {
                sizeMsg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showToast(String s) {
        // One specific server text is not shown, but the spinner is ended for every message, so
        // this is the path that stops pull-to-refresh on failures.
        if (!s.equals("系统错误")) {
            ToastUtils.show(getActivity(), s);
        }
        if (refresh != null) {
            refresh.refreshComplete();
        }
    }

    /**
     * The ticker position indexes announcementInfo, which onLatestNoticesSuccess keeps in step
     * with the ticker's data.
     */
    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("articleId", announcementInfo.getData().get(position).getID());
        gotoActivity(AnnouncementDetailActivity.class, false, bundle);
    }

    /**
     * Clears the stored update flag, then acts only when the server's version differs from
     * version. Updating "0" offers a normal update; "1" forces one, but only when a version-diff
     * text is present; any other value does nothing. Any exception from the update helper becomes
     * a toast.
     */
    @Override
    public void Success(UpdateInfo updateInfo) {
        CustomSharedpreferences.setUpdata(getActivity(), false, "isUpdata");
        String isForce = updateInfo.getUpdating();
        String downUrl = updateInfo.getDown_url();
        String updateinfo = updateInfo.getVersion_diff();
        String appName = updateInfo.getMemo();
        if (!version.equals(updateInfo.getNew_version())) {
            try {
                if (isForce.equals("0")) {
                    updateUtil.normalUpdate(getActivity(), appName, downUrl, updateinfo);
                } else if (isForce.equals("1") && !TextUtils.isEmpty(updateinfo)) {
                    updateUtil.forceUpdate(getActivity(), appName, downUrl, updateinfo);
                }
            } catch (Exception e) {
                ToastUtils.show(getActivity(), "下载地址不可用");
            }
        }
    }

    @Override
    public void error(String msg) {
        ToastUtils.show(getActivity(), msg);
    }

    /**
     * Rebuilds the indicator strip with count dots that share one right-aligned LayoutParams, then
     * fills dots from the strip's children. currentItem resets to 0 with dot 0 enabled, matching
     * the first title DisplayPicture shows; count must be at least 1.
     */
    private void setDots(int count) {
        viewHolder.loopDot.removeAllViews();
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mParams.gravity = Gravity.RIGHT;
        for (int i = 0; i < count; i++) {
            ImageView iv = new ImageView(getActivity());
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setLayoutParams(mParams);
            iv.setBackgroundResource(R.drawable.loop_dot);
            viewHolder.loopDot.addView(iv);
        }

        dots = new ImageView[count];
        for (int i = 0; i < count; i++) {
            dots[i] = (ImageView) viewHolder.loopDot.getChildAt(i);
            dots[i].setEnabled(false);// 都设为未选中
            dots[i].setTag(i);// 设置位置tag
        }

        currentItem = 0;
        dots[currentItem].setEnabled(true);// 设为选中状态
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The scanned text must contain "unid=" followed by the id: "abcunid=42" splits into "abc"
        // and "42", and 42 opens GuideInfoActivity. Text without the marker gives a single part
        // and the format warning; an empty result gets the other warning.
        if (requestCode == REQUEST_CODE && data != null) {
            String unid = data.getStringExtra("result_string");
            if (!StringUtils.isEmpty(unid)) {
                String[] resultdata = unid.split("unid=");
                if (resultdata != null && resultdata.length > 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("unid", resultdata[1]);
                    gotoActivity(GuideInfoActivity.class, false, bundle);
                } else {
                    ToastUtils.show(getActivity(), "您扫描的二维码不符合规范");
                }
            } else {
                ToastUtils.show(getActivity(), "请扫描正确的二维码");
            }
        }
        // The picked site and its code are saved before setNetWork, because the reload reads the
        // code back from preferences.
        if (requestCode == SITE_CODE && resultCode == 113) {
            MySiteInfo mySiteInfo = (MySiteInfo) data.getExtras().getSerializable(AppConfig.SITE_DATA);
            CustomSharedpreferences.setSiteData(getActivity(), mySiteInfo, "sitedata");
            CustomSharedpreferences.setCode(getActivity(), "code", mySiteInfo.getCode());
            backImg.setText(mySiteInfo.getHomeCityName());
            setNetWork();

        }
    }

    /**
     * Holds the banner header's views; the constructor binds them at once, so every field is set
     * by the time setHeader reads them.
     */
    static class ViewHolder {
        @InjectView(R.id.vp)
        ViewPager vp;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.loop_dot)
        LinearLayout loopDot;
        @InjectView(R.id.home_scanning)
        LinearLayout homeScanning;
        @InjectView(R.id.home_handle)
        LinearLayout homeHandle;
        @InjectView(R.id.home_track)
        LinearLayout homeTrack;
        @InjectView(R.id.home_service)
        LinearLayout homeService;
        @InjectView(R.id.empty_list_view)
        TextView emptyListView;
        @InjectView(R.id.announcement)
        ImageView announcement;
        @InjectView(R.id.lamp_view)
        VerticalLampView lampView;
        @InjectView(R.id.homepage_guidance_more)
        Button homepageGuidanceMore;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Holds the footer's hot-service grid, bound as soon as the holder is constructed.
     */
    static class FooterViewHolder {
        @InjectView(R.id.hotservice_list)
        EmptyRecyclerView hotserviceList;

        FooterViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Integer events 1 and 1008 both trigger a full reload; any other value is ignored.
     */
    @Subscribe
    public void onEventMainThread(Integer msg) {
        switch (msg) {
            case 1://刷新首页
                setNetWork();
                break;
            case 1008:
                setNetWork();
                break;

        }
    }

    private final int ONE_LINE_SHOW_NUMBER = 4;

    /**
     * Receives the result of the request-code 100 permission request passed on by
     * onRequestPermissionsResult. On success it starts the scanner; on failure it offers the
     * settings dialog only when a permission was denied permanently.
     */
    public PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。

            // 这里的requestCode就是申请时设置的requestCode。
            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
            if (requestCode == 100) {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
            if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                // 用默认的提示语。
                AndPermission.defaultSettingDialog(getActivity(), 100).show();
            }
        }
    };

    /**
     * Passes the system result to AndPermission, which calls back into permissionListener.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

}
