/*
 * Shared base for the case-tracking tabs. It loads cases for one handle state page by page through
 * CaseTrackPresent and shows them in a RecyclerView inside a pull-to-refresh layout. Pull-down
 * calls loadData(false), which resets currentPage to 1, and pull-up calls loadData(true), which
 * advances it. The presenter answers through onCaseTrackSuccess or onCaseTrackError. Page 1
 * replaces mlist and later pages append to it. A failed or empty load-more steps currentPage back,
 * so the same page is requested next time.
 */
package com.gx.gxonline.ui.fragment.casefragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.m_frame.entity.Model.officetracking.CaseInfoList;
import com.gx.gxonline.R;
import com.gx.gxonline.contract.officetracking.CaseTrackContract;
import com.gx.gxonline.presenter.officetracking.CaseTrackPresent;
import com.gx.gxonline.ui.activity.apply.DeclareOnlineActivity;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 办件跟踪各页的公共部分：按办理状态分页查询办件，下拉刷新、上拉加载更多，空列表提示。
 * 子类只给出办理状态、空提示、适配器和行内点击
 */
public abstract class CaseListFragment extends BaseFragment implements CaseTrackContract.View {

    /**
     * Rows requested per page.
     */
    private static final int PAGE_SIZE = 10;

    RecyclerView listView;
    CanRefreshLayout refresh;
    View idEmptyView;//空布局
    TextView tvEmptyHint;

    /**
     * Backing list shared with the subclass adapter. Every change here is followed by a notify on
     * adapter and a checkEmpty call.
     */
    ArrayList<CaseInfoList.DataBean> mlist = new ArrayList<>();
    RecyclerView.Adapter adapter;
    CaseTrackPresent presenter;
    /**
     * 1 表示刷新（替换列表），大于 1 表示加载更多（追加）
     */
    private int currentPage = 1;

    /**
     * 查询用的办理状态
     */
    protected abstract String getHandleState();

    /**
     * 列表为空时的提示
     */
    protected abstract String getEmptyHint();

    /**
     * 建本页的适配器（绑定 mlist）并设好点击
     */
    protected abstract RecyclerView.Adapter createAdapter();

    /**
     * 提交预审（事件 9）后是否重新加载本页
     */
    protected boolean refreshOnSubmit() {
        return false;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_pay;
    }

    @Override
    protected void initUI() {
        listView = (RecyclerView) mRootView.findViewById(R.id.can_content_view);
        refresh = (CanRefreshLayout) mRootView.findViewById(R.id.refresh);
        idEmptyView = mRootView.findViewById(R.id.id_empty_view);
        tvEmptyHint = (TextView) mRootView.findViewById(R.id.tv_empty_hint);
        // The presenter must exist before initData starts the first load.
        presenter = new CaseTrackPresent(getActivity(), this);

        // createAdapter runs after the views are bound, so subclasses may use listView and mlist
        // inside it.
        adapter = createAdapter();
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);
        refresh.setOnRefreshListener(new CanRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }
        });
        refresh.setOnLoadMoreListener(new CanRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(true);
            }
        });
        // The empty view stays hidden until the first response decides whether there are rows.
        hidEmpTyView();
    }

    @Override
    protected void initData() {
        // The first load goes through the refresh layout's auto refresh rather than a direct
        // loadData call.
        refresh.autoRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration happens only for subclasses that opt in, and only once, because onResume
        // runs on every return to the page.
        if (refreshOnSubmit() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Example: page 1 is loaded and the user pulls up, so page 2 is requested. If that request
     * fails, finishFailed sets currentPage back to 1, and the next pull-up asks for page 2 again.
     */
    protected void loadData(boolean loadMore) {
        if (loadMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        presenter.getCaseTrack(MyUtil.getUserId(), getHandleState(), currentPage, PAGE_SIZE);
    }

    /**
     * currentPage never drops below 1, so a failed refresh stays on page 1.
     */
    private void finishFailed() {
        if (currentPage > 1) {
            currentPage--;
        }
    }

    /**
     * Must run before finishFailed changes currentPage, because the page number decides which
     * indicator to stop. Page 1 stops the pull-down spinner and any later page stops the load-more
     * footer.
     */
    private void finishLoad() {
        if (refresh != null) {
            if (currentPage == 1) {
                refresh.refreshComplete();
            } else {
                refresh.loadMoreComplete();
            }
        }
    }

    @Override
    public void onCaseTrackSuccess(CaseInfoList caseTrack) {
        finishLoad();
        // A null response is treated as a failure. The list, the adapter and the empty view are
        // all left as they were.
        if (caseTrack == null) {
            finishFailed();
            return;
        }
        // The list is cleared only after a non-null response, so a refresh that fails keeps the
        // old rows on screen.
        if (currentPage == 1) {
            mlist.clear();
        }
        if (caseTrack.getData() != null && caseTrack.getData().size() > 0) {
            mlist.addAll(caseTrack.getData());
        } else if (currentPage > 1) {
            // 没有更多了，下次仍请求这一页
            finishFailed();
            ShowToast.showToast(getActivity(), "没有更多数据了");
        }
        // An empty page 1 leaves mlist cleared, so checkEmpty then shows the subclass hint.
        adapter.notifyDataSetChanged();
        checkEmpty();
    }

    @Override
    public void onCaseTrackError(String result) {
        finishLoad();
        finishFailed();
        // Shows the server's message when there is one, otherwise a generic failure text.
        ShowToast.showToast(getActivity(), StringUtils.isEmpty(result) ? "数据获取失败!" : result);
        checkEmpty();
    }

    /**
     * 第 position 行的办件，越界时为 null
     */
    protected CaseInfoList.DataBean caseAt(int position) {
        // Rejects positions such as RecyclerView.NO_POSITION (-1) and positions left over from a
        // list that has since shrunk.
        if (position < 0 || position >= mlist.size()) {
            return null;
        }
        return mlist.get(position);
    }

    /**
     * 打开申报页查看办件；申报页按办理状态决定只读还是可修改（草稿、补件）
     */
    protected void openCase(CaseInfoList.DataBean info) {
        // DeclareOnlineActivity reads these keys. "unid" carries the service id, while "infounid"
        // carries the case's own unid.
        Intent it = new Intent(getActivity(), DeclareOnlineActivity.class);
        it.putExtra("name", info.getServicename());
        it.putExtra("unid", info.getServiceid());
        it.putExtra("infounid", info.getUnid());
        it.putExtra("handlestate", info.getHandlestate());
        startActivity(it);
    }

    protected void checkEmpty() {
        if (mlist.size() == 0) {
            showEmptyView(getEmptyHint());
        } else {
            hidEmpTyView();
        }
    }

    public void hidEmpTyView() {
        idEmptyView.setVisibility(View.GONE);
        tvEmptyHint.setVisibility(View.GONE);
    }

    public void showEmptyView(String errorHint) {
        idEmptyView.setVisibility(View.VISIBLE);
        tvEmptyHint.setVisibility(View.VISIBLE);
        tvEmptyHint.setText(errorHint);
    }

    /**
     * 提交预审后（事件 9）重新加载；只有 refreshOnSubmit() 的页才注册
     */
    @Subscribe
    public void onEventMainThread(Integer code) {
        // Integer events other than 9 are ignored, and so is an event that arrives before the
        // views are bound.
        if (code != null && code == 9 && refresh != null) {
            loadData(false);
        }
    }
}
