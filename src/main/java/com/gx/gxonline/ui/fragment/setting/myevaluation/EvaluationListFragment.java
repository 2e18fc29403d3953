/*
 * Shared paging list for the two evaluation pages. Subclasses supply the adapter, the request and
 * the empty hint, and route their presenter callback into onPageLoaded. currentPage is the single
 * piece of state: loadData moves it forward for load-more, or back to 1 for refresh, before
 * calling requestPage. On success onPageLoaded replaces or appends; on failure showToast ends the
 * spinner and rolls the page back, so the next load-more asks for the same page again.
 */
package com.gx.gxonline.ui.fragment.setting.myevaluation;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;
import com.gx.gxonline.contract.mine.MyEvaluationContract;
import com.gx.gxonline.presenter.mine.MineEvaluationPresenter;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价两页的公共部分：分页查询，下拉刷新、上拉加载更多，空列表提示。
 * 子类给出适配器（含点击）、查询和空提示，并把查询结果交给 onPageLoaded
 */
public abstract class EvaluationListFragment<T> extends BaseFragment implements MyEvaluationContract.View {

    /**
     * Sent to the server as a string with every request; page numbers start at 1.
     */
    private static final int PAGE_SIZE = 10;

    RecyclerView listView;
    CanRefreshLayout refresh;
    View idEmptyView;//空布局
    TextView tvEmptyHint;

    BaseRecyclerAdapter<T> adapter;
    MineEvaluationPresenter presenter;
    List<T> mlist = new ArrayList<>();
    /**
     * The page of the request in flight or last completed. finishLoad uses it to tell whether the
     * refresh spinner or the load-more spinner is running.
     */
    private int currentPage = 1;

    /**
     * 建本页的适配器并设好点击
     */
    protected abstract BaseRecyclerAdapter<T> createAdapter();

    /**
     * 查询一页
     */
    protected abstract void requestPage(String pageIndex, String pageSize);

    /**
     * 列表为空时的提示
     */
    protected abstract String getEmptyHint();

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
        // Created before any load, since the subclasses' requestPage calls it.
        presenter = new MineEvaluationPresenter(getActivity(), this);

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
        idEmptyView.setVisibility(View.GONE);
        tvEmptyHint.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        refresh.autoRefresh();
    }

    /**
     * 重新加载第一页（未评价页评价成功后两页都调用）
     */
    public void refreshData() {
        // refresh is null before initUI, so a call that arrives before the view exists is ignored.
        if (refresh != null) {
            loadData(false);
        }
    }

    private void loadData(boolean loadMore) {
        if (loadMore) {
            // Example: after page 2, a load-more requests page 3; a refresh always resets to page
            // 1.
            currentPage++;
        } else {
            currentPage = 1;
        }
        requestPage(String.valueOf(currentPage), String.valueOf(PAGE_SIZE));
    }

    private void finishLoad() {
        if (refresh != null) {
            // This must run before finishFailed changes currentPage. Otherwise a failed page-2
            // load would close the refresh spinner instead of the load-more one.
            if (currentPage == 1) {
                refresh.refreshComplete();
            } else {
                refresh.loadMoreComplete();
            }
        }
    }

    private void finishFailed() {
        // Undoing the increment means a failed load-more for page 3 leaves currentPage at 2, so
        // the next pull asks for page 3 again. Page 1 is never rolled back.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    /**
     * 一页查询成功：第一页替换列表，之后追加
     */
    protected void onPageLoaded(List<T> data) {
        finishLoad();
        if (currentPage == 1) {
            mlist.clear();
        }
        // An empty first page just leaves the list empty and shows the hint. An empty later page
        // is treated as the end of the data and rolled back.
        if (data != null && data.size() > 0) {
            mlist.addAll(data);
        } else if (currentPage > 1) {
            finishFailed();
            ShowToast.showToast(getActivity(), "没有更多数据了");
        }
        // The whole accumulated list is passed each time, not just the new page.
        adapter.addDatas(mlist, true);
        boolean empty = mlist.size() == 0;
        idEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        tvEmptyHint.setVisibility(empty ? View.VISIBLE : View.GONE);
        tvEmptyHint.setText(empty ? getEmptyHint() : "");
    }

    @Override
    public void showToast(String msg) {
        // Reports errors; an empty message falls back to a generic failure text.
        finishLoad();
        finishFailed();
        ShowToast.showToast(getActivity(), StringUtils.isEmpty(msg) ? "数据获取失败!" : msg);
    }
}
