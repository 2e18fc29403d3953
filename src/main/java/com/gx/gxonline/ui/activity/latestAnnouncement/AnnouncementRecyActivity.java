/*
 * Shows a paged list of announcements in a RecyclerView with pull-to-refresh and load-more,
 * fetched through AnnouncementPresenter. page holds the number of the page being requested.
 * postData sets page to 1 or increments it before calling the presenter. The callbacks then use
 * page to choose between replacing the list, appending to it, or undoing the increment. The error
 * layout shows a loading state on the first load and an error with a page-1 retry when page 1
 * fails; it is hidden otherwise.
 */
package com.gx.gxonline.ui.activity.latestAnnouncement;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.m_frame.entity.Model.homepage.BannerInfo;
import com.example.m_frame.entity.Model.latestAnnouncement.AnnouncementInfo;
import com.example.m_frame.entity.MySiteInfo;
import com.example.m_frame.utils.ToastUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.latestAnnouncement.AnnouncementAdapter;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;
import com.gx.gxonline.contract.AnnouncementContract;
import com.gx.gxonline.presenter.latestAnnouncement.AnnouncementPresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.customview.error.ErrorLayout;
import com.gx.gxonline.utils.CustomSharedpreferences;

/**
 * 最新公告独立界面（RecycleView实现）
 */
public class AnnouncementRecyActivity extends BaseActivity implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener, AnnouncementContract.View {

    @InjectView(R.id.bar_btnleft)
    ImageView barBtnleft;
    @InjectView(R.id.bar_title)
    TextView barTitle;
    @InjectView(R.id.bar_btnright)
    ImageButton barBtnright;
    @InjectView(R.id.can_content_view)
    RecyclerView canContentView;
    @InjectView(R.id.refresh)
    CanRefreshLayout refresh;
    @InjectView(R.id.activity_announcement_recy)
    LinearLayout activityAnnouncementRecy;
    @InjectView(R.id.id_empty_view)
    View ivEmpty;
    @InjectView(R.id.error_layout)
    ErrorLayout mErrorLayout;

    /**
     * Sent to the presenter as strings, for example page "1" and pagesize "20".
     */
    private int page = 1;
    private int pagesize = 20;
    private MySiteInfo mySiteInfo;
    private AnnouncementPresenter announcementPresenter;
    private AnnouncementAdapter announcementAdapter;
    private AnnouncementInfo announcementInfo;

    private RecyclerView.LayoutManager mLayoutManager;


    @Override
    public int getLayoutId() {
        return R.layout.activity_announcement_recy;
    }

    @Override
    public void initData() {
        barBtnleft.setImageResource(R.drawable.bar_back);
        barTitle.setText(R.string.home_latest_announcement);
        // The presenter must exist before setEmtey below, because that call goes on to postData.
        announcementPresenter = new AnnouncementPresenter(this, this, null);

        // announcementAdapter is still null here, so this always takes the loading branch and
        // requests page 1.
        setEmtey();
        mLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        canContentView.setLayoutManager(mLayoutManager);
        canContentView.setItemAnimator(new DefaultItemAnimator());
        canContentView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));

        announcementAdapter = new AnnouncementAdapter();
        canContentView.setAdapter(announcementAdapter);
        announcementAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<BannerInfo.DataBean>() {


            @Override
            public void onItemClick(int position, BannerInfo.DataBean data) {
                Bundle bundle = new Bundle();
                // unid is parsed as an int, so a non-numeric or null unid throws here instead of
                // opening the detail screen.
                bundle.putInt("articleId", Integer.parseInt(data.getUnid()));
                startActivity(AnnouncementDetailActivity.class, bundle);
            }
        });
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the error layout always reloads from page 1.
                postData(true);
            }
        });

    }


    /**
     * 没有适配器时显示加载状态并请求数据，否则隐藏状态布局
     */
    private void setEmtey() {
        if (announcementAdapter != null) {
            mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        } else {
            mErrorLayout.setErrorType(ErrorLayout.NETWORK_LOADING);
            postData(true);
        }

    }


    @OnClick({R.id.bar_btnleft})
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        postData(true);
    }

    @Override
    public void onSuccess(BannerInfo data) {
        mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        // An empty or missing result on a later page undoes the page++ from postData, so the next
        // load more asks for the same page again. A null data list counts as missing. Page 1
        // (first load or refresh) replaces the list.
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            announcementAdapter.addDatas(data.getData(), page == 1);
        } else if (page > 1) {
            page--;
        }

        // Both completions are called whatever started the request, so the active refresh or
        // load-more spinner stops either way.
        if (refresh != null) {
            refresh.refreshComplete();
            refresh.loadMoreComplete();
        }
        setEmptyView(ivEmpty, canContentView, refresh);
    }

    @Override
    public void onLoadMore() {
        postData(false);
    }

    /**
     * Failure path. A page-1 failure shows the retryable error layout. A later-page failure hides
     * the layout and undoes the increment: if load more moved page from 2 to 3 and fails, page
     * returns to 2, so the next load more asks for 3 again.
     */
    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        if (page == 1) {
            mErrorLayout.setErrorType(ErrorLayout.NETWORK_ERROR);
        } else {
            mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
            page--;
        }
        if (refresh != null) {
            refresh.refreshComplete();
            refresh.loadMoreComplete();
        }
        ToastUtils.show(this, msg);
    }


    /**
     * true starts over at page 1 (refresh, retry, first load); false moves to the next page. For
     * example, page 1 followed by two load-mores sends page 3. page changes before the request,
     * which is why the callbacks roll it back on an empty result or a failure.
     */
    public void postData(boolean homePage) {
        if (homePage) {
            page = 1;
        } else {
            page += 1;
        }
        mySiteInfo = CustomSharedpreferences.getSiteData(this, "sitedata");
        // The saved code is read twice. A null or empty code is sent as "".
        announcementPresenter.getAnnouncement(TextUtils.isEmpty(CustomSharedpreferences.getCode(this, "code")) ? "" : CustomSharedpreferences.getCode(this, "code"),
                String.valueOf(page), String.valueOf(pagesize));
    }


}
