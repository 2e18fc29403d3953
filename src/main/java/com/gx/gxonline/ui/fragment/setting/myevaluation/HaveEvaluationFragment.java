package com.gx.gxonline.ui.fragment.setting.myevaluation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.m_frame.entity.Model.mine.MyEvaluationInfo;
import com.example.m_frame.entity.Model.officetracking.CaseInfoList;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.mine.MineEvaluationAdapter;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;
import com.gx.gxonline.contract.mine.MyEvaluationContract;
import com.gx.gxonline.presenter.mine.MineEvaluationPresenter;
import com.gx.gxonline.ui.activity.caseactivity.CaseCommentActivity;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价-已评价：点击查看评价详情
 */
public class HaveEvaluationFragment extends BaseFragment implements MyEvaluationContract.View {

    private static final int PAGE_SIZE = 10;

    RecyclerView listView;
    CanRefreshLayout refresh;
    View idEmptyView;//空布局
    TextView tvEmptyHint;

    MineEvaluationAdapter adapter;
    MineEvaluationPresenter presenter;
    List<MyEvaluationInfo.DataBean> mlist = new ArrayList<>();
    private int currentPage = 1;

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
        presenter = new MineEvaluationPresenter(getActivity(), this);

        adapter = new MineEvaluationAdapter();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MyEvaluationInfo.DataBean>() {
            @Override
            public void onItemClick(int position, MyEvaluationInfo.DataBean data) {
                Intent it = new Intent(getActivity(), CaseCommentActivity.class);
                Bundle bundle = new Bundle();
                // 1：查看评价，按办件 unid 取评价详情
                bundle.putInt("UI_TYPE", 1);
                bundle.putString("infoUnid", data.getInfounid());
                it.putExtras(bundle);
                startActivity(it);
            }
        });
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
     * 重新加载第一页（未评价页评价成功后调用）
     */
    public void refreshData() {
        if (refresh != null) {
            loadData(false);
        }
    }

    private void loadData(boolean loadMore) {
        if (loadMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        presenter.myEvaluateList("", MyUtil.getUserId(), String.valueOf(currentPage), String.valueOf(PAGE_SIZE));
    }

    private void finishLoad() {
        if (refresh != null) {
            if (currentPage == 1) {
                refresh.refreshComplete();
            } else {
                refresh.loadMoreComplete();
            }
        }
    }

    private void finishFailed() {
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void myEvaluateListSuccess(MyEvaluationInfo info) {
        finishLoad();
        List<MyEvaluationInfo.DataBean> data = info == null ? null : info.getData();
        if (currentPage == 1) {
            mlist.clear();
        }
        if (data != null && data.size() > 0) {
            mlist.addAll(data);
        } else if (currentPage > 1) {
            finishFailed();
            ShowToast.showToast(getActivity(), "没有更多数据了");
        }
        adapter.addDatas(mlist, true);
        boolean empty = mlist.size() == 0;
        idEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        tvEmptyHint.setVisibility(empty ? View.VISIBLE : View.GONE);
        tvEmptyHint.setText(empty ? "暂无评价" : "");
    }

    @Override
    public void myNoEvaluateListSuccess(CaseInfoList notEvaluatedInfo) {
    }

    @Override
    public void showToast(String msg) {
        finishLoad();
        finishFailed();
        ShowToast.showToast(getActivity(), StringUtils.isEmpty(msg) ? "数据获取失败!" : msg);
    }
}
