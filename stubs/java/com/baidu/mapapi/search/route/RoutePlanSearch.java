package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK: route planning with no road network behind it. Each request
 * is answered with one straight route from the from node to the to node: its distance is the
 * real great-circle distance in metres, its duration that distance at a plain speed per mode
 * (driving 36 km/h, transit 18 km/h, biking 14.4 km/h, walking 4.5 km/h), and it has one step and no traffic lights. A node without
 * a location gets RESULT_NOT_FOUND. The result goes to the listener on the main looper.
 */
public class RoutePlanSearch {

    static final double DRIVING_SPEED = 10.0; // 米/秒
    static final double TRANSIT_SPEED = 5.0;
    static final double BIKING_SPEED = 4.0;
    static final double WALKING_SPEED = 1.25;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /**
     * Always returns true, even when a node has no location, and builds the answer here without
     * any network call. The Baidu SDK instead sends the request to its online service, and its
     * return value tells whether the request went out.
     */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (option == null || option.from == null || option.to == null) {
            throw new IllegalArgumentException("route plan option , origin or destination can not be null");
        }
        List<DrivingRouteLine> lines = null;
        LatLng from = option.from.getLocation();
        LatLng to = option.to.getLocation();
        if (from != null && to != null) {
            DrivingRouteLine line = new DrivingRouteLine();
            DrivingRouteLine.DrivingStep step = new DrivingRouteLine.DrivingStep();
            fill(line, step, from, to, DRIVING_SPEED);
            step.setInstructions("从起点行驶" + line.getDistance() + "米到达终点");
            line.setLightNum(0);
            lines = new ArrayList<DrivingRouteLine>();
            lines.add(line);
        }
        final DrivingRouteResult result = new DrivingRouteResult(lines);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        if (option == null || option.from == null || option.to == null) {
            throw new IllegalArgumentException("route plan option , origin or destination can not be null");
        }
        List<WalkingRouteLine> lines = null;
        LatLng from = option.from.getLocation();
        LatLng to = option.to.getLocation();
        if (from != null && to != null) {
            WalkingRouteLine line = new WalkingRouteLine();
            WalkingRouteLine.WalkingStep step = new WalkingRouteLine.WalkingStep();
            fill(line, step, from, to, WALKING_SPEED);
            step.setInstructions("从起点步行" + line.getDistance() + "米到达终点");
            lines = new ArrayList<WalkingRouteLine>();
            lines.add(line);
        }
        final WalkingRouteResult result = new WalkingRouteResult(lines);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onGetWalkingRouteResult(result);
            }
        });
        return true;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        if (option == null || option.from == null || option.to == null) {
            throw new IllegalArgumentException("route plan option , origin or destination can not be null");
        }
        List<TransitRouteLine> lines = null;
        LatLng from = option.from.getLocation();
        LatLng to = option.to.getLocation();
        if (from != null && to != null) {
            TransitRouteLine line = new TransitRouteLine();
            TransitRouteLine.TransitStep step = new TransitRouteLine.TransitStep();
            fill(line, step, from, to, TRANSIT_SPEED);
            step.setInstructions("乘坐公交" + line.getDistance() + "米到达终点");
            lines = new ArrayList<TransitRouteLine>();
            lines.add(line);
        }
        final TransitRouteResult result = new TransitRouteResult(lines);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onGetTransitRouteResult(result);
            }
        });
        return true;
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        if (option == null || option.from == null || option.to == null) {
            throw new IllegalArgumentException("route plan option , origin or destination can not be null");
        }
        List<BikingRouteLine> lines = null;
        LatLng from = option.from.getLocation();
        LatLng to = option.to.getLocation();
        if (from != null && to != null) {
            BikingRouteLine line = new BikingRouteLine();
            BikingRouteLine.BikingStep step = new BikingRouteLine.BikingStep();
            fill(line, step, from, to, BIKING_SPEED);
            step.setInstructions("从起点骑行" + line.getDistance() + "米到达终点");
            lines = new ArrayList<BikingRouteLine>();
            lines.add(line);
        }
        final BikingRouteResult result = new BikingRouteResult(lines);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onGetBikingRouteResult(result);
            }
        });
        return true;
    }

    /**
     * Only drops the listener and stops delivery of results still queued; nothing else is released
     * here. In the Baidu SDK, destroy frees the search object itself.
     */
    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static <T extends RouteStep> void fill(RouteLine<T> line, T step, LatLng from, LatLng to,
                                                   double speed) {
        int distance = (int) Math.round(DistanceUtil.getDistance(from, to));
        int duration = (int) Math.round(distance / speed);
        List<LatLng> points = new ArrayList<LatLng>();
        points.add(from);
        points.add(to);
        step.setDistance(distance);
        step.setDuration(duration);
        step.setWayPoints(points);
        List<T> steps = new ArrayList<T>();
        steps.add(step);
        line.setStarting(new RouteNode(from));
        line.setTerminal(new RouteNode(to));
        line.setDistance(distance);
        line.setDuration(duration);
        line.setSteps(steps);
    }

    private void post(final Runnable deliver) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    deliver.run();
                }
            }
        });
    }
}
