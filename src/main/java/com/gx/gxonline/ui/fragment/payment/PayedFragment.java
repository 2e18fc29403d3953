/*
 * Shows the orders requested with AppConfig.PAY_STATE_ED as a paged list inside a pull-to-refresh
 * layout, and opens a detail screen for a tapped row. Pull-down and pull-up triggers both go
 * through loadData to PaymentPresenter. The presenter answers through onPaymentSuccess or
 * onPaymentError. Those callbacks share currentPage with loadData: it decides whether mlist is
 * replaced or extended, and which refresh animation is ended.
 */
package com.gx.gxonline.ui.fragment.payment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.m_frame.entity.Model.payment.PayInfo;
import com.example.m_frame.entity.Model.payment.PayList;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.payment.PayMentAdapter;
import com.gx.gxonline.config.AppConfig;
import com.gx.gxonline.contract.payment.PayMentContrack;
import com.gx.gxonline.interfaces.MyClickListener;
import com.gx.gxonline.presenter.payment.PaymentPresenter;
import com.gx.gxonline.ui.activity.payment.OrderDetailedActivity;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已去支付
 */
public class PayedFragment extends BaseFragment implements MyClickListener,PayMentContrack.View{
    /**
     * Page of the latest request. A value of 1 means the list is rebuilt from scratch; a higher
     * value means the result is appended.
     */
    private int currentPage = 1;
    @InjectView(R.id.can_content_view)
    RecyclerView listView;
    @InjectView(R.id.refresh)
    CanRefreshLayout refresh;
    PayMentAdapter adapter;
    /**
     * Row data handed to the adapter. It is updated in place, and each change is followed by
     * notifyDataSetChanged.
     */
    ArrayList<PayInfo> mlist = new ArrayList<>();
    String mUserName, mUserId;


    @InjectView(R.id.id_empty_view)
    View idEmptyView;//空布局
    @InjectView(R.id.tv_empty_hint)
    TextView tv_empty_hint;
    LinearLayoutManager linearLayoutManager;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_pay;
    }

    @Override
    protected void initData() {
        refresh.autoRefresh();
    }

    PaymentPresenter presenter;

    @Override
    protected void initUI() {
        mUserId = MyUtil.getUserId();
        mUserName = MyUtil.getUserName();
        finishDate();
        initListener();
    }

    @SuppressWarnings("unchecked")
    private void finishDate() {
        // The adapter and layout manager are created only on the first call; later calls just
        // redraw the existing rows.
        if (adapter == null) {
            adapter = new PayMentAdapter(getActivity(), mlist,1);
            linearLayoutManager = new LinearLayoutManager(getActivity());
            listView.setLayoutManager(linearLayoutManager);
            listView.setAdapter(adapter);
            adapter.setMyClickListener(this);
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    private void initListener() {
        refresh.setOnLoadMoreListener(new CanRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(true);
            }
        });
        refresh.setOnRefreshListener(new CanRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }
        });
    }

    /**
     * Pull-down resets to page 1 and pull-up advances one page, for example from 1 to 2. Each
     * request asks for 20 rows. The presenter is created on first use.
     */
    private void loadData(Boolean loadMore) {
        if (!loadMore) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        if(presenter == null){
            presenter = new PaymentPresenter(this);
        }
        presenter.payment(AppConfig.PAY_STATE_ED,String.valueOf(currentPage),String.valueOf(20));
    }

    /**
     * Undoes the increment of a failed load-more, so the next pull-up asks for the same page
     * again. Page 1 is left as it is.
     */
    private void finishFailed() {
        if (currentPage > 1) {
            currentPage--;
        }
    }

    private void finishLoad() {
        // refresh is null after the injector's reset, so a late callback does nothing. Page 1 ends
        // the pull-down spinner; any later page ends the load-more footer.
        if (refresh != null && refresh.isShown()) {
            if (currentPage == 1) {
                refresh.refreshComplete();
            } else {
                refresh.loadMoreComplete();
            }
        }
    }

    @Override
    public void onMyClick(View view, int position) {
        // Taps on positions at or past the end of the list are ignored.
        if (mlist == null || mlist.size() <= position)
            return;
        switch (view.getId()) {
            case R.id.line_declare:
                Intent it = new Intent(getActivity(), OrderDetailedActivity.class);
                it.putExtra("bussinessid", mlist.get(position).getBussinessid());
                it.putExtra("UI_TYPE", "PAY_UI_LOOK");
                startActivity(it);
                break;
        }
    }

    @Override
    public void onPaymentError(String msg){
        msg = StringUtils.isEmpty(msg) ? "数据获取失败!" : msg;
        ShowToast.showToast(getActivity(), msg);
        // finishLoad runs before finishFailed, so it still sees the page that failed. For example,
        // a failed page 3 ends the load-more footer, and only then does the page fall back to 2.
        finishLoad();
        finishFailed();
    }

    @Override
    public void onPaymentSuccess(PayList data){
        if (data == null) {
            finishFailed();
        } else {
            // Only the first page clears the list and decides whether the empty view shows; later
            // pages are appended.
            if (currentPage == 1) {
                mlist.clear();
                //空视图
                doDataEmpty(data.getList());
            }
            mlist.addAll(data.getList());
            adapter.notifyDataSetChanged();
        }
        finishLoad();
    }

    /**
     * 隐藏默认的 无数据界面
     */
    public void hidEmpTyView() {
        idEmptyView.setVisibility(View.GONE);
    }

    /**
     * 显示无数据界面
     */
    public void showEmptyView(String errorHint) {
        idEmptyView.setVisibility(View.VISIBLE);
        // An empty hint keeps whatever text the empty view already shows.
        if(!StringUtils.isEmpty(errorHint)){
            tv_empty_hint.setText(errorHint);
        }
    }


    private void doDataEmpty(List<PayInfo> list) {
        // An empty first page ends the refresh and shows the no-data message; any rows hide that
        // message.
        if (list.size() == 0) {
            finishLoad();
            showEmptyView("暂无数据!");
        } else {
            hidEmpTyView();
        }
    }
}
