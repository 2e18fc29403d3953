package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

/**
 * Stand-in for the Baidu map SDK: one intercity transit route (the stand-in search never plans
 * this mode).
 */
public class MassTransitRouteLine extends RouteLine<RouteStep> {

    private String arriveTime;
    private double price;

    /**
     * There is no setter here, so this is always null and getPrice always 0.0; the Baidu SDK fills
     * both from a planned route.
     */
    public String getArriveTime() {
        return arriveTime;
    }

    /** 元 */
    public double getPrice() {
        return price;
    }
}
