package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK: the map view. It has no map tiles, so it draws a flat background
 * colour; on it, as the SDK does, it shows the markers and the info window of its BaiduMap at their
 * points (zoom 18 is 1 metre a pixel, each level less doubles it, as MapStatusUpdate reckons), so a
 * finger can tap them. A marker made from a view shows that view's own hierarchy when nothing else
 * shows it (else a picture of it); a tap on a marker goes to the map's marker listener. Lines are
 * not drawn.
 */
public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private final List<FrameLayout> markerTaps = new ArrayList<FrameLayout>();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFFF2EFE9);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Both lifecycle methods are empty here. The SDK's MapView resumes its map rendering in
     * onResume and pauses it in onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    /** Puts the map's markers and then its info window (drawn above them) on the view again. */
    void redraw() {
        removeAllViews();
        for (FrameLayout tap : markerTaps) {
            tap.removeAllViews();
        }
        markerTaps.clear();
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker) {
                final Marker marker = (Marker) o;
                FrameLayout tap = new FrameLayout(getContext());
                markerTaps.add(tap);
                tap.addView(markerImage(marker.getIcon()));
                tap.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        map.performMarkerClick(marker);
                    }
                });
                addView(tap, new At(marker.getPosition(), 0));
            }
        }
        InfoWindow window = map.getShownInfoWindow();
        if (window != null && window.getView().getParent() == null) {
            addView(window.getView(), new At(window.getPosition(), window.getYOffset()));
        }
    }

    private View markerImage(BitmapDescriptor icon) {
        View v = icon.getView();
        View root = v == null ? null : v.getRootView();
        if (root != null && root.getParent() == null && !root.isAttachedToWindow()) {
            return root;
        }
        ImageView image = new ImageView(getContext());
        if (v == null) {
            image.setImageResource(icon.getResourceId());
        } else {
            v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(b));
            image.setImageBitmap(b);
        }
        return image;
    }

    /** Each shown view stands centred on its point, its bottom yOffset pixels below it (as the SDK anchors them). */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        MapStatus status = map.getMapStatus();
        // Points are placed by ground distance from the centre at a fixed scale, not through the
        // SDK's map projection, so positions only approximate where the SDK would show them.
        double metresPerPixel = Math.pow(2, 18 - status.zoom);
        LatLng centre = status.target;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (!(c.getLayoutParams() instanceof At)) {
                continue;
            }
            At at = (At) c.getLayoutParams();
            double east = Math.signum(at.point.longitude - centre.longitude)
                    * DistanceUtil.getDistance(new LatLng(centre.latitude, at.point.longitude), centre);
            double north = Math.signum(at.point.latitude - centre.latitude)
                    * DistanceUtil.getDistance(new LatLng(at.point.latitude, centre.longitude), centre);
            int x = (right - left) / 2 + (int) Math.round(east / metresPerPixel);
            int y = (bottom - top) / 2 - (int) Math.round(north / metresPerPixel) + at.yOffset;
            int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
            c.layout(x - w / 2, y - h, x - w / 2 + w, y);
        }
    }

    /** Where a shown view stands on the map. */
    static final class At extends FrameLayout.LayoutParams {
        final LatLng point;
        final int yOffset;

        At(LatLng point, int yOffset) {
            super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.point = point;
            this.yOffset = yOffset;
        }
    }
}
