/*
 * Lists the user's submitted evaluations page by page through the presenter's myEvaluateList call,
 * and opens the comment screen in view mode when an item is tapped.
 */
package com.gx.gxonline.ui.fragment.setting.myevaluation;

import android.content.Intent;
import android.os.Bundle;

import com.example.m_frame.entity.Model.mine.MyEvaluationInfo;
import com.example.m_frame.entity.Model.officetracking.CaseInfoList;
import com.gx.gxonline.adapter.mine.MineEvaluationAdapter;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;
import com.gx.gxonline.ui.activity.caseactivity.CaseCommentActivity;
import com.gx.gxonline.utils.MyUtil;

/**
 * 我的评价-已评价：点击查看评价详情
 */
public class HaveEvaluationFragment extends EvaluationListFragment<MyEvaluationInfo.DataBean> {

    @Override
    protected BaseRecyclerAdapter<MyEvaluationInfo.DataBean> createAdapter() {
        MineEvaluationAdapter adapter = new MineEvaluationAdapter();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<MyEvaluationInfo.DataBean>() {
            @Override
            public void onItemClick(int position, MyEvaluationInfo.DataBean data) {
                Intent it = new Intent(getActivity(), CaseCommentActivity.class);
                Bundle bundle = new Bundle();
                // 1：查看评价，按办件 unid 取评价详情
                bundle.putInt("UI_TYPE", 1);
                bundle.putString("infoUnid", data.getInfounid());
                it.putExtras(bundle);
                startActivity(it);
            }
        });
        return adapter;
    }

    @Override
    protected void requestPage(String pageIndex, String pageSize) {
        // The first argument is always empty here; only the user id and the paging values vary
        // between requests.
        presenter.myEvaluateList("", MyUtil.getUserId(), pageIndex, pageSize);
    }

    @Override
    protected String getEmptyHint() {
        return "暂无评价";
    }

    @Override
    public void myEvaluateListSuccess(MyEvaluationInfo info) {
        // A null response is passed on as null, which onPageLoaded treats like an empty page.
        onPageLoaded(info == null ? null : info.getData());
    }

    @Override
    public void myNoEvaluateListSuccess(CaseInfoList notEvaluatedInfo) {
    }
}
