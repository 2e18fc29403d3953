/*
 * Lists the alternative route plans from a Baidu route search, one row per plan. The route type
 * fixed at construction decides the row content. Walking, biking and transit rows show duration
 * and distance. Driving rows add the traffic-light count. Mass-transit rows show arrival time and
 * total fare instead. Row taps go to an optional MyClickListener with the plan's position, which
 * the caller can use to index the same list.
 */
package com.gx.gxonline.adapter.nearby;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.gx.gxonline.R;
import com.gx.gxonline.interfaces.MyClickListener;

import java.util.List;

public class BottomSheetAdapter extends RecyclerView.Adapter<BottomSheetAdapter.SheetHolder> {

    Context mContext;
    /**
     * Selects the formatting branch in onBindViewHolder, so it must match the RouteLine subclass
     * stored in routeLines; the driving and mass-transit branches cast each element to that
     * subclass.
     */
    private RouteLineAdapter.Type mtype;
    MyClickListener myClickListener;
    /**
     * 搜索方案结果
     */
    private List<? extends RouteLine> routeLines;


    public BottomSheetAdapter(Context context, List<? extends RouteLine> transitRouteLines, RouteLineAdapter.Type type) {
        mContext = context;
        routeLines = transitRouteLines;
        mtype = type;
    }


    @Override
    public SheetHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_bavigation_item, parent, false);
        return new SheetHolder(v);
    }

    @Override
    public void onBindViewHolder(SheetHolder holder, final int position) {

        // Treated as seconds below: 3900 gives 3900/3600 = 1 hour and 3900%3600/60 = 5 minutes,
        // while 1500 has zero whole hours and prints only 1500/60 = 25 minutes.
        int time = routeLines.get(position).getDuration();
        holder.name.setText(String.format("方案%s", position + 1));
        // A new listener replaces the one left by whatever plan this recycled row showed before,
        // and it captures the current position as final for the callback.
        holder.lineItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    myClickListener.onMyClick(v, position);
                }
            }
        });
        switch (mtype) {
            case TRANSIT_ROUTE:
            case WALKING_ROUTE:
            case BIKING_ROUTE:
                // These route types carry no light count, so that view is hidden.
                holder.lightNum.setVisibility(View.GONE);
                if (time / 3600 == 0) {
                    holder.tvTime.setText("大约需要：" + time / 60 + "分钟");
                } else {
                    holder.tvTime.setText("大约需要：" + time / 3600 + "小时" + time % 3600 / 60 + "分钟");
                }
                holder.dis.setText("路程距离：" + routeLines.get(position).getDistance() + "米");
                break;
            case DRIVING_ROUTE:
                DrivingRouteLine drivingRouteLine = (DrivingRouteLine) routeLines.get(position);
                holder.lightNum.setText("红绿灯数：" + drivingRouteLine.getLightNum());
                if (time / 3600 == 0) {
                    holder.tvTime.setText("大约需要：" + time / 60 + "分钟");
                } else {
                    holder.tvTime.setText("大约需要：" + time / 3600 + "小时" + time % 3600 / 60 + "分钟");
                }
                holder.dis.setText("路程距离：" + routeLines.get(position).getDistance() + "米");
                Log.e("DRIVING_ROUTE", "DRIVING_ROUTE--getDuration" + drivingRouteLine.getDuration());
                Log.e("DRIVING_ROUTE", "DRIVING_ROUTE--Distance" + drivingRouteLine.getDistance());
                Log.e("DRIVING_ROUTE", "DRIVING_ROUTE--getAllStep.size" + drivingRouteLine.getAllStep().size());
                break;
            case MASS_TRANSIT_ROUTE:
                MassTransitRouteLine massTransitRouteLine = (MassTransitRouteLine) routeLines.get(position);
                // Mass-transit rows overwrite the title set above with a different label and never
                // touch tvTime; arrival time goes in lightNum and the fare in dis.
                holder.name.setText("线路" + (position + 1));
                holder.lightNum.setText("预计达到时间：" + massTransitRouteLine.getArriveTime());
                holder.dis.setText("总票价：" + massTransitRouteLine.getPrice() + "元");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return routeLines.size();
    }

    public MyClickListener getMyClickListener() {
        return myClickListener;
    }

    /**
     * Rows bound earlier read this field only when clicked, so a listener set or replaced later
     * still receives their clicks.
     */
    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    protected class SheetHolder extends RecyclerView.ViewHolder {
        TextView name, dis, lightNum, tvTime;
        LinearLayout lineItem;

        public SheetHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.transitName);
            lightNum = (TextView) itemView.findViewById(R.id.lightNum);
            dis = (TextView) itemView.findViewById(R.id.dis);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            lineItem = (LinearLayout) itemView.findViewById(R.id.line_item);
        }
    }
}
