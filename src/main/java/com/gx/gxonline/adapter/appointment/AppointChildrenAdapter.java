/*
 * Shows province beans as icon-and-name cells. A tap opens AppointmentWebActivity with the tapped
 * item's web URL and its name as the title. Each holder records its bound position through set().
 * The click listener, created once in the holder's constructor, reads that position at tap time.
 * Images load through Glide with a placeholder, an error image and a thumbnail at one tenth of the
 * size.
 */
package com.gx.gxonline.adapter.appointment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.m_frame.entity.Model.appintment_bean.ProvinceBean;
import com.gx.gxonline.R;
import com.gx.gxonline.ui.activity.appointment.AppointmentWebActivity;

import java.util.List;

/**
 * 预约办税
 * 
 *
 */
public class AppointChildrenAdapter extends
        RecyclerView.Adapter<AppointChildrenAdapter.ChildrenHolder> {

    private Context mContext;
    private List<ProvinceBean> mlist;

    public AppointChildrenAdapter(Context context, List<ProvinceBean> list) {
        super();
        mContext = context;
        mlist = list;
    }

    @Override
    public ChildrenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces mContext with the parent's context, which is then used for inflation, Glide
        // loading and startActivity.
        mContext = parent.getContext();
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_appointchildren, parent, false);
        ChildrenHolder holder = new ChildrenHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ChildrenHolder holder, int position) {
        // A recycled holder gets its new position here, so a tap always opens the item last bound
        // to that row.
        holder.set(position);
        // Shared field, overwritten on each bind; only the values of the current bind are read
        // from it.
        info = mlist.get(position);
        holder.tvName.setText(info.getSub_name());
        Glide.with(mContext)
                .load(info.getImg_url())
                .placeholder(R.mipmap.icon_stub)
                .error(R.mipmap.icon_error)
                .crossFade()
                .thumbnail(0.1f)
                .into(holder.imgIcon);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return null == mlist ? 0 : mlist.size();
    }

    private ProvinceBean info;

    protected class ChildrenHolder extends RecyclerView.ViewHolder {
        public int position;
        public ImageView imgIcon;
        public TextView tvName;

        public ChildrenHolder(View itemView) {
            super(itemView);
            imgIcon = (ImageView) itemView.findViewById(R.id.img_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            // 事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, AppointmentWebActivity.class);
                    // The extras "url" and "titlename" carry the wx URL and sub name of the item
                    // at the stored position.
                    intent.putExtra("url", mlist.get(position).getWx_url());
                    intent.putExtra("titlename", mlist.get(position).getSub_name());
                    mContext.startActivity(intent);
                }
            });

        }

        public void set(int position) {
            this.position = position;
        }
    }
}
