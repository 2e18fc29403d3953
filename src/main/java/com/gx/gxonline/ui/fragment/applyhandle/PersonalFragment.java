/*
 * Loads a HandleResult through HandlePresenter, shows it in a four-column grid and opens
 * DeclareListActivity for a tapped entry of its gerendx list. initData builds the adapter around
 * an empty HandleResult, wires the grid, pull listeners and click handlers, then starts a refresh.
 * Both refresh and load more lead to netWork, whose answer comes back in onSuccess or onError.
 * complete stops the indicators in either case. An Integer 1 posted on the default EventBus
 * triggers the same reload, and each success replaces result, which the click handler indexes
 * into.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.m_frame.entity.PostModel.apply.HandleResult;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.applyfor.PersonalHandleAdapter;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.apply.HandleContract;
import com.gx.gxonline.interfaces.ItemListenter;
import com.gx.gxonline.presenter.applyfor.HandlePresenter;
import com.gx.gxonline.ui.activity.apply.ApplyHandleActivity;
import com.gx.gxonline.ui.activity.apply.DeclareListActivity;
import com.gx.gxonline.ui.customview.error.ErrorLayout;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.CustomSharedpreferences;
import com.example.m_frame.utils.DividerGridItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonalFragment extends BaseFragment implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener, HandleContract.View {
    @InjectView(R.id.can_content_view)
    RecyclerView recyclerView;
    @InjectView(R.id.refresh)
    CanRefreshLayout refresh;
    @InjectView(R.id.error_layout)
    ErrorLayout errorLayout;
    @InjectView(R.id.iv_empty)
    ImageView ivEmpty;


    private ApplyHandleActivity act;
    private PersonalHandleAdapter adapter;
    private HandlePresenter presenter;
    /**
     * The layout manager and the divider decoration both use this count, so the dividers line up
     * with the grid cells.
     */
    private final int column = 4;
    private GridLayoutManager layoutManager;

    /**
     * Starts empty so the adapter has an object before the first response. Each success replaces
     * it, so item positions refer to the latest data handed to the adapter.
     */
    private HandleResult result;

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.personalhandle_layout;
    }

    @Override
    protected void initData() {
        // The check stops a second registration when initData runs again on the same instance,
        // because EventBus throws on registering an already registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The cast ties this fragment to ApplyHandleActivity, and any other host throws here. act
        // is used only to show error toasts.
        act = (ApplyHandleActivity) getActivity();
        result = new HandleResult();
        adapter = new PersonalHandleAdapter(context, result);
        // The adapter was just created, so setEmtey takes its non-null branch and hides the error
        // layout.
        setEmtey();
        layoutManager = new GridLayoutManager(context, column);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(context, column));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        // netWork also creates the presenter lazily when it is null, so a request arriving before
        // this line still has one.
        presenter = new HandlePresenter(this);
        listener();
        // Starts the first load through the refresh layout. The onRefresh listener set above is
        // what reaches netWork.
        refresh.autoRefresh();

    }


    @Override
    protected void initUI() {

    }

    /**
     * Any Integer posted on the default bus arrives here. Only 1 reloads the grid, and other
     * values are ignored.
     */
    @Subscribe
    public void onEventMainThread(Integer msg) {
        switch (msg) {
            case 1:
                refresh.autoRefresh();
                break;

        }
    }

    /**
     * An item click passes the adapter position straight into result.getGerendx(), so the
     * adapter's items must follow that list's order. The entry's dictvalue, unid and dictname go
     * to DeclareListActivity with fixed bigType and userType values.
     */
    public void listener() {
        adapter.addListener(new ItemListenter() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("bigType", "gerendx");
                intent.putExtra("userType", "01");
                intent.putExtra("smallType", result.getGerendx().get(position).getDictvalue());
                intent.putExtra("smallTypeUnid", result.getGerendx().get(position).getUnid());
                intent.putExtra("name", result.getGerendx().get(position).getDictname());
                intent.setClass(context, DeclareListActivity.class);
                context.startActivity(intent);
            }
        });
        // Tapping the error layout retries by running a refresh.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh.autoRefresh();
            }
        });
    }

    /**
     * Refresh and load more send the same request, with no page number, so load more fetches the
     * whole result again rather than appending. The area code is the saved "code" preference, or
     * "350000" when that is empty.
     */
    public void netWork() {
        if (presenter == null) {
            presenter = new HandlePresenter(this);
        }
        presenter.getData(Type.USERASSORT[0], CustomSharedpreferences.getCode(getActivity(), "code").equals("") ? "350000" : CustomSharedpreferences.getCode(getActivity(), "code"), context.getResources().getStringArray(R.array.applyfor)[0]);
    }

    @Override
    public void onLoadMore() {
        netWork();
    }

    @Override
    public void onRefresh() {
        netWork();
    }

    @Override
    public void onSuccess(Object msg) {
        errorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        result = (HandleResult) msg;
        adapter.setData(result);
        complete();
        setEmptyView(ivEmpty, recyclerView, refresh);

    }


    @Override
    public void onError(String msg) {
        act.showToast(msg);
        complete();

    }

    /**
     * Both indicators are ended because one request serves both gestures. The null check covers a
     * response arriving after reset has cleared refresh.
     */
    public void complete() {
        if (refresh != null) {
            refresh.loadMoreComplete();
            refresh.refreshComplete();
        }

    }

    private void setEmtey() {
        if (adapter != null) {
            errorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        } else {
            errorLayout.setErrorType(ErrorLayout.NETWORK_LOADING);
        }
    }


}
