package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

/**
 * Stand-in for the Baidu map SDK: one driving route.
 */
public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {

    private int lightNum;

    /** 红绿灯个数 */
    public int getLightNum() {
        return lightNum;
    }

    void setLightNum(int lightNum) {
        this.lightNum = lightNum;
    }

    public static class DrivingStep extends RouteStep {
        private String instructions;

        public String getInstructions() {
            return instructions;
        }

        void setInstructions(String instructions) {
            this.instructions = instructions;
        }
    }
}
