/*
 * Shows OnlineData entries in a RecyclerView, one row each, with a fixed file icon, the entry's
 * name, its update time and the size of its inner list. A row click is passed, with its position,
 * to an OnViewClickListener if one has been set. SelectHolder looks up its views once with
 * findViewById, and onBindViewHolder fills them for each position.
 */
package com.gx.gxonline.photo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.m_frame.entity.Model.onlinedata.OnlineData;
import com.gx.gxonline.R;

import java.util.ArrayList;

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.SelectHolder> {

    Context mContext;
    ArrayList<OnlineData> mlist;
    OnViewClickListener onViewClickListener;

    public SelectAdapter(Context mContext, ArrayList<OnlineData> list) {
        this.mContext = mContext;
        this.mlist = list;
    }

    @Override
    public SelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_file, parent, false);
        return new SelectHolder(view);
    }

    @Override
    public void onBindViewHolder(final SelectHolder holder, final int position) {
        final OnlineData info = mlist.get(position);
        holder.ivPic.setImageResource(R.mipmap.file);
        holder.tvPhotoName.setText(info.getFileName());
        holder.tvPhotoDate.setText(info.getUpdateTime());
        // An entry with a null inner list shows 0.
        holder.tvPhotoSize.setText(String.valueOf(info.getList() == null ? 0 : info.getList().size()));
        // The listener is read at click time, so it can be set or replaced after rows are bound.
        // The position passed to it is the one captured at bind time.
        holder.lineItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null) {
                    onViewClickListener.onViewClick(view, position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return mlist == null ? 0 : mlist.size();
    }

    public interface OnViewClickListener {
        void onViewClick(View view, int position);
    }

    public OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * findViewById returns null for any id that item_select_file does not contain, so such a field
     * would stay null.
     */
    class SelectHolder extends RecyclerView.ViewHolder {

        ImageView ivPic;
        RelativeLayout rlLayout;
        CheckBox ck;
        TextView tvPhotoName;
        TextView tvPhotoDate;
        TextView tvPhotoSize;
        TextView tvPop;
        LinearLayout rl;
        LinearLayout lineItem;


        public SelectHolder(View itemView) {
            super(itemView);
            // lineItem is the view that receives row clicks in onBindViewHolder.
            lineItem = (LinearLayout)itemView.findViewById(R.id.line_item);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            rlLayout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
            ck = (CheckBox) itemView.findViewById(R.id.ck);
            tvPhotoName = (TextView) itemView.findViewById(R.id.tv_photo_name);
            tvPhotoDate = (TextView) itemView.findViewById(R.id.tv_photo_date);
            tvPhotoSize = (TextView) itemView.findViewById(R.id.tv_photo_size);
            tvPop = (TextView) itemView.findViewById(R.id.tv_pop);
            rl = (LinearLayout) itemView.findViewById(R.id.rl);
        }
    }

}
