/*
 * Shows the list of appointment services. On start it hides the content and error panels, shows a
 * spinner, and asks AppointmentPresenter for data using a stored "code" value. The presenter
 * answers through onSuccess or onError from AppointmentContract.View. On success, the bean's
 * province and city lists become two titled sections, which an AppointmentAdapter shows on the
 * RecyclerView. Pull-to-refresh and a tap on the empty image repeat the request, and the
 * visibility of rlContent, flError and pb is switched to show the loading, error or content state.
 */
package com.gx.gxonline.ui.activity.appointment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.Model.appintment_bean.AppintmentBean;
import com.example.m_frame.entity.Model.appintment_bean.AppintmentInfo;
import com.example.m_frame.entity.Model.appintment_bean.ProvinceBean;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.appointment.AppointmentAdapter;
import com.gx.gxonline.contract.Appointment.AppointmentContract;
import com.gx.gxonline.presenter.appointment.AppointmentPresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.utils.CustomSharedpreferences;

import java.util.ArrayList;
import java.util.List;

public class AppointmentActivity extends BaseActivity implements AppointmentContract.View {


    @InjectView(R.id.recyclerView)
    RecyclerView canContentView;
    @InjectView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @InjectView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @InjectView(R.id.ll_right)
    LinearLayout llRight;
    @InjectView(R.id.rl_chat_title)
    RelativeLayout rlChatTitle;
    @InjectView(R.id.refreshlayout)
    SwipeRefreshLayout refreshlayout;
    @InjectView(R.id.fl_error)
    FrameLayout flError;
    @InjectView(R.id.fl_success)
    FrameLayout flSuccess;
    @InjectView(R.id.tv_hint)
    TextView tvHint;
    @InjectView(R.id.tv_dot)
    TextView tvDot;
    @InjectView(R.id.tv_hint_content)
    TextView tvHintContent;
    @InjectView(R.id.ll_hint)
    LinearLayout llHint;
    @InjectView(R.id.rl_content)
    RelativeLayout rlContent;
    @InjectView(R.id.pb)
    ProgressBar pb;
    @InjectView(R.id.iv_empty)
    ImageView ivEmpty;

    /**
     * Created on the first request and then reused for every retry and refresh.
     */
    AppointmentPresenter presenter;

    private AppintmentBean appintmentBean;
    /**
     * Rebuilt on each successful load and handed to a new adapter.
     */
    private List<AppintmentInfo> infos;
    LinearLayoutManager linearLayoutManager;
    AppointmentAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appointment;
    }

    /**
     * Puts the screen into its loading state and sends the first request, then attaches the
     * refresh and retry listeners.
     */
    @Override
    public void initData() {


        rlContent.setVisibility(View.GONE);
        flError.setVisibility(View.GONE);
        pb.setVisibility(View.VISIBLE);
        /**
         * 获取presenter
         * 获取数据
         * */
        initPresenter();
        /**设置标题栏*/
        initTitle();
        //列表刷新控件
        refreshlayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW);
        // The listener and iv_listener fields are field initializers, so they already exist when
        // this line runs.
        refreshlayout.setOnRefreshListener(listener);
        ivEmpty.setOnClickListener(iv_listener);
    }

    /**
     * 再点击重新获取数据
     */
    View.OnClickListener iv_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Returns to the same loading state that initData sets, so a retry after an error
            // shows the spinner again and hides the error panel.
            rlContent.setVisibility(View.GONE);
            flError.setVisibility(View.GONE);
            pb.setVisibility(View.VISIBLE);
            /**
             * 获取presenter
             * 获取数据
             * */
            initPresenter();
        }
    };

    /**
     * 下拉刷新事件监听
     */
    SwipeRefreshLayout.OnRefreshListener listener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Sends the request again without changing panel visibility; the refresh indicator is
            // cleared in onSuccess when the bean is non-null.
            initPresenter();
        }
    };

    /**
     * Passes the value stored under key "code" and an empty second argument. The presenter gets
     * this activity as its view, which is how the answers come back to onSuccess and onError.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new AppointmentPresenter(this);
        }
        presenter.getData(CustomSharedpreferences.getCode(this, "code"), "");
    }

    private void initTitle() {
        tvNavTitle.setText("我要预约(第三方服务)");
    }

    /**
     * Only the back arrow acts, by finishing the activity; the title case does nothing.
     */
    @OnClick({R.id.iv_nav_back, R.id.tv_nav_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.tv_nav_title:
                break;
        }
    }

    /**
     * A non-empty error shows the error panel. A null or empty error shows content instead: for
     * example, onError("") hides the spinner and the error panel and makes rlContent visible.
     */
    @Override
    public void onError(String error) {
        pb.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(error)) {
            //失败
            flError.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);
        } else {
            flError.setVisibility(View.GONE);
            rlContent.setVisibility(View.VISIBLE);
        }


    }

    /**
     * A null bean counts as a failure and gives a toast plus the error panel; a non-null bean ends
     * refreshing and shows the content panel.
     */
    @Override
    public void onSuccess(final AppintmentBean msg) {

        // A fresh list on every call means a refresh replaces the sections instead of adding to
        // the previous result.
        infos = new ArrayList<>();
        appintmentBean = msg;
        if (appintmentBean != null) {
            //加载成功
            refreshlayout.setRefreshing(false);
            flError.setVisibility(View.GONE);
            pb.setVisibility(View.GONE);
            rlContent.setVisibility(View.VISIBLE);
            //初始化适配器,设置数据
            // 加载列表
            List<ProvinceBean> province = appintmentBean.getProvince();
            // The sections come in a fixed order, province units first and then city service
            // centers; each AppintmentInfo pairs one title with one list.
            List<ProvinceBean> city = appintmentBean.getCity();
            AppintmentInfo appintmentInfo = new AppintmentInfo();
            appintmentInfo.setTitle("省直单位");
            appintmentInfo.setList(province);
            infos.add(appintmentInfo);
            AppintmentInfo appintmentInfo1 = new AppintmentInfo();
            appintmentInfo1.setTitle("各设区市行政服务中心");
            appintmentInfo1.setList(city);
            infos.add(appintmentInfo1);
            if (infos != null) {
                if (infos.size() > 0) {
                    // A new adapter and layout manager are made on each success and replace
                    // whatever the RecyclerView held before.
                    adapter = new AppointmentAdapter(AppointmentActivity.this, infos);
                    linearLayoutManager = new LinearLayoutManager(AppointmentActivity.this);
                    canContentView.setLayoutManager(linearLayoutManager);
                    canContentView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            //没数据
            showToast("服务器忙,请稍后再试!");
            flError.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
    }
}
