/*
 * Finished-cases tab. It lists cases in STATE_TRACKED and routes each row click by the id of the
 * clicked view. The comment area opens CaseCommentActivity, the declare area opens the service
 * guide, and any other part of the row opens the case read-only. The comment page is started for a
 * result, and a successful comment reloads page 1 so the row reflects it.
 */
package com.gx.gxonline.ui.fragment.casefragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.m_frame.entity.Model.officetracking.CaseInfoList;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.casetrackadapter.CaseTrackedAdapter;
import com.gx.gxonline.interfaces.MyClickListener;
import com.gx.gxonline.ui.activity.apply.GuideInfoActivity;
import com.gx.gxonline.ui.activity.caseactivity.CaseCommentActivity;
import com.gx.gxonline.utils.StringUtils;

/**
 * 办件跟踪-已办结：查看申报内容、评价（或查看评价）、重新申报
 */
public class TrackedFragment extends CaseListFragment implements MyClickListener {

    /**
     * 查询条件：已办结的办件
     */
    public static final String STATE_TRACKED = "办结";
    /**
     * 打开评价页的请求码，评价成功（RESULT_OK）后刷新列表
     */
    public static final int REQUEST_COMMENT = 1201;

    @Override
    protected String getHandleState() {
        return STATE_TRACKED;
    }

    @Override
    protected String getEmptyHint() {
        return "暂无已办结的办件";
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        CaseTrackedAdapter adapter = new CaseTrackedAdapter(getActivity(), mlist);
        // Row clicks arrive in onMyClick together with the clicked view, which is how the switch
        // below tells the areas apart.
        adapter.setMyClickListener(this);
        return adapter;
    }

    @Override
    public void onMyClick(View v, int position) {
        CaseInfoList.DataBean info = caseAt(position);
        if (info == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.line_comment:
                Intent comment = new Intent(getActivity(), CaseCommentActivity.class);
                Bundle bundle = new Bundle();
                // An empty punid means the case has no comment yet. In that case the whole case
                // object is passed so the comment page can create one; otherwise only the case
                // unid is sent to look up the existing comment.
                if (StringUtils.isEmpty(info.getPunid())) {
                    // 2：填写评价
                    bundle.putInt("UI_TYPE", 2);
                    bundle.putSerializable("CASE_INFO", info);
                } else {
                    // 1：查看评价
                    bundle.putInt("UI_TYPE", 1);
                    bundle.putString("infoUnid", info.getUnid());
                }
                comment.putExtras(bundle);
                // REQUEST_COMMENT is matched in onActivityResult below.
                startActivityForResult(comment, REQUEST_COMMENT);
                break;
            case R.id.line_declare:
                // 重新申报：回到该事项的办事指南
                Intent guide = new Intent(getActivity(), GuideInfoActivity.class);
                // Here "unid" carries the service id, as in openCase, not the case's own unid.
                guide.putExtra("unid", info.getServiceid());
                guide.putExtra("name", info.getServicename());
                startActivity(guide);
                break;
            default:
                // 已办结的办件只读查看
                openCase(info);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code leaves the list untouched.
        if (requestCode == REQUEST_COMMENT && resultCode == Activity.RESULT_OK) {
            loadData(false);
        }
    }
}
