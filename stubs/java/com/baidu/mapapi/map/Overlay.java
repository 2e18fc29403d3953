package com.baidu.mapapi.map;

import android.os.Bundle;

/**
 * Stand-in for the Baidu map SDK: something drawn on a BaiduMap (a marker or a line). The
 * stand-in map only keeps it in its list; nothing is rendered.
 */
public abstract class Overlay {

    BaiduMap map;
    int zIndex;
    private Bundle extraInfo;

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public int getZIndex() {
        return zIndex;
    }

    /** 从地图上移除 */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }
}
