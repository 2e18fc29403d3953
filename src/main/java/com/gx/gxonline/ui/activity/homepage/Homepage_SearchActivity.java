/*
 * Runs the home-page search screen. The user types a term and presses Enter, or taps a saved
 * history chip, and postData asks HomePageSearchPresenter for one page of results; these come back
 * through onSuccess or, on error, showToast. Typed terms are kept in a local history table through
 * DaoUtils, de-duplicated and trimmed before each insert, and shown as chips in searchName. The
 * page and isrefresh fields are the state shared between request and response: a fresh search sets
 * isrefresh and restarts at page 1, while a pull-up load-more clears it and moves to the next
 * page.
 */
package com.gx.gxonline.ui.activity.homepage;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.m_frame.entity.Model.homepage.HomeSearchInfo;
import com.example.m_frame.entity.dao.HistorySearch;
import com.example.m_frame.utils.ToastUtils;
import com.example.m_frame.utils.dao.DaoUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.homepage.HomePageSearchAdapter;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;
import com.gx.gxonline.contract.HomePageSearchContract;
import com.gx.gxonline.presenter.homepage.HomePageSearchPresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.activity.apply.GuideInfoActivity;
import com.gx.gxonline.ui.customview.dialog.HintDialog;
import com.gx.gxonline.ui.customview.homesearch.HomeSearchNextLineLinearlayout;
import com.gx.gxonline.utils.StringUtils;

import java.util.List;

/*
* 首页搜索
* */
public class Homepage_SearchActivity extends BaseActivity implements CanRefreshLayout.OnLoadMoreListener, HomePageSearchContract.View {
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.canle)
    TextView canle;
    @InjectView(R.id.search_name)
    HomeSearchNextLineLinearlayout searchName;
    @InjectView(R.id.delete)
    ImageView delete;
    @InjectView(R.id.history_text)
    LinearLayout historyText;
    @InjectView(R.id.can_content_view)
    RecyclerView canContentView;
    @InjectView(R.id.refresh)
    CanRefreshLayout refresh;
    @InjectView(R.id.id_empty_view)
    View ivEmpty;

    private RecyclerView.LayoutManager mLayoutManager;
    private HomePageSearchAdapter homePageSearchAdapter;

    /**
     * Holds rows from the history table and is reloaded with QueryAll before each change, so it
     * reflects the database rather than the chips on screen.
     */
    private List<HistorySearch> historySearches;

    private TextView iv;
    private HintDialog hintDialog;
    /**
     * One-based page number sent to the presenter. A fresh search resets it to 1, and it steps
     * back when a later page fails or comes back empty.
     */
    private int page = 1;
    private int pagesize = 20;

    private HomePageSearchPresenter homePageSearchPresenter;

    /**
     * Tells onSuccess and showToast whether the pending response belongs to a fresh search (true)
     * or a load-more (false). It is set just before each postData call.
     */
    private boolean isrefresh;

    @Override
    public int getLayoutId() {
        return R.layout.activity_homepage__search;
    }

    @Override
    public void initData() {
        // The presenter gets this activity as its view, which is how results reach onSuccess and
        // showToast.
        homePageSearchPresenter = new HomePageSearchPresenter(this);
        // DaoUtils must be initialised before the first getHistorySearchInstance call on the next
        // line.
        DaoUtils.init(this);
        historySearches = DaoUtils.getHistorySearchInstance().QueryAll(HistorySearch.class);
        Log.d("Dao查询测试", historySearches.toString() + "list总数：" + historySearches.size());
        // Chips are built once here from the history read above. Within this class, nothing else
        // calls setHistorySearch.
        setHistorySearch();
        setEditChange();
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        canContentView.setLayoutManager(mLayoutManager);
        canContentView.setItemAnimator(new DefaultItemAnimator());
        canContentView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        homePageSearchAdapter = new HomePageSearchAdapter();
        canContentView.setAdapter(homePageSearchAdapter);
        // Tapping a result opens GuideInfoActivity with the row's unid and service name in the
        // bundle.
        homePageSearchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<HomeSearchInfo.DataBean>() {
            @Override
            public void onItemClick(int position, HomeSearchInfo.DataBean data) {
                Bundle bundle = new Bundle();
                bundle.putString("unid", data.getUnid());
                bundle.putString("name", data.getServicename());
                startActivity(GuideInfoActivity.class, bundle);
            }
        });
        // A pull-up on the refresh layout calls onLoadMore, which requests the next page.
        refresh.setOnLoadMoreListener(this);
    }

    public void setEditChange() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The action is consumed only when actionId equals the KEYCODE_ENTER constant; the
                // search itself runs in the key listener below.
                if (actionId == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                //这里是当键盘有变动的时候会触发的代码
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    // Only the ACTION_DOWN half of Enter is handled, so one key press runs one
                    // search instead of two. The soft keyboard is hidden first.
                    InputMethodManager imm = (InputMethodManager) Homepage_SearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(Homepage_SearchActivity.this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    // Empty input only shows a toast; nothing is stored and no request is sent.
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        ToastUtils.show(Homepage_SearchActivity.this, "请输入内容");
                    } else {
                        // Every stored row whose text equals the new term is deleted, so the term
                        // ends up stored once after the insert below.
                        historySearches = DaoUtils.getHistorySearchInstance().QueryAll(HistorySearch.class);
                        if (historySearches != null && historySearches.size() > 0) {
                            for (HistorySearch item : historySearches) {
                                if (item.getSearch_name().equals(etSearch.getText().toString())) {
                                    DaoUtils.getHistorySearchInstance().deleteObject(item);
                                }
                            }
                            // The list is reloaded after the deletions so the size check counts
                            // what is actually left.
                            historySearches = DaoUtils.getHistorySearchInstance().QueryAll(HistorySearch.class);
                            if (historySearches != null && historySearches.size() > 0) {
                                // At most one row is dropped, the one at index 0 of the query
                                // result. For example, six remaining rows become five, and the
                                // insert below brings the count back to six.
                                if (historySearches.size() > 5) {
                                    DaoUtils.getHistorySearchInstance().deleteObject(historySearches.get(0));
                                }
                            }
                        }
                        // The insert runs even when the history was empty, so the first search
                        // creates the first row.
                        HistorySearch historySearch = new HistorySearch();
                        historySearch.setSearch_name(etSearch.getText().toString());
                        DaoUtils.getHistorySearchInstance().insertObject(historySearch);
                        // A keyboard search is always fresh: page goes back to 1 and the results
                        // replace the list.
                        isrefresh = true;
                        postData(isrefresh);
                    }
                }
                // Returning false lets the EditText still handle the key itself.
                return false;
            }
        });

    }

    /**
     * Adds one TextView chip per history row, in the order QueryAll returned. All chips share one
     * LayoutParams with pixel margins. getDimension already returns pixels, which is why the size
     * is set with COMPLEX_UNIT_PX.
     */
    public void setHistorySearch() {
        if (historySearches != null && historySearches.size() > 0) {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParams.setMargins(15, 10, 0, 0);
            iv = null;
            for (int i = 0; i < historySearches.size(); i++) {
                iv = new TextView(this);
                // The text is captured in a final local so each chip's listener searches for its
                // own term.
                final String text = historySearches.get(i).getSearch_name();
                iv.setText(text);
                iv.setPadding(10, 10, 10, 10);
                iv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_14));
                iv.setTextColor(getResources().getColor(R.color.text_seach_history));
                iv.setLayoutParams(mParams);
                iv.setBackgroundResource(R.drawable.search_text_border);
                // A chip tap fills the box and runs a fresh search, but it does not write to the
                // history table; only the Enter path does.
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isrefresh = true;
                        etSearch.setText(text);
                        postData(isrefresh);
                    }
                });
                searchName.addView(iv);
            }
        }
    }

    @OnClick({R.id.delete, R.id.canle, R.id.search_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.canle:
                // The keyboard is hidden before finish so it does not stay open over the previous
                // screen.
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                finish();
                break;
            case R.id.delete:
                showHintDialog();
                break;
        }

    }

    /**
     * A new HintDialog is built on each tap. Its listener tells the buttons apart by view id.
     */
    public void showHintDialog() {
        hintDialog = new HintDialog(this, "", "是否要清空历史搜索记录");
        hintDialog.setOnBtnClickListener(new HintDialog.OnBtnClickListener() {
            @Override
            public void onDialogClick(View view, int type) {
                switch (view.getId()) {
                    case R.id.btn_cancle:
                        hintDialog.cancel();
                        break;
                    case R.id.btn_commit:
                        hintDialog.cancel();
                        // Confirming deletes every history row and removes all chips. The adapter
                        // is notified, but its result rows are left as they are.
                        DaoUtils.getHistorySearchInstance().deleteAll(HistorySearch.class);
                        homePageSearchAdapter.notifyDataSetChanged();
                        searchName.removeAllViews();
                        break;
                }
            }
        });
        hintDialog.show();
    }

    @Override
    public void onLoadMore() {
        isrefresh = false;
        postData(isrefresh);
    }

    @Override
    public void onSuccess(HomeSearchInfo data) {
        if (data != null && data.getData().size() > 0) {
            if (!StringUtils.isEmpty(etSearch.getText().toString())) {
                homePageSearchAdapter.setSearchText(etSearch.getText().toString());
            }
            if (isrefresh)
                homePageSearchAdapter.addDatas(data.getData(), true);
            else
                homePageSearchAdapter.addDatas(data.getData());
        } else {
            // An empty page rolls the counter back. For example, if page 3 is empty, page returns
            // to 2, and the next pull-up asks for page 3 again.
            if (page > 1) {
                page--;
            }
            // A fresh search that finds nothing clears the last search's rows.
            if (isrefresh)
                homePageSearchAdapter.addDatas(null, true);
        }
        // Checking for null avoids a crash if a response arrives after reset has cleared the
        // views.
        if (refresh != null) {
            refresh.loadMoreComplete();
        }
        // Any response, with or without rows, hides the history block and passes the empty view,
        // list and refresh layout to BaseActivity's setEmptyView.
        historyText.setVisibility(View.GONE);
        setEmptyView(ivEmpty, canContentView, refresh);
    }

    /**
     * homePage true starts over at page 1. False moves one page on, so after page 1 two load-mores
     * send page 3. The request goes out with the box text, an empty second argument, the page and
     * the page size of 20, each as a string.
     */
    public void postData(boolean homePage) {
        if (homePage) {
            page = 1;
        } else {
            page++;
        }
        homePageSearchPresenter.getHomepageSearch(etSearch.getText().toString(), "", String.valueOf(page), String.valueOf(pagesize));
    }

    @Override
    public void showToast(String msg) {
        // Error path: the same view switching as success, then the message is shown. A failed
        // load-more page is asked for again next time.
        if (page > 1) {
            // Same rollback as in onSuccess, so a failed page 3 is requested again as page 3.
            page--;
        }
        if (refresh != null) {
            refresh.loadMoreComplete();
        }
        historyText.setVisibility(View.GONE);
        setEmptyView(ivEmpty, canContentView, refresh);
        // The message is shown last, after the list state is settled.
        ToastUtils.show(this,msg);
    }
}
