package com.gx.gxonline.ui.fragment.casefragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.m_frame.entity.Model.officetracking.CaseInfoList;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.casetrackadapter.CaseTrackingAdapter;
import com.gx.gxonline.contract.officetracking.CaseTrackContract;
import com.gx.gxonline.interfaces.MyClickListener;
import com.gx.gxonline.presenter.officetracking.CaseTrackPresent;
import com.gx.gxonline.ui.activity.apply.DeclareOnlineActivity;
import com.gx.gxonline.ui.activity.caseactivity.SuggestActivity;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 办件跟踪-待办理：已提交、尚未办结的办件。点击查看申报内容（补件状态下可修改后重新提交），
 * 意见一栏打开办理意见
 */
public class TrackingFragment extends BaseFragment implements CaseTrackContract.View, MyClickListener {

    /**
     * 查询条件：除草稿和已办结以外的办件
     */
    public static final String STATE_TRACKING = "待办理";
    private static final int PAGE_SIZE = 10;

    RecyclerView listView;
    CanRefreshLayout refresh;
    View idEmptyView;//空布局
    TextView tvEmptyHint;

    ArrayList<CaseInfoList.DataBean> mlist = new ArrayList<>();
    CaseTrackingAdapter adapter;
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

        adapter = new CaseTrackingAdapter(getActivity(), mlist);
        // 0：显示意见一栏
        adapter.setAdapterState(0);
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

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void loadData(boolean loadMore) {
        if (loadMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        presenter.getCaseTrack(MyUtil.getUserId(), STATE_TRACKING, currentPage, PAGE_SIZE);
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
                // 查看办理意见
                Intent suggest = new Intent(getActivity(), SuggestActivity.class);
                suggest.putExtra("unid", info.getUnid());
                startActivity(suggest);
                break;
            default:
                // 申报页按办理状态决定只读还是可修改（补件）
                Intent it = new Intent(getActivity(), DeclareOnlineActivity.class);
                it.putExtra("name", info.getServicename());
                it.putExtra("unid", info.getServiceid());
                it.putExtra("infounid", info.getUnid());
                it.putExtra("handlestate", info.getHandlestate());
                startActivity(it);
                break;
        }
    }

    private void checkEmpty() {
        if (mlist.size() == 0) {
            showEmptyView("暂无待办理的办件");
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
     * 提交预审后（事件 9）刷新待办列表
     */
    @Subscribe
    public void onEventMainThread(Integer code) {
        if (code != null && code == 9 && refresh != null) {
            loadData(false);
        }
    }
}
