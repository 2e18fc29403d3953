/*
 * Pending tab. It lists cases in STATE_TRACKING, reloads after the submit event and routes row
 * clicks by view id. The comment area opens SuggestActivity for that case, and any other part of
 * the row goes to openCase. The declare page opened by openCase decides whether the case can be
 * edited.
 */
package com.gx.gxonline.ui.fragment.casefragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.m_frame.entity.Model.officetracking.CaseInfoList;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.casetrackadapter.CaseTrackingAdapter;
import com.gx.gxonline.interfaces.MyClickListener;
import com.gx.gxonline.ui.activity.caseactivity.SuggestActivity;

/**
 * 办件跟踪-待办理：已提交、尚未办结的办件。点击查看申报内容（补件状态下可修改后重新提交），
 * 意见一栏打开办理意见
 */
public class TrackingFragment extends CaseListFragment implements MyClickListener {

    /**
     * 查询条件：除草稿和已办结以外的办件
     */
    public static final String STATE_TRACKING = "待办理";

    @Override
    protected String getHandleState() {
        return STATE_TRACKING;
    }

    @Override
    protected String getEmptyHint() {
        return "暂无待办理的办件";
    }

    /**
     * 提交预审后（事件 9）刷新待办列表
     */
    @Override
    protected boolean refreshOnSubmit() {
        return true;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        CaseTrackingAdapter adapter = new CaseTrackingAdapter(getActivity(), mlist);
        // 0：显示意见一栏
        adapter.setAdapterState(0);
        adapter.setMyClickListener(this);
        return adapter;
    }

    @Override
    public void onMyClick(View v, int position) {
        // Clicks whose position no longer maps to a row are dropped.
        CaseInfoList.DataBean info = caseAt(position);
        if (info == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.line_comment:
                // 查看办理意见
                Intent suggest = new Intent(getActivity(), SuggestActivity.class);
                // Passes the case's own unid, not the service id.
                suggest.putExtra("unid", info.getUnid());
                startActivity(suggest);
                break;
            default:
                // 申报页按办理状态决定只读还是可修改（补件）
                openCase(info);
                break;
        }
    }
}
