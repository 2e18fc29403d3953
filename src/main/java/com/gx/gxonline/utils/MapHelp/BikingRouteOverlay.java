/*
 * Draws one cycling route. setData stores the route; the base class's addToMap then calls
 * getOverlayOptions, which builds a polyline and optional start and end markers from the stored
 * line. Subclasses override the marker getters to show icons and the colour getter to restyle the
 * line.
 */
package com.gx.gxonline.utils.MapHelp;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.BikingRouteLine;

import java.util.List;

/**
 * 用于显示一条骑行路线的 Overlay: 路线折线 + 起终点图标(子类给出, null 则不画)。
 */
public class BikingRouteOverlay extends OverlayManager {

    /**
     * Stays null until setData is called. While null, getOverlayOptions returns an empty list and
     * nothing is drawn.
     */
    private BikingRouteLine mRouteLine = null;

    public BikingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    /** 设置路线数据 */
    public void setData(BikingRouteLine line) {
        this.mRouteLine = line;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        // The hooks are read on every call, so overrides and a new setData take effect at the next
        // addToMap.
        return routeOptions(mRouteLine, getStartMarker(), getTerminalMarker(), getLineColor());
    }

    /** 起点图标, 默认不画 */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** 终点图标, 默认不画 */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /** 路线颜色 */
    public int getLineColor() {
        return 0xAAFF8000;
    }
}
