/*
 * Shows a paged list of guidance items and opens a detail screen when an item is tapped. initData
 * creates the presenter, list and adapter and starts the first page request; the presenter answers
 * through onSuccess or showToast. The page field is shared by all of these. postData resets or
 * advances it before each request, and the callbacks step it back when a later page is empty or
 * fails, so the next load-more asks for that page again. The error layout shows loading, error or
 * nothing, and tapping it reloads from page 1.
 */
package com.gx.gxonline.ui.activity.homepage.IntelligentGuidance;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.m_frame.entity.Model.intelligentGuidance.IntelligenGuidanceInfo;
import com.example.m_frame.utils.ToastUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.intelligentGuidance.IntelligenGuidanceAdapter;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;
import com.gx.gxonline.contract.IntelligenGuidanceContract;
import com.gx.gxonline.presenter.intelligentGuidance.IntelligenGuidancePresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.activity.apply.GuideInfoActivity;
import com.gx.gxonline.ui.customview.error.ErrorLayout;
import com.gx.gxonline.utils.CustomSharedpreferences;
import com.gx.gxonline.utils.MyUtil;

/**
 * 智能指导
 */

public class IntelligentGuidanceActivity extends BaseActivity implements CanRefreshLayout.OnLoadMoreListener, IntelligenGuidanceContract.View {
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
    @InjectView(R.id.id_empty_view)
    View ivEmpty;
    @InjectView(R.id.error_layout)
    ErrorLayout mErrorLayout;


    private RecyclerView.LayoutManager mLayoutManager;
    private IntelligenGuidancePresenter intelligenGuidancePresenter;
    private IntelligenGuidanceAdapter intelligenGuidanceAdapter;
    /**
     * One-based page index sent with every request. Only postData, onSuccess and showToast change
     * it.
     */
    private int page = 1;
    /**
     * Number of items asked for per request, sent as a string next to page.
     */
    private int pagesize = 20;
    private String keyword;


    @Override
    public int getLayoutId() {
        return R.layout.activity_intelligent_guidance;
    }

    @Override
    public void initData() {
        intelligenGuidancePresenter = new IntelligenGuidancePresenter(this);
        // This runs before the adapter is assigned a few lines below. On the first call it
        // therefore takes the loading branch and fires the page 1 request.
        setEmtey();
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        canContentView.setLayoutManager(mLayoutManager);
        canContentView.setItemAnimator(new DefaultItemAnimator());
        canContentView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        intelligenGuidanceAdapter = new IntelligenGuidanceAdapter();
        canContentView.setAdapter(intelligenGuidanceAdapter);
        //添加Item的点击事件
        intelligenGuidanceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<IntelligenGuidanceInfo.DataBean>() {
            @Override
            public void onItemClick(int position, IntelligenGuidanceInfo.DataBean data) {
                // The detail screen receives the item's unid under "unid" and its service name
                // under "name".
                Bundle bundle = new Bundle();
                bundle.putString("unid", data.getUnid());
                bundle.putString("name", data.getServicename());
                startActivity(GuideInfoActivity.class, bundle);
            }
        });
        //设置更多
        refresh.setOnLoadMoreListener(this);
        // Tapping the error overlay retries from page 1 rather than from the page that failed.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData(true);
            }
        });
    }

    /**
     * With an adapter already present, the overlay is only hidden. Otherwise the loading animation
     * is shown and page 1 is requested.
     */
    private void setEmtey() {
        if (intelligenGuidanceAdapter != null) {
            mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);//内容装载完成
        } else {
            mErrorLayout.setErrorType(ErrorLayout.NETWORK_LOADING);//网络动画正在加载
            postData(true);
        }

    }

    @OnClick({R.id.bar_btnleft, R.id.bar_btnright})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_btnleft:
                finish();
                break;
            case R.id.bar_btnright:
                break;
        }
    }

    @Override
    public void onSuccess(IntelligenGuidanceInfo data) {
        mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);//内容装载完成
        // A null or empty result from a later page undoes the increment. For example, load-more
        // moves page from 2 to 3, nothing comes back, page returns to 2, and the next load-more
        // asks for 3 again. On page 1 there is nothing to undo.
        if (data != null && data.getData().size() > 0) {
            intelligenGuidanceAdapter.addDatas(data.getData());
        } else {
            if (page > 1)
                page--;
        }
        // Ends the load-more spinner on every response, whether or not items arrived.
        if (refresh != null)
            refresh.loadMoreComplete();
        setEmptyView(ivEmpty, canContentView, refresh);//设置数据为空时提示数据
    }

    /**
     * true starts over at page 1 and false advances one page. The request sends the stored "code"
     * preference, the user id, the keyword, page and pagesize, with an empty code or keyword sent
     * as "".
     */
    public void postData(boolean homePage) {
        if (homePage)
            page = 1;
        else
            page++;
        intelligenGuidancePresenter.getMoreHotLogin(TextUtils.isEmpty(CustomSharedpreferences.getCode(this, "code")) ? "" : CustomSharedpreferences.getCode(this, "code"), MyUtil.getUserId(), TextUtils.isEmpty(keyword) ? "" : keyword, String.valueOf(page), String.valueOf(pagesize));
    }

    @Override
    public void showToast(String msg) {
        // A failure on the first page leaves no list to show, so the full error overlay appears
        // and a tap retries. A failure on a later page keeps the list visible and steps page back
        // so that page can be requested again.
        if (page == 1) {
            mErrorLayout.setErrorType(ErrorLayout.NETWORK_ERROR);
        } else {
            mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);//内容装载完成
            page--;
        }
        if (refresh != null)
            refresh.loadMoreComplete();
        // A message equal to the network-error text is not toasted; every other message is.
        if (!msg.equals("网络异常，请检查您的网络状态")) {
            ToastUtils.show(this, msg);
        }
    }

    @Override
    public void onLoadMore() {
        postData(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        barBtnleft.setImageResource(R.drawable.bar_back);
        barTitle.setText(R.string.home_intelligent_guidance);
        ButterKnife.inject(this);
    }
}
