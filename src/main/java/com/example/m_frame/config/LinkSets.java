/*
 * Central list of the server addresses and request paths the app uses for its network calls. Three
 * fields hold full base addresses with a scheme, host and port, and one more base is declared
 * further down. Every other field is a relative path with no host. Callers pick a base and join it
 * with one of these paths. Several paths appear under more than one name, so changing one constant
 * leaves its twins as they were.
 */
package com.example.m_frame.config;

/**
 * Description : 存放应用请求链接路径
 */
public class LinkSets {
    /**
     * Base address that ends with a slash, so a relative path below can be appended straight after
     * it.
     */
    public static final String URL = "http://203.0.113.1:7001/";
    public static final String BASEURL = "http://203.0.113.2:9004/";
    /**
     * This base has no trailing slash and already ends in a path segment, so joining it with a
     * path needs a separator from the caller.
     */
    public static final String IMAGEURL="http://203.0.113.3:8441/bus-api-release";
    //登录注册
    public static final String REGISTER = "business-app/user/register";
    public static final String LOGINURL = "business-app/user/login";
    public static final String VERIFICATIONCODE = "business-app/user/verify-code";
    /**
     * RESPWDURL, updatePassword and FORGETPWD all hold the same path string. Editing one of them
     * does not redirect the others.
     */
    public static final String RESPWDURL = "business-app/user/password";

    public static final String updatePassword = "business-app/user/password";

    public static final String FORGETPWD = "business-app/user/password";
    //首页资讯
    public static final String moreNotice = "gam-services-webapp/news/latestNotices";
    public static final String more_hot = "bus-api-release/index/more_hot";
    public static final String getPushMessage = "bus-api-release/index/getPushMessage";
    public static final String deleteMessage = "bus-api-release/index/deleteMessage";

    public static final String getBanner ="gxhdweb/pagecms/getpic";//轮播图
    public static final String artDetail ="gxhdweb/pagecms/getcontent";//点击轮播进入
    public static final String latestNotices = "gxhdweb/pagecms/getList";//获取最新公示,还有局长，副局长寄语
    public static final String DETAIL_LIBRARY = "bus-api-release/userCenter/delectDataBaseChild";//去掉指定子数据库的属性
    public static final String HALL_DETAILS = "bus-api-release/physicalhall/hallinfo";//政务大厅详情
    public static final String MoreHotLogin = "bus-api-release/index/getMoreHotLogin";//根据城市获取---登录页
    //零碎
    public static final String orderCommit="bus-api-release/pay/submitPayType";
    public static final String payInfo="bus-api-release/pay/getPayInfo";
    public static final String payOrder="bus-api-release/pay/payOrder";
    public static final String payMent="bus-api-release/pay/payList";
    public static final String HANDLE = "business-app/home/search/tourist";//全屏搜索--游客进入
    public static final String HANDLELIST = "business-app/service/category";//事项类型
    /**
     * A fourth full base address, declared among the relative paths. It ends with a slash like URL
     * and BASEURL.
     */
    public static final String GXBASEURL = "http://www.portal.example/";
    //个人中心
    public static final String esignlogin = "bus-api-release/user/sendPkiRandomNum";
    public static final String esignlogin2 = "bus-api-release/user/checkPkiLoginSign";//pki
    public static final String esignlogin3 = "bus-api-release/user/checkPki";//登录验证

    public static final String myEvaluateList = "business-app/user/getgradelist";//我的评价list
    /**
     * myUserSetting and editUser share one path, so reading and changing user info differ only in
     * how the caller sends the request.
     */
    public static final String myUserSetting = "business-app/user";//获取用户信息
    public static final String editUser = "business-app/user";//修改个人信息
    public static final String myUserlegalSetting = "gam-services-webapp/user/myUserSetting";//法定代表人
    /**
     * myFavoriteList, delFavorite and favorite all point at the same favorite path, and the
     * address constants below do the same with their own path.
     */
    public static final String myFavoriteList = "business-app/user/favorite";//我的收藏
    public static final String userNotEvaluatedList = "business-app/user/getnotgradeapasinfolist";//未评价list
    public static final String delDraft = "bus-api-release/apasinfo/deleteInfo";
    public static final String delFavorite = "business-app/user/favorite";
    public static final String favorite = "business-app/user/favorite";
    public static final String ADDRESS_LIST = "business-app/user/address";
    public static final String EDIT_ADDRESS = "business-app/user/address";
    public static final String DEL_ADDRESS = "business-app/user/address";
    public static final String NOTIN_MOVE = "bus-api-release/userCenter/moveDataBaseChild";//不在线上移动数据库属性
    public static final String NEARBY = "gam-services-webapp/dept/nearby";

    public static final String COMMENT_DETAIL = "gam-services-webapp/grade/get_grade";
    public static final String CASE_QUERY = "business-app/service/apasinfoapi";//案件查询
    public static final String CASE_TRACK = "business-app/user/apasinfo";//案件跟踪
    public static final String CASE_ENCLOSURE = "gam-services-webapp/usercenter/getOpinion";//申请补证回复回执
    public static final String ONLINE_SAVEDATA = "bus-api-release/userCenter/saveDataBaseChild";//在线办新增数据库属性
    public static final String COMMENT = "gam-services-webapp/grade/addGradeApp";//新评价接口
    public static final String NOT_IN = "bus-api-release/userCenter/getAttrList";//不在线上的信息维护
    public static final String ONLINE_DATA = "bus-api-release/userCenter/getDataBaseChild";//查询在线办对应子数据库下的属性
    public static final String ONLINE_MOVE = "bus-api-release/userCenter/moveDataChild";//在线办移动数据库属性


    //集中受理
    public static final String hotbmfw = "bus-api-release/service/hotbmfw";//热门部门服务

    /**
     * Unlike almost every other path here, this one begins with a slash, so the result of joining
     * it with a base depends on how the caller concatenates.
     */
    public static final String bmfw = "/gam-services-webapp/convenie/app_services_convenien_list";
    public static final String appDownloadStatistics="bus-api-release/userCenter/appDownloadStatistics";

    //在线办
    public static final String getHotLogin = "business-app/service/hot";//在线办热门前三
    public static final String search = "business-app/home/search";//全屏搜索
    public static final String submitOnline = "business-app/service/apply-online";//在线办提交
    /**
     * Same path as submitOnline. The two names separate the submit use from the unauthenticated
     * lookup by item id.
     */
    public static final String online = "business-app/service/apply-online";//用户进入事项id未登录能获取
    public static final String applyDown= "business-app/file/down";//申请表下载
    public static final String getAreaCode = "gam-services-webapp/dept/getAreaCode";//获取市和县得区域代码
    public static final String siteList = "gam-services-webapp/dept/getSiteList";//窗口列表
    public static final String upDatePicture = "gam-services-webapp/usercenter/upDatePicture";//离线上传压缩包等
    public static final String downPicture = "gam-services-webapp/usercenter/downPicture";//离线下载压缩包文件
    public static final String deleteApasFile = "gam-services-webapp/usercenter/deleteApasFile";//离线删除压缩包文件
    public static final String onlineUpDatePicture = "business-app/file/up";//在线上传压缩包等
    /**
     * downFileOnline, downPicture, downNoteFile and attrDown all resolve to the same download
     * path.
     */
    public static final String downFileOnline = "gam-services-webapp/usercenter/downPicture";//在线下载压缩包文件

    //零星互批的接口
    public static final String downNoteFile = "gam-services-webapp/usercenter/downPicture";//下载须知压缩包文件
    public static final String guideDetail = "business-app/service";//集中受理导读详情
    public static final String licenceChecked = "bus-api-release/license/verifyNum";//批文核验

    public static final String attrDown = "gam-services-webapp/usercenter/downPicture";//模版表格、附表下载

    /**
     * Same path as artDetail, used here for announcement details instead of banner clicks.
     */
    public static final String getBannerContent = "gxhdweb/pagecms/getcontent";//获取公告的公示详情
    public static final String announcementDownFile = "gam-services-webapp/usercenter/downFile";//公告的公示文件的下载

    //预约挂号
    public static final String appointment="bus-api-release/index/getSubscribeList";//预约数据
    public static final String setUpdate="gam-services-webapp/news/setUpdate";//修改打开方式


    //进入app启动上传api
    public static final  String openPush = "bus-api-release/user/openPush";
}
