/*
 * Shows the service categories for legal persons as a four-column grid and opens the declaration
 * list for a tapped category. initData builds the presenter and the adapter (over an empty
 * HandleResult), wires the refresh listeners and starts a refresh. A refresh, a load-more, an
 * error-layout tap or an EventBus Integer 1 all end in netWork. The presenter then answers through
 * onSuccess, which swaps in the new result, or through onError, which shows the network-error
 * layout.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.m_frame.entity.PostModel.apply.HandleResult;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.applyfor.LegalPersonalHandleAdapter;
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

/**
 * 法人办理界面
 */
public class LegalPersonalFragment extends BaseFragment implements CanRefreshLayout.OnLoadMoreListener, CanRefreshLayout.OnRefreshListener, HandleContract.View {
    @InjectView(R.id.can_content_view)
    RecyclerView recyclerView;         //数据显示视图
    @InjectView(R.id.refresh)
    CanRefreshLayout refresh;          //刷新控件
    @InjectView(R.id.iv_empty)
    ImageView ivEmpty;                 //空布局
    @InjectView(R.id.error_layout)
    ErrorLayout errorLayout;           //错误布局
    /**
     * Used as both the GridLayoutManager span count and the divider decoration's column count, so
     * the grid and its dividers stay in step.
     */
    private final int column = 4;           //格式化显示列
    private Context context;
    private LegalPersonalHandleAdapter adapter;  //数据适配器
    private HandlePresenter presenter;            //逻辑处理器
    /**
     * Starts as an empty HandleResult and is replaced in onSuccess; the click listener reads this
     * field at tap time, so positions index into the latest response.
     */
    private HandleResult result;                //结果
    private GridLayoutManager layoutManager;  //视图管理器
    private ApplyHandleActivity act;
    @Override
    protected int getLayoutResource() {
        return R.layout.personalhandle_layout;
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {
        // EventBus rejects a second registration of the same subscriber, so this check lets
        // initData run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        context=getActivity();
        // The host activity must be ApplyHandleActivity; onError uses it to show toasts.
        act=(ApplyHandleActivity)getActivity();
        presenter = new HandlePresenter(LegalPersonalFragment.this);
        result=new HandleResult();
        // The adapter is created before setEmtey, so setEmtey takes its non-null branch and hides
        // the error layout.
        adapter=new LegalPersonalHandleAdapter(context,result);
        setEmtey();
        layoutManager = new GridLayoutManager(context, column);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(context, column));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        refresh.setOnLoadMoreListener(this);
        refresh.setOnRefreshListener(this);
        listener();//设置点击
        // The listeners are set first so that the refresh started here reaches onRefresh and so
        // netWork.
        refresh.autoRefresh();
    }

    public void listener() {
        adapter.addListener(new ItemListenter() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent();
                // The big type and user type are fixed for this screen; only the small-type extras
                // depend on the tapped position, which must match the order of result.getQiyezt().
                intent.putExtra("bigType", "qiyezt");
                intent.putExtra("userType", "02");
                intent.putExtra("smallType", result.getQiyezt().get(position).getDictvalue());//传递小分类
                intent.putExtra("smallTypeUnid", result.getQiyezt().get(position).getUnid());//传递小分类在服务器的唯一标识
                intent.putExtra("name", result.getQiyezt().get(position).getDictname());//传递小分类名称
                intent.setClass(context, DeclareListActivity.class);
                context.startActivity(intent);
            }
        });
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error layout retries the request by starting a refresh.
                refresh.autoRefresh();
            }
        });
    }

    //网络申请
    public void netWork() {
        if (presenter == null) {
            presenter = new HandlePresenter(LegalPersonalFragment.this);
        }
        // The region code comes from shared preferences, and an empty stored value falls back to
        // "350000": stored "" sends "350000", stored "350100" sends "350100". The other arguments
        // are the second entry of Type.USERASSORT and the fifth entry (index 4) of
        // R.array.applyfor.
        presenter.getData(Type.USERASSORT[1], !CustomSharedpreferences.getCode(getActivity(), "code").equals("") ? CustomSharedpreferences.getCode(getActivity(), "code") : "350000", context.getResources().getStringArray(R.array.applyfor)[4]);
    }

    @Override
    public void onLoadMore() {
        // Load-more sends the same request as refresh, with no page argument, so it reloads the
        // whole list.
        netWork();
    }

    @Override
    public void onRefresh() {
        netWork();
    }

    @Override
    public void onSuccess(Object msg) {
        errorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        // The presenter must pass a HandleResult here, or the cast throws.
        result = (HandleResult) msg;
        adapter.setData(result);
        // The refresh indicators are stopped before setEmptyView decides between the empty image
        // and the list.
        complete();
        setEmptyView(ivEmpty, recyclerView, refresh);
    }

    @Override
    public void onError(String msg) {
        // Shows the message, stops both indicators, then shows the network-error layout, whose
        // click handler from listener() retries.
        act.showToast(msg);
        complete();
        errorLayout.setErrorType(ErrorLayout.NETWORK_ERROR);
    }

    //恢复刷新状态
    public void complete() {
        // The null check covers a callback that arrives after the injector's reset has cleared
        // refresh.
        if (refresh != null) {
            refresh.loadMoreComplete();
            refresh.refreshComplete();
        }
    }

    @Subscribe
    public void onEventMainThread(Integer msg) {
        // Only the value 1 triggers a reload; any other posted Integer is ignored.
        switch (msg) {
            case 1:
                refresh.autoRefresh();
                break;
        }
    }

    /**
     * 判断是否显示空布局
     */
    private void setEmtey(){
        // In initData the adapter already exists, so this takes the hide branch; the loading state
        // shows only when the method runs before the adapter is built.
        if (adapter != null) {
            errorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        } else {
            errorLayout.setErrorType(ErrorLayout.NETWORK_LOADING);
        }
    }
}
