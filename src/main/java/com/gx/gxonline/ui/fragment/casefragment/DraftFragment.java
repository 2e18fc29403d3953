package com.gx.gxonline.ui.fragment.casefragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.officetracking.CaseInfoList;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.casetrackadapter.DraftAdapter;
import com.gx.gxonline.contract.officetracking.CaseTrackContract;
import com.gx.gxonline.contract.officetracking.DraftContract;
import com.gx.gxonline.interfaces.OnItemClickListener;
import com.gx.gxonline.presenter.officetracking.CaseTrackPresent;
import com.gx.gxonline.presenter.officetracking.DraftPresenter;
import com.gx.gxonline.ui.activity.apply.DeclareOnlineActivity;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 办件跟踪-草稿箱：点击打开草稿继续申报，长按删除草稿
 */
public class DraftFragment extends BaseFragment implements CaseTrackContract.View, DraftContract.View, OnItemClickListener {

    /**
     * 草稿的办理状态，查询和删除都用它
     */
    public static final String STATE_DRAFT = "草稿";
    private static final int PAGE_SIZE = 10;

    RecyclerView listView;
    CanRefreshLayout refresh;
    View idEmptyView;//空布局
    TextView tvEmptyHint;

    ArrayList<CaseInfoList.DataBean> mlist = new ArrayList<>();
    DraftAdapter adapter;
    CaseTrackPresent presenter;
    DraftPresenter draftPresenter;
    /**
     * 1 表示刷新（替换列表），大于 1 表示加载更多（追加）
     */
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
        draftPresenter = new DraftPresenter(this);

        adapter = new DraftAdapter(getActivity(), mlist);
        // 草稿没有意见可看，隐藏评价/意见一栏
        adapter.setAdapterState(1);
        adapter.setOnItemClickListener(this);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);
        // 长按删除草稿
        listView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(final View view) {
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = listView.getChildAdapterPosition(view);
                        if (position < 0 || position >= mlist.size()) {
                            return false;
                        }
                        showDeleteDialog(position);
                        return true;
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnLongClickListener(null);
            }
        });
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
        presenter.getCaseTrack(MyUtil.getUserId(), STATE_DRAFT, currentPage, PAGE_SIZE);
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
            // 没有更多了，下次仍请求这一页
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

    /**
     * 打开草稿继续申报
     */
    @Override
    public void onItemClick(int position) {
        if (position < 0 || position >= mlist.size()) {
            return;
        }
        CaseInfoList.DataBean info = mlist.get(position);
        Intent it = new Intent(getActivity(), DeclareOnlineActivity.class);
        it.putExtra("name", info.getServicename());
        it.putExtra("unid", info.getServiceid());
        it.putExtra("infounid", info.getUnid());
        it.putExtra("handlestate", info.getHandlestate());
        startActivity(it);
    }

    private void showDeleteDialog(final int position) {
        new AlertDialog.Builder(getActivity())
                .setTitle("温馨提示")
                .setMessage("确定删除该草稿吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setDialog("正在删除...", false);
                        draftPresenter.delDraft(mlist.get(position).getUnid(), STATE_DRAFT, position);
                    }
                })
                .show();
    }

    @Override
    public void onDraftDelSuccess(BaseResultEntity baseResultEntity, int position) {
        cancel();
        if (position >= 0 && position < mlist.size()) {
            mlist.remove(position);
            adapter.notifyDataSetChanged();
        }
        checkEmpty();
        ShowToast.showToast(getActivity(), "删除成功");
    }

    @Override
    public void onDraftDelError(String msg) {
        cancel();
        ShowToast.showToast(getActivity(), StringUtils.isEmpty(msg) ? "删除失败!" : msg);
    }

    private void checkEmpty() {
        if (mlist.size() == 0) {
            showEmptyView("暂无草稿");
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
     * 提交预审（事件 9）后草稿可能已变为待办，重新加载
     */
    @Subscribe
    public void onEventMainThread(Integer code) {
        if (code != null && code == 9 && refresh != null) {
            loadData(false);
        }
    }
}
