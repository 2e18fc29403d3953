/*
 * Lists the user's finished cases that have no evaluation yet, and opens the comment screen in
 * edit mode for a tapped case, passing the whole case bean. The screen is started for a result.
 * When it returns RESULT_OK, this page reloads page 1 and also reloads every
 * HaveEvaluationFragment in the same fragment manager, so the case moves from one list to the
 * other.
 */
package com.gx.gxonline.ui.fragment.setting.myevaluation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.example.m_frame.entity.Model.mine.MyEvaluationInfo;
import com.example.m_frame.entity.Model.officetracking.CaseInfoList;
import com.gx.gxonline.adapter.mine.MineNoEvaluationAdapter;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;
import com.gx.gxonline.ui.activity.caseactivity.CaseCommentActivity;
import com.gx.gxonline.utils.MyUtil;

/**
 * 我的评价-未评价：已办结未评价的办件，点击去评价
 */
public class NoEvaluationFragment extends EvaluationListFragment<CaseInfoList.DataBean> {

    /**
     * 打开评价页的请求码，评价成功（RESULT_OK）后两页都刷新
     */
    public static final int REQUEST_COMMENT = 1202;

    @Override
    protected BaseRecyclerAdapter<CaseInfoList.DataBean> createAdapter() {
        MineNoEvaluationAdapter adapter = new MineNoEvaluationAdapter();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<CaseInfoList.DataBean>() {
            @Override
            public void onItemClick(int position, CaseInfoList.DataBean data) {
                Intent it = new Intent(getActivity(), CaseCommentActivity.class);
                Bundle bundle = new Bundle();
                // 2：填写评价
                bundle.putInt("UI_TYPE", 2);
                bundle.putSerializable("CASE_INFO", data);
                it.putExtras(bundle);
                // Started from the fragment rather than the activity, so the result comes back to
                // this fragment's onActivityResult with REQUEST_COMMENT.
                startActivityForResult(it, REQUEST_COMMENT);
            }
        });
        return adapter;
    }

    @Override
    protected void requestPage(String pageIndex, String pageSize) {
        presenter.userNotEvaluatedList(MyUtil.getUserId(), pageIndex, pageSize);
    }

    @Override
    protected String getEmptyHint() {
        return "暂无待评价的办件";
    }

    @Override
    public void myNoEvaluateListSuccess(CaseInfoList notEvaluatedInfo) {
        // A null response becomes null data, which onPageLoaded handles like an empty page.
        onPageLoaded(notEvaluatedInfo == null ? null : notEvaluatedInfo.getData());
    }

    @Override
    public void myEvaluateListSuccess(MyEvaluationInfo MyEvaluationInfo) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a screen closed without RESULT_OK, leaves both lists
        // unchanged.
        if (requestCode == REQUEST_COMMENT && resultCode == Activity.RESULT_OK) {
            refreshData();
            // 已评价页同在本界面，一并刷新
            if (getFragmentManager() != null && getFragmentManager().getFragments() != null) {
                for (Fragment fragment : getFragmentManager().getFragments()) {
                    if (fragment instanceof HaveEvaluationFragment) {
                        ((HaveEvaluationFragment) fragment).refreshData();
                    }
                }
            }
        }
    }
}
