/*
 * Drafts tab. It lists cases in STATE_DRAFT through the base class, opens a draft when tapped and
 * deletes it on long-press after a confirm dialog. Long-click listeners are attached to row views
 * as the RecyclerView attaches them and cleared as they detach, so the adapter itself needs no
 * long-press support. The deleted row's position travels with the request to DraftPresenter and
 * comes back in onDraftDelSuccess. The row is then removed locally without reloading the page.
 */
package com.gx.gxonline.ui.fragment.casefragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.officetracking.CaseInfoList;
import com.gx.gxonline.adapter.casetrackadapter.DraftAdapter;
import com.gx.gxonline.contract.officetracking.DraftContract;
import com.gx.gxonline.interfaces.OnItemClickListener;
import com.gx.gxonline.presenter.officetracking.DraftPresenter;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.utils.StringUtils;

/**
 * 办件跟踪-草稿箱：点击打开草稿继续申报，长按删除草稿
 */
public class DraftFragment extends CaseListFragment implements DraftContract.View, OnItemClickListener {

    /**
     * 草稿的办理状态，查询和删除都用它
     */
    public static final String STATE_DRAFT = "草稿";

    /**
     * Handles deletion only; listing still goes through the base presenter.
     */
    DraftPresenter draftPresenter;

    @Override
    protected String getHandleState() {
        return STATE_DRAFT;
    }

    @Override
    protected String getEmptyHint() {
        return "暂无草稿";
    }

    /**
     * 提交预审（事件 9）后草稿可能已变为待办，重新加载
     */
    @Override
    protected boolean refreshOnSubmit() {
        return true;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        // The adapter is built over the base class's mlist, so loads and deletions show up after a
        // notify.
        DraftAdapter adapter = new DraftAdapter(getActivity(), mlist);
        // 草稿没有意见可看，隐藏评价/意见一栏
        adapter.setAdapterState(1);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void initUI() {
        super.initUI();
        // Created after super.initUI so that listView is already bound when the listener is added
        // below.
        draftPresenter = new DraftPresenter(this);
        // 长按删除草稿
        listView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(final View view) {
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The position is read when the press happens, not captured at attach
                        // time, because a recycled row view may now show a different case.
                        int position = listView.getChildAdapterPosition(view);
                        // Returning false leaves the long press unconsumed when the view has no
                        // valid row.
                        if (caseAt(position) == null) {
                            return false;
                        }
                        showDeleteDialog(position);
                        return true;
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Clears the listener so a detached view does not keep the callback.
                view.setOnLongClickListener(null);
            }
        });
    }

    /**
     * 打开草稿继续申报
     */
    @Override
    public void onItemClick(int position) {
        CaseInfoList.DataBean info = caseAt(position);
        if (info != null) {
            openCase(info);
        }
    }

    private void showDeleteDialog(final int position) {
        new AlertDialog.Builder(getActivity())
                .setTitle("温馨提示")
                .setMessage("确定删除该草稿吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens a blocking progress dialog; both delete callbacks close it with
                        // cancel().
                        setDialog("正在删除...", false);
                        // Passes the position along so the success callback knows which row to
                        // drop.
                        draftPresenter.delDraft(mlist.get(position).getUnid(), STATE_DRAFT, position);
                    }
                })
                .show();
    }

    @Override
    public void onDraftDelSuccess(BaseResultEntity baseResultEntity, int position) {
        cancel();
        // The range is checked again because the list may have changed size while the request was
        // running.
        if (position >= 0 && position < mlist.size()) {
            mlist.remove(position);
            adapter.notifyDataSetChanged();
        }
        // Deleting the last draft brings up the "no drafts" hint.
        checkEmpty();
        ShowToast.showToast(getActivity(), "删除成功");
    }

    @Override
    public void onDraftDelError(String msg) {
        cancel();
        ShowToast.showToast(getActivity(), StringUtils.isEmpty(msg) ? "删除失败!" : msg);
    }
}
