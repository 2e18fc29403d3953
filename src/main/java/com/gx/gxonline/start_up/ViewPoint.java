package com.gx.gxonline.start_up;

/**
 * 路径上的一个点。operation：0 跳到该点，1 直线，2 二次贝塞尔，3 三次贝塞尔
 * (x, y) 为终点或第一控制点，(x1, y1)、(x2, y2) 为后续控制点/终点
 */
public class ViewPoint {

    float x, y;
    float x1, y1;
    float x2, y2;
    int operation;

    public ViewPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
