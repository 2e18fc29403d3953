package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;

/**
 * Stand-in for the Baidu map SDK: a change of the map status, made by MapStatusUpdateFactory.
 */
public final class MapStatusUpdate {

    LatLng target;
    float zoom = Float.NaN;
    LatLngBounds bounds;

    MapStatusUpdate() {
    }

    /** The status after this change is applied to current. */
    MapStatus applyTo(MapStatus current) {
        LatLng newTarget = current.target;
        float newZoom = current.zoom;
        if (bounds != null) {
            newTarget = bounds.getCenter();
            // 使跨度约占屏幕宽度: 18级约 1 米/像素, 每级翻倍, 屏宽按 1000 像素计
            double span = Math.max(DistanceUtil.getDistance(bounds.northeast, bounds.southwest), 1);
            // The SDK fits the bounds to the map view's real size, not to a fixed 1000-pixel
            // width.
            newZoom = (float) Math.floor(18 - Math.log(span / 1000.0) / Math.log(2));
        }
        if (target != null) {
            newTarget = target;
        }
        if (!Float.isNaN(zoom)) {
            newZoom = zoom;
        }
        return new MapStatus(newTarget, newZoom);
    }
}
