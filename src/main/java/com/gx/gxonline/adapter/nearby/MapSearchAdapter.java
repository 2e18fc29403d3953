/*
 * Shows nearby service points from a NearbyInfo result as a numbered list. Each row shows the
 * point's name, its alias and its distance in kilometres. The row body and its go-here area both
 * report clicks through the same MyClickListener with the row's position, so the listener tells
 * them apart by the view it receives. The data list is kept by reference, and a null list shows no
 * rows.
 */
package com.gx.gxonline.adapter.nearby;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.example.m_frame.entity.Model.nearby.NearbyInfo;
import com.gx.gxonline.R;
import com.gx.gxonline.interfaces.MyClickListener;

import java.util.List;

public class MapSearchAdapter extends RecyclerView.Adapter<MapSearchAdapter.MapSearchHolder> {

    List<NearbyInfo.DataBean> mdata;
    Context mContext;
    MyClickListener myClickListener;
    LatLng mlatlng, otherLatlng;
    BDLocation mlocation;

    public MapSearchAdapter(Context context, List<NearbyInfo.DataBean> data) {
        mdata = data;
        mContext = context;
    }

    public void setMlocation(BDLocation mlocation) {
        this.mlocation = mlocation;
    }

    @Override
    public MapSearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View v = LayoutInflater.from(mContext).inflate(R.layout.near_item, parent, false);
        return new MapSearchHolder(v);
    }

    @Override
    public void onBindViewHolder(MapSearchHolder holder, final int position) {
        final NearbyInfo.DataBean item = mdata.get(position);
        holder.nearName.setText(item.getDEPT_NAME());
        // The marker label is one-based: the row at position 0 shows "1".
        holder.tvMarker.setText(String.valueOf(position + 1));
        // The distance arrives precomputed from getMyDistance; this line only joins it to the
        // alias with a middle dot and appends the km unit.
        holder.nearDesice.setText(item.getDEPT_ALIAS() + "·" + item.getMyDistance() + "km");
        // Both click handlers are recreated on every bind, so a recycled row reports its current
        // position. They look up myClickListener at click time, so a listener set after binding
        // still receives clicks.
        holder.lineItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (myClickListener != null) {
                    myClickListener.onMyClick(v, position);
                }

            }
        });

        holder.lineGohere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    myClickListener.onMyClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mdata == null ? 0 : mdata.size();
    }

    public MyClickListener getMyClickListener() {
        return myClickListener;
    }

    /**
     * Passing null stops click reporting without errors, since both handlers skip a null listener.
     */
    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    protected class MapSearchHolder extends RecyclerView.ViewHolder {
        LinearLayout lineItem;
        TextView nearName;
        TextView nearDesice;
        LinearLayout lineGohere;
        TextView tvMarker;

        public MapSearchHolder(View itemView) {
            super(itemView);
            lineItem = (LinearLayout) itemView.findViewById(R.id.line_item);
            nearName = (TextView) itemView.findViewById(R.id.tv_near_name);
            nearDesice = (TextView) itemView.findViewById(R.id.near_desice);
            lineGohere = (LinearLayout) itemView.findViewById(R.id.line_gohere);
            tvMarker = (TextView) itemView.findViewById(R.id.tv_marker);
        }
    }
}
