package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * Stand-in for the Baidu map SDK: makes MapStatusUpdate values.
 */
public final class MapStatusUpdateFactory {

    /**
     * This stub has no zoomTo, zoomIn or zoomOut factories, which the SDK provides.
     */
    public static MapStatusUpdate newLatLng(LatLng latLng) {
        MapStatusUpdate u = new MapStatusUpdate();
        u.target = latLng;
        return u;
    }

    public static MapStatusUpdate newLatLngZoom(LatLng latLng, float zoom) {
        MapStatusUpdate u = new MapStatusUpdate();
        u.target = latLng;
        u.zoom = zoom;
        return u;
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        MapStatusUpdate u = new MapStatusUpdate();
        if (status != null) {
            u.target = status.target;
            u.zoom = status.zoom;
        }
        return u;
    }

    /** 缩放到能看见整个范围 */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        MapStatusUpdate u = new MapStatusUpdate();
        u.bounds = bounds;
        return u;
    }
}
