/*
 * Driving route overlay whose start and end markers are the icon_st and icon_en drawables while
 * useDefaultIcon is true, and null while it is false.
 */
package com.gx.gxonline.utils.MapHelp;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.gx.gxonline.R;

/**
 * 用于显示驾车路线的Overlay
 */
public class MyDrivingRouteOverlay extends DrivingRouteOverlay {
    public MyDrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }


    /**
     * Defaults to false, so both marker getters return null until setUseDefaultIcon(true) is
     * called; each later getter call then builds a new descriptor from the drawable resource.
     */
    boolean useDefaultIcon;

    @Override
    public BitmapDescriptor getStartMarker() {
        if (useDefaultIcon) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_st);
        }
        return null;
    }

    @Override
    public BitmapDescriptor getTerminalMarker() {
        if (useDefaultIcon) {
            return BitmapDescriptorFactory.fromResource(R.drawable.icon_en);
        }
        return null;
    }

    public boolean isUseDefaultIcon() {
        return useDefaultIcon;
    }

    public void setUseDefaultIcon(boolean useDefaultIcon) {
        this.useDefaultIcon = useDefaultIcon;
    }
}
