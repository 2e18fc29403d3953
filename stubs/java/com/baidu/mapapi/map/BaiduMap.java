package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK: the map controller of a MapView. It records the overlays, the
 * map status, the "my location" data, the info window and the listeners; its MapView shows the
 * markers and the info window (a tap on a marker comes back through performMarkerClick). A test
 * may also call performMarkerClick / performMapClick, and read getOverlays() and
 * getShownInfoWindow() (stand-in only, not SDK API).
 */
public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private final List<Overlay> overlays = new ArrayList<Overlay>();
    // 默认视野: 北京, 12级 (与 SDK 相同)
    private MapStatus mapStatus = new MapStatus(new LatLng(39.914935, 116.403119), 12f);
    private int mapType = MAP_TYPE_NORMAL;
    private MyLocationData locationData;
    private boolean myLocationEnabled;
    private InfoWindow infoWindow;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private final MapView view;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        view.redraw();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
        view.redraw();
    }

    /** 清空地图上的所有覆盖物和信息窗 */
    public void clear() {
        for (Overlay o : overlays) {
            o.map = null;
        }
        overlays.clear();
        infoWindow = null;
        view.redraw();
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
        view.redraw();
    }

    public void hideInfoWindow() {
        infoWindow = null;
        view.redraw();
    }

    public void setMapType(int mapType) {
        // The type is only stored, and the stub MapView draws the same flat background for every
        // type. The SDK switches the map imagery, for example to satellite.
        this.mapType = mapType;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        // The data is only kept, and MapView never draws a location dot. The SDK shows the dot
        // when my-location is enabled and data is set.
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null) {
            mapStatus = update.applyTo(mapStatus);
            view.requestLayout();
        }
    }

    /** 无动画: 立即到位 */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    // ---- stand-in only: what a test reads or does instead of touching a rendered map ----

    /** Overlays now on the map, in the order they were added. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<Overlay>(overlays));
    }

    /** The info window now shown, or null. */
    public InfoWindow getShownInfoWindow() {
        return infoWindow;
    }

    /** A tap on a marker of this map: goes to the marker listener, as the SDK does. */
    public boolean performMarkerClick(Marker marker) {
        if (marker == null || !overlays.contains(marker) || onMarkerClickListener == null) {
            return false;
        }
        return onMarkerClickListener.onMarkerClick(marker);
    }

    /** A tap on the map where no marker is: goes to the map listener. */
    public void performMapClick(LatLng point) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
