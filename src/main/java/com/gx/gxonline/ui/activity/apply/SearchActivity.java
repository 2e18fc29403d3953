/*
 * Searches by keyword and pages the matches into an expandable list, opening a guide screen for a
 * tapped entry. A send action or Enter key in the search box resets to page one and calls netWork.
 * netWork sends the text, a region code from preferences, the page number and the page size to the
 * presenter. onSuccess either replaces or appends to the shared result list depending on page, and
 * toggles the footer's load-more state. Pull-to-refresh and load-more adjust page before calling
 * netWork, and onError rolls the page back.
 */
package com.gx.gxonline.ui.activity.apply;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.Model.homepage.HomeSearchInfo;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.applyfor.DeclareListAdapter;
import com.gx.gxonline.contract.HandleSearchContract;
import com.gx.gxonline.presenter.homepage.HandleSearchPresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.widget.XExpandablelistview;
import com.gx.gxonline.utils.CustomSharedpreferences;
import com.gx.gxonline.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Date;

public class SearchActivity extends BaseActivity implements HandleSearchContract.View , XExpandablelistview.IXListViewListener  {

    @InjectView(R.id.handle_search_el)
    XExpandablelistview listView;
    @InjectView(R.id.handle_search_title)
    TextView tv_cancel;
    @InjectView(R.id.handlesearch_et)
    EditText et;
    @InjectView(R.id.ly_noDataHint)
    LinearLayout ly_hint;

    private DeclareListAdapter adapter;
    private HandleSearchPresenter presenter;
    private HomeSearchInfo result;
    /**
     * One-based page index. It moves before each request and is rolled back by onError.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.handle_search_layout;
    }

    @Override
    public void initData() {
        presenter = new HandleSearchPresenter(this);
        result = new HomeSearchInfo();
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setAdapter(adapter);
        listView.setGroupIndicator(null);
        listener();
    }

    public void listener() {
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent();
                // The entry is picked by groupPosition from the accumulated result list;
                // childPosition is not used.
                intent.putExtra("unid", ((HomeSearchInfo.DataBean)
                        result.getData().get(groupPosition)).getUnid());
                intent.setClass(SearchActivity.this, GuideInfoActivity.class);
                startActivity(intent);
                return false;
            }
        });
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The send action or an Enter key event starts a search; other editor actions are
                // left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())) {
                    // A new search always starts from the first page, so onSuccess clears earlier
                    // matches.
                    page = 1;
                    setDialog();
                    netWork();
                    return true;
                }
                return false;
            }
        });
    }

    public void netWork() {
        String code = "";
        // Falls back to a fixed region code when nothing is stored under "code".
        if (CustomSharedpreferences.getCode(SearchActivity.this, "code").equals("")) {
            code = "350000";
        } else {
            code = CustomSharedpreferences.getCode(SearchActivity.this, "code");
        }
        presenter.getHomepageSearch(et.getText().toString().trim(), code, String.valueOf(page), String.valueOf(pageSize));
    }

    @Override
    public void onSuccess(HomeSearchInfo msg) {
        complete();
        // Only the first page resets the list and chooses between the list and the no-data hint;
        // later pages just append.
        if (page == 1) {
            if (result.getData() != null) {
                result.getData().clear();
            }
            if (msg == null || msg.getData() == null || msg.getData().size() == 0) {
                setView(false);

            } else {
                setView(true);
            }
        }
        // Null data is skipped, and the list is created on first use so addAll has a target.
        if (msg != null && msg.getData() != null) {
            if (result.getData() == null) {
                result.setData(new ArrayList<HomeSearchInfo.DataBean>());
            }
            result.getData().addAll(msg.getData());
        }
        // Load-more stays enabled only while the latest page returned items. For example, if page
        // 3 comes back empty, the footer hint is cleared and pulling up stops, while pages 1 and 2
        // stay shown.
        if(msg == null || msg.getData() == null || msg.getData().size() == 0){
            setListView(false);
        }else {
            setListView(true);
        }

    }

    public void setListView(boolean isPull) {
        if (isPull) {
            // Reaches into the list's footer hint view directly, so the widget must expose
            // mFooterView and its mHintView.
            listView.mFooterView.mHintView.setText("上拉查看更多");
        } else {
            listView.mFooterView.mHintView.setText("");
        }
        listView.setPullLoadEnable(isPull);

    }

    @Override
    public void onError(String msg) {
        // Undoes the increment made for the failed request. A failed load-more of page 2 returns
        // to page 1. A failed first page drops to 0, which shows the no-data hint, and the next
        // onLoadMore asks for page 1 again.
        page--;
        if (page == 0) {
            setView(false);
        }
        complete();
        showToast(msg);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        page = 1;
        if (result.getData() != null) {
            result.getData().clear();
        }
        // Re-enables load-more, which an earlier empty page may have turned off.
        setListView(true);
        netWork();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        page++;
        netWork();
    }

    private void complete() {
        // Runs on both success and error, so both pull indicators stop and the last-refresh time
        // is stamped.
        cancel();
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(TimeUtil.formatDateTime2(new Date()));
    }

    @OnClick(R.id.handle_search_title)
    public void onClick() {
        finish();
    }

    public void setView(boolean isData) {
        if (isData) {
            listView.setVisibility(View.VISIBLE);
            ly_hint.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            ly_hint.setVisibility(View.VISIBLE);
        }
    }
}
