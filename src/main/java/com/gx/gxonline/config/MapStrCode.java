/*
 * String constants used as keys for location and hall objects, plus a local folder name.
 */
package com.gx.gxonline.config;

public class MapStrCode {
    public final static String MY_LOCATION = "Mlocation";   //我的定位
    public final static String ROUTE_PLAN_NODE = "routePlanNode";   //详情页带过来的经纬度类

    public final static String NEARBYBEAN = "NearbyBean";   //附近大厅限过来的类

    public final static String HALLINFO = "HallInfo";   //大厅位置类

    public final static String APP_FOLDER_NAME = "OnlineService";//本地文件的路径
}
