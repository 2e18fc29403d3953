/*
 * Binds a list of case records (CaseInfoList.DataBean) into rows of the case_trakced_item layout
 * for a RecyclerView. Each row shows the project name, the prejudge time, the receiving department
 * and the handle state in brackets. The comment area appears only when the state is the literal
 * "办结". Clicks on the row, the comment area and the declare area all go to one MyClickListener
 * with the bound position, so the receiver can tell them apart only by the View passed in.
 */
package com.gx.gxonline.adapter.casetrackadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.m_frame.entity.Model.officetracking.CaseInfoList;
import com.gx.gxonline.R;
import com.gx.gxonline.interfaces.MyClickListener;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.StringUtils;

import java.util.List;

public class CaseTrackedAdapter extends RecyclerView.Adapter<CaseTrackedAdapter.ViewHolder> {


    Context mContext;
    /**
     * The caller's list is shown directly, so changes to it need a notify call on the adapter
     * before they appear; a null list is reported as zero rows.
     */
    List<CaseInfoList.DataBean> mlist;
    /**
     * Receives every row click; it stays null until setMyClickListener is called, and clicks made
     * before that are dropped.
     */
    MyClickListener myClickListener;


    public CaseTrackedAdapter(Context context, List<CaseInfoList.DataBean> list) {
        this.mContext = context;
        this.mlist = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's; onBindViewHolder then uses this
        // context to resolve the state colors.
        this.mContext = parent.getContext();
        View v = LayoutInflater.from(mContext).inflate(R.layout.case_trakced_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CaseInfoList.DataBean info = mlist.get(position);
        holder.tvTitle.setText(info.getProjectname());
        holder.tvTime.setText(info.getPrejudgeTime());
        holder.tvGroup.setText(info.getReceivedept());
        String handlerstate = info.getHandlestate();
        // StringUtils.isEmpty is checked first so equals is never called on a null state. Rows are
        // recycled, so both branches set visibility explicitly; otherwise a reused row would keep
        // the previous item's comment area.
        if (!StringUtils.isEmpty(handlerstate) && handlerstate.equals("办结")) {
            holder.lineComment.setVisibility(View.VISIBLE);
            holder.lineShu.setVisibility(View.VISIBLE);
            // An empty punid selects the "我要评价" label and a non-empty one selects "查看评价"; for
            // example, punid "" gives the first label.
            if (StringUtils.isEmpty(info.getPunid())) {
                holder.tvComment.setText("我要评价");
            } else {
                holder.tvComment.setText("查看评价");
            }
        } else {
            holder.lineShu.setVisibility(View.GONE);
            holder.lineComment.setVisibility(View.GONE);
        }
        // The code from MyUtil.getNewHandlerState picks the color: 1 gives red_500 and any other
        // value gives color_4. It is set on every bind for the same recycling reason.
        if (MyUtil.getNewHandlerState(handlerstate) == 1) {
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.red_500));
        } else {
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.color_4));
        }
        // Reads the state from info again; a null state shows as "[null]" through string
        // concatenation.
        holder.tvState.setText("[" + info.getHandlestate() + "]");
        // All three listeners capture the position at bind time, so the index passed on is the one
        // the row had when it was last bound.
        holder.lineComment.setOnClickListener(new HolderClickListener(position));
        holder.layoutItem.setOnClickListener(new HolderClickListener(position));
        holder.lineDeclare.setOnClickListener(new HolderClickListener(position));
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Looks up each child view once, when the row is created, so binding does not search the view
     * tree again.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layoutItem;//布局
        public TextView tvState;//状态
        public TextView tvTitle;//标题
        public TextView tvTime;//日期
        public TextView tvGroup;//归口科室
        public LinearLayout lineShu;//线
        public LinearLayout lineComment;//评价
        public LinearLayout lineDeclare;//重新申报
        public TextView tvComment;//评价
        public TextView tvDeclareAgain;//重新申报

        public ViewHolder(View itemView) {
            super(itemView);
            layoutItem = (LinearLayout) itemView.findViewById(R.id.layout_item);//布局
            tvState = (TextView) itemView.findViewById(R.id.tv_state);//受理状态
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);//标题
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);//日期
            tvGroup = (TextView) itemView.findViewById(R.id.tv_group);//归口科室
            lineComment = (LinearLayout) itemView.findViewById(R.id.line_comment);//评价
            lineDeclare = (LinearLayout) itemView.findViewById(R.id.line_declare);//重新申报
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment);//评价
            tvDeclareAgain = (TextView) itemView.findViewById(R.id.tv_declare);//重新申报
            lineShu = (LinearLayout) itemView.findViewById(R.id.line_shu);//线
        }
    }

    /**
     * Holds a fixed position and forwards the clicked view plus that position to the adapter's
     * myClickListener. The listener is read at click time, so one set after binding still receives
     * clicks.
     */
    class HolderClickListener implements View.OnClickListener {
        int mposition = 0;

        public HolderClickListener(int position) {
            this.mposition = position;
        }

        @Override
        public void onClick(View v) {
            if (myClickListener != null) {
                myClickListener.onMyClick(v, mposition);
            }
        }
    }

    public MyClickListener getMyClickListener() {
        return myClickListener;
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }
}
