package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK: the description of an overlay; BaiduMap.addOverlay turns it
 * into the Overlay it stands for.
 */
public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
