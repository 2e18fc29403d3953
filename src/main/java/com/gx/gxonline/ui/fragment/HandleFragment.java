/*
 * Shows deptinfo entries as a four-column grid and opens DeclareListActivity for the tapped entry.
 * initData runs once through the base class's lazy loading: it builds the adapter and grid, wires
 * the listeners and starts a refresh. Refresh and load-more both call netWork, and the presenter
 * answers through onSuccess or onError. Those callbacks update the adapter, end the refresh
 * animation and switch the error and empty views.
 */
package com.gx.gxonline.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.m_frame.entity.MySiteInfo;
import com.example.m_frame.entity.PostModel.apply.DepartServiceResult;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.handle.HandleAdapter;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.apply.HandleContract;
import com.gx.gxonline.interfaces.ItemListenter;
import com.gx.gxonline.presenter.applyfor.DepartServicePresenter;
import com.gx.gxonline.ui.activity.MainActivity;
import com.gx.gxonline.ui.activity.apply.DeclareListActivity;
import com.gx.gxonline.ui.customview.error.ErrorLayout;
import com.gx.gxonline.utils.CustomSharedpreferences;
import com.example.m_frame.utils.DividerGridItemDecoration;

public class HandleFragment extends BaseFragment implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener, HandleContract.View {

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

    private GridLayoutManager manager;

    private MainActivity act;
    private MySiteInfo mySiteInfo;
    private Context context;
    private final int column = 4;
    private DepartServicePresenter presenter;
    private DepartServiceResult result;
    private HandleAdapter adapter;
    /**
     * Default user type. netWork switches to the alternative request only when the type is "04",
     * and a click resets a null or empty type to "03".
     */
    private String userType="03";

    @Override
    protected int getLayoutResource() {
        return R.layout.handle_layout;
    }

    @Override
    protected void initData() {
        tv_title.setText(getResources().getString(R.string.home_button_handle));
        act = (MainActivity) getActivity();
        context = getActivity();
        mySiteInfo = CustomSharedpreferences.getSiteData(getActivity(), "sitedata");
        result = new DepartServiceResult();
        adapter = new HandleAdapter(context, result);
        // adapter was assigned just above, so this always hides the error layout.
        setEmtey();
        manager = new GridLayoutManager(context, column);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(context, column));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // The listeners are set before autoRefresh, so a refresh it starts can be handled by this
        // fragment.
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        refresh.autoRefresh();
        listener();
    }


    @Override
    protected void initUI() {

    }

    public void listener() {
        adapter.addListener(new ItemListenter() {
            @Override
            public void onClick(int position) {
                if (userType == null || userType.equals("")) {
                    userType = "03";
                }
                Intent intent = new Intent();
                intent.putExtra("bigType", "deptinfo");
                intent.putExtra("userType", userType);
                intent.putExtra("isDept", true);
                // The tapped position indexes the deptinfo list of the latest result, which
                // onSuccess replaces and also hands to the adapter.
                intent.putExtra("smallType", result.getDeptinfo().get(position).getDept_unid());
                intent.putExtra("name", result.getDeptinfo().get(position).getDept_name());
                intent.setClass(context, DeclareListActivity.class);
                startActivity(intent);
            }
        });
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error layout retries by starting a new refresh.
                refresh.autoRefresh();
            }
        });
    }

    public void netWork() {
        // The presenter is created on the first request and reused afterwards.
        if (presenter == null) {
            presenter = new DepartServicePresenter(HandleFragment.this);
        }
        String dept_userType;
        String bigType;
        // Type "04" asks for the fivedept group; any other type uses entries of Type.USERASSORT
        // and the applyfor string array.
        if (userType != null && userType.equals("04")) {
            dept_userType = "fivedept";
            bigType = "fivedeptinfo";
        } else {
            dept_userType = Type.USERASSORT[2];
            bigType = getResources().getStringArray(R.array.applyfor)[3];
        }

        // A stored code equal to the empty string falls back to a fixed default code; otherwise
        // the stored code is read a second time and sent.
        presenter.getData(dept_userType, CustomSharedpreferences.getCode(context, "code").equals("") ? "350700" : CustomSharedpreferences.getCode(context, "code"), bigType);
    }


    @Override
    public void onLoadMore() {
        // Load-more sends the same request as refresh; no page position is passed.
        netWork();
    }

    @Override
    public void onRefresh() {
        netWork();
    }

    @Override
    public void onSuccess(Object obj) {
        errorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        // result is replaced by the response, and the empty-view check runs after setData so it
        // sees the new item count.
        if (adapter == null) {
            adapter = new HandleAdapter(context, result);
        }
        result = (DepartServiceResult) obj;
        adapter.setData(result);
        complete();
        setEmptyView(ivEmpty, recyclerView, refresh);
    }

    @Override
    public void onError(String msg) {
        // act is set in initData, so this relies on initData having run.
        act.showToast(msg);
        complete();
        errorLayout.setErrorType(ErrorLayout.NETWORK_ERROR);
    }

    private void setEmtey() {
        if (adapter != null) {
            errorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        } else {
            errorLayout.setErrorType(ErrorLayout.NETWORK_LOADING);
        }
    }

    public void complete() {
        if (refresh != null) {
            // Both completion calls are made because either a refresh or a load-more may have
            // started the request.
            refresh.loadMoreComplete();
            refresh.refreshComplete();
        }
    }
}
