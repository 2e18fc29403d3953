/*
 * Shows the user's saved addresses in a swipe-menu list, fetched 20 per page through
 * AddressListPresent, which reports back through the onAddressList and onDelAddress callbacks. The
 * IS_SELECT extra picks the mode: tapping a row either returns that address to the caller or opens
 * EditAddressActivity to edit it. currentPage is the shared paging state. A refresh resets it to
 * 1, load-more raises it, and a failed load rolls it back. Its value also decides whether results
 * replace or extend mlist and which completion call the refresh layout gets.
 */
package com.gx.gxonline.ui.activity.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.setting.AddressInfo;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.setting.AddressListAdapter;
import com.gx.gxonline.contract.setting.AddressListContract;
import com.gx.gxonline.interfaces.OnItemClickListener;
import com.gx.gxonline.presenter.setting.AddressListPresent;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.customview.error.ErrorLayout;
import com.gx.gxonline.ui.customview.recyclerview_swipe.Closeable;
import com.gx.gxonline.ui.customview.recyclerview_swipe.OnSwipeMenuItemClickListener;
import com.gx.gxonline.ui.customview.recyclerview_swipe.SwipeMenu;
import com.gx.gxonline.ui.customview.recyclerview_swipe.SwipeMenuCreator;
import com.gx.gxonline.ui.customview.recyclerview_swipe.SwipeMenuItem;
import com.gx.gxonline.ui.customview.recyclerview_swipe.SwipeMenuRecyclerView;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseActivity implements AddressListContract.View {


    @InjectView(R.id.bar_btnleft)
    ImageView barBtnleft;
    @InjectView(R.id.bar_title)
    TextView barTitle;
    @InjectView(R.id.bar_tvright)
    TextView bar_tvright;
    @InjectView(R.id.can_content_view)
    SwipeMenuRecyclerView listView;
    @InjectView(R.id.refresh)
    CanRefreshLayout refresh;

    @InjectView(R.id.id_empty_view)
    View idEmptyView;
    @InjectView(R.id.tv_empty_hint)
    TextView tv_empty_hint;
    @InjectView(R.id.error_layout)
    ErrorLayout mErrorLayout;

    /**
     * The adapter is given this same list object, so rows are updated by changing the list in
     * place and then notifying the adapter.
     */
    ArrayList<AddressInfo.DataBean> mlist = new ArrayList<>();
    LinearLayoutManager manager;
    /**
     * This counter is 1-based, and page 1 means the list is being rebuilt from scratch.
     */
    private int currentPage = 1;

    private boolean isSelect;
    /**
     * This is replaced in initView by the SELECT_ID extra, which is null when the caller did not
     * send one.
     */
    private String selectId = "";
    AddressListAdapter adapter;

    AddressListPresent present;
    String mUserId, mUserName;

    public static final int REQUEST_EDITADDRESS = 1000;


    @Override
    public int getLayoutId() {
        return R.layout.activity_addresslist;
    }

    @Override
    public void initData() {

        // initView must run first because loadData, started from setEmtey, sends mUserId.
        initView();
        setEmtey();
        finishDate();
        initListener();
    }

    /**
     * The adapter, layout manager and divider are set up only on the first call; later calls just
     * tell the adapter to redraw. The selection flags are passed to the adapter only in select
     * mode.
     */
    public void finishDate() {
        if (adapter == null) {
            adapter = new AddressListAdapter(AddressListActivity.this, mlist);
            adapter.setOnItemClickListener(onItemClickListener);
            manager = new LinearLayoutManager(AddressListActivity.this);
            listView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            listView.setLayoutManager(manager);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        if (isSelect) {
            adapter.setSelectId(selectId);
            adapter.setSelect(isSelect);
        }

    }

    /**
     * On the first pass from initData the adapter is still null, so this shows the loading state
     * and requests page 1. A tap on the error layout always retries from page 1.
     */
    private void setEmtey() {

        if (adapter != null) {
            mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        } else {
            mErrorLayout.setErrorType(ErrorLayout.NETWORK_LOADING);
            loadData(false);
        }

        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(false);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void initView() {
        isSelect = getIntent().getBooleanExtra("IS_SELECT", false);
        selectId = getIntent().getStringExtra("SELECT_ID");

        mUserId = MyUtil.getUserId();
        mUserName = MyUtil.getUserName();

        barBtnleft.setVisibility(View.VISIBLE);
        barBtnleft.setImageResource(R.drawable.bar_back);
        barTitle.setText("收件地址");
        bar_tvright.setText("新增");
        bar_tvright.setVisibility(View.VISIBLE);

    }

    private void initListener() {
        listView.setSwipeMenuCreator(swipeMenuCreator);
        listView.setSwipeMenuItemClickListener(menuItemClickListener);

        refresh.setOnLoadMoreListener(new CanRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(true);
            }
        });
        refresh.setOnRefreshListener(new CanRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }
        });

    }

    /**
     * A refresh resets the page to 1, while load-more moves it on, for example from 3 to 4. The
     * presenter is created once and reused, and the page size is fixed at 20. Both the page and
     * the size are sent as strings.
     */
    private void loadData(Boolean loadMore) {
        if (!loadMore) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        if (present == null) {
            present = new AddressListPresent(this);
        }
        present.addressList(mUserId, String.valueOf(currentPage), String.valueOf(20));
    }

    @OnClick({R.id.bar_btnleft, R.id.bar_tvright})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bar_btnleft:
                finish();
                break;
            case R.id.bar_tvright:
                // Type 2 with no bean opens the screen for a new address, while a row tap sends
                // type 1 with the row's bean.
                openEditAct(2, null);
                break;
        }
    }


    public void openEditAct(int type, AddressInfo.DataBean bean) {
        Intent it = new Intent(this, EditAddressActivity.class);
        it.putExtra("UI_TYPE", type);
        if (bean != null) {
            it.putExtra("AddressBean", bean);
        }
        // The result comes back in onActivityResult under REQUEST_EDITADDRESS.
        startActivityForResult(it, REQUEST_EDITADDRESS);
    }


    /**
     * This undoes the load-more increment so that a retry asks for the same page again, and it
     * never goes below 1. For example, if page 4 fails the counter drops to 3, and the next
     * load-more requests 4 again.
     */
    private void finishFailed() {
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void onAddressListSuccess(AddressInfo msg) {
        // The loading or error overlay is hidden even when msg is null.
        mErrorLayout.setErrorType(ErrorLayout.HIDE_LAYOUT);
        if (msg == null) {
            finishFailed();
        } else {

            // Page 1 replaces the list, and any later page is appended to it.
            if (currentPage == 1) {
                mlist.clear();
                doDataEmpty(msg.getData());
            }
            mlist.addAll(msg.getData());

            adapter.notifyDataSetChanged();
        }
        finishLoad();
        setEmptyView(idEmptyView, listView, refresh);
    }

    public void hidEmpTyView() {
        idEmptyView.setVisibility(View.GONE);
    }

    public void showEmptyView(String errorHint) {
        idEmptyView.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(errorHint)) {
            tv_empty_hint.setText(errorHint);
        }
    }

    private void doDataEmpty(List<AddressInfo.DataBean> list) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The list reloads only when the edit screen reports RESULT_OK. It then shows the loading
        // state and fetches page 1 again, which drops any pages loaded by load-more.
        if (requestCode == REQUEST_EDITADDRESS && resultCode == RESULT_OK) {
            mErrorLayout.setErrorType(ErrorLayout.NETWORK_LOADING);
            loadData(false);
        }
    }

    @Override
    public void onAddressListError(String msg) {
        // When the presenter gives no message, a default failure text is shown instead.
        String s = msg;
        if (StringUtils.isEmpty(msg)) {
            s = "数据获取失败";
        }
        mErrorLayout.setErrorType(ErrorLayout.NETWORK_ERROR);
        ShowToast.showToast(this, s);

        // finishLoad must see the page before it is rolled back. A failed load-more of page 2 gets
        // loadMoreComplete, and only after that does the counter return to 1.
        finishLoad();
        finishFailed();
    }

    @Override
    public void onDelAddressError(String msg) {
        // Both delete callbacks call cancel(), pairing with the setDialog() call made before the
        // delete request.
        cancel();
        showToast(StringUtils.isEmpty(msg) ? "删除失败!" : msg);
    }

    @Override
    public void onDelAddressSuccess(BaseResultEntity msg, int position) {
        cancel();
        // position is the adapter index captured when the delete was requested, so this removal
        // assumes the list was not reloaded while the request was pending.
        mlist.remove(position);
        doDataEmpty(mlist);

        adapter.notifyDataSetChanged();
        setEmptyView(idEmptyView, listView, refresh);
    }

    /**
     * item点击接口事件
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            if (mlist == null || mlist.size() < position) {
                return;
            }

            // In select mode the chosen bean goes back under AddressBean with RESULT_OK and the
            // screen closes; otherwise the row opens for editing.
            if (isSelect) {
                Intent it = new Intent();
                it.putExtra("AddressBean", mlist.get(position));
                setResult(RESULT_OK, it);
                finish();
            } else {
                openEditAct(1, mlist.get(position));
            }
        }
    };
    /**
     * 菜单创建
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

            // Each row gets one right-side delete button, with a width taken from the item_height
            // dimension.
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            swipeRightMenu.setOrientation(1);
            SwipeMenuItem deleteItem = new SwipeMenuItem(AddressListActivity.this)
                    .setBackgroundDrawable(R.drawable.selector_red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(0)
                    .setWeight(1);

            swipeRightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧菜单。

        }
    };

    /**
     * 菜单点击监听。
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        /**
         * Item的菜单被点击的时候调用。
         * @param closeable       closeable. 用来关闭菜单。
         * @param adapterPosition adapterPosition. 这个菜单所在的item在Adapter中position。
         * @param menuPosition    menuPosition. 这个菜单的position。
         * @param direction       菜单方向，-1 为右侧菜单。
         */
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();// 关闭被点击的菜单。

            // A direction of -1 is the right-side menu, and its only item is the delete button, so
            // menuPosition is not checked.
            if (direction == -1) {
                if (mlist == null || mlist.size() <= adapterPosition) {
                    return;
                }
                setDialog();
                AddressInfo.DataBean info = mlist.get(adapterPosition);
                // present already exists here, because initData's first loadData created it before
                // any row could be swiped.
                present.delAddress(info.getUnid(), info.getUserUnid(), adapterPosition);

            }
        }
    };

    private void finishLoad() {
        // A completion signal is sent only while the refresh layout is on screen. Page 1 ends a
        // pull-to-refresh, and any higher page ends a load-more.
        if (refresh != null && refresh.isShown()) {
            if (currentPage == 1) {
                refresh.refreshComplete();
            } else {
                refresh.loadMoreComplete();
            }
        }
    }

}
