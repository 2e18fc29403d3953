/*
 * Declares the remote endpoints the app calls as a Retrofit interface with no code of its own.
 * Each method pairs an HTTP verb and a relative path with query parameters or a caller-built
 * RequestBody or MultipartBody, and names the type the reply is converted into. Almost every
 * method returns an rx.Observable, so a request goes out only when that Observable is subscribed.
 * downloadFile alone returns a Call, which the caller must execute or enqueue. Several methods
 * share one path and differ only in name or reply type, so the same server reply can be read into
 * different model classes.
 */
package com.example.m_frame.http;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.UpdateInfo;
import com.example.m_frame.entity.Model.appintment_bean.AppintmentBean;
import com.example.m_frame.entity.Model.homepage.BannerInfo;
import com.example.m_frame.entity.Model.homepage.GXBannerInfo;
import com.example.m_frame.entity.Model.homepage.GXNoticInfo;
import com.example.m_frame.entity.Model.homepage.HomeSearchInfo;
import com.example.m_frame.entity.Model.homepage.MineMessageInfo;
import com.example.m_frame.entity.Model.homepage.SiteCityInfo;
import com.example.m_frame.entity.Model.intelligentGuidance.IntelligenGuidanceInfo;
import com.example.m_frame.entity.Model.latestAnnouncement.GXAnnouncementDetailInfo;
import com.example.m_frame.entity.Model.login.LegalLoginResult;
import com.example.m_frame.entity.Model.login.LoginResult;
import com.example.m_frame.entity.Model.login.PersonalLoginResult;
import com.example.m_frame.entity.Model.login.RegisterModel;
import com.example.m_frame.entity.Model.login.ResPwdModel;
import com.example.m_frame.entity.Model.mine.MyCollectionInfo;
import com.example.m_frame.entity.Model.mine.MyEvaluationInfo;
import com.example.m_frame.entity.Model.nearby.HallInfo;
import com.example.m_frame.entity.Model.nearby.NearbyInfo;
import com.example.m_frame.entity.Model.officetracking.CaseInfoList;
import com.example.m_frame.entity.Model.officetracking.Comment;
import com.example.m_frame.entity.Model.officetracking.SuggestInfoList;
import com.example.m_frame.entity.Model.onlinedata.NotInData;
import com.example.m_frame.entity.Model.onlinedata.OnlineData;
import com.example.m_frame.entity.Model.onlinedata.OnlineDataInfo;
import com.example.m_frame.entity.Model.payment.OrderCommit;
import com.example.m_frame.entity.Model.payment.PayList;
import com.example.m_frame.entity.Model.payment.PayOrder;
import com.example.m_frame.entity.Model.payment.PayOrderDetail;
import com.example.m_frame.entity.Model.service.BMService;
import com.example.m_frame.entity.Model.service.HotBMService;
import com.example.m_frame.entity.Model.setting.AddressInfo;
import com.example.m_frame.entity.Model.setting.upDateFile;
import com.example.m_frame.entity.Model.setting.upDateFileRespone;
import com.example.m_frame.entity.Model.signlogin.ESignRandomNumBean;
import com.example.m_frame.entity.PostModel.ForgetPwdResult;
import com.example.m_frame.entity.PostModel.apply.CheckedResult;
import com.example.m_frame.entity.PostModel.apply.DepartServiceResult;
import com.example.m_frame.entity.PostModel.apply.GuideDetailResult;
import com.example.m_frame.entity.PostModel.apply.HandleListResult;
import com.example.m_frame.entity.PostModel.apply.HandleResult;
import com.example.m_frame.entity.PostModel.apply.OnlineResult;
import com.example.m_frame.entity.PostModel.apply.SubmitResult;
import com.example.m_frame.entity.PostModel.register.VerificationCodeResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface HttpService {

    /**
     * 登录
     * @param usertype
     * @param username
     * @param passwd
     * @param type
     * @param verificationcode
     * @return
     */
    @GET("business-app/user/login")
    Observable<LoginResult> login(@Query("usertype") String usertype, @Query("username") String username,
                                  @Query("passwd") String passwd, @Query("type") String type, @Query("smsunid") String verificationcode);


    /**
     * 个人登录
     * @param usertype
     * @param username
     * @param password
     * @param type
     * @param verificationcode
     * @return
     */
    @GET("business-app/user/login")
    Observable<PersonalLoginResult> checkUserLogin(@Query("usertype") String usertype, @Query("username") String username,
                                                   @Query("passwd") String password, @Query("type") String type, @Query("smsunid") String verificationcode);

    /**
     * 忘记密码
     *
     * @return
     */
    @GET("business-app/user/password")
    Observable<ForgetPwdResult> forgetPwd(@Query("telphone") String phone, @Query("verification_code") String verification_code,
                                          @Query("new_pwd") String new_pwd, @Query("user_type") String user_type, @Query("smsunid") String verificationCode);

    /**
     * 注册
     *
     * @return
     */
    @POST("business-app/user/register")
    Observable<RegisterModel> register();

    /**
     * 获取验证码
     *
     * @param telphone
     * @param verification_code
     * @param new_pwd
     * @return
     */
    @GET("business-app/user/verify-code")
    Observable<VerificationCodeResult> verificationCode(@Query("sendtype") String telphone, @Query("telphone") String verification_code,
                                                        @Query("type") String new_pwd);

    /**
     * 重置密码
     *
     * @return
     */
    @POST("business-app/user/password")
    Observable<ResPwdModel> resPwd();


    /**
     * 法人用户登录
     * @param usertype
     * @param legalname
     * @param password
     * @param legalarea
     * @param verificationcode
     * @return
     */
    @GET("business-app/user/login")
    Observable<LegalLoginResult> legalLogin(@Query("usertype") String usertype, @Query("username") String legalname,
                                            @Query("passwd") String password, @Query("type") String legalarea, @Query("smsunid") String verificationcode);


    /**
     * 法人注册
     * @return
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("business-app/user/register")
    Observable<BaseResultEntity> legalerRegister(@Body RequestBody route);


    /**
     * 个人注册
     *
     * @return
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("business-app/user/register")
    Observable<BaseResultEntity> personalRegister(@Body RequestBody route);

    /**
     * 修改手机号码(法人&个人)
     *
     * @return
     */
    @HTTP(method = "PUT", path="business-app/user/phone",hasBody = true)
    Observable<BaseResultEntity> updatePhone(@Body RequestBody route);

    /**
     * 修改密码(法人&个人)
     * @return
     */
    @HTTP(method = "PUT", path="business-app/user/password",hasBody = true)
    Observable<BaseResultEntity> updatePassword(@Body RequestBody route);



    /**
     * 法人我的界面
     *
     * @return
     */
    @GET("business-app/user")
    Observable<LegalLoginResult> myUserlegalSetting(@Query("userid") String userid);


    /**
     * 个人我的界面

     *
     * @return
     */
    @GET("business-app/user")
    Observable<PersonalLoginResult> myUserSetting(@Query("userid") String userid);

    /**
     * 我的收藏列表
     *
     * @return
     */
    @GET("business-app/user/favorite")
    Observable<MyCollectionInfo> myFavoriteList(@Query("userunid") String userunid, @Query("page") String page, @Query("pagesize") String pagesize);


    /**
     * 添加项目收藏
     * @return
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("business-app/user/favorite")
    Observable<BaseResultEntity> favorite(@Body RequestBody route);
    /**
     * 删除收藏的项目
     *
     * @return
     */
    @HTTP(method = "DELETE", path="business-app/user/favorite",hasBody = true)
    Observable<BaseResultEntity> delFavorite(@Body RequestBody route);

    /**
     * 修改用户信息
     *
     * @return
     */
    @POST("business-app/user")
    Observable<BaseResultEntity> editUser(@Body RequestBody route);


    /**************************************** 电子签章接口**********************************/
    /*电子签章登录接口*/
    /**
     * 法人&&个人登录
     *
     * @return
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("bus-api-release/user/checkPkiLoginSign")
    Observable<PersonalLoginResult> esignTestLogin(@Body RequestBody route);
    /**
     * Posts a caller-built JSON body to the checkPki path and parses the reply as
     * PersonalLoginResult, the same model used by esignTestLogin and checkUserLogin, so code that
     * reads a login outcome can handle all three alike. The only difference from esignTestLogin is
     * the target path: checkPki rather than checkPkiLoginSign. The Content-Type header set here
     * replaces the media type the RequestBody was created with, so the body bytes must already be
     * JSON. The request is sent only on subscription, and a non-2xx status reaches the subscriber
     * as an error rather than as a PersonalLoginResult.
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("bus-api-release/user/checkPki")
    Observable<PersonalLoginResult> esignTestLogin2(@Body RequestBody route);

    /**
     *法人&&个人登录获取电子签章随机数
     *
     * @return
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("bus-api-release/user/sendPkiRandomNum")
    Observable<ESignRandomNumBean> esignRandomNumlogin(@Body RequestBody route);

    /**************************************** 电子签章接口**********************************/


    /*-----------------------------个人中心 界面----------------------------*/
    /**
     * 邮寄地址列表
     *
     * @return
     */
    @GET("business-app/user/address")
    Observable<AddressInfo> addressList(@Query("user_unid") String user_unid);

    /**
     * 编辑邮寄地址
     *
     * @return
     */
    @HTTP(method = "PUT", path="business-app/user/address",hasBody = true)
    Observable<BaseResultEntity> editAddress(@Body RequestBody route);

    /**
     * 删除邮寄地址
     *
     * @return
     */
    @HTTP(method = "DELETE", path="business-app/user/address",hasBody = true)
    Observable<BaseResultEntity> delAddress(@Body RequestBody route);


    /**
     * 增加邮寄地址
     *
     * @return
     */
    @POST("business-app/user/address")
    Observable<BaseResultEntity> submitAddress(@Body RequestBody route);


    /**
     * 检查金信审 证号有没有已发放
     *
     * @return
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("bus-api-release/license/verifyNum")
    Observable<CheckedResult> licenseChecked(@Body RequestBody route);


    /**
     * 删除草稿
     * @param route
     * @return
     */
    @POST("bus-api-release/apasinfo/deleteInfo")
    Observable<BaseResultEntity> delDraft(@Body RequestBody route);

    /**
     * 查询在线办理
     *
     * @return
     */
    @GET("business-app/service/apasinfoapi")
    Observable<OnlineResult> caseQuery(@Query("projid") String unid, @Query("pwd") String pwd);

    /**
     * 在线办理
     *
     * @return
     */
    @GET("business-app/service/apply-online")
    Observable<OnlineResult> online(@Query("serviceid") String serviceid, @Query("infounid") String infounid, @Query("userId") String userId);


    /**
     * 上传图片
     *
     * @return
     */
    @POST("gam-services-webapp/usercenter/upDatePicture")
    Observable<upDateFile> upDatePicture(@Body MultipartBody multipartBody);


    /**
     * 删除上传的图片
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("gam-services-webapp/usercenter/deleteApasFile")
    Observable<BaseResultEntity> deleteApasFile(@Body RequestBody route);

    /**
     * 在线办理上传图片
     *
     * @return
     */
    @POST("business-app/file/up")
    Observable<upDateFileRespone> onlineUpDatePicture(@Body MultipartBody multipartBody);


    /**
     * 在线办理附件下载
     *
     * @return
     */
    @GET("business-app/file/down")
    Observable<ResponseBody> applyDown(@Query("unid") String unid);

    /**************************推送消息******************/

    /*个性化了推送信息*/
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("bus-api-release/user/openPush")
    Observable<BaseResultEntity> openPush(@Body RequestBody route);

    /*获取推送信息*/
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("bus-api-release/index/getPushMessage")
    Observable<MineMessageInfo> getPushMessage(@Body RequestBody route);

    /*删除消息*/
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("bus-api-release/index/deleteMessage")
    Observable<BaseResultEntity> deleteMessage(@Body RequestBody route);




    /**************************** 在线办理接口 **********************************/


    /*-----------------------------事项分类接口----------------------------*/

    /**
     * 事项分类
     *
     * @return
     */
    @GET("business-app/service/category")
    Observable<HandleListResult> handleList(@Query("areacode") String areacode, @Query("userType") String userType, @Query("bigType") String bigType,
                                            @Query("smallType") String smallType, @Query("smallTypeUnid") String smallTypeUnid, @Query("keyword") String keyword,
                                            @Query("page") String page, @Query("pagesize") String pagesize, @Query("parentUnid") String parentUnid,
                                            @Query("dept_unid") String dept_unid);

    /**
     * 事项分类
     *
     * @return
     */

    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("business-app/home/search/tourist")
    Observable<HandleResult> handle(@Body RequestBody route);


    /**
     * 被监督对象
     *
     * @return
     */
    @GET("business-app/home/search/tourist")
    Observable<DepartServiceResult> departService(@Query("type") String areacode, @Query("areacode") String userType, @Query("bigtype") String bigType);


    /**
     * Fetches the detail of one item from business-app/service by GET, sending user_unid, unid and
     * org_Type as query parameters in that order; the key org_Type keeps its capital T exactly as
     * written. Retrofit URL-encodes each value, so a unid containing spaces or ampersands still
     * arrives as a single parameter. Passing null for userUnid omits user_unid entirely, giving a
     * URL like business-app/service?unid=A1&org_Type=2 rather than one with an empty value. The
     * reply is converted into GuideDetailResult, and a failure to convert it surfaces through
     * onError instead of as a result.
     */
    @GET("business-app/service")
    Observable<GuideDetailResult> guideDetail(@Query("user_unid") String userUnid, @Query("unid") String unid, @Query("org_Type") String org_Type);


    /**
     * 提交申报信息
     *
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("business-app/service/apply-online")
    Observable<SubmitResult> submit(@Body RequestBody route);


    /**************************************** 事项评价接口**********************************/

    /**
     * 事项评价列表
     *
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("business-app/user/getgradelist")
    Observable<MyEvaluationInfo> myEvaluateList(@Query("userid") String userid, @Query("page") String page, @Query("pagesize") String pagesize);

    /**
     * 添加评论
     * @param route
     * @return
     */
    @POST("gam-services-webapp/grade/addGradeApp")
    Observable<BaseResultEntity> comment(@Body RequestBody route, @Query("areacode") String areacode);


    /**
     * 获取用户没有评价的事项
     *
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @GET("business-app/user/getnotgradeapasinfolist")
    Observable<CaseInfoList> userNotEvaluatedList(@Query("userid") String userid, @Query("page") String page, @Query("pagesize") String pagesize);


    /**
     * 项目进度表
     *
     * @param route
     * @return
     */
    @POST("gam-services-webapp/usercenter/getOpinion")
    Observable<SuggestInfoList> caseEnclosure(@Body RequestBody route);


    /**
     * 项目进度列表
     *
     * @return
     */
    @GET("business-app/user/apasinfo")
    Observable<CaseInfoList> caseTrack(@Query("userunid") String userunid, @Query("handlestate") String handlestate, @Query("page") String page, @Query("pagesize") String pagesize);

    @POST("gam-services-webapp/grade/get_grade")
    Observable<Comment> commentDetail(@Body RequestBody route);


    /**
     * 下载文件
     *
     * @param fileUrl
     * @return
     */
    @POST("bus-api-release/userCenter/downFile")
    Call<ResponseBody> downloadFile(@Query("url") String fileUrl);

    /**
     * 下载文件
     */
    @POST("gam-services-webapp/usercenter/downPicture")
    Observable<ResponseBody> downFile(@Body RequestBody route);

    /**
     * 下载文件
     */
    @POST("gam-services-webapp/usercenter/downPicture")
    Observable<ResponseBody> downFileUrl(@Query("url") String route);

    /**
     * 下载文件
     */
    @POST("gam-services-webapp/usercenter/downPicture")
    Observable<ResponseBody> downNoteFile(@Body RequestBody route);

    /**
     * 下载公告文件
     */
    @POST("gam-services-webapp/usercenter/downFile")
    Observable<ResponseBody> announcementDownFile(@Body RequestBody route);


    @POST("gam-services-webapp/usercenter/downPicture")
    Observable<ResponseBody> downPicture(@Body RequestBody route);

    /**
     * Sends the same request as downPicture and downFile: a POST of the caller's body to
     * downPicture that returns unconverted bytes. Each name is a separate declaration, so editing
     * this one's path or verb changes only callers of downFileOnline and leaves the other
     * downPicture methods as they are. Because the reply is fully buffered, an error status still
     * arrives as onError. On success, the subscriber receives the body only after the last byte
     * has been read.
     */
    @POST("gam-services-webapp/usercenter/downPicture")
    Observable<ResponseBody> downFileOnline(@Body RequestBody route);

    /**
     * This is the third declaration of the same downPicture POST, again returning the buffered raw
     * ResponseBody. The caller's body is sent as is, with the media type it was created with,
     * since no header annotation replaces it. If the server answers 200 with an error page or a
     * JSON message instead of file bytes, this method still emits it as a normal ResponseBody. The
     * caller therefore has to inspect the content before treating it as a file.
     */
    @POST("gam-services-webapp/usercenter/downPicture")
    Observable<ResponseBody> attrDown(@Body RequestBody route);

    /**
     * GETs business-app/service/hot with six query parameters, all passed as strings, so page and
     * pagesize go out as text such as page=1&pagesize=20. A null argument drops its key, so
     * calling it with null key and hottype sends only areacode, userunid, page and pagesize. The
     * reply shares the IntelligenGuidanceInfo model with getHot, moreHot and getMoreHotLogin,
     * which instead post JSON bodies to bus-api-release/index paths. Switching a caller between
     * these methods therefore changes the request shape but not how the reply is parsed.
     */
    @GET("business-app/service/hot")
    Observable<IntelligenGuidanceInfo> getHotLogin(@Query("areacode") String areacode, @Query("userunid") String userunid,
                                                   @Query("page") String page, @Query("pagesize") String pagesize,
                                                   @Query("key") String key, @Query("hottype") String hottype);


    /**
     * 便民服务列表
     *
     * @param route
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("/gam-services-webapp/convenie/app_services_convenien_list")
    Observable<BMService> bmfw(@Body RequestBody route);

    /**
     * 热门便民服务
     *
     * @param route
     * @return
     */
    @POST("bus-api-release/service/hotbmfw")
    Observable<HotBMService> hotbmfw(@Body RequestBody route);


    /**
     * 更新接口
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})//需要添加头
    @POST("gam-services-webapp/news/setUpdate")
    Observable<UpdateInfo> setUpdate(@Body RequestBody route);

    /**
     * 在线预约接口
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("bus-api-release/index/getSubscribeList")
    Observable<AppintmentBean> appintment(@Body RequestBody route);

    /**
     * 应用下载统计
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("bus-api-release/userCenter/appDownloadStatistics")
    Observable<BaseResultEntity> appDownloadStatistics(@Body RequestBody route);

    /**
     * 上传个人信息/在线办理/法人添加数据的文件
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("bus-api-release/userCenter/saveDataBaseChild")
    Observable<OnlineData> onlineSaveData(@Body RequestBody route);

    /**
     * 删除我的资料库
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("bus-api-release/userCenter/delectDataBaseChild")
    Observable<BaseResultEntity> deleteLibrary(@Body RequestBody route);


    /**
     * 我的资料库
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("bus-api-release/userCenter/getDataBaseChild")
    Observable<OnlineDataInfo> onlineData(@Body RequestBody route);


    /**
     * 未认领附件
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("bus-api-release/userCenter/getAttrList")
    Observable<NotInData> notinData(@Body RequestBody route);


    /**
     * 附件收入我的资料库
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("bus-api-release/userCenter/moveDataBaseChild")
    Observable<OnlineDataInfo> notinMoveData(@Body RequestBody route);


    /**
     * 我的资料库移入资料库
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("bus-api-release/userCenter/moveDataChild")
    Observable<BaseResultEntity> onlineMoveData(@Body RequestBody route);


    /**
     * 首页---首页搜索
     *
     * @param keyword  关键词
     * @param areacode 区域名称
     * @param page     当前页码 不传默认为1
     * @param pagsize  页面显示条数 不传默认为20
     * @return
     */
    @GET("business-app/home/search")
    Observable<HomeSearchInfo> search(@Query("keyword") String keyword, @Query("areacode") String areacode, @Query("page") String page,
                                      @Query("pagesize") String pagsize);

    /**
     * 首页---首页Banner
     *
     * @return
     */
    @GET("gxhdweb/pagecms/getpic")
    Observable<GXBannerInfo> getBanner(@Query("shownum") String number);

    /**
     * 边界地址查询选择列表
     *
     * @return
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("gam-services-webapp/dept/getAreaCode")
    Observable<SiteCityInfo> getAreaCode(@Body RequestBody route);

    /**
     * 站点城市列表
     *
     * @return
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("gam-services-webapp/dept/getSiteList")
    Observable<SiteCityInfo> siteList(@Body RequestBody route);

    /**
     * 首页---最新公告
     *
     * @return
     */
    @GET("gxhdweb/pagecms/getList")
    Observable<GXNoticInfo> latestNotices(@Query("shownum") String shownum);

    /**
     * 首页---更多公告
     *
     * @return
     */
    @GET("gxhdweb/pagecms/getList")
    Observable<BannerInfo> moreNotice(@Query("areacode") String areacode, @Query("page") String page, @Query("pagesize") String pagsize);

    /**
     * 首页---文章详情
     *
     * @return
     */
    @GET("gxhdweb/pagecms/getcontent")
    Observable<GXAnnouncementDetailInfo> artDetail(@Query("id") int id);

    /**
     * 首页---最新公告详情
     *
     * @return
     */
    @POST("gxhdweb/pagecms/getcontent")
    Observable<GXAnnouncementDetailInfo> getBannerContent(@Query("id") int id);

    /**
     * 附近网点
     *
     * @return
     */
    @POST("gam-services-webapp/dept/nearby")
    Observable<NearbyInfo> nearby(@Body RequestBody route);

    /**
     * 获取附近网点详情
     *
     * @return
     */
    @POST("bus-api-release/physicalhall/hallinfo")
    Observable<HallInfo> halldetails(@Body RequestBody route);

    /**
     * 智能指引
     *
     * @return
     */
    @POST("bus-api-release/index/get")
    Observable<IntelligenGuidanceInfo> getHot(@Body RequestBody route);

    /**
     * 更多热门事项
     *
     * @return
     */
    @POST("bus-api-release/index/more_hot")
    Observable<IntelligenGuidanceInfo> moreHot(@Body RequestBody route);

    /**
     * 智能指引(未登录)
     *
     * @return
     */
    @POST("bus-api-release/index/getMoreHotLogin")
    Observable<IntelligenGuidanceInfo> getMoreHotLogin(@Body RequestBody route);

    /**
     * 支付列表
     *
     * @return
     */
    @POST("bus-api-release/pay/payList")
    Observable<PayList> payMent(@Body RequestBody route);

    /**
     * 获取支付宝内容和微信内容
     *
     * @return
     */
    @POST("bus-api-release/pay/payOrder")
    Observable<PayOrder> payOrder(@Body RequestBody route);


    /**
     * 支付订单状态详情
     *
     * @return
     */
    @POST("bus-api-release/pay/getPayInfo")
    Observable<PayOrderDetail> payInfo(@Body RequestBody route);

    /**
     * 支付提交的免登陆信息
     *
     * @return
     */
    @POST("bus-api-release/pay/submitPayType")
    Observable<OrderCommit> orderCommit(@Body RequestBody route);

}
