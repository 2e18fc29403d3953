/*
 * Binds case records into case_tracking_item rows that show the colored state in brackets, the
 * project name, a date and the receiving department. The date is the create time when the state is
 * the literal "草稿", and the prejudge time otherwise. The public adapterState field decides, for
 * all rows at once, whether the comment area is shown. Clicks on the row and on the comment area
 * go to one MyClickListener with the bound position.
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

import java.util.ArrayList;

public class CaseTrackingAdapter extends RecyclerView.Adapter<CaseTrackingAdapter.ViewHolder> {

    Context mContext;
    ArrayList<CaseInfoList.DataBean> mlist;
    MyClickListener myClickListener;
    /**
     * 0 shows the comment area on every row; any other value hides it. Setting it does not rebind
     * rows, so the caller must notify the adapter before the new value shows.
     */
    public int adapterState = 0;

    public CaseTrackingAdapter(Context context, ArrayList<CaseInfoList.DataBean> list) {
        mContext = context;
        mlist = list;
    }

    @Override
    public CaseTrackingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Takes the parent's context, which onBindViewHolder uses for resources when it picks the
        // state color.
        this.mContext = parent.getContext();
        View v = LayoutInflater.from(mContext).inflate(R.layout.case_tracking_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CaseTrackingAdapter.ViewHolder holder, int position) {

        CaseInfoList.DataBean info = mlist.get(position);

        String handlerstate = info.getHandlestate();
        // A code of 1 from MyUtil.getNewHandlerState gives red_500; any other code gives color_4.
        if (MyUtil.getNewHandlerState(handlerstate) == 1) {
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.red_500));
        } else {
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.color_4));
        }

        // INVISIBLE keeps the comment area's space, unlike GONE, so rows keep the same layout in
        // both modes.
        if (adapterState == 0) {
            holder.lineComment.setVisibility(View.VISIBLE);
        } else {
            holder.lineComment.setVisibility(View.INVISIBLE);
        }
        holder.tvState.setText("[" + info.getHandlestate() + "]");
        holder.tvTitle.setText(info.getProjectname());
        // Putting the constant first makes a null state safe; it falls through to the prejudge
        // time. For example, the state "草稿" shows getCreatetime().
        if ("草稿".equals(info.getHandlestate())) {
            holder.tvTime.setText(info.getCreatetime());
        } else {
            holder.tvTime.setText(info.getPrejudgeTime());
        }
        holder.tvGroup.setText(info.getReceivedept());

        // Both listeners report the same position, so the receiver tells a row click from a
        // comment click only by the View passed in.
        holder.lineItem.setOnClickListener(new HolderClickListener(position));
        holder.lineComment.setOnClickListener(new HolderClickListener(position));

    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout lineItem;//布局
        public TextView tvState;//状态
        public TextView tvTitle;//标题
        public TextView tvTime;//日期
        public TextView tvGroup;//归口科室
        public LinearLayout lineComment;//评价

        public ViewHolder(View itemView) {
            super(itemView);
            lineItem = (LinearLayout) itemView.findViewById(R.id.layout_item);//布局
            tvState = (TextView) itemView.findViewById(R.id.tv_state);//受理状态
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);//标题
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);//日期
            tvGroup = (TextView) itemView.findViewById(R.id.tv_group);//归口科室
            lineComment = (LinearLayout) itemView.findViewById(R.id.line_comment);//评价
        }
    }

    /**
     * Captures the position at bind time and forwards it with the clicked view. myClickListener is
     * read when the click happens, so a null listener simply drops the click.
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

    public int getAdapterState() {
        return adapterState;
    }

    public void setAdapterState(int adapterState) {
        this.adapterState = adapterState;
    }

}
