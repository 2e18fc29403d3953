package com.baidu.mapapi.map;

import android.view.View;

/**
 * Stand-in for the Baidu map SDK: a marker image. The stand-in keeps where the image comes from
 * (a drawable id or a view) and never renders it.
 */
public final class BitmapDescriptor {

    private final int resourceId;
    private final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    /** drawable id, 0 when made from a view */
    public int getResourceId() {
        return resourceId;
    }

    /** view the image was made from, null when made from a drawable */
    public View getView() {
        return view;
    }
}
