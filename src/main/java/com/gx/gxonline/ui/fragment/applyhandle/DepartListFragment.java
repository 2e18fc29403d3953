/*
 * Shows a paged, pull-to-refresh expandable list of items for one department, fetched through
 * HandleListCountryPresenter, and opens GuideInfoActivity for a tapped child item. initData wires
 * the list and the adapter, then netWork builds the request map from the hosting ApplyListActivity
 * and the stored area code; the contract's onSuccess and onError callbacks then update the list.
 * The page field is shared by every path: refresh and retry reset it to 1, load-more increments it
 * before the request, and onError steps it back. The adapter was built with the result object, so
 * onSuccess fills and re-sets that same instance rather than replacing it.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.PostModel.apply.HandleListResult;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.applyfor.DeclareListAdapter;
import com.gx.gxonline.config.AppConfig;
import com.gx.gxonline.contract.apply.HandleListCountryContract;
import com.gx.gxonline.interfaces.ItemListenter;
import com.gx.gxonline.presenter.applyfor.HandleListCountryPresenter;
import com.gx.gxonline.ui.activity.apply.ApplyListActivity;
import com.gx.gxonline.ui.activity.apply.GuideInfoActivity;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.ui.widget.XExpandablelistview;
import com.gx.gxonline.utils.CustomSharedpreferences;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DepartListFragment extends BaseFragment implements HandleListCountryContract.View, XExpandablelistview.IXListViewListener {

    @InjectView(R.id.declarecountry_el)
    XExpandablelistview listView;//列表
    @InjectView(R.id.ly_noDataHint)
    LinearLayout ly_dataHint;//无数据
    @InjectView(R.id.pageerrLayout)
    RelativeLayout rl_netHint;//网络异常
    private HandleListCountryPresenter presenter;
    private ApplyListActivity act;
    private DeclareListAdapter adapter;
    private int page = 1;//页数
    private int pageSize = 10;//每页条数
    private HandleListResult result;
    private Map map;

    @Override
    protected int getLayoutResource() {
        return R.layout.declarelistcountry_layout;
    }

    @Override
    public void initData() {
        // The host must be an ApplyListActivity, because netWork reads its info and userType.
        act = (ApplyListActivity) getActivity();
        presenter = new HandleListCountryPresenter(this);
        // This empty result is shared with the adapter, and every later response is merged into
        // this same instance.
        result = new HandleListResult();
        adapter = new DeclareListAdapter(context, result);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setAdapter(adapter);
        listView.setGroupIndicator(null);
        setDialog("", true);
        // listener registers on the adapter, so it must run after the adapter is created.
        listener();
        netWork();
    }

    @Override
    protected void initUI() {

    }

    public void netWork() {
        map = new HashMap();
        // A stored area code is used when present; an empty stored value falls back to
        // AppConfig.AREACODE.
        String areaCode = "";
        if (CustomSharedpreferences.getCode(getActivity(), "code").equals(""))
            areaCode = AppConfig.AREACODE;
        else
            areaCode = CustomSharedpreferences.getCode(getActivity(), "code");
        // getString turns a null town unid into an empty string, so the map never gets a null
        // value here.
        map.put("deptUnid", getString(act.info.getTownUnid()));
        // A null or empty user type is sent as "03".
        if (getString(act.userType).equals(""))
            map.put("userType", "03");
        else
            map.put("userType", act.userType);
        // Example: after two load-mores from the first page, page is 3, so the request carries
        // page "3" and pagesize "10".
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pageSize));
        map.put("areacode", areaCode);
        // The type, parent and keyword filters are always sent empty.
        map.put("bigType", "");
        map.put("smallType", "");
        map.put("smallTypeUnid", "");
        map.put("parentUnid", "");
        map.put("keyword", "");
        presenter.getDataList(map);
    }

    @Override
    public String getString(String str) {
        return str == null ? "" : str;
    }

    @OnClick(R.id.try_agin)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.try_agin:
                // Retry restarts from the first page, so onSuccess clears the old rows instead of
                // appending to them.
                page = 1;
                setDialog("", true);
                netWork();
                break;
        }
    }

    /**
     * Expands groups 0 through getGroupCount()-1, as counted by the adapter at the time of the
     * call.
     */
    public void setExpandGroup() {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }

    public void setClickUnable() {
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so tapping a header neither expands nor
                // collapses it.
                return true;
            }
        });
    }

    public void listener() {
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent();
                // Indexes the shared result by group, then by child, so the positions must match
                // what the adapter last displayed.
                intent.putExtra("unid", result.getData().get(groupPosition).getData().get(childPosition).getUnid());
                intent.putExtra(HandleListResult.CONDITION, (Serializable) result.getData().get(groupPosition).getData().get(childPosition));
                intent.setClass(context, GuideInfoActivity.class);
                startActivity(intent);
                return false;
            }
        });

        // The adapter's item callback passes a group position, and that group is expanded.
        adapter.addListener(new ItemListenter() {
            @Override
            public void onClick(int p) {
                listView.expandGroup(p);
            }
        });

    }

    @Override
    public void onSuccess(HandleListResult msg) {
        complete();
        // A first-page response replaces the existing groups and later pages append. Example: page
        // 2 with 10 new groups on top of 10 existing ones leaves 20.
        if (page == 1 && result.getData() != null)
            result.getData().clear();
        if (msg != null)
            if (msg.getData() != null) {
                if (result.getData() == null) {
                    result.setData(new ArrayList<HandleListResult.DataBeanX>());
                }
                result.getData().addAll(msg.getData());
            }
        // An empty or missing page disables load-more and clears the footer hint; a non-empty page
        // keeps load-more on. The page size is not compared, so the end of the data is only
        // detected by an extra empty response.
        if (msg == null || msg.getData() == null || msg.getData().size() == 0)
            setListView(false);
        else
            setListView(true);
        // setView(true) chooses between the list and the no-data hint from all the rows gathered
        // so far, not just this page.
        setView(true);
        adapter.setData(result);

    }

    /**
     * When the flag is true, load-more is enabled and the footer shows its hint; when it is false,
     * load-more is disabled and the hint is blanked.
     */
    public void setListView(boolean falg) {
        if (falg) {
            listView.mFooterView.mHintView.setText("上拉查看更多");
        } else
            listView.mFooterView.mHintView.setText("");
        listView.setPullLoadEnable(falg);
    }


    @Override
    public void onError(String msg) {
        // Rolls back the page counter. Example: a failed load-more from page 1 to 2 returns page
        // to 1 and keeps the list; a failed first-page request leaves page 0 and shows the network
        // error layout.
        page--;
        if (page == 0)
            setView(false);
        complete();
        act.showToast(msg);
    }

    @Override
    public void onRefresh() {
        // Ends any load-more in progress, so only one pull gesture is active.
        listView.stopLoadMore();
        page = 1;
        listView.setPullLoadEnable(true);
        setListView(true);
        netWork();
    }

    @Override
    public void onLoadMore() {
        // Ends any refresh in progress before the next page is requested.
        listView.stopRefresh();
        page++;
        netWork();
    }

    /**
     * Runs after every response, success or error: it ends both pull states and stamps the refresh
     * time in yyyy-MM-dd HH:mm:ss form.
     */
    private void complete() {
        cancel();
        listView.stopRefresh();
        listView.stopLoadMore();
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//設置日期格式
        String date = sdf.format(d);
        listView.setRefreshTime(date);
    }

    /**
     * true picks the list or the no-data hint according to result; false hides both and shows only
     * the network error layout.
     */
    public void setView(boolean falg) {
        if (falg) {
            if (result == null || result.getData() == null || result.getData().size() == 0) {
                listView.setVisibility(View.GONE);
                ly_dataHint.setVisibility(View.VISIBLE);
            } else {
                listView.setVisibility(View.VISIBLE);
                ly_dataHint.setVisibility(View.GONE);
            }
            rl_netHint.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            ly_dataHint.setVisibility(View.GONE);
            rl_netHint.setVisibility(View.VISIBLE);
        }
    }
}
