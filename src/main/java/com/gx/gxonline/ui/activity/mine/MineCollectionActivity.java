/*
 * Lists the user's saved favorites page by page, 20 at a time, and lets the user open or delete
 * entries. MyCollectionPresenter makes the requests and calls back into this activity through
 * MyCollectionContract.View: MyCollectionListSuccess appends a page, delFavoriteSuccess removes a
 * row, and showToast reports a failure. The page counter is shared by postData, the callbacks and
 * the load-more footer. postData moves it before each request, and failures or empty pages move it
 * back. The list field mirrors the adapter, so click and delete positions can be looked up in it.
 */
package com.gx.gxonline.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.google.GoogleCircleHookRefreshView;
import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.mine.MyCollectionInfo;
import com.example.m_frame.utils.ToastUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.mine.MineCollectionAdapter;
import com.gx.gxonline.contract.mine.MyCollectionContract;
import com.gx.gxonline.presenter.mine.MyCollectionPresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.activity.apply.GuideInfoActivity;
import com.gx.gxonline.ui.customview.error.ErrorLayout;
import com.gx.gxonline.ui.customview.mine.ItemRemoveRecyclerView;
import com.gx.gxonline.ui.customview.mine.OnItemClickListener;
import com.gx.gxonline.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MineCollectionActivity extends BaseActivity implements
        MyCollectionContract.View,CanRefreshLayout.OnLoadMoreListener{


    @InjectView(R.id.bar_btnleft)
    ImageView barBtnleft;
    @InjectView(R.id.bar_title)
    TextView barTitle;
    @InjectView(R.id.bar_btnright)
    ImageButton barBtnright;
    @InjectView(R.id.can_refresh_footer)
    GoogleCircleHookRefreshView canRefreshFooter;
    @InjectView(R.id.can_content_view)
    ItemRemoveRecyclerView canContentView;
    @InjectView(R.id.refresh)
    CanRefreshLayout refresh;
    @InjectView(R.id.activity_mine_collection)
    LinearLayout activityMineCollection;
    @InjectView(R.id.id_empty_view)
    View idEmptyView;
    @InjectView(R.id.error_layout)
    ErrorLayout mErrorLayout;
    private RecyclerView.LayoutManager mLayoutManager;  //布局管理器
    //网络请求层
    private MyCollectionPresenter myCollectionPresenter;
    /**
     * One-based number of the page last requested. postData sets it before each call, and the
     * failure and empty-page paths step it back.
     */
    private int page = 1;
    private int pagesize = 20;
    private MineCollectionAdapter mineCollectionAdapter;
    private String user_unid;
    /**
     * Holds the same entries as the adapter, in the same order, so a row position from the list
     * view indexes the matching entry here.
     */
    private List<MyCollectionInfo.DataBean> list = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_collection;
    }

    @Override
    public void initData() {
        user_unid = MyUtil.getUserId();
        mLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        canContentView.setLayoutManager(mLayoutManager);
        canContentView.setItemAnimator(new DefaultItemAnimator());
        canContentView.addItemDecoration(new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL));
        // The presenter must exist before setEmtey, which may start the first request straight
        // away.
        myCollectionPresenter = new MyCollectionPresenter(this,this);
        // On the first initData call the adapter is still null here, so setEmtey takes the loading
        // branch and requests page 1.
        setEmtey();

        mineCollectionAdapter = new MineCollectionAdapter();
        canContentView.setAdapter(mineCollectionAdapter);
        refresh.setOnLoadMoreListener(this);
        canContentView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the guide screen for the tapped entry, passing its funid under the key
                // "unid" and its title under "name".
                bundle.putString("unid", list.get(position).getFunid());
                bundle.putString("name", list.get(position).getTitle());
                startActivity(GuideInfoActivity.class, bundle);
            }

            @Override
            public void onDeleteClick(int position) {
                MyCollectionInfo.DataBean favoriteBean = list.get(position);
                // The row position travels with the request and comes back in delFavoriteSuccess,
                // which removes that row.
                myCollectionPresenter.delFavorite(favoriteBean.getUnid(),position);
            }
        });
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the error layout retries from page 1.
                postData(true);
            }
        });
    }

    /**<p/>
     * 功能描述：设置空布局<p/>
     */
    private void setEmtey() {
        if (mineCollectionAdapter!=null) {
            mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        } else {
            mErrorLayout.setErrorType(ErrorLayout.NETWORK_LOADING);
            postData(true);
        }

    }
    @Override
    public void showToast(String msg) {
        // A failure on page 1 leaves the error layout on screen, and a tap on it retries. A
        // failure on a later page hides the layout and steps page back. For example, if load-more
        // for page 3 fails, page returns to 2, and the next load-more asks for page 3 again.
        if (page == 1) {
            //首页错误（创建转圈圈失败页面/加载更多数据失败显示吐司补丁页面）
            mErrorLayout.setErrorType(ErrorLayout.NETWORK_ERROR);
        } else {
            mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
            page--;
        }
        // Every message except the network-failure one is shown as a toast; msg must not be null,
        // because equals is called on it.
        if (!msg.equals("网络异常，请检查您的网络状态")) {
            ToastUtils.show(this, msg);
        }
        // Ends the load-more footer's spinner on failure; the check skips this once refresh has
        // been cleared.
        if(refresh!=null)
            refresh.loadMoreComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        barBtnleft.setImageResource(R.drawable.bar_back);
        barTitle.setText(R.string.mine_button_collection);
    }

    @OnClick(R.id.bar_btnleft)
    public void onClick() {
        finish();
    }

    /**
     * 功能描述：收藏列表成功回调<p/>
     */
    @Override
    public void MyCollectionListSuccess(MyCollectionInfo info) {
        mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        // Entries go into both list and adapter together to keep their positions aligned. A null
        // or empty result on a later page steps page back, so the next load-more asks for the same
        // page again; on page 1 the counter stays at 1.
        if (info!=null&&info.getData().size()>0) {
            list.addAll(info.getData());
            mineCollectionAdapter.addDatas(info.getData());
        }else {
            if(page>1)
                page--;
        }
        // Runs after every change to the list, here and after a delete, with the empty view, list
        // and refresh layout.
        setEmptyView(idEmptyView, canContentView, refresh);
        if(refresh!=null)
            refresh.loadMoreComplete();
    }

    /**
     * <p/>
     * 功能描述：删除我喜爱的 回调<p/>
     */
    @Override
    public void delFavoriteSuccess(BaseResultEntity info, int itemposition) {
        // keep the click list in step with the adapter
        if (itemposition >= 0 && itemposition < list.size()) {
            list.remove(itemposition);
        }
        // removeData is called with the position even when that position was outside the range of
        // list.
        mineCollectionAdapter.removeData(itemposition);
        setEmptyView(idEmptyView, canContentView, refresh);
    }

    @Override
    public void onLoadMore() {
        postData(false);
    }

    /**
     * 功能描述：加载数据<p/>
     * @param homePage true 首页
     */
    public void postData(boolean homePage) {
        // For example, from page 2 a load-more sets page to 3 and requests page 3 with a page size
        // of 20; both numbers are sent as strings.
        if (homePage) {
            page = 1;
        } else {
            page++;
        }
        myCollectionPresenter.CollectionList(user_unid,
                String.valueOf(page), String.valueOf(pagesize));
    }
}
