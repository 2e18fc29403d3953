/*
 * Shows one service hall's details and a paged, searchable list of its service items. The hall
 * comes from the launching intent's "NearbyBean" extra and fills a header that sits above an
 * expandable list. Requests go through HandleListPresenter, which reports back through onSuccess
 * or onError. Pull-to-refresh, load-more and keyword search all call netWork with a page counter
 * that these callbacks adjust. Tapping a child item opens GuideInfoActivity with that item's unid.
 */
package com.gx.gxonline.ui.activity.nearby;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.Model.nearby.NearbyInfo;
import com.example.m_frame.entity.PostModel.apply.HandleListResult;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.applyfor.DeclareListAdapter;
import com.gx.gxonline.contract.apply.HandleListContract;
import com.gx.gxonline.presenter.applyfor.HandleListPresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.activity.apply.GuideInfoActivity;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.ui.widget.XExpandablelistview;
import com.gx.gxonline.utils.CustomSharedpreferences;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.StringUtils;
import com.gx.gxonline.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * Acts as the presenter's view, which gets onSuccess and onError, and as the list's pull listener,
 * which gets onRefresh and onLoadMore.
 */
public class HallDetailsActivity extends BaseActivity implements HandleListContract.View, XExpandablelistview.IXListViewListener{

    @InjectView(R.id.img_cancle)
    ImageView imageCancle;
    @InjectView(R.id.bar_btnleft)
    ImageView barBtnleft;
    @InjectView(R.id.bar_title)
    TextView barTitle;
    @InjectView(R.id.bar_btnright)
    ImageButton barBtnright;
    @InjectView(R.id.search_name)
    EditText searchName;
    @InjectView(R.id.address_title_layout)
    LinearLayout addressTitleLayout;
    @InjectView(R.id.line_search)
    LinearLayout lineSearch;
    @InjectView(R.id.declare_el)
    XExpandablelistview listView;
    private HandleListResult result;
    private HandleListPresenter presenter;
    private DeclareListAdapter adapter;
    /**
     * Read from the intent in initView; while it is null, initData, onRefresh and onLoadMore send
     * no request.
     */
    NearbyInfo.DataBean nearbyBean;
    /**
     * Inflated in initHeadView and added as the list header, so the hall details scroll with the
     * items.
     */
    View headerView;
    TextView tvUtilsName,tvUtilsAddress,tvPhone,tvWorkTime,tvBusRoute;
    /**
     * One-based page number: onRefresh resets it to 1, onLoadMore increments it and onError undoes
     * the last change.
     */
    private int page = 1;
    String parentUnid ="";
    /**
     * Filled in initNearbyBean from the stored "code" preference, with "350000" used when that
     * value is empty; it stays empty if there is no hall bean.
     */
    String areaCode = "";
    private String type = "03";

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_details;
    }

    @Override
    public void initData() {
        // Must run first: it reads nearbyBean and inflates headerView, and both are used further
        // down.
        initView();
        presenter = new HandleListPresenter(this);
        // Single result object shared with the adapter; later responses are merged into its data
        // list rather than replacing it.
        result = new HandleListResult();
        adapter = new DeclareListAdapter(this,result);
        // Both pull gestures reach onRefresh and onLoadMore through the listener registered on the
        // next line.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setAdapter(adapter);
        listView.setGroupIndicator(null);
        listView.addHeaderView(headerView);
        listener();
        setDialog();
        // Initial load uses page 1 and an empty keyword.
        if(nearbyBean != null) {
            netWork(areaCode, type, "", "", "", "", parentUnid, nearbyBean.getDEPT_UNID());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        presenter = new HandleListPresenter(this);
        nearbyBean = (NearbyInfo.DataBean) getIntent().getSerializableExtra("NearbyBean");
        barTitle.setText("查看详情");
        searchName.setHint("请输入服务事项");
        barBtnleft.setVisibility(View.VISIBLE);
        barBtnleft.setImageResource(R.drawable.bar_back);
        barBtnright.setVisibility(View.VISIBLE);
        barBtnright.setImageResource(R.drawable.btn_search);
        initHeadView();
        initNearbyBean();
    }

    private void initHeadView() {
        headerView = getLayoutInflater().inflate(R.layout.layout_mapdetails_top,null);
        tvUtilsName = (TextView) headerView.findViewById(R.id.tv_utils_name);
        tvUtilsAddress= (TextView) headerView.findViewById(R.id.tv_utils_address);
        tvPhone= (TextView) headerView.findViewById(R.id.tv_phone);
        tvWorkTime= (TextView) headerView.findViewById(R.id.tv_work_time);
        tvBusRoute= (TextView) headerView.findViewById(R.id.tv_bus_route);

    }

    private void initNearbyBean() {
        if (nearbyBean != null) {
            // An empty stored code falls back to the fixed default; otherwise the stored code is
            // read a second time and used.
            areaCode = CustomSharedpreferences.getCode(this, "code").equals("") ? "350000" : CustomSharedpreferences.getCode(this, "code");
            tvUtilsName.setText(nearbyBean.getDEPT_NAME());
            tvUtilsAddress.setText(nearbyBean.getDEPT_ALIAS());
            tvPhone.setText(nearbyBean.getLinkphone());
            tvWorkTime.setText(nearbyBean.getWorktime());
            tvBusRoute.setText(nearbyBean.getBusroute());
        }
    }

    @OnClick({R.id.bar_btnright, R.id.bar_btnleft,R.id.img_search,R.id.img_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_btnleft:
                finish();
                break;
            case R.id.bar_btnright:
                showLineSearch();
                break;
            case R.id.img_search:
                doSearchClick(view);
                break;
            case R.id.img_cancle:
                searchName.setText("");
                break;
        }
    }

    /**
     * Shared by the search icon and the keyboard's search action. An empty key only shows a toast,
     * while a non-empty key restarts at page 1 through onRefresh. The keyboard is hidden in both
     * cases.
     */
    private void doSearchClick(View view) {
        String searchKey = searchName.getText().toString();
        if(StringUtils.isEmpty(searchKey)){
            ShowToast.showToast(this,"请先输入服务事项!");
        }else {
            setDialog();
            onRefresh();
        }
        MyUtil.HideKeyboard(view);
    }

    public void listener() {
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent();
                // Looks up the tapped child in the shared result's groups and passes its unid to
                // the guide screen.
                intent.putExtra("unid", result.getData().get(groupPosition).getData().get(childPosition).getUnid());
                intent.setClass(HallDetailsActivity.this, GuideInfoActivity.class);
                startActivity(intent);
                return false;
            }
        });
        searchName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //结束编辑
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearchClick(searchName);
                }
                // Returning false leaves the editor action unconsumed even after a search has
                // started.
                return false;
            }
        });
        searchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputKey = s.toString();
                // The clear icon is shown only while the field holds text.
                if(StringUtils.isEmpty(inputKey)){
                    imageCancle.setVisibility(View.GONE);
                }else{
                    imageCancle.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Toggles the search row each time the bar's right button is pressed.
     */
    private void showLineSearch() {
        if (lineSearch != null) {
            if (lineSearch.getVisibility() != View.VISIBLE) {
                lineSearch.setVisibility(View.VISIBLE);
            } else {
                lineSearch.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every request asks for the current page with a page size of 5.
     */
    public void netWork(String areacode, String userType, String bigType, String smallType, String smallTypeUnid, String keyWord, String parentUnid,String dept_id){
        presenter.getDataList(areacode,userType,bigType,smallType,smallTypeUnid,keyWord,parentUnid,page,5,dept_id);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(final HandleListResult msg) {
        complete();
        // A page-1 response replaces the list, so old groups are cleared before appending. For
        // example, after two load-mores a refresh sets page to 1, drops the ten groups already
        // shown and then appends the new batch.
        if (page==1&&result.getData() != null) {
            result.getData().clear();
        }
        // An empty batch means there is nothing more to load, so the footer hint is blanked and
        // load-more is turned off. The next non-empty batch restores the hint and turns it back
        // on.
        if(msg.getData().size()==0){
            listView.mFooterView.mHintView.setText("");
            listView.setPullLoadEnable(false);
        }else{
            listView.mFooterView.mHintView.setText("上拉查看更多");
            if(!listView.ismEnablePullLoad()){
                listView.setPullLoadEnable(true);
            }
        }
        updateHttpDate(msg);
    }

    /**
     * Merges the batch into the shared result on the UI thread, then hands the same object back to
     * the adapter.
     */
    public void updateHttpDate(final HandleListResult msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (msg != null && msg.getData() != null) {
                    if (result.getData() == null) {
                        // Created here on first use, so appending never meets a null list.
                        result.setData(new ArrayList<HandleListResult.DataBeanX>());
                    }
                    result.getData().addAll(msg.getData());
                }
                adapter.setData(result);
                //默认展开一条分组
                if(msg != null && msg.getData()!= null && msg.getData().size() > 0){
                    // Opens the first group only when the batch brought data.
                    listView.expandGroup(0);
                }
            }
        });
    }

    @Override
    public void onError(String msg) {
        // Rolls back the page change from the failed request. For example, a load-more from page 2
        // to 3 that fails sets page back to 2, so the next load-more asks for page 3 again.
        page--;
        complete();
        showToast(msg);
    }

    @Override
    public void onRefresh() {
        if(nearbyBean!= null){
            page = 1;
            netWork(areaCode, type, "", "", "", searchName.getText().toString(), parentUnid, nearbyBean.getDEPT_UNID());
        }
    }
    @Override
    public void onLoadMore() {
        if(nearbyBean!= null) {
            page++;
            netWork(areaCode, type, "", "", "", searchName.getText().toString(), parentUnid, nearbyBean.getDEPT_UNID());
        }
    }
    /**
     * Runs after both success and error, so the list's refresh and load-more indicators always
     * stop and the refresh time is updated.
     */
    private void complete() {
        cancel();
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(TimeUtil.formatDateTime2(new Date()));
    }
}
