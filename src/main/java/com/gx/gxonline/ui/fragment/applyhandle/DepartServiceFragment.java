/*
 * Shows a four-column grid of departments loaded through DepartServicePresenter and opens
 * DeclareListActivity for a tapped department. initData builds the grid and calls autoRefresh on
 * the refresh layout; clicks on the error layout and an EventBus Integer of 1 also call
 * autoRefresh. onRefresh and onLoadMore both call netWork with the same parameters, since no page
 * is tracked. The fragment registers with the default EventBus when its layout resource is
 * requested; each response replaces result and is pushed to the adapter, while an error switches
 * the error layout to its network error state.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.InjectView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.m_frame.entity.PostModel.apply.DepartServiceResult;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.applyfor.DepartServiceAdapter;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.apply.HandleContract;
import com.gx.gxonline.interfaces.ItemListenter;
import com.gx.gxonline.presenter.applyfor.DepartServicePresenter;
import com.gx.gxonline.ui.activity.apply.ApplyHandleActivity;
import com.gx.gxonline.ui.activity.apply.DeclareListActivity;
import com.gx.gxonline.ui.customview.error.ErrorLayout;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.CustomSharedpreferences;
import com.example.m_frame.utils.DividerGridItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DepartServiceFragment extends BaseFragment implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener, HandleContract.View {

    @InjectView(R.id.can_content_view)
    RecyclerView recyclerView;
    @InjectView(R.id.refresh)
    CanRefreshLayout refresh;

    @InjectView(R.id.id_empty_view)
    View ivEmpty;
    @InjectView(R.id.error_layout)
    ErrorLayout errorLayout;

    private DepartServiceResult result;
    private DepartServicePresenter presenter;//业务逻辑
    private ApplyHandleActivity act;
    private DepartServiceAdapter adapter;
    private final int column = 4;//列表列数
    private GridLayoutManager manager;
    private String userType;//用户类型

    @Override
    protected int getLayoutResource() {
        // Registration is checked first because EventBus rejects a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        return R.layout.departservice_layout;
    }

    @Override
    protected void initData() {
        context = getActivity();
        act = (ApplyHandleActivity) getActivity();
        // Copied once here; the item click handler overwrites it with "03" only when the
        // activity's value is null or empty.
        userType = act.userType;
        result = new DepartServiceResult();
        adapter = new DepartServiceAdapter(context, result);
        // The adapter was just created, so this hides the error layout.
        setEmtey();
        manager = new GridLayoutManager(context, column);
        // The divider decoration gets the same column count as the grid layout manager.
        recyclerView.addItemDecoration(new DividerGridItemDecoration(context, column));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        refresh.autoRefresh();
        listener();

    }

    @Override
    protected void initUI() {

    }

    public void netWork() {
        // The presenter is created on the first request and reused after that.
        if (presenter == null)
            presenter = new DepartServicePresenter(this);
        String type = "";
        String bigType = "";
        // User type "04" selects the fivedept category; any other value, including null, uses
        // Type.USERASSORT[2] and the fourth entry of the applyfor string array.
        if (act.userType != null && act.userType.equals("04")) {
            type = "fivedept";
            bigType = "fivedeptinfo";
        } else {
            type = Type.USERASSORT[2];
            bigType = context.getResources().getStringArray(R.array.applyfor)[3];
        }
        String areaCode = "";
        // A stored area code is used when present; an empty stored value falls back to the fixed
        // code below.
        if (CustomSharedpreferences.getCode(getActivity(), "code").equals(""))
            areaCode = "350700";
        else
            areaCode = CustomSharedpreferences.getCode(getActivity(), "code");
        presenter.getData(type, areaCode, bigType);
    }


    public void listener() {
        adapter.addListener(new ItemListenter() {
            @Override
            public void onClick(int p) {
                if (act.userType == null || act.userType.equals(""))
                    userType = "03";
                Intent intent = new Intent();
                intent.putExtra("bigType", "deptinfo");
                intent.putExtra("userType", userType);
                intent.putExtra("isDept", true);
                // Position p indexes result.getDeptinfo(), and onSuccess gives the same object to
                // the adapter, so the grid and this lookup stay in step.
                intent.putExtra("smallType", result.getDeptinfo().get(p).getDept_unid());
                intent.putExtra("name", result.getDeptinfo().get(p).getDept_name());
                intent.setClass(context, DeclareListActivity.class);
                context.startActivity(intent);
            }
        });
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh.autoRefresh();
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        netWork();

    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        netWork();
    }

    @Override
    public void onSuccess(Object msg) {
        errorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        // This rebuilds the adapter only if it is missing, using the result that is about to be
        // replaced.
        if (adapter == null)
            adapter = new DepartServiceAdapter(context, result);
        // The response replaces result outright rather than appending; any object other than a
        // DepartServiceResult makes the cast throw.
        result = (DepartServiceResult) msg;
        adapter.setData(result);
        complete();
        setEmptyView(ivEmpty, recyclerView, refresh);
    }


    @Override
    public void onError(String msg) {
        act.showToast(msg);
        complete();
        // Clicking the error layout, wired in listener, retries through autoRefresh.
        errorLayout.setErrorType(ErrorLayout.NETWORK_ERROR);
    }

    public void complete() {
        // refresh is null once the view fields have been reset, so late callbacks skip it.
        if (refresh != null) {
            refresh.loadMoreComplete();
            refresh.refreshComplete();
        }
    }

    @Subscribe
    public void onEventMainThread(Integer msg) {
        switch (msg) {
            case 1:
                refresh.autoRefresh();
                break;
        }
    }

    /**
     * Shows the loading state only when no adapter exists; initData calls it right after creating
     * one, which hides the layout.
     */
    private void setEmtey() {
        if (adapter != null)
            errorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        else
            errorLayout.setErrorType(ErrorLayout.NETWORK_LOADING);
    }
}
