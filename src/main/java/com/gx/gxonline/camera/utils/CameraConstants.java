/*
 * Holds one shared string constant for the camera code.
 */
package com.gx.gxonline.camera.utils;

public class CameraConstants {


    public final static String ONE_OR_MORE = "more";//判断是第一次使用APP还是从二维码扫描进来的

}
