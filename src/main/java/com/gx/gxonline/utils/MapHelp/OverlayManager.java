/*
 * Base class for a group of map overlays. A subclass supplies OverlayOptions. addToMap turns them
 * into Overlay objects on the BaiduMap and keeps those in mOverlayList. removeFromMap takes
 * exactly those objects back off, and zoomToSpan fits the camera to them. The two lists are
 * cleared together, so each instance has only one live set of overlays. routeOptions is the shared
 * builder the route subclasses use to turn a RouteLine into a polyline plus end markers. Used as a
 * marker click listener, it claims only clicks on its own markers.
 */
package com.gx.gxonline.utils.MapHelp;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 覆盖物管理基类: 子类给出一组 OverlayOptions, 本类负责加到地图、移除、缩放到全部可见。
 * 作为 Marker 点击监听时, 点中本组的 Marker 即算处理。
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {

    /**
     * Package-private so that subclasses in this package can reach the map and the live overlays.
     * A null map makes addToMap, removeFromMap and zoomToSpan do nothing.
     */
    BaiduMap mBaiduMap = null;
    /**
     * Holds the options used by the current addToMap; it is cleared on every remove.
     */
    private List<OverlayOptions> mOverlayOptionList = null;
    /**
     * Holds the handles the map returned. They are needed both to remove the overlays and to
     * compute the bounds in zoomToSpan.
     */
    List<Overlay> mOverlayList = null;

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
        mOverlayOptionList = new ArrayList<OverlayOptions>();
        mOverlayList = new ArrayList<Overlay>();
    }

    /** 要加到地图上的覆盖物 */
    public abstract List<OverlayOptions> getOverlayOptions();

    /** 先移除本组旧的覆盖物, 再添加 */
    public final void addToMap() {
        if (mBaiduMap == null) {
            return;
        }
        // Removing first means calling addToMap twice does not stack duplicate overlays.
        removeFromMap();
        // getOverlayOptions is called fresh each time, so data set since the last call is picked
        // up. A null result just leaves the group empty.
        List<OverlayOptions> options = getOverlayOptions();
        if (options != null) {
            mOverlayOptionList.addAll(options);
        }
        for (OverlayOptions option : mOverlayOptionList) {
            mOverlayList.add(mBaiduMap.addOverlay(option));
        }
    }

    public final void removeFromMap() {
        if (mBaiduMap == null) {
            return;
        }
        for (Overlay marker : mOverlayList) {
            marker.remove();
        }
        mOverlayOptionList.clear();
        mOverlayList.clear();
    }

    /** 缩放地图, 使所有覆盖物都在视野内 */
    public void zoomToSpan() {
        // Only meaningful after addToMap. With no overlays on the map there are no bounds to fit.
        if (mBaiduMap == null || mOverlayList.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Overlay overlay : mOverlayList) {
            // Only markers and polylines contribute points; other overlay kinds do not affect the
            // bounds.
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
            } else if (overlay instanceof Polyline) {
                for (LatLng p : ((Polyline) overlay).getPoints()) {
                    builder.include(p);
                }
            }
        }
        LatLngBounds bounds = builder.build();
        if (bounds != null) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns true only for markers added by this group and false for any other marker.
        return mOverlayList.contains(marker);
    }

    /** 路线覆盖物: 沿各步途经点的折线, 加起终点图标(图标为 null 则不画) */
    List<OverlayOptions> routeOptions(RouteLine<? extends RouteStep> line, BitmapDescriptor start,
                                      BitmapDescriptor terminal, int color) {
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        // A null route gives an empty, non-null list.
        if (line == null) {
            return options;
        }
        List<LatLng> points = new ArrayList<LatLng>();
        // The start or terminal node may be missing; its point is then left out of the line and
        // gets no marker.
        LatLng startPt = line.getStarting() == null ? null : line.getStarting().getLocation();
        LatLng endPt = line.getTerminal() == null ? null : line.getTerminal().getLocation();
        // Points are gathered in order: the start, then every step's waypoints, then the terminal.
        // Example: start A, steps with waypoints [A, B] and [B, C], and terminal C give [A, B, C],
        // because adjacent repeats are dropped.
        addPoint(points, startPt);
        if (line.getAllStep() != null) {
            for (RouteStep step : line.getAllStep()) {
                if (step.getWayPoints() != null) {
                    for (LatLng p : step.getWayPoints()) {
                        addPoint(points, p);
                    }
                }
            }
        }
        addPoint(points, endPt);
        // A polyline needs at least two distinct points. A route that collapses to a single point
        // gets no line, but may still get markers.
        if (points.size() >= 2) {
            options.add(new PolylineOptions().points(points).width(10).color(color).zIndex(0));
        }
        if (startPt != null && start != null) {
            // zIndex 10 draws the markers above the route line, which sits at 0.
            options.add(new MarkerOptions().position(startPt).icon(start).zIndex(10));
        }
        if (endPt != null && terminal != null) {
            options.add(new MarkerOptions().position(endPt).icon(terminal).zIndex(10));
        }
        return options;
    }

    private static void addPoint(List<LatLng> points, LatLng p) {
        // Null points are skipped silently.
        if (p == null) {
            return;
        }
        // 相邻重复点只留一个
        if (!points.isEmpty()) {
            LatLng last = points.get(points.size() - 1);
            // Only an exact coordinate repeat is dropped; two points a tiny distance apart are
            // both kept.
            if (last.latitude == p.latitude && last.longitude == p.longitude) {
                return;
            }
        }
        points.add(p);
    }
}
