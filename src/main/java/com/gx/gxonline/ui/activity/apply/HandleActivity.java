/*
 * Shows a four-column grid of departments and opens the declaration list for the one tapped.
 * initData wires the grid, the pull-to-refresh layout and its listeners, then starts an automatic
 * refresh. Refresh and load-more both call netWork, whose presenter reports back through onSuccess
 * or onError. onSuccess replaces the shared result object and hands it to the adapter, and the
 * item click later reads that same field, so positions match what is shown. Errors show the
 * network-error layout, and tapping that layout triggers a fresh refresh.
 */
package com.gx.gxonline.ui.activity.apply;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.m_frame.entity.PostModel.apply.DepartServiceResult;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.applyfor.NewHandleAdapter;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.apply.HandleContract;
import com.gx.gxonline.interfaces.ItemListenter;
import com.gx.gxonline.presenter.applyfor.DepartServicePresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.customview.error.ErrorLayout;
import com.example.m_frame.utils.DividerGridItemDecoration;

/**
 * 办事人主页
 */
public class HandleActivity extends BaseActivity implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener, HandleContract.View {

    @InjectView(R.id.bar_btnleft)
    ImageView bar_btnleft;
    @InjectView(R.id.bar_title)
    TextView tv_title;
    @InjectView(R.id.can_content_view)
    RecyclerView recyclerView;
    @InjectView(R.id.refresh)
    CanRefreshLayout refresh;
    @InjectView(R.id.id_empty_view)
    View ivEmpty;
    @InjectView(R.id.error_layout)
    ErrorLayout errorLayout;

    /**
     * Span count shared by the grid layout manager and the divider decoration, so both stay in
     * step.
     */
    private final int column = 4;
    private GridLayoutManager manager;
    private NewHandleAdapter adapter;
    private DepartServicePresenter presenter;
    private String userType = "03";
    /**
     * Current department list. It starts empty so the adapter has something to bind before the
     * first response, and each success replaces it wholesale.
     */
    private DepartServiceResult result;

    @Override
    public int getLayoutId() {
        return R.layout.handle_recyclear_layout;
    }


    @Override
    public void initData() {
        tv_title.setText(getResources().getString(R.string.home_button_handle));
        setImg(bar_btnleft);
        result = new DepartServiceResult();
        adapter = new NewHandleAdapter(this, result);
        // Called after the adapter has been built, so here it always hides the error layout.
        setEmtey();
        manager = new GridLayoutManager(this, column);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(this,column));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        refresh.autoRefresh();
        // Must come after the adapter is created, since it registers the item listener on it.
        listener();
    }

    public void listener(){
        adapter.addListener(new ItemListenter() {
            @Override
            public void onClick(int position) {
                if (userType == null || userType.equals("")){
                    userType = "03";
                }
                Intent intent = new Intent();
                intent.putExtra("bigType","deptinfo");
                intent.putExtra("userType",userType);
                intent.putExtra("isDept",true);
                // Reads result as it is at click time, which is the object last passed to the
                // adapter, so position indexes the visible list.
                intent.putExtra("smallType",((DepartServiceResult.Bean)(result.getDeptinfo().get(position))).getDept_unid());
                intent.putExtra("name",((DepartServiceResult.Bean)(result.getDeptinfo().get(position))).getDept_name());
                intent.setClass(HandleActivity.this,DeclareListActivity.class);
                startActivity(intent);
            }
        });
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh.autoRefresh();
            }
        });
    }

    public void netWork() {
        if (presenter == null) {
            presenter = new DepartServicePresenter(this);
        }
        if (userType == null || !userType.equals("04")) {
            String userTypeTemp = Type.USERASSORT[2];
            String applyType = getResources().getStringArray(R.array.applyfor)[3];
        }
        // Every call requests the full department list with the same arguments, so load-more
        // fetches the same data as a refresh rather than a next page.
        presenter.getData("dept", "", "deptinfo");
    }

    @OnClick(R.id.bar_btnleft)
    public void onClick() {
        finish();
    }

    @Override
    public void onSuccess(Object msg) {
        errorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        if (adapter == null) {
            adapter = new NewHandleAdapter(this, result);
        }
        // A newly built adapter first sees the old result, then receives the new one through
        // setData below.
        result = (DepartServiceResult) msg;
        adapter.setData(result);
        complete();
        setEmptyView(ivEmpty, recyclerView, refresh);
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
        complete();
        // Set after complete so the refresh indicator has already stopped; tapping this layout
        // calls autoRefresh again.
        errorLayout.setErrorType(ErrorLayout.NETWORK_ERROR);
    }


    @Override
    public void onLoadMore() {
        netWork();
    }

    @Override
    public void onRefresh() {
        netWork();
    }

    private void setEmtey() {
        if (adapter != null) {
            errorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        } else {
            errorLayout.setErrorType(ErrorLayout.NETWORK_LOADING);
        }
    }

    /**
     * Ends both the load-more and refresh indicators, whichever one started the request. refresh
     * is null-checked because reset clears it.
     */
    public void complete() {
        if (refresh != null) {
            refresh.loadMoreComplete();
            refresh.refreshComplete();
        }
    }

}
