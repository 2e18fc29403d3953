/*
 * Shows the signed-in user's non-system messages from the local JpMessage table and refreshes that
 * table from the server through MineMessagePresenter. initUI builds the list and draws the local
 * rows at once. Refresh and load-more then call loadData, and the server reply arrives in
 * onSuccess or showToast; both insert new rows through saveToLocal and always end in showLocal. A
 * tap goes through openMessage and markRead to another activity, and a long press opens a delete
 * dialog whose server call reports back to onDeleteSuccess or DeleteFail. currentPage is shared by
 * the request, the spinner completion and the rollback on failure.
 */
package com.gx.gxonline.ui.fragment.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.homepage.MineMessageInfo;
import com.example.m_frame.entity.dao.JpMessage;
import com.example.m_frame.utils.dao.DaoUtils;
import com.gx.gxonline.MineMessageContract;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.homepage.MineMessageAdapter;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;
import com.gx.gxonline.presenter.homepage.MineMessagePresenter;
import com.gx.gxonline.ui.activity.caseactivity.SuggestActivity;
import com.gx.gxonline.ui.activity.mine.MineEvaluationActivity;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

/**
 * 消息中心-办件消息（类型 01 办件、02 评价）：从服务器同步到本地 JpMessage 表，
 * 列表读本地表；点击标为已读并打开相关页面，长按删除
 */
public class DoMessageFragment extends BaseFragment implements MineMessageContract.View {

    /**
     * 系统消息的类型，本页显示其余类型
     */
    public static final String TYPE_SYSTEM = "03";
    /**
     * Page size sent with every server request. The local list is not paged, so showLocal always
     * draws every stored row that queryLocal returns.
     */
    private static final int PAGE_SIZE = 20;

    RecyclerView listView;
    CanRefreshLayout refresh;
    View idEmptyView;//空布局
    TextView tvEmptyHint;

    MineMessageAdapter adapter;
    MineMessagePresenter presenter;
    /**
     * 当前显示的消息（同一 unid 只保留一条），与适配器中的数据下标一致
     */
    List<JpMessage> mlist = new ArrayList<>();
    /**
     * One-based page of the last request. A load-more raises it before the request, and
     * finishFailed lowers it again when that page fails or comes back empty, so the next load-more
     * asks for the same page. finishLoad reads it to pick the spinner to stop.
     */
    private int currentPage = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_pay;
    }

    @Override
    protected void initUI() {
        listView = (RecyclerView) mRootView.findViewById(R.id.can_content_view);
        refresh = (CanRefreshLayout) mRootView.findViewById(R.id.refresh);
        idEmptyView = mRootView.findViewById(R.id.id_empty_view);
        tvEmptyHint = (TextView) mRootView.findViewById(R.id.tv_empty_hint);
        // The DAO helper is set up here because showLocal, at the end of this method, reads the
        // table straight away.
        DaoUtils.init(getActivity());
        presenter = new MineMessagePresenter(this);

        adapter = new MineMessageAdapter(getActivity());
        // Adapter positions match mlist, because showLocal passes that same list to the adapter.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<JpMessage>() {
            @Override
            public void onItemClick(int position, JpMessage data) {
                openMessage(data);
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        listView.setAdapter(adapter);
        // 长按删除
        listView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(final View view) {
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The position is read when the click happens, not when the view attaches.
                        // An out-of-range value such as -1 returns false, so the long click is not
                        // consumed.
                        int position = listView.getChildAdapterPosition(view);
                        if (position < 0 || position >= mlist.size()) {
                            return false;
                        }
                        showDeleteDialog(position);
                        return true;
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnLongClickListener(null);
            }
        });
        refresh.setOnRefreshListener(new CanRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(false);
            }
        });
        refresh.setOnLoadMoreListener(new CanRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(true);
            }
        });
        // Local rows are drawn before any network request, so the list fills even without a
        // connection.
        showLocal();
    }

    @Override
    protected void initData() {
        refresh.autoRefresh();
    }

    /**
     * 本页显示的本地消息
     */
    protected List<JpMessage> queryLocal() {
        // Filtered by user id and by type not equal to TYPE_SYSTEM. The system subclass queries by
        // type alone.
        return DaoUtils.getJpMessageInstance().getJpMessageExceptType(MyUtil.getUserId(), TYPE_SYSTEM);
    }

    protected String emptyHint() {
        return "暂无办件消息";
    }

    /**
     * A refresh resets the page to 1, and a load-more adds one; one load-more after a refresh asks
     * for page 2. With no signed-in user nothing is requested: the spinner stops and the local
     * rows are drawn again.
     */
    private void loadData(boolean loadMore) {
        if (loadMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        if (StringUtils.isEmpty(MyUtil.getUserId())) {
            finishLoad();
            showLocal();
            return;
        }
        presenter.getData(MyUtil.getUserId(), String.valueOf(currentPage), String.valueOf(PAGE_SIZE));
    }

    /**
     * Undoes the increase made by a load-more. Page 1 is never lowered, so a failed refresh stays
     * on page 1.
     */
    private void finishFailed() {
        if (currentPage > 1) {
            currentPage--;
        }
    }

    /**
     * Stops the spinner that matches the request: page 1 means a refresh and any higher page a
     * load-more. It must run before finishFailed, which would turn page 2 back into 1 and stop the
     * wrong spinner.
     */
    private void finishLoad() {
        if (refresh != null) {
            if (currentPage == 1) {
                refresh.refreshComplete();
            } else {
                refresh.loadMoreComplete();
            }
        }
    }

    @Override
    public void onSuccess(MineMessageInfo mineMessageInfo) {
        // A non-empty page is merged into the table. An empty reply to a load-more marks the end,
        // so the page is rolled back and the user is told. An empty first page only redraws the
        // list. In every case the list is rebuilt from the table, not from the reply.
        finishLoad();
        if (mineMessageInfo != null && mineMessageInfo.getList() != null && mineMessageInfo.getList().size() > 0) {
            saveToLocal(mineMessageInfo.getList());
        } else if (currentPage > 1) {
            finishFailed();
            ShowToast.showToast(getActivity(), "没有更多数据了");
        }
        showLocal();
    }

    /**
     * 服务器消息存入本地表，已存在的（按 unid）保留其已读状态
     */
    private void saveToLocal(List<MineMessageInfo.ListBean> list) {
        // Insert only. A server item whose unid is already stored is skipped, so its read flag and
        // other fields stay as they are. Items without a unid are dropped because unid is the key
        // for that check. Null text fields become empty strings, and each row is tied to the
        // current user and starts unread.
        for (MineMessageInfo.ListBean item : list) {
            if (item == null || StringUtils.isEmpty(item.getUnid())) {
                continue;
            }
            List<JpMessage> have = DaoUtils.getJpMessageInstance().getJpMessageByUnid(item.getUnid());
            if (have != null && have.size() > 0) {
                continue;
            }
            JpMessage jpMessage = new JpMessage();
            jpMessage.setUnid(item.getUnid());
            jpMessage.setInfounid(item.getInfounid() == null ? "" : item.getInfounid());
            jpMessage.setPunid(item.getPunid() == null ? "" : item.getPunid());
            jpMessage.setType(item.getType() == null ? "" : item.getType());
            jpMessage.setMsg(item.getMsg() == null ? "" : item.getMsg());
            jpMessage.setCreate_time(item.getCreate_time() == null ? "" : item.getCreate_time());
            jpMessage.setUserunid(MyUtil.getUserId());
            jpMessage.setIsread("0");
            DaoUtils.getJpMessageInstance().insertObject(jpMessage);
        }
    }

    /**
     * 读本地表刷新列表。同一 unid 可能存了多行，只显示一条，任意一行已读即算已读
     */
    private void showLocal() {
        // A LinkedHashMap keeps the order that queryLocal returns. Rows without a unid get the key
        // "id" plus their local id, so each one stays separate. For example, two rows with unid A,
        // one unread and one read, show as a single read row.
        List<JpMessage> rows = queryLocal();
        LinkedHashMap<String, JpMessage> map = new LinkedHashMap<>();
        if (rows != null) {
            for (JpMessage row : rows) {
                // Set to an empty string in memory only; the row is not written back.
                if (row.getType() == null) {
                    row.setType("");
                }
                String key = StringUtils.isEmpty(row.getUnid()) ? "id" + row.getId() : row.getUnid();
                JpMessage old = map.get(key);
                if (old == null) {
                    map.put(key, row);
                } else if (isRead(row) && !isRead(old)) {
                    // Only the read flag is copied onto the kept row, and only in memory.
                    old.setIsread(row.getIsread());
                }
            }
        }
        // mlist is replaced rather than cleared. The same list goes to the adapter, so the
        // long-press and delete positions index into it.
        mlist = new ArrayList<>(map.values());
        adapter.addDatas(mlist, true);
        if (mlist.size() == 0) {
            idEmptyView.setVisibility(View.VISIBLE);
            tvEmptyHint.setVisibility(View.VISIBLE);
            tvEmptyHint.setText(emptyHint());
        } else {
            idEmptyView.setVisibility(View.GONE);
            tvEmptyHint.setVisibility(View.GONE);
        }
    }

    private static boolean isRead(JpMessage message) {
        // Null, empty or "0" counts as unread; any other value counts as read.
        return !StringUtils.isEmpty(message.getIsread()) && !message.getIsread().equals("0");
    }

    /**
     * 标为已读，并按类型打开：02 评价消息到我的评价，01 办件消息到该办件的办理意见
     */
    private void openMessage(JpMessage data) {
        // The message is marked read before navigating, so the list already shows it as read on
        // return. A type 01 message without an infounid, or any other type, is only marked read.
        if (data == null) {
            return;
        }
        markRead(data);
        if ("02".equals(data.getType())) {
            startActivity(new Intent(getActivity(), MineEvaluationActivity.class));
        } else if ("01".equals(data.getType()) && !StringUtils.isEmpty(data.getInfounid())) {
            Intent it = new Intent(getActivity(), SuggestActivity.class);
            // SuggestActivity receives the infounid under the key "unid", not the message's own
            // unid.
            it.putExtra("unid", data.getInfounid());
            startActivity(it);
        }
    }

    private void markRead(JpMessage data) {
        // Every stored row with this unid is updated with one shared timestamp, which matches the
        // grouping in showLocal. A message without a unid falls back to itself, and only if it has
        // a local id.
        String readTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        List<JpMessage> rows = StringUtils.isEmpty(data.getUnid()) ? null
                : DaoUtils.getJpMessageInstance().getJpMessageByUnid(data.getUnid());
        if (rows == null) {
            rows = new ArrayList<>();
            if (data.getId() != null) {
                rows.add(data);
            }
        }
        for (JpMessage row : rows) {
            row.setIsread("1");
            row.setRead_time(readTime);
            DaoUtils.getJpMessageInstance().updateObject(row);
        }
        // The displayed object is flagged as well, because it can be a different instance from the
        // rows just updated. Then the whole list redraws.
        data.setIsread("1");
        adapter.notifyDataSetChanged();
    }

    private void showDeleteDialog(final int position) {
        // position is the mlist index at the time of the long press, and the confirm handler reads
        // mlist again when the button is pressed.
        new AlertDialog.Builder(getActivity())
                .setTitle("温馨提示")
                .setMessage("确定删除该消息吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        JpMessage data = mlist.get(position);
                        if (StringUtils.isEmpty(data.getUnid())) {
                            // 没有服务器标识的只删本地
                            DaoUtils.getJpMessageInstance().deleteObject(data);
                            showLocal();
                            return;
                        }
                        // The progress dialog is closed by cancel() in onDeleteSuccess or
                        // DeleteFail. The presenter passes position through and hands it back.
                        setDialog("正在删除...", false);
                        presenter.deleteMessage(data.getUnid(), position);
                    }
                })
                .show();
    }

    @Override
    public void onDeleteSuccess(BaseResultEntity baseResultEntity, int postion) {
        // All local rows with that unid are deleted, so duplicates do not come back in showLocal.
        // The index is bounds-checked because mlist can be rebuilt while the request runs.
        cancel();
        if (postion >= 0 && postion < mlist.size()) {
            DaoUtils.getJpMessageInstance().deleteByUnid(mlist.get(postion).getUnid());
        }
        showLocal();
        ShowToast.showToast(getActivity(), "删除成功");
    }

    @Override
    public void DeleteFail(String msg) {
        cancel();
        ShowToast.showToast(getActivity(), StringUtils.isEmpty(msg) ? "删除失败!" : msg);
    }

    /**
     * 同步失败：提示后仍显示本地消息
     */
    @Override
    public void showToast(String msg) {
        // Serves as the failure callback. cancel closes any progress dialog, and the spinner is
        // stopped before the page is rolled back, which keeps the order that finishLoad needs.
        cancel();
        finishLoad();
        finishFailed();
        if (!StringUtils.isEmpty(msg)) {
            ShowToast.showToast(getActivity(), msg);
        }
        showLocal();
    }
}
