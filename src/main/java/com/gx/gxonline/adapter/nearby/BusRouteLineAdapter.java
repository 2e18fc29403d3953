/*
 * Feeds a RecyclerView with the steps of one Baidu public-transit route, one row per step showing
 * that step's instruction text. The row layout is the same one the driving and biking step
 * adapters use. The step list given at construction is kept by reference, so later changes show
 * once the adapter is notified.
 */
package com.gx.gxonline.adapter.nearby;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.route.TransitRouteLine;
import com.gx.gxonline.R;

import java.util.ArrayList;

public class BusRouteLineAdapter extends RecyclerView.Adapter<BusRouteLineAdapter.ViewHolder> {

    ArrayList<TransitRouteLine.TransitStep> mStep;
    Context mContext;

    public BusRouteLineAdapter(Context mcontext, ArrayList<TransitRouteLine.TransitStep> list) {
        mContext = mcontext;
        mStep = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context replaces the one passed to the constructor and is used for
        // inflation, so rows follow the hosting RecyclerView's theme.
        mContext = parent.getContext();
        View v = LayoutInflater.from(mContext).inflate(
                R.layout.drive_routeline_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TransitRouteLine.TransitStep item = mStep.get(position);
        holder.tvAccount.setText(item.getInstructions());
    }

    @Override
    public int getItemCount() {
        // A null step list yields zero rows instead of failing, so the adapter can exist before a
        // transit result arrives.
        return mStep == null ? 0 : mStep.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAccount;
        public ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            tvAccount = (TextView) itemView.findViewById(R.id.tv_describe);
            img = (ImageView) itemView.findViewById(R.id.img_direction);
        }
    }
}
