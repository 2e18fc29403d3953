/*
 * Shows payment records in a RecyclerView, one item_pay row per PayInfo in the list given to the
 * constructor. Rows are inflated in onCreateViewHolder, their views are looked up once in
 * PayHolder, and onBindViewHolder fills them from the record at that position. Clicks on the whole
 * row and on its declare area both go to one MyClickListener. That listener can be set or replaced
 * at any time, because it is read only when a click happens.
 */
package com.gx.gxonline.adapter.payment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.m_frame.entity.Model.payment.PayInfo;
import com.gx.gxonline.R;
import com.gx.gxonline.interfaces.MyClickListener;

import java.util.ArrayList;

public class PayMentAdapter extends RecyclerView.Adapter<PayMentAdapter.PayHolder> {
    Context mContext;
    int mType;
    ArrayList<PayInfo> mlist;
    MyClickListener myClickListener;
    /**
     * The list is kept by reference, so changes the caller makes to it appear only after the
     * caller notifies the adapter.
     */
    public PayMentAdapter(Context context,ArrayList<PayInfo> list,int type){
        mContext=context;
        mlist=list;
        mType=type;
    }
    @Override
    public PayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's, so rows are inflated with the
        // context of the RecyclerView that hosts them.
        mContext=parent.getContext();
        View v=LayoutInflater.from(mContext).inflate(R.layout.item_pay,parent,false);
        return new PayHolder(v);
    }

    @Override
    public void onBindViewHolder(PayHolder holder, final int position) {
        PayInfo info=mlist.get(position);
        holder.tvTitle.setText(info.getPayitemname());
        holder.tvTime.setText(info.getPaytime());
        holder.tvGroup.setText(info.getDeptname());
        // The price is shown with the yuan sign appended; for example, a price of 50 is displayed
        // as "50元".
        holder.tvMoney.setText(info.getPrice()+"元");
        holder.tvDeclareAgain.setText(info.getStatus());
        // Both handlers pass the clicked view itself, so the receiver tells a row click from a
        // declare click by that view. The position passed is the one captured when this row was
        // bound.
        holder.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(myClickListener!=null){
                    myClickListener.onMyClick(v,position);
                }
            }
        });
        holder.lineDeclare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(myClickListener!=null){
                    myClickListener.onMyClick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mlist==null?0:mlist.size();
    }

    protected class PayHolder extends RecyclerView.ViewHolder{
        public LinearLayout layoutItem;
        public TextView tvState;
        public TextView tvTitle;
        public TextView tvTime;
        public TextView tvGroup;
        public LinearLayout lineMoney;
        public LinearLayout lineDeclare;
        public TextView tvMoney;
        public TextView tvDeclareAgain;
        public PayHolder(View itemView) {
            super(itemView);
            layoutItem= (LinearLayout) itemView.findViewById(R.id.layout_item);
            tvState= (TextView) itemView.findViewById(R.id.tv_state);
            tvTitle= (TextView) itemView.findViewById(R.id.tv_title);
            tvTime= (TextView) itemView.findViewById(R.id.tv_time);
            tvGroup= (TextView) itemView.findViewById(R.id.tv_group);
            lineMoney= (LinearLayout) itemView.findViewById(R.id.line_money);
            lineDeclare= (LinearLayout) itemView.findViewById(R.id.line_declare);
            tvMoney= (TextView) itemView.findViewById(R.id.tv_money);
            tvDeclareAgain= (TextView) itemView.findViewById(R.id.tv_declare);
        }
    }

    public MyClickListener getMyClickListener() {
        return myClickListener;
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }
}
