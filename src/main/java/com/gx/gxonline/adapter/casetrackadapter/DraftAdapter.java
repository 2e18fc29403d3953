/*
 * Binds case records into case_tracking_item rows for a SwipeMenuAdapter, which splits row
 * creation into inflating a content view and building the holder from that view. Each row shows
 * the colored state in brackets, the title, the create time for "草稿" or else the prejudge time,
 * and the receiving department, and adapterState sets the comment area's visibility. Row clicks go
 * through the ViewHolder itself to an OnItemClickListener, with the holder's adapter position at
 * click time. Each holder gets a copy of the OnItemClickListener when it is created, so the
 * listener must be set before rows are created to reach them.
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
import com.gx.gxonline.interfaces.OnItemClickListener;
import com.gx.gxonline.ui.customview.recyclerview_swipe.SwipeMenuAdapter;
import com.gx.gxonline.utils.MyUtil;

import java.util.ArrayList;

public class DraftAdapter extends SwipeMenuAdapter<DraftAdapter.ViewHolder> {

    Context mContext;
    ArrayList<CaseInfoList.DataBean> mlist;
    MyClickListener myClickListener;
    public int adapterState = 0;
    /**
     * Handed to each ViewHolder in onCompatCreateViewHolder; holders created earlier keep the
     * value they got at that time.
     */
    private OnItemClickListener mOnItemClickListener;

    public DraftAdapter(Context context, ArrayList<CaseInfoList.DataBean> list) {
        mContext = context;
        mlist = list;
    }

    /**
     * Call this before the list is laid out; holders that already exist, including recycled ones,
     * keep the listener they were created with.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Only the row content is inflated here. This method does not replace mContext, so colors
        // in onBindViewHolder resolve against the constructor's context.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.case_tracking_item, parent, false);
    }

    @Override
    public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        ViewHolder viewHolder = new ViewHolder(realContentView);
        // Copies the current listener into the holder; later calls to setOnItemClickListener are
        // not seen by this holder.
        viewHolder.mOnItemClickListener = mOnItemClickListener;
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        CaseInfoList.DataBean info = mlist.get(position);

        String handlerstate = info.getHandlestate();
        // A code of 1 from MyUtil.getNewHandlerState gives red_500; any other code gives color_4.
        // Both branches set the color because rows are recycled.
        if (MyUtil.getNewHandlerState(handlerstate) == 1) {
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.red_500));
        } else {
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.color_4));
        }

        // 0 shows the comment area and any other value makes it INVISIBLE. The new value shows
        // only on rows bound after it is set.
        if (adapterState == 0) {
            holder.lineComment.setVisibility(View.VISIBLE);
        } else {
            holder.lineComment.setVisibility(View.INVISIBLE);
        }
        holder.tvState.setText("[" + info.getHandlestate() + "]");
        holder.tvTitle.setText(info.getProjectname());
        // Putting the constant first makes a null state safe; "草稿" shows the create time and every
        // other state shows the prejudge time.
        if ("草稿".equals(info.getHandlestate())) {
            holder.tvTime.setText(info.getCreatetime());
        } else {
            holder.tvTime.setText(info.getPrejudgeTime());
        }
        // No listeners are attached here; the holder's own listener, set once in its constructor,
        // handles clicks for every item bound into it.
        holder.tvGroup.setText(info.getReceivedept());
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        OnItemClickListener mOnItemClickListener;
        public LinearLayout lineItem;//布局
        public TextView tvState;//状态
        public TextView tvTitle;//标题
        public TextView tvTime;//日期
        public TextView tvGroup;//归口科室
        public LinearLayout lineComment;//评价

        /**
         * getAdapterPosition gives the row's position when it is clicked, not when it was bound,
         * so the index stays right after items move.
         */
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }

        public ViewHolder(View itemView) {
            super(itemView);
            // Registered on the whole row, the content view passed in from
            // onCompatCreateViewHolder, so a tap anywhere on the row counts as an item click.
            itemView.setOnClickListener(this);
            lineItem = (LinearLayout) itemView.findViewById(R.id.layout_item);//布局
            tvState = (TextView) itemView.findViewById(R.id.tv_state);//受理状态
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);//标题
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);//日期
            tvGroup = (TextView) itemView.findViewById(R.id.tv_group);//归口科室
            lineComment = (LinearLayout) itemView.findViewById(R.id.line_comment);//评价
        }
    }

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

    /**
     * Takes effect only when rows are bound again, so the caller must notify the adapter
     * afterwards.
     */
    public void setAdapterState(int adapterState) {
        this.adapterState = adapterState;
    }
}
