/*
 * Fills a RecyclerView with rows showing each GallBeab's text and a background image resource, and
 * reports row taps to an optional OnGralleyListener. onCreateViewHolder inflates item_bottom, the
 * ViewHolder caches its three child views once, and onBindViewHolder fills them and sets a click
 * handler on the row's LinearLayout. The listener is read at tap time, so it can be set after
 * binding.
 */
package com.gx.gxonline.photo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gx.gxonline.R;
import com.gx.gxonline.photo.bean.GallBeab;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    Context mContext;
    ArrayList<GallBeab> mlist;

    public GalleryAdapter(Context context, ArrayList<GallBeab> list) {
        this.mContext = context;
        // Kept by reference; a null list is allowed and counts as empty.
        mlist = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // 加载Item的布局
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.item_bottom, viewGroup, false);
        // 构造一个要绘制的一个Item的承载布局的对象
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // 设置数据源
        GallBeab info = mlist.get(i);
        viewHolder.mTxt.setText(info.getTxt());
        viewHolder.mImg.setBackgroundResource(info.getImgid());
        // Each bind replaces the previous handler on a recycled row, and the position it reports
        // is the one from this bind.
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a listener has been set.
                if (onGralleyListener != null){
                    onGralleyListener.OnGralleyClick(v,i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * 定义Item的封装类
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTxt;
        ImageView mImg;
        LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // These lookups return null if item_bottom lacks an id, and binding would then fail.
            mTxt = (TextView) itemView.findViewById(R.id.btn_s);
            mImg = (ImageView) itemView.findViewById(R.id.img);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.line_item);
        }
    }
    OnGralleyListener onGralleyListener;

    public OnGralleyListener getOnGralleyListener() {
        return onGralleyListener;
    }

    public void setOnGralleyListener(OnGralleyListener onGralleyListener) {
        this.onGralleyListener = onGralleyListener;
    }

    /**
     * Receives the tapped LinearLayout and the position the row was bound with.
     */
    public interface OnGralleyListener {
        void OnGralleyClick(View view, int positon);
    }
}
