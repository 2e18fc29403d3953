/*
 * Holds only the Type enum, which names the five travel modes a route can have.
 */
package com.gx.gxonline.adapter.nearby;

/**
 * 路线方案列表的公共定义：路线类型决定 BottomSheetAdapter 每行显示哪些字段。
 */
public class RouteLineAdapter {

    public enum Type {
        TRANSIT_ROUTE, // 公交
        DRIVING_ROUTE, // 驾车
        WALKING_ROUTE, // 步行
        BIKING_ROUTE, // 骑行
        MASS_TRANSIT_ROUTE // 跨城公交
    }
}
