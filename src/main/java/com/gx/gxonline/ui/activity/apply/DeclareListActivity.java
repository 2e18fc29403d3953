/*
 * Lists matters in a pull-to-refresh expandable list loaded page by page through
 * HandleListPresenter, with query values taken from intent extras. initData builds the adapter
 * over one shared HandleListResult, and netWork then requests the current page. The presenter
 * replies through onSuccess or onError. Those merge results, adjust the load-more footer and
 * switch between the list, the empty hint and the network-error layout. Pull-to-refresh resets the
 * page to 1, load-more increments it, and tapping a child row opens GuideInfoActivity for that
 * item.
 */
package com.gx.gxonline.ui.activity.apply;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.PostModel.apply.HandleListResult;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.applyfor.DeclareListAdapter;
import com.gx.gxonline.contract.apply.HandleListContract;
import com.gx.gxonline.interfaces.ItemListenter;
import com.gx.gxonline.presenter.applyfor.HandleListPresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.widget.XExpandablelistview;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DeclareListActivity extends BaseActivity implements HandleListContract.View, XExpandablelistview.IXListViewListener {

    /**
     * page is the 1-based page to request. onLoadMore raises it before asking and onError lowers
     * it again, so it only stays raised when a page arrives.
     */
    private int page = 1, pageSize = 10;
    private HandleListPresenter presenter;
    /**
     * Holds every loaded page. The adapter and the child-click handler both read this object, so
     * it is cleared and refilled in place rather than replaced.
     */
    private HandleListResult result;
    @InjectView(R.id.bar_btnleft)
    ImageView iv_back;

    @InjectView(R.id.bar_title)
    TextView tv_title;

    @InjectView(R.id.declare_el)
    XExpandablelistview listView;

    private DeclareListAdapter adapter;
    private boolean isDept;
    private String bigType, smallType, smallTypeUnid, userType, name;

    @InjectView(R.id.ly_noDataHint)
    LinearLayout ly_dataHint;

    @InjectView(R.id.pageerrLayout)
    RelativeLayout rl_netHint;


    @Override
    public int getLayoutId() {
        return R.layout.declarelist_layout;
    }

    @Override
    public void initData() {
        setImg(iv_back);
        presenter = new HandleListPresenter(this);
        result = new HandleListResult();
        adapter = new DeclareListAdapter(this, result);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setAdapter(adapter);
        // Removes the default expand indicator from group rows.
        listView.setGroupIndicator(null);
        isDept = getIntent().getBooleanExtra("isDept", false);
        bigType = getIntent().getStringExtra("bigType");
        smallType = getIntent().getStringExtra("smallType");
        smallTypeUnid = getIntent().getStringExtra("smallTypeUnid");
        userType = getIntent().getStringExtra("userType");
        name = getIntent().getStringExtra("name");
        tv_title.setText(name);
        // The dialog opened here is closed by cancel in complete, which runs on both success and
        // error.
        setDialog();
        listener();
        netWork();

    }

    public void netWork() {
        // Department mode sends smallType in the last argument and leaves the unid slot empty.
        // Otherwise smallTypeUnid fills that slot and the last argument is empty. The remaining
        // empty strings are the same in both calls.
        if (isDept) {
            presenter.getDataList("", userType, bigType, smallType, "", "", "", page, pageSize, smallType);
        } else {
            presenter.getDataList("", userType, bigType, smallType, smallTypeUnid, "", "", page, pageSize, "");
        }
    }

    @OnClick({R.id.bar_btnleft, R.id.try_agin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_btnleft:
                finish();
                break;
            case R.id.try_agin:
                // Retry starts over at page 1, so onSuccess clears the old rows before adding the
                // new ones.
                page = 1;
                setDialog();
                netWork();
                break;
            default:
                break;
        }
    }

    public void listener() {
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                Intent intent = new Intent();
                // i is the group position and i1 the child position, both indexing into result,
                // the object the adapter displays.
                intent.putExtra("unid", result.getData().get(i).getData().get(i1).getUnid());
                // The child bean is cast to Serializable to travel as an extra. If its class did
                // not implement Serializable, the cast would throw.
                intent.putExtra(HandleListResult.CONDITION, (Serializable) result.getData().get(i).getData().get(i1));
                intent.setClass(DeclareListActivity.this, GuideInfoActivity.class);
                startActivity(intent);
                // Returning false reports the click as not consumed by this listener.
                return false;
            }
        });
        adapter.addListener(new ItemListenter() {
            @Override
            public void onClick(int position) {
                // A group tap reported by the adapter expands that group in the list.
                listView.expandGroup(position);
            }
        });
    }

    @Override
    public void onSuccess(HandleListResult msg) {
        complete();
        // A first-page response replaces the existing rows, and later pages append to them. For
        // example, ten groups from page 1 plus ten from page 2 leave twenty.
        if (page == 1 && result.getData() != null) {
            result.getData().clear();
        }
        if (msg != null && msg.getData() != null) {
            if (result.getData() == null) {
                result.setData(new ArrayList<HandleListResult.DataBeanX>());
            }
            result.getData().addAll(msg.getData());
        }
        // A missing or empty page turns load-more off. Any non-empty page keeps it on, even one
        // with fewer than pageSize groups.
        if (msg == null || msg.getData() == null || msg.getData().size() == 0) {
            setListView(false);
        } else {
            setListView(true);
        }
        // Passing true makes setView choose between the list and the empty hint from the
        // accumulated result, not from this one response.
        setView(true);
        adapter.setData(result);
    }

    public void setListView(boolean isPull) {
        if (isPull) {
            // Writes the footer's hint text directly through the list's mFooterView field, then
            // enables or disables pulling up to match.
            listView.mFooterView.mHintView.setText("上拉查看更多");
        } else {
            listView.mFooterView.mHintView.setText("");
        }
        listView.setPullLoadEnable(isPull);
    }

    @Override
    public void onError(String msg) {
        // Rolls back the page counter. A failed load-more from page 3 returns it to 2. A failed
        // first load or refresh drops it to 0, which shows the network-error layout, and a later
        // load-more then asks for page 1.
        page = page - 1;
        if (page == 0) {
            setView(false);
        }
        complete();
        // Any message other than that exact network-failure text is shown as a toast. msg must be
        // non-null, since equals is called on it.
        if (!msg.equals("网络异常，请检查您的网络状态")) {
            showToast(msg);
        }
    }

    @Override
    public void onRefresh() {
        // Ends any load-more in progress, then restarts from page 1 with load-more re-enabled.
        listView.stopLoadMore();
        page = 1;
        listView.setPullLoadEnable(true);
        setListView(true);
        netWork();

    }

    @Override
    public void onLoadMore() {
        // Ends any refresh in progress before requesting the next page.
        listView.stopRefresh();
        page = page + 1;
        netWork();

    }

    /**
     * Shared by onSuccess and onError: it closes the dialog, ends both pull states and stamps the
     * list with the current time in yyyy-MM-dd HH:mm:ss form.
     */
    private void complete() {
        cancel();
        listView.stopRefresh();
        listView.stopLoadMore();
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateNowStr = sdf.format(d);
        listView.setRefreshTime(dateNowStr);
    }

    /**
     * true shows the list when result has at least one group and the empty hint otherwise. false
     * hides both and shows only the network-error layout.
     */
    public void setView(boolean isData) {
        if (isData) {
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
