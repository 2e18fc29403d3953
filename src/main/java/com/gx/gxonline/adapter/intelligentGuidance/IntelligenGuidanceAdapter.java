/*
 * Lists guidance entries, one row per data item, by filling the onCreate and onBind hooks of
 * BaseRecyclerAdapter. onCreate inflates a row and wraps it in a MyHolder. onBind writes the
 * item's service name and department name into that holder.
 */
package com.gx.gxonline.adapter.intelligentGuidance;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.m_frame.entity.Model.intelligentGuidance.IntelligenGuidanceInfo;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;

public class IntelligenGuidanceAdapter extends BaseRecyclerAdapter<IntelligenGuidanceInfo.DataBean> {
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.intelligenguidance_item, parent, false);
        return new MyHolder(layout);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, IntelligenGuidanceInfo.DataBean data) {
        // Holders of any other type are left untouched, so only rows built by onCreate get text.
        if (viewHolder instanceof MyHolder) {
            ((MyHolder) viewHolder).intelligenguidanceMatter.setText(data.getServicename());
            ((MyHolder) viewHolder).intelligenguidanceCompany.setText(data.getDeptname());
        }
    }


    /**
     * Holds the two text views of a row, and the constructor injects them by id as soon as the row
     * is wrapped.
     */
    static class MyHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.intelligenguidance_matter)
        TextView intelligenguidanceMatter;
        @InjectView(R.id.intelligenguidance_company)
        TextView intelligenguidanceCompany;

        MyHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
