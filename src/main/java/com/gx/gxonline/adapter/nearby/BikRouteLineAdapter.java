/*
 * Feeds a RecyclerView with the steps of one Baidu biking route, one row per step showing that
 * step's instruction text. The step list given at construction is kept by reference, so later
 * changes to it show once the adapter is notified.
 */
package com.gx.gxonline.adapter.nearby;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.route.BikingRouteLine;
import com.gx.gxonline.R;

import java.util.ArrayList;

public class BikRouteLineAdapter extends RecyclerView.Adapter<BikRouteLineAdapter.ViewHolder> {

    ArrayList<BikingRouteLine.BikingStep> mStep;
    Context mContext;

    public BikRouteLineAdapter(Context mcontext, ArrayList<BikingRouteLine.BikingStep> list) {
        mContext = mcontext;
        mStep = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params but leaves attaching it to the RecyclerView.
        View v = LayoutInflater.from(mContext).inflate(
                R.layout.drive_routeline_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BikingRouteLine.BikingStep item = mStep.get(position);
        holder.tvAccount.setText(item.getInstructions());
    }

    @Override
    public int getItemCount() {
        // A null step list yields zero rows, so the adapter can exist before any route result has
        // been handed in.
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
