/*
 * Lists legal-person service items page by page in an expandable list inside ApplyListActivity.
 * netWork builds a query from the activity's town unit, the stored area code and the page counter
 * and hands it to HandleListCountryPresenter. The presenter answers through onSuccess or onError,
 * which merge pages into one shared HandleListResult and switch between the list, empty and
 * network-error views. Pull-to-refresh and retry restart from page 1, load-more raises the page,
 * and tapping a child opens GuideInfoActivity for that item.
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
 * 法人平台  列表
 */
public class LegalListFragment extends BaseFragment implements HandleListCountryContract.View ,
		XExpandablelistview.IXListViewListener  {
	@InjectView(R.id.declarecountry_el)
	XExpandablelistview	listView;

	@InjectView(R.id.ly_noDataHint)
	LinearLayout ly_dataHint;

	@InjectView(R.id.pageerrLayout)
	RelativeLayout rl_netHint;

	private DeclareListAdapter adapter;
	private Map map;
	private HandleListCountryPresenter presenter;
	private HandleListResult result;
	/**
	 * Page number sent to the server, starting at 1; onLoadMore raises it before a request and
	 * onError lowers it again.
	 */
	private int page=1;    //当前页
	private int pageSize=10;
	private ApplyListActivity act;


	@Override
	protected int getLayoutResource() {
		return R.layout.declarelistcountry_layout;
	}

	@Override
	public void initData() {
		act= (ApplyListActivity) getActivity();
		presenter=new HandleListCountryPresenter(this);
		result=new HandleListResult();
		// The adapter holds the same result object that onSuccess later fills, and setData hands
		// it over again after each response.
		adapter=new DeclareListAdapter(context,result);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		listView.setGroupIndicator(null); //隐藏指示器 而且不影响展开和闭合
		setDialog("",true);
		listener();
		netWork();

	}

	@Override
	protected void initUI() {
	}

	public void netWork(){
		map=new HashMap();
		// An empty stored code falls back to "350000".
		String areaCode= CustomSharedpreferences.getCode(getActivity(),"code").equals("")?
				"350000": CustomSharedpreferences.getCode(getActivity(),"code");
		map.put("deptUnid",getString( act.info.getTownUnid()));
		map.put("userType","06");
		map.put("page", String.valueOf(page));
		map.put("pagesize",String.valueOf(pageSize));
		map.put("areacode",areaCode);
		// The type, parent and keyword filters go out empty, so the query is narrowed only by
		// unit, user type "06", area and page.
		map.put("bigType","");
		map.put("smallType","");
		map.put("smallTypeUnid","");
		map.put("parentUnid","");
		map.put("keyword","");
		presenter.getDataList(map);
	}

	@OnClick({R.id.try_agin})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.try_agin:
				page=1;
				setDialog("",true);
				netWork();
				break;
		}
	}

	public void setExpandGroup(){
		for (int i=0;i<adapter.getGroupCount();i++){
			listView.expandGroup(i);
		}
	}

	public void setClickUnable(){
		// Returning true consumes the group click, so tapping a header no longer expands or
		// collapses it.
		listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
				return true;
			}
		});
	}
	public void listener(){
		listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPos, int childPos, long l) {
				Intent intent=new Intent();
				// groupPos and childPos index result's data directly, so this relies on the
				// adapter showing result in the same order; the item goes along both as its unid
				// and as the whole Serializable object.
				intent.putExtra("unid",result.getData().get(groupPos).getData().get(childPos).getUnid());
				intent.putExtra(HandleListResult.CONDITION,(Serializable)result.getData().get(groupPos).getData().get(childPos));
				intent.setClass(context, GuideInfoActivity.class);
				startActivity(intent);
				return false;
			}
		});
		// A group tap reported by the adapter only expands; nothing here collapses a group.
		adapter.addListener(new ItemListenter() {
			@Override
			public void onClick(int position) {
				listView.expandGroup(position);
			}
		});
	}

	@Override
	public void onSuccess(HandleListResult msg){
		complete();
		// On page 1 the old rows are dropped before the new ones are appended, while later pages
		// only append. A missing or empty page turns load-more off; a page of 3 items still leaves
		// it on.
		if (page == 1&&result.getData()!= null) {
			result.getData().clear();
		}
		if (msg!=null&&msg.getData()!=null){
			if (result.getData()==null){
				result.setData(new ArrayList());
			}
			result.getData().addAll(msg.getData());
		}
		if (msg == null || msg.getData() == null || msg.getData().size() == 0) {
			setListView(false);
		} else {
			setListView(true);
		}
		setView(true);
		adapter.setData(result);
	}

	public void setListView(boolean isPull){
		if (isPull) {
			// Writes straight to the footer's hint text; the empty string removes the prompt when
			// no further page is expected.
			listView.mFooterView.mHintView.setText("上拉查看更多");
		}else {
			listView.mFooterView.mHintView.setText("");
		}
		listView.setPullLoadEnable(isPull);
	}

	@Override
	public void onError(String msg) {
		// Undoes the page step so the next attempt asks for the same page. An error on page 1
		// brings it to 0 and shows the network-error view; on later pages the existing list stays
		// visible.
		page--;
		if (page==0) {
			setView(false);
		}
		complete();
		act.showToast(msg);
	}

	@Override
	public void onRefresh() {
		// Stops any load-more still running and restores the footer before asking for page 1.
		listView.stopLoadMore();
		page = 1;
		listView.setPullLoadEnable(true);
		setListView(true);
		netWork();
	}

	@Override
	public void onLoadMore() {
		listView.stopRefresh();
		page++;
		netWork();
	}

	/**
	 * Ends both pull states and stamps the refresh header with the local time as yyyy-MM-dd
	 * HH:mm:ss.
	 */
	private void complete() {
		cancel();
		listView.stopRefresh();
		listView.stopLoadMore();
		Date now = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateNowStr = sdf.format(now);
		listView.setRefreshTime(dateNowStr);
	}

	/**
	 * With isData true, the list or the empty hint shows depending on whether result holds any
	 * rows; with false, only the network-error layout shows.
	 */
	public void setView(boolean isData) {
		//显示网络错误的页面
		if (isData) {
			if (result == null||result.getData()==null||result.getData().size()==0) {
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
