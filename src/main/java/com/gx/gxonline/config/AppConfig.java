/*
 * Holds app-wide constants: paging sizes, status labels, and string keys that different screens
 * use to pass or store the same values. Several fields are public static but not final, so any
 * code can reassign them at run time, and every reader then sees the new value. The two enums give
 * fixed sets of detail-page modes and handling states.
 */
package com.gx.gxonline.config;

/**
 * APP的一些配置
 *
 */
public class AppConfig {
    public static final String FILE_FILEEXT = "file"; //文件生成的后缀名
    public static final String FILE_FILEEXT_TYPE = "1";   //应用程序类型：1：普通app;2：服务号应用;3：公众号应用
    /**
     * Paging sizes are ints, while most other values here are strings.
     */
    public static final int    PAGESIZE = 20;    //每页的大小
    public static final int CUSTOM_PAGESIZE = 5;

    /**
     * Modes a detail screen can open in: view only, edit, or add.
     */
    public enum TYPE {      //枚举类型，详情时的类型 查看 ，编辑等
        LOOK, EDIT, ADD
    }

    /**
     * The enum order matches the meanings in the trailing comment, so ordinal() gives the state
     * number.
     */
    public enum HANDLER_STATE {
        STATE_0, STATE_1, STATE_2, STATE_3, STATE_4, STATE_5
    }  //STATE_0 草稿状态，STATE_1 待办理，STATE_2 已办结 STATE_3 受理中，STATE_4 受理成功，STATE_5 办理驳回
    public static final String DRAFT = "草稿";
    public static final String TRACKED = "办结";
    public static final String TRACKING = "待办理";

    public static final String TILE_TYPE_1 = "1";        //业务操作类型的-待办件
    public static final String TILE_TYPE_0 = "0";       //业务操作类型的-已办件


    public static final String RADIUS = "3";     //附近大厅的查询搜索半径

    public static final String UI_TYPE = "UI_TYPE";  //这个判断是能够进评价页面还是留言详情页面的

    public final static String  ADDRESSBEN = "AddressBean";

    public final static String TITLE = "title";

    public final static String  CASEQUERYINFO = "CaseQueryInfo";

    public static final String UNID = "unid";  //业务办理的业务流水号

    public static final String MERTYPE = "mertype";  //列表网页跳转的类型   1：公告查询表  2：资讯 3：公示 4：智能引导 5:案件查询

    public final static String  BUSSINESS_ID = "bussinessid";   //   业务办理的业务id

    public final static String  PAY_UI_LOOK = "PAY_UI_LOOK";   //   业务办理的缴费的查看详情时
    public final static String  PAY_UI_COMMIT = "PAY_UI_COMMIT";   //  业务办理的缴费的缴费时

    /**
     * These region keys are not final, so reassigning one changes the key for every later lookup.
     */
    public static String All_SITEDATA = "all_sitedata"; //所有区域数据
    public static String SITE_UPDATA = "site_updata";   //orgcode和unitname保存到本地的区域数据
    public static String SITE_AREA = "area_code";       //区域码
    public static String SITE_Name = "area_name";       //区域名称
    public static String SITE_PName = "area_pname";       //省区域名称
    public static String SITE_DATA = "site_data";   //orgcode和unitname保存到本地的区域数据

    public static final String COMMENT = "Comment"; //评价
    /**
     * Default region code, held as a mutable string so it can be replaced at run time.
     */
    public static String AREACODE = "350700";     //默认区域码

    public static String PAY_STATE_ING = "0";    //缴费的状态0
    public static String PAY_STATE_ED = "2";    //缴费的状态2


    public static final  String SELECT_ID = "SELECT_ID";    //请选择人信息
    public static final  String IS_SELECT = "IS_SELECT";    //请选择人信息
    public static final  String IS_EDIT = "IS_EDIT";    //添加或是编辑
    public static final String CASE_INFO = "CASE_INFO";    //案件编辑

}
