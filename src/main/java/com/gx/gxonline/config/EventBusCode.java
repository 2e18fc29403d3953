/*
 * Integer codes that tag events so that receivers can tell them apart. Every value here is
 * different from the others; a new code must also differ from all of them.
 */
package com.gx.gxonline.config;

public class EventBusCode {
    public static final int CODE_9 = 9;//选择两类人员
    public static final int CODE2 = 2; // 点击消息文标跳转编辑页面
    public static final int CODE3 = 3; //点击首页新增消息文标跳转编辑页面
    public static final int CODE4 = 4; //添加或编辑人员刷新数据
    public static final int CODE5 = 5; //请选择人员 完成刷新
    public static final int CODE6 = 6; //跳转到进度查询页面
    public static final int CODE_11 = 11; //跳转到进度查询页面
    public static final int CODE_8 = 8;
    public static final int CODE100 = 100;
    public static final int MESSAGE = 1008;
    public static final int CODE_OUT = 1000;
    public static final int CODE_PAY = 2000;//缴费成功后更新列表的状态
    public static final int  CODE1 = 1;//修手机号后更新列表的手机号
    public static final int CODE_EVA = 500; //评价成功后,业务办理详情页改变星星数值
    public static final int CODE_SITE = 7; //刷新所有数据
    public static final int CODE_10 = 10;//选择政区后刷新数据

}
