/*
 * Shows a paged, expandable list of service items for the deptUnid taken from the host activity's
 * info, loaded through HandleListCountryPresenter. A tapped child item opens GuideInfoActivity.
 * onRefresh resets page to 1 and onLoadMore advances it before netWork builds the request.
 * onSuccess replaces the accumulated groups on page 1 and appends them on later pages, while
 * onError steps the page back. setView switches between the list, the no-data hint and the network
 * error view. onCreateView binds the views and onDestroyView releases them.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.PostModel.apply.HandleListResult;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.applyfor.DeclareListAdapter;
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

/**
 * 服务事项Fragment
 */

public class PersonalListFragment extends BaseFragment implements HandleListCountryContract.View
        , XExpandablelistview.IXListViewListener{

    // 无数据界面
    @InjectView(R.id.ly_noDataHint)
    LinearLayout ly_dataHint;

    // 网络错误界面
    @InjectView(R.id.pageerrLayout)
    RelativeLayout rl_netHint;

    // expandablelistview 的id
    @InjectView(R.id.declarecountry_el)
    XExpandablelistview listView;

    /**
     * The cast ties this fragment to ApplyListActivity. Its info supplies deptUnid on every
     * request.
     */
    private ApplyListActivity act;
    private HandleListCountryPresenter presenter;
    // 总大类的实体类
    private HandleListResult result;
    /**
     * The adapter, the child-click handler and setView all read result, so onSuccess clears and
     * fills the same object rather than replacing it.
     */
    private DeclareListAdapter adapter;
    /**
     * Page numbers are 1-based. onError decrements page, so a failed first page leaves it at 0.
     */
    private int page = 1;// 当前页
    private int pageSize = 10;// 每页条数
    /**
     * Rebuilt on every netWork call.
     */
    private Map<String, String> map;// 请求参数


    @Override
    protected int getLayoutResource() {
        return R.layout.declarelistcountry_layout;
    }

    @Override
    public void initData() {
        act = (ApplyListActivity) getActivity();
        presenter = new HandleListCountryPresenter(this);

        result = new HandleListResult();
        adapter = new DeclareListAdapter(context, result);

        // expandablelistview的设置
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setAdapter(adapter);
        // 去掉自带的右边箭头
        listView.setGroupIndicator(null);

        setDialog("", true);
        listener();
        netWork();
    }

    @Override
    protected void initUI() {


    }

    /**
     * Only deptUnid, page, pagesize and areacode vary; userType is fixed and the other filters are
     * sent empty. For example, page 3 with pageSize 10 sends page "3" and pagesize "10". areacode
     * falls back to "350000" when the saved "code" preference is empty.
     */
    public void netWork() {
        map = new HashMap<>();
        String areaCode = CustomSharedpreferences.getCode(getActivity(), "code").equals("") ? "350000" : CustomSharedpreferences.getCode(getActivity(), "code");
        map.put("deptUnid", getString(act.info.getTownUnid()));
        map.put("userType", "05");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pageSize));
        map.put("areacode", areaCode);
        map.put("bigType", "");
        map.put("smallType", "");
        map.put("smallTypeUnid", "");
        map.put("parentUnid", "");
        map.put("keyword", "");
        presenter.getDataList(map);
    }

    /**
     * A retry from the error view restarts at page 1, so the first-page branch of onSuccess drops
     * the old groups.
     */
    @OnClick({R.id.try_agin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.try_agin:
                page = 1;
                setDialog("", true);
                netWork();
                break;
            default:
                break;
        }
    }


    /**
     * 展开所有group
     */
    public void setExpandGroup() {
        // Expands only the groups the adapter reports at call time, so it must run after setData
        // to include newly loaded groups.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }

    /**
     * 设置group不可点击
     */
    public void setClickUnable() {
        // Listview Group点击不做任何响应
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
        {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id)
            {
                // Returning true consumes the group click, so a tap neither expands nor collapses
                // the group.
                return true;
            }
        });
    }

    /**
     * listener
     */
    public void listener() {

        /**
         * expandablelistview 的 子条目点击事件
         * 调用跳转 申请指南界面
         */
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                        long id) {
                Intent intent = new Intent();
                // groupPosition and childPosition index into result directly, so the adapter must
                // show groups and children in the order of result.getData(). The whole child entry
                // is also passed as a Serializable extra under HandleListResult.CONDITION.
                intent.putExtra("unid", result.getData().get(groupPosition).getData().get(childPosition).getUnid());
                intent.putExtra(HandleListResult.CONDITION, (Serializable) result.getData().get(groupPosition).getData().get(childPosition));
                intent.setClass(context, GuideInfoActivity.class);
                startActivity(intent);
                // Returning false leaves the click unconsumed, so the list's default child
                // handling still runs.
                return false;
            }
        });

        /**
         * expandablelistview 的父条目点击事件
         */
        adapter.addListener(new ItemListenter() {
            @Override
            public void onClick(int position) {
                // Group taps reported by the adapter only ever expand a group.
                listView.expandGroup(position);

            }
        });


    }

    /**
     * 成功接口回调
     *
     * @param msg
     */
    @Override
    public void onSuccess(HandleListResult msg) {
        // Stops the indicators and stamps the refresh time before the new data is merged.
        complete();
        // Without braces, the inner if belongs to the page check. Old groups are cleared only on
        // page 1, and later pages accumulate.
        if (page == 1)
            if (result.getData() != null) {
                result.getData().clear();
            }
        if (msg != null && msg.getData() != null) {
            if (result.getData() == null) {
                result.setData(new ArrayList<HandleListResult.DataBeanX>());
            }
            result.getData().addAll(msg.getData());
        }
        // An empty or missing page disables pull-up and blanks the footer hint, and any non-empty
        // page keeps it on. For example, page 3 returning no groups disables load more while the
        // groups from pages 1 and 2 stay shown.
        if (msg == null || msg.getData() == null || msg.getData().size() == 0) {
            setListView(false);
        } else {
            setListView(true);
        }
        // Shows the no-data hint only when no groups have accumulated at all.
        setView(true);
        adapter.setData(result);

    }

    /**
     * 控制 expandablelistview 上拉加载更多
     *
     * @param isPull
     */
    public void setListView(boolean isPull) {
        // Writes the footer's hint view directly, and always sets the hint text and the pull-load
        // flag together.
        if (isPull)
            listView.mFooterView.mHintView.setText("上拉查看更多");
        else
            listView.mFooterView.mHintView.setText("");
        listView.setPullLoadEnable(isPull);
    }

    /**
     * 失败接口回调
     *
     * @param msg
     */
    @Override
    public void onError(String msg) {
        // Undoes the increment from onLoadMore, so the next pull asks for the same page again. A
        // failed page 3 goes back to 2 and the list stays visible. A failed first request goes
        // from 1 to 0, and the error view replaces the list.
        page--;
        if (page == 0) {
            setView(false);
        }
        complete();
        act.showToast(msg);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Resets to page 1 so the next success replaces the groups. Pull-up is turned back on in
        // case an empty page had disabled it.
        listView.stopLoadMore();
        page = 1;
        listView.setPullLoadEnable(true);
        setListView(true);
        netWork();
    }

    /**
     * 上拉获取更多
     */
    @Override
    public void onLoadMore() {
        // Requests the next page, and onError steps the counter back if that request fails.
        listView.stopRefresh();
        page = page + 1;
        netWork();
    }

    /**
     * 下拉刷新或者 上拉获取更多完成后调用
     */
    private void complete() {
        // Stops both indicators because the same callbacks serve refresh and load more. The
        // current local time, in yyyy-MM-dd HH:mm:ss form, becomes the last refresh time.
        cancel();
        listView.stopRefresh();
        listView.stopLoadMore();
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateNowStr = sdf.format(d);
        listView.setRefreshTime(dateNowStr);


    }

    /**
     * 设置页面显示
     *
     * @param isData
     */
    public  void setView(boolean isData){
        // True means a response arrived: the list shows when result holds at least one group, and
        // otherwise the no-data hint shows. False shows only the network error view, so exactly
        // one of the three views is visible after each call.
        if (isData){
            if (result==null || result.getData()==null || result.getData().size() == 0){
                listView.setVisibility(View.GONE);
                ly_dataHint.setVisibility(View.VISIBLE);
            }else {
                listView.setVisibility(View.VISIBLE);
                ly_dataHint.setVisibility(View.GONE);
            }
            rl_netHint.setVisibility(View.GONE);

        }else {
            listView.setVisibility(View.GONE);
            ly_dataHint.setVisibility(View.GONE);
            rl_netHint.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState)
    {
        // The fields are bound onto the root view returned by the base class, and onDestroyView
        // releases them.
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // After reset, listView and both hint fields are null, so any later callback that touches
        // them would see nulls.
        ButterKnife.reset(this);
    }

}
