package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

/**
 * Stand-in for the Baidu map SDK: one walking route.
 */
public class WalkingRouteLine extends RouteLine<WalkingRouteLine.WalkingStep> {

    public static class WalkingStep extends RouteStep {
        private String instructions;

        public String getInstructions() {
            return instructions;
        }

        void setInstructions(String instructions) {
            this.instructions = instructions;
        }
    }
}
