/*
 * Holds three shared integer codes, 1000 to 1002, as mutable static fields.
 */
package com.gx.gxonline.utils;

/**
 * 项目常量
 *
 */
public class Consant {


    public static int REQUESTCODE_FROM_ACTIVITY =1000;
    public static int REQUESTCODE_FROM_FRAGMENT =1001;
    public static int FROM_IMAGE_MAP =1002;
}
