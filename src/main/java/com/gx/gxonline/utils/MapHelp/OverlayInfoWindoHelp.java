/*
 * Draws numbered markers for a list of nearby places on a Baidu map and shows a clickable info
 * window when a marker is tapped. addInfosOverlay stores each place in its marker's extra bundle
 * under the key "info", and the click listener set by addMarkClikWithInfoWindowListener reads it
 * back from there, so both rely on that key. Tapping the window's title row passes the place to
 * the registered OnOverInfosClickListener, if any, and then hides the window.
 */
package com.gx.gxonline.utils.MapHelp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.example.m_frame.entity.Model.nearby.NearbyInfo;
import com.gx.gxonline.R;

import java.util.List;

public class OverlayInfoWindoHelp {

    Context mContext;
    BaiduMap mBaiduMap;
    OnOverInfosClickListener onOverInfosClickListener;

    public OverlayInfoWindoHelp(Context context, BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
        this.mContext = context;
    }

    public void addInfosOverlay(List<NearbyInfo.DataBean> infos, BitmapDescriptor mIconMaker) {
        // Clearing first removes every overlay already on the map, including markers from an
        // earlier call.
        mBaiduMap.clear();
        LatLng latLng = null;
        Marker marker = null;
        OverlayOptions options;
        for (int i = 0; i < infos.size(); i++) {
            NearbyInfo.DataBean info = infos.get(i);
            // A fresh marker layout is inflated per place and its text set to the one-based
            // position, so the third place shows 3; that TextView then becomes the icon, replacing
            // the mIconMaker argument.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.marker, null);
            TextView tv = inflate.findViewById(R.id.tv_marker);
            tv.setText(String.valueOf(i + 1));
            mIconMaker = BitmapDescriptorFactory.fromView(tv);
            latLng = new LatLng(info.getLatitudeDouble(), info.getLongitudeDouble());
            options = new MarkerOptions()
                    .position(latLng)
                    .icon(mIconMaker)
                    .zIndex(5);

            marker = (Marker) (mBaiduMap.addOverlay(options));
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", info);
            marker.setExtraInfo(bundle);
        }
        // After the loop latLng holds the last place's position, so the map centers on the final
        // marker.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
        mBaiduMap.setMapStatus(u);
    }


    public void addMarkClikWithInfoWindowListener() {
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                final NearbyInfo.DataBean info = (NearbyInfo.DataBean) marker.getExtraInfo().get("info");
                // 创建InfoWindow展示的view
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_infowindow, null);
                TextView tvName = inflate.findViewById(R.id.tv_name);
                LinearLayout lineTitle = inflate.findViewById(R.id.line_title);
                tvName.setText(info.getDEPT_NAME());
                //定义用于显示该InfoWindow的坐标点
                LatLng ll = marker.getPosition();

                lineTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onOverInfosClickListener != null) {
                            onOverInfosClickListener.onOverInfosClicke(v,info);
                        }
                        // The window is hidden after the callback whether or not a listener is
                        // set.
                        mBaiduMap.hideInfoWindow();
                    }
                });
                // 创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
                InfoWindow mInfoWindow = new InfoWindow(inflate, ll, -47);

                mBaiduMap.showInfoWindow(mInfoWindow);
                return true;
            }
        });
    }

    public OnOverInfosClickListener getOnOverInfosClickListener() {
        return onOverInfosClickListener;
    }

    public void setOnOverInfosClickListener(OnOverInfosClickListener onOverInfosClickListener) {
        this.onOverInfosClickListener = onOverInfosClickListener;
    }

    /**
     * Within this class the object passed is always the DataBean read from the tapped marker.
     */
    public interface OnOverInfosClickListener {
        void onOverInfosClicke(View view, Object object);
    }
}
