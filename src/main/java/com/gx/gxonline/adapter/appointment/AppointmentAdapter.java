/*
 * Shows groups of appointment entries, each as a title above a nested three-column grid filled by
 * AppointChildrenAdapter. Each bind creates a new child adapter and grid layout manager for that
 * group's list. The nested list is hidden when the group has no entries.
 */
package com.gx.gxonline.adapter.appointment;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.m_frame.entity.Model.appintment_bean.AppintmentInfo;
import com.example.m_frame.entity.Model.appintment_bean.ProvinceBean;
import com.gx.gxonline.R;

import java.util.List;

public class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.AppointmentHolder> {

    private Context mContext;
    /**
     * Holds only the manager created by the most recent bind.
     */
    private GridLayoutManager gridLayoutManager;
    private List<AppintmentInfo> infos;

    public AppointmentAdapter(Context context, List<AppintmentInfo> infos) {
        this.mContext = context;
        this.infos = infos;
    }


    @Override
    public AppointmentAdapter.AppointmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        mContext = parent.getContext();

        View v = LayoutInflater.from(mContext).inflate(R.layout.item_appointment, parent, false);

        AppointmentHolder holder = new AppointmentHolder(v);


        return holder;
    }

    @Override
    public void onBindViewHolder(AppointmentHolder holder, int position) {

        AppintmentInfo appintmentInfo = infos.get(position);

        holder.tvGroup.setText(appintmentInfo.getTitle());

        // A new manager is needed for each bind, because a LayoutManager can be attached to only
        // one RecyclerView at a time; setting one already in use throws.
        gridLayoutManager = new GridLayoutManager(mContext, 3);

        List<ProvinceBean> list = appintmentInfo.getList();

        // A null or empty group hides the grid. A group with entries sets it visible again,
        // because a recycled holder may still carry GONE from an earlier bind.
        if (null != list && list.size() > 0) {

            AppointChildrenAdapter adapter = new AppointChildrenAdapter(mContext, list);

            holder.rvlist.setLayoutManager(gridLayoutManager);
            holder.rvlist.setAdapter(adapter);
            holder.rvlist.setVisibility(View.VISIBLE);

        } else {

            holder.rvlist.setVisibility(View.GONE);

        }

    }

    @Override
    public int getItemCount() {
        // One row per group.
        return infos.size();
    }

    /**
     * Only swaps the list reference; this method does not trigger a redraw, so rows change only
     * when they are bound again.
     */
    public void setdata(List<AppintmentInfo> infos) {
        this.infos = infos;
    }


    protected class AppointmentHolder extends RecyclerView.ViewHolder {


        TextView tvGroup;
        RecyclerView rvlist;

        public AppointmentHolder(View itemView) {
            super(itemView);
            tvGroup = (TextView) itemView.findViewById(R.id.tv_group);
            rvlist = (RecyclerView) itemView.findViewById(R.id.rv_list);

        }
    }


}
