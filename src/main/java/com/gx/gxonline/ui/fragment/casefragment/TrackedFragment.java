package com.gx.gxonline.ui.fragment.casefragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.m_frame.entity.Model.officetracking.CaseInfoList;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.casetrackadapter.CaseTrackedAdapter;
import com.gx.gxonline.contract.officetracking.CaseTrackContract;
import com.gx.gxonline.interfaces.MyClickListener;
import com.gx.gxonline.presenter.officetracking.CaseTrackPresent;
import com.gx.gxonline.ui.activity.apply.DeclareOnlineActivity;
import com.gx.gxonline.ui.activity.apply.GuideInfoActivity;
import com.gx.gxonline.ui.activity.caseactivity.CaseCommentActivity;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.StringUtils;

import java.util.ArrayList;

/**
 * 办件跟踪-已办结：查看申报内容、评价（或查看评价）、重新申报
 */
public class TrackedFragment extends BaseFragment implements CaseTrackContract.View, MyClickListener {

    /**
     * 查询条件：已办结的办件
     */
    public static final String STATE_TRACKED = "办结";
    private static final int PAGE_SIZE = 10;
    /**
     * 打开评价页的请求码，评价成功（RESULT_OK）后刷新列表
     */
    public static final int REQUEST_COMMENT = 1201;

    RecyclerView listView;
    CanRefreshLayout refresh;
    View idEmptyView;//空布局
    TextView tvEmptyHint;

    ArrayList<CaseInfoList.DataBean> mlist = new ArrayList<>();
    CaseTrackedAdapter adapter;
    CaseTrackPresent presenter;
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
        presenter = new CaseTrackPresent(getActivity(), this);

        adapter = new CaseTrackedAdapter(getActivity(), mlist);
        adapter.setMyClickListener(this);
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
        hidEmpTyView();
    }

    @Override
    protected void initData() {
        refresh.autoRefresh();
    }

    private void loadData(boolean loadMore) {
        if (loadMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        presenter.getCaseTrack(MyUtil.getUserId(), STATE_TRACKED, currentPage, PAGE_SIZE);
    }

    private void finishFailed() {
        if (currentPage > 1) {
            currentPage--;
        }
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

    @Override
    public void onCaseTrackSuccess(CaseInfoList caseTrack) {
        finishLoad();
        if (caseTrack == null) {
            finishFailed();
            return;
        }
        if (currentPage == 1) {
            mlist.clear();
        }
        if (caseTrack.getData() != null && caseTrack.getData().size() > 0) {
            mlist.addAll(caseTrack.getData());
        } else if (currentPage > 1) {
            finishFailed();
            ShowToast.showToast(getActivity(), "没有更多数据了");
        }
        adapter.notifyDataSetChanged();
        checkEmpty();
    }

    @Override
    public void onCaseTrackError(String result) {
        finishLoad();
        finishFailed();
        ShowToast.showToast(getActivity(), StringUtils.isEmpty(result) ? "数据获取失败!" : result);
        checkEmpty();
    }

    @Override
    public void onMyClick(View v, int position) {
        if (position < 0 || position >= mlist.size()) {
            return;
        }
        CaseInfoList.DataBean info = mlist.get(position);
        switch (v.getId()) {
            case R.id.line_comment:
                Intent comment = new Intent(getActivity(), CaseCommentActivity.class);
                Bundle bundle = new Bundle();
                if (StringUtils.isEmpty(info.getPunid())) {
                    // 2：填写评价
                    bundle.putInt("UI_TYPE", 2);
                    bundle.putSerializable("CASE_INFO", info);
                } else {
                    // 1：查看评价
                    bundle.putInt("UI_TYPE", 1);
                    bundle.putString("infoUnid", info.getUnid());
                }
                comment.putExtras(bundle);
                startActivityForResult(comment, REQUEST_COMMENT);
                break;
            case R.id.line_declare:
                // 重新申报：回到该事项的办事指南
                Intent guide = new Intent(getActivity(), GuideInfoActivity.class);
                guide.putExtra("unid", info.getServiceid());
                guide.putExtra("name", info.getServicename());
                startActivity(guide);
                break;
            default:
                // 已办结的办件只读查看
                Intent it = new Intent(getActivity(), DeclareOnlineActivity.class);
                it.putExtra("name", info.getServicename());
                it.putExtra("unid", info.getServiceid());
                it.putExtra("infounid", info.getUnid());
                it.putExtra("handlestate", info.getHandlestate());
                startActivity(it);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COMMENT && resultCode == Activity.RESULT_OK) {
            loadData(false);
        }
    }

    private void checkEmpty() {
        if (mlist.size() == 0) {
            showEmptyView("暂无已办结的办件");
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
}
