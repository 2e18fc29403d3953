/*
 * Interpolates a ViewPoint along one path segment for a property animator. endValue.operation
 * picks the segment shape and holds its control points, while startValue supplies where the
 * previous segment ended. Operation 1 is a straight line, 2 a quadratic curve and 3 a cubic curve.
 * Operation 0 or any other value jumps straight to the end point.
 */
package com.gx.gxonline.start_up;

import android.animation.TypeEvaluator;

/**
 * View的移动路径估值器
 */
public class ViewPathEvaluator implements TypeEvaluator<ViewPoint> {

    @Override
    public ViewPoint evaluate(float fraction, ViewPoint startValue, ViewPoint endValue) {
        float x = 0, y = 0;
        float origx1;
        float origy1;
        // The segment starts at the last point of the previous one: x1,y1 when it was operation 2,
        // x2,y2 when it was operation 3, otherwise x,y. Example: start (0,0), end (10,20) and
        // fraction 0.5 give (5,10).
        if (endValue.operation == 1) {
            origx1 = startValue.operation == 2 ? startValue.x1
                    : startValue.x;
            origx1 = startValue.operation == 3 ? startValue.x2
                    : origx1;

            origy1 = startValue.operation == 2 ? startValue.y1
                    : startValue.y;
            origy1 = startValue.operation == 3 ? startValue.y2
                    : origy1;

            x = origx1 + (endValue.x - origx1) * fraction;
            y = origy1 + (endValue.y - origy1) * fraction;
        } else if (endValue.operation == 3) {
            origx1 = startValue.operation == 2 ? startValue.x1
                    : startValue.x;
            origx1 = startValue.operation == 3 ? startValue.x2
                    : origx1;

            origy1 = startValue.operation == 2 ? startValue.y1
                    : startValue.y;
            origy1 = startValue.operation == 3 ? startValue.y2
                    : origy1;

            // Cubic Bezier with x,y and x1,y1 as control points and x2,y2 as the end point;
            // fraction 0 returns the start and fraction 1 returns exactly x2,y2.
            x = origx1 * (1 - fraction) * (1 - fraction) * (1 - fraction)
                    + 3 * endValue.x * fraction * (1 - fraction)
                    * (1 - fraction) + 3 * endValue.x1 * fraction * fraction
                    * (1 - fraction) + endValue.x2 * fraction * fraction
                    * fraction;

            y = origy1 * (1 - fraction) * (1 - fraction) * (1 - fraction)
                    + 3 * endValue.y * fraction * (1 - fraction)
                    * (1 - fraction) + 3 * endValue.y1 * fraction * fraction
                    * (1 - fraction) + endValue.y2 * fraction * fraction
                    * fraction;
        } else if (endValue.operation == 0) {

            // Jumps without interpolating, so every fraction yields the end point.
            x = endValue.x;
            y = endValue.y;

        } else if (endValue.operation == 2) {
            // The two checks exclude each other, so their order being swapped from the other
            // branches changes nothing.
            origx1 = startValue.operation == 3 ? startValue.x2
                    : startValue.x;
            origx1 = startValue.operation == 2 ? startValue.x1
                    : origx1;

            origy1 = startValue.operation == 3 ? startValue.y2
                    : startValue.y;
            origy1 = startValue.operation == 2 ? startValue.y1
                    : origy1;

            // Quadratic Bezier with x,y as the control point and x1,y1 as the end point. Example:
            // start (0,0), control (10,0), end (10,10) and fraction 0.5 give x = 0 + 2*10*0.25 +
            // 10*0.25 = 7.5 and y = 0 + 0 + 10*0.25 = 2.5.
            x = origx1 * (1 - fraction) * (1 - fraction) + 2 * endValue.x
                    * fraction * (1 - fraction) + endValue.x1 * fraction
                    * fraction;
            y = origy1 * (1 - fraction) * (1 - fraction) + 2 * endValue.y
                    * fraction * (1 - fraction) + endValue.y1 * fraction
                    * fraction;

        } else {
            x = endValue.x;
            y = endValue.y;
        }

        return new ViewPoint(x, y);
    }

}
