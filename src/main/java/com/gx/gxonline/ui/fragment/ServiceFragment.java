/*
 * Shows a grid of services loaded through MainServicePresent, and opens a web page for the one
 * that is tapped. initUI builds the model, the adapter and a four-column grid; initData attaches
 * that adapter; onResume asks the presenter for data each time the fragment comes back. The
 * presenter answers through onSuccess or onError. onSuccess copies the reply into the shared list
 * model, which the item click listener later reads by position, and tapping the error layout
 * repeats the same request.
 */
package com.gx.gxonline.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.m_frame.entity.Model.service.BMService;
import com.example.m_frame.utils.ToastUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.service.MainServiceAdapter;
import com.gx.gxonline.contract.service.MainServiceContract;
import com.gx.gxonline.interfaces.ItemListenter;
import com.gx.gxonline.presenter.service.MainServicePresent;
import com.gx.gxonline.ui.activity.service.ServiceWebActivity;
import com.gx.gxonline.ui.customview.error.ErrorLayout;
import com.gx.gxonline.ui.customview.mine.EmptyRecyclerView;
import com.example.m_frame.utils.DividerGridItemDecoration;

/**
 * @描述：三级联办的服务大厅
 */

public class ServiceFragment extends BaseFragment implements MainServiceContract.View {

    /**
     * Number of grid columns, used for both the layout manager and the divider decoration so the
     * two agree.
     */
    private final int column = 4;
    private Context context;
    @InjectView(R.id.bar_title)
    TextView barTitle;
    @InjectView(R.id.service_recycleview)
    EmptyRecyclerView serviceRecycleview;
    @InjectView(R.id.id_empty_view)
    View idEmptyView;

    private GridLayoutManager mLayoutManager;
    private MainServiceAdapter mainServiceAdapter;
    /**
     * The model the adapter was built with. onSuccess copies data and count into it, and item
     * clicks read the link and alias from it by adapter position.
     */
    private BMService list;
    private MainServicePresent mainServicePresent;

    @InjectView(R.id.error_layout)
    ErrorLayout mErrorLayout;


    @Override
    protected int getLayoutResource() {
        return R.layout.information_layout;
    }

    @Override
    protected void initData() {
        // Uses the adapter created in initUI, so initUI must have run first or a null adapter is
        // set.
        serviceRecycleview.setAdapter(mainServiceAdapter);

    }


    @Override
    public void onResume() {
        super.onResume();
        mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        // A new presenter is made on every resume. The error layout's click listener uses
        // whichever presenter is current, so a retry needs at least one resume to have happened.
        mainServicePresent = new MainServicePresent(this);
        mainServicePresent.MainService("350700");//固定一个区县code

    }
    @Override
    protected void initUI() {
        context = getActivity();
        barTitle.setText(context.getResources().getString(R.string.third_service));
        list = new BMService();
        mainServiceAdapter = new MainServiceAdapter(getActivity(), list);
        mLayoutManager = new GridLayoutManager(context, column);
        serviceRecycleview.addItemDecoration(new DividerGridItemDecoration(context, column));
        serviceRecycleview.setLayoutManager(mLayoutManager);
        serviceRecycleview.setItemAnimator(new DefaultItemAnimator());
        listener();
    }


    /**
     * 设置监听器
     */
    public void listener() {
        mainServiceAdapter.addListener(new ItemListenter() {
            @Override//itemClick
            public void onClick(int position) {
                Intent intent = new Intent(context, ServiceWebActivity.class);
                // The position comes from the adapter, so it indexes list.getData() only while the
                // adapter shows the same data that onSuccess copied into list.
                intent.putExtra("url", list.getData().get(position).getLinkWeb());
                intent.putExtra("titlename", list.getData().get(position).getServiceAlias());
                context.startActivity(intent);
            }
        });
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainServicePresent.MainService("350700");
            }
        });


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onSuccess(BMService service) {
        if (service != null) {
            // Only a non-null reply updates list; the adapter still receives the reply exactly as
            // given.
            list.setData(service.getData());
            list.setCount(service.getCount());
        }
        mainServiceAdapter.setData(service);
        setEmptyView(idEmptyView, serviceRecycleview, null);


    }


    @Override
    public void onError(String error) {
        //除了网络异常，其余错误都弹出提示
        if (!error.equals("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u60a8\u7684\u7f51\u7edc\u72b6\u6001")) {
            ToastUtils.show(getActivity(), error);
        }
    }


}
