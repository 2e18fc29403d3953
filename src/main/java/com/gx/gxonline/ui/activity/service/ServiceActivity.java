/*
 * Shows the service list screen: initData sets the title, creates the presenter and, through
 * setEmtey, shows a loading state and asks the presenter for services using the saved "code"
 * preference, falling back to "350000" when that is empty. The presenter answers through the
 * contract's onSuccess, which builds the adapter from the result and hides the status layout, or
 * through onError, which shows the network-error state. Tapping that error layout repeats the same
 * request. The back button, bound by ButterKnife, finishes the activity.
 */
package com.gx.gxonline.ui.activity.service;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.Model.service.BMService;
import com.example.m_frame.utils.ToastUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.service.MainServiceAdapter;
import com.gx.gxonline.contract.service.MainServiceContract;
import com.gx.gxonline.presenter.service.MainServicePresent;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.customview.error.ErrorLayout;
import com.gx.gxonline.ui.customview.mine.EmptyRecyclerView;
import com.gx.gxonline.utils.CustomSharedpreferences;

import java.util.List;

public class ServiceActivity extends BaseActivity implements MainServiceContract.View {


    @InjectView(R.id.bar_title)
    TextView barTitle;
    @InjectView(R.id.service_recycleview)
    EmptyRecyclerView serviceRecycleview;
    @InjectView(R.id.bar_btnleft)
    ImageView barBtnleft;
    /**
     * Stays null until onSuccess receives a non-null result; setEmtey uses that null to decide
     * whether to load.
     */
    private MainServiceAdapter mainServiceAdapter;
    List<BMService> bmServices;
    private RecyclerView.LayoutManager mLayoutManager;
    private Context context;
    private MainServicePresent mainServicePresent;
    @InjectView(R.id.tv_empty_hint)
    TextView tvEmptyHint;
    @InjectView(R.id.id_empty_view)
    View idEmptyView;
    @InjectView(R.id.error_layout)
    ErrorLayout mErrorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        barBtnleft.setImageResource(R.drawable.bar_back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.information_layout;
    }

    @Override
    public void initData() {
        barTitle.setText("便民服务");
        // The presenter must exist before setEmtey runs, because setEmtey calls it.
        mainServicePresent=new MainServicePresent(this);
        setEmtey();
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        serviceRecycleview.setLayoutManager(mLayoutManager);
        serviceRecycleview.setItemAnimator(new DefaultItemAnimator());
        // Until onSuccess runs, this sets the still-null adapter; onSuccess later swaps in a real
        // one.
        serviceRecycleview.setAdapter(mainServiceAdapter);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the saved "code" preference twice; an empty value sends "350000" instead,
                // the same rule setEmtey uses.
                mainServicePresent.MainService(CustomSharedpreferences.getCode(ServiceActivity.this,"code").equals("")?"350000":CustomSharedpreferences.getCode(ServiceActivity.this,"code"));
            }
        });
    }
    /**
     * mainServiceAdapter is only assigned once the list arrives, so on first load this branch
     * shows error type 2 and fires the request.
     */
    private void setEmtey() {
        if (mainServiceAdapter != null) {
            mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        } else {
            mErrorLayout.setErrorType(ErrorLayout.NETWORK_LOADING);
            mainServicePresent.MainService(CustomSharedpreferences.getCode(this,"code").equals("")?"350000":CustomSharedpreferences.getCode(this,"code"));
        }
    }
    @OnClick(R.id.bar_btnleft)
    public void onClick(View view) {
        // Only the back button id is handled; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.bar_btnleft:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(BMService bmService) {
        // The loading or error layout is hidden even when the result is null, leaving the list
        // unchanged.
        mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        if(bmService!=null){
            // Only a non-null result is listed and switches the list to its empty-view handling.
            mainServiceAdapter = new MainServiceAdapter(this, bmService);
            serviceRecycleview.setAdapter(mainServiceAdapter);
            setEmptyView(idEmptyView, serviceRecycleview, null);
        }
    }

    @Override
    public void onError(String msg) {
        mErrorLayout.setErrorType(ErrorLayout.NETWORK_ERROR);
        // Every error switches the layout to its network-error state; only messages other than the
        // fixed network-failure text are also shown as a toast.
        if(!msg.equals("网络异常，请检查您的网络状态")) {
            ToastUtils.show(this, msg);
        }
    }
}
