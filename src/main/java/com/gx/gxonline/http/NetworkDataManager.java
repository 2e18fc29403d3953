/*
 * Wraps the app's Retrofit HttpService in static helpers that turn caller strings into request
 * bodies, pick one of four Retrofit getters on CustomApplication, and report results to a
 * NetworkDataEventListener. Most endpoint methods build an Observable from the service and hand it
 * to enqueue. enqueue adds retryWhen, runs the call on the IO scheduler and reports success or a
 * translated error text on the Android main thread. Download methods end in downenqueue instead,
 * which writes the ResponseBody to a caller-given path and reports that path. Upload methods build
 * a multipart form from UpLoad entries plus one JSON parameter part, and the only shared state is
 * the two static media-type constants.
 */
package com.gx.gxonline.http;

import android.util.Log;

import com.daimajia.numberprogressbar.NumberProgressBar;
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
import com.example.m_frame.entity.UpLoad;
import com.example.m_frame.errorxml.parser.SaxErrorParser;
import com.example.m_frame.exception.HttpTimeException;
import com.example.m_frame.exception.MyException;
import com.example.m_frame.exception.RetryWhenNetworkException;
import com.example.m_frame.http.HttpManager;
import com.example.m_frame.http.HttpService;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.listener.upload.ProgressRequestBody;
import com.example.m_frame.listener.upload.UploadProgressListener;
import com.example.m_frame.utils.GsonUtil;
import com.google.gson.JsonParseException;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.entity.BasePostEntity;
import com.gx.gxonline.utils.FileUtil;

import java.io.File;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NetworkDataManager {

    /**
     * JSON body type with an explicit UTF-8 charset; OkHttp encodes the string with that charset
     * when getPostBody or getPostBodyString builds a body.
     */
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Type given to the serialized parameter part of uploads: getUploadBody labels its Gson output
     * with this type, not with the JSON type above.
     */
    private static final MediaType MEDIA_TYPE  = MediaType.parse("multipart/form-data");

    /**
     * Builds the HttpService proxy used by most endpoints from the application's default Retrofit
     * instance. HttpManager.getInstance() is called first but its return value is not kept.
     * retrofit.create makes a fresh proxy on each call, so callers get a new service object every
     * time.
     */
    public static HttpService getService(){
        HttpManager.getInstance();
        Retrofit retrofit = CustomApplication.GetRetrofit();
        //创建网络请求接口实例
        HttpService apiService= retrofit.create(HttpService.class);
        return apiService;
    }

    /**
     * Same construction as getService, but over the upload Retrofit instance from
     * CustomApplication; in this class only onlineUpDatePicture goes through it.
     */
    public static HttpService UpLoadgetService(){
        HttpManager.getInstance();
        Retrofit retrofit = CustomApplication.UpLoadGetRetrofit();
        //创建网络请求接口实例
        HttpService apiService= retrofit.create(HttpService.class);
        return apiService;
    }

    /**
     * Same construction over the GX Retrofit instance; getBanner, latestNotices, artDetail and
     * getBannerContent are the four methods here that use it.
     */
    public static HttpService getGXService(){
        HttpManager.getInstance();
        Retrofit retrofit = CustomApplication.GetGXRetrofit();
        //创建网络请求接口实例
        HttpService apiService= retrofit.create(HttpService.class);
        return apiService;
    }

    /**
     * Same construction over the download Retrofit instance; downPicture, downloadFileOnline,
     * downNoteFile, attrDown, applyDown and downFileUrl use it, while AnnouncementDownFile still
     * uses getService.
     */
    public static HttpService getServiceDown(){
        HttpManager.getInstance();
        Retrofit retrofit = CustomApplication.DownLoadRetrofit();
        //创建网络请求接口实例
        HttpService apiService= retrofit.create(HttpService.class);
        return apiService;
    }

    /**
     * Wraps the caller-built JSON string unchanged as a UTF-8 application/json body and logs it
     * under the RetrofitLog tag; most request methods below pass their postStr through here. The
     * text is not checked, so malformed JSON is sent as given and only fails on the server side.
     */
    public static RequestBody getPostBody(String postStr){
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, postStr);
        Log.i("RetrofitLog","post----->>>>" + postStr);
        return body;
    }


    /**
     * Produces exactly the same body and log line as getPostBody.
     */
    public static RequestBody getPostBodyString(String postStr){
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, postStr);
        Log.i("RetrofitLog","post----->>>>" + postStr);
        return body;
    }

    /**
     * Unlike getPostBody, the text is first wrapped in a BasePostEntity and serialized with
     * GsonUtil, so the body carries that object's JSON form rather than postStr itself. It is
     * labelled multipart/form-data. The log line shows the raw postStr, not what is actually sent.
     */
    public static RequestBody getUploadBody(String postStr){

        Log.i("RetrofitLog","post----->>>>" + postStr);

        BasePostEntity basePostEntity = new BasePostEntity(postStr);

        String params = GsonUtil.GsonString(basePostEntity);

        RequestBody body = RequestBody.create(MEDIA_TYPE, params);

        return body;
    }


    /**
     * Builds a multipart form with one part per UpLoad plus a trailing Param_Data part, and wires
     * each file part to the given progress bar. The result is null when upLoads is null or empty,
     * so in that case no Param_Data part is built either.
     */
    public static MultipartBody updateFileTest(List<UpLoad> upLoads,String postStr,final NumberProgressBar progressBar){

        MultipartBody mBody  = null;
        // A null or empty list skips everything and leaves mBody null, even when postStr carries
        // parameters.
        if(upLoads!=null && upLoads.size()>=1){
            // The constructor argument is the multipart boundary, so parts are separated by the
            // fixed boundary text "file" rather than a generated one.
            MultipartBody.Builder builder = new MultipartBody.Builder("file");
            builder.setType(MultipartBody.FORM);

            // getMediaType() + "" turns a null type into the text "null", which MediaType.parse
            // cannot read, so such a file part is sent without a content type.
            for(UpLoad upLoad:upLoads){
                //创建RequestBody，把上传的文件放入
                RequestBody mRequestBody = RequestBody.create(MediaType.parse(upLoad.getMediaType() + ""), new File(upLoad.getPath()));
                // OkHttp reads each file from disk by path only when the body is written, not
                // here. Every file part uses the same field name file_1 with the UpLoad name as
                // its filename, so the server receives repeated file_1 fields in list order.
                builder.addFormDataPart("file_1" , upLoad.getName(),
                        new ProgressRequestBody(mRequestBody, new UploadProgressListener() {
                            @Override
                            public void onProgress(long currentBytesCount, long totalBytesCount) {
                                // Byte counts are cast to int: the bar's max becomes this body's
                                // length and its position the bytes written so far. For a
                                // 2,000,000-byte file with 500,000 bytes sent, the bar shows one
                                // quarter. All files share this one bar, and each callback sets
                                // the max to its own file's length.
                                progressBar.setMax((int) totalBytesCount);
                                progressBar.setProgress((int) currentBytesCount);
                            }
                        }));
            }

            // Param_Data is appended after all files, with Param_Data as both field name and
            // filename, carrying the Gson-wrapped JSON from getUploadBody.
            builder.addFormDataPart("Param_Data", "Param_Data",NetworkDataManager.getUploadBody(postStr));
            mBody = builder.build();
        }
        return mBody;
    }


    /**
     * Same form layout as the progress-reporting overload, but the file bodies are attached
     * directly, so no progress is reported. Both upload endpoints in this class call this
     * overload.
     */
    public static MultipartBody updateFileTest(List<UpLoad> upLoads,String postStr){

        MultipartBody mBody  = null;
        if(upLoads!=null && upLoads.size()>=1){
            MultipartBody.Builder builder = new MultipartBody.Builder("file");
            builder.setType(MultipartBody.FORM);

            for(UpLoad upLoad:upLoads){
                //创建RequestBody，把上传的文件放入
                RequestBody mRequestBody = RequestBody.create(MediaType.parse(upLoad.getMediaType() + ""), new File(upLoad.getPath()));
                builder.addFormDataPart("file_1" , upLoad.getName(), mRequestBody);

            }

            builder.addFormDataPart("Param_Data", "Param_Data",NetworkDataManager.getUploadBody(postStr));
            mBody = builder.build();
        }
        return mBody;
    }

    /**
     * 登录
     * @param dataEventListener
     */
    public static void login(String usertype,String username,String passwd,String type,String smsunid,final NetworkDataEventListener dataEventListener){
        // Passes the five login fields to HttpService.login unchanged. Like the other request
        // methods here, it only builds the Observable: the request is sent when enqueue subscribes
        // to it.
        Observable<LoginResult> observable = getService().login(usertype,username,passwd,type,smsunid);
        enqueue(observable,dataEventListener);
    }

    public static void personalLogin(String usertype,String username,String passwd,String type,String smsunid,final NetworkDataEventListener dataEventListener){
        // Same five arguments as login, but sent to checkUserLogin, so OnSuccess receives a
        // PersonalLoginResult rather than a LoginResult.
        Observable<PersonalLoginResult> observable = getService().checkUserLogin(usertype,username,passwd,type,smsunid);
        enqueue(observable,dataEventListener);
    }

    public static void LegalLogin(String usertype,String username,String passwd,String type,String smsunid,final NetworkDataEventListener dataEventListener){
        // Legal-person variant of the same call; the listener's success value is a
        // LegalLoginResult.
        Observable<LegalLoginResult> observable = getService().legalLogin(usertype,username,passwd,type,smsunid);
        enqueue(observable,dataEventListener);
    }

    /**
     * 案件查询
     * @param dataEventListener
     */
    public static void casequery(String projid,String pwd,final NetworkDataEventListener dataEventListener){
        // Project id and password go to the service as separate arguments rather than a JSON body;
        // the reply is parsed as OnlineResult, the same type online returns.
        Observable<OnlineResult> observable = getService().caseQuery(projid,pwd);
        enqueue(observable,dataEventListener);
    }

    /**
     *查询附件
     */
    public static void caseEnclosure(String postStr,final NetworkDataEventListener dataEventListener){
        // postStr must already be JSON text; getPostBody sends it unchanged and the reply is
        // parsed as SuggestInfoList.
        Observable<SuggestInfoList> observable = getService().caseEnclosure(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 案件追踪
     * @param dataEventListener
     */
    public static void casetrack(String userunid,String handlestate,String page,String pagesize,final NetworkDataEventListener dataEventListener){
        // Paging values are strings passed through unchanged, so the caller formats page and
        // pagesize and nothing here checks their range.
        Observable<CaseInfoList> observable = getService().caseTrack(userunid,handlestate,page,pagesize);
        enqueue(observable,dataEventListener);
    }

    /**
     * 添加评论
     */
    public static void comment(String postStr,String areacode,final NetworkDataEventListener dataEventListener){
        // The JSON body and the area code travel as two separate arguments of the same request.
        Observable<BaseResultEntity> observable = getService().comment(getPostBody(postStr),areacode);
        enqueue(observable,dataEventListener);
    }

    /**
     * 查看评论
     */

    public static void commentDetail(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<Comment> observable = getService().commentDetail(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 附近的办事菜单
     */
    public static void nearby(String postStr,final NetworkDataEventListener dataEventListener){
        // The JSON query is sent through the default service and the reply is parsed as
        // NearbyInfo.
        Observable<NearbyInfo> observable = getService().nearby(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 大厅详情
     *
     */
    public static void halldetails(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<HallInfo> observable = getService().halldetails(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 站点
     */
    public static void site(String postStr,final NetworkDataEventListener dataEventListener){
        // site and getAreaCode both expect a SiteCityInfo reply, so one listener type can handle
        // either.
        Observable<SiteCityInfo> observable = getService().siteList(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }


    /**
     * 获取区域码
     */
    public static void getAreaCode(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<SiteCityInfo> observable = getService().getAreaCode(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 获取banner
     */
    public static void getBanner(String shownum,final NetworkDataEventListener dataEventListener){
        // Routed through the GX Retrofit instance instead of the default one; shownum is passed as
        // given.
        Observable<GXBannerInfo> observable = getGXService().getBanner(shownum);
        enqueue(observable,dataEventListener);
    }

    /**
     * 获取最新公告
     */
    public static void latestNotices(String shownum,final NetworkDataEventListener dataEventListener){
        Observable<GXNoticInfo> observable = getGXService().latestNotices(shownum);
        enqueue(observable,dataEventListener);
    }

    /**
     * 获取Hot
     */
    public static void getHot(String postStr,final NetworkDataEventListener dataEventListener){
        // Sends one JSON body, while getHotLogin below passes its search and paging fields as
        // separate strings; both replies are parsed as IntelligenGuidanceInfo.
        Observable<IntelligenGuidanceInfo> observable = getService().getHot(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    public static void getHotLogin(String areacode,String userunid,String page,String pagesize,String key,String hottype,final NetworkDataEventListener dataEventListener){
        // Six strings are passed by position, so their order must match HttpService.getHotLogin;
        // swapping two of them still compiles.
        Observable<IntelligenGuidanceInfo> observable = getService().getHotLogin(areacode,userunid,page,pagesize,key,hottype);
        enqueue(observable,dataEventListener);
    }

    /**
     * 热门办事服务
     */
    public static void hotbmfw(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<HotBMService> observable = getService().hotbmfw(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 更多最新公告
     */
    public static void morenotices(String areacode,String page,String pagesize,final NetworkDataEventListener dataEventListener){
        // Unlike getBanner and latestNotices, the full notice list uses the default service with
        // area code and paging arguments, and its reply is parsed as BannerInfo.
        Observable<BannerInfo> observable = getService().moreNotice(areacode,page,pagesize);
        enqueue(observable,dataEventListener);
    }

    /**
     * 文章详情
     */
    public static void artDetail(int articleId,final NetworkDataEventListener dataEventListener){
        // articleId is an int, unlike the string arguments most methods take; the request goes
        // through the GX instance.
        Observable<GXAnnouncementDetailInfo> observable = getGXService().artDetail(articleId);
        enqueue(observable,dataEventListener);
    }

    /**
     * 公告文件下载
     */
    public static void AnnouncementDownFile(String postStr,final String savePath,final NetworkDataEventListener dataEventListener){
        // This download uses the default service rather than getServiceDown, but still ends in
        // downenqueue, so the body is written to savePath and that path is reported on success.
        Observable<ResponseBody> observable = getService().announcementDownFile(getPostBody(postStr));
        downenqueue(observable,savePath,dataEventListener);
    }

    /**
     * banner详情
     */
    public static void getBannerContent(int postStr,final NetworkDataEventListener dataEventListener){
        // The int parameter named postStr is passed straight to getBannerContent on the GX
        // instance as a number, not wrapped in a JSON body.
        Observable<GXAnnouncementDetailInfo> observable = getGXService().getBannerContent(postStr);
        enqueue(observable,dataEventListener);
    }

    /**
     * 热门办事服务
     * @param postStr
     * @param dataEventListener
     */
    public static void moreHot(String postStr,final NetworkDataEventListener dataEventListener){
        // moreHot and getMoreHotLogin send a JSON body each and share the IntelligenGuidanceInfo
        // reply type with getHot.
        Observable<IntelligenGuidanceInfo> observable = getService().moreHot(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }



    /**
     * 热门办事登入
     */
    public static void getMoreHotLogin(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<IntelligenGuidanceInfo> observable = getService().getMoreHotLogin(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }


    /**
     * 搜索
     * @param keyword
     * @param areacode
     * @param pageNum
     * @param pageSize
     * @param dataEventListener
     */
    public static void search(String keyword,String areacode,String pageNum,String pageSize,final NetworkDataEventListener dataEventListener){
        // All four search arguments are strings passed unchanged; pageNum and pageSize are not
        // validated here.
        Observable<HomeSearchInfo> observable = getService().search(keyword,areacode,pageNum,pageSize);
        enqueue(observable,dataEventListener);
    }

    /**
     * 地址
     */
    public static void addressList(String user_unid,final NetworkDataEventListener dataEventListener){
        // Only the user id is sent; the address list comes back as AddressInfo.
        Observable<AddressInfo> observable = getService().addressList(user_unid);
        enqueue(observable,dataEventListener);
    }

    /**
     * 添加地址
     */
    public static void submitAddress(String postStr,final NetworkDataEventListener dataEventListener){
        // Adding, editing and deleting addresses each send a caller-built JSON body and expect
        // only the generic BaseResultEntity.
        Observable<BaseResultEntity> observable = getService().submitAddress(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 编辑地址
     */
    public static void editAddress(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<BaseResultEntity> observable = getService().editAddress(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 删除地址
     */
    public static void delAddress(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<BaseResultEntity> observable = getService().delAddress(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }


    /**
     * 注册验证码
     */
    public static void verificationCode(String sendtype,String telphone,String type,final NetworkDataEventListener dataEventListener){
        // Send type, phone number and type go as separate service arguments; the reply is a
        // VerificationCodeResult.
        Observable<VerificationCodeResult> observable = getService().verificationCode(sendtype,telphone,type);
        enqueue(observable,dataEventListener);
    }

    /**
     * 注册
     */
    public static void personalRegister(String postStr,final NetworkDataEventListener dataEventListener){
        // Personal and legal registration both send a JSON body and report only a
        // BaseResultEntity.
        Observable<BaseResultEntity> observable = getService().personalRegister(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 法人注册
     */
    public static void legalerRegister(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<BaseResultEntity> observable = getService().legalerRegister(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 忘记密码
     */
    public static void forgetPwd(String telphone,String verification_code,String new_pwd,String user_type,String smsunid,final NetworkDataEventListener dataEventListener){
        // All five reset fields, including the SMS id, go as separate arguments rather than a JSON
        // body.
        Observable<ForgetPwdResult> observable = getService().forgetPwd(telphone,verification_code,new_pwd,user_type,smsunid);
        enqueue(observable,dataEventListener);
    }

    /**
     *
     *在线资料库列表
     */
    public static void notinMoveData(String postStr,final NetworkDataEventListener dataEventListener){
        // Returns the same OnlineDataInfo type as onlineData, so the same listener handling works
        // for both lists.
        Observable<OnlineDataInfo> observable = getService().notinMoveData(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 在线资料列表
     */
    public static void onlineData(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<OnlineDataInfo> observable = getService().onlineData(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 在线资料保存
     */
    public static void onlineSaveData(String postStr,final NetworkDataEventListener dataEventListener){
        // Saving replies with an OnlineData object rather than the generic BaseResultEntity used
        // by the delete and move calls.
        Observable<OnlineData> observable = getService().onlineSaveData(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     *
     *在线资料删除
     */
    public static void onlineDelete(String postStr,final NetworkDataEventListener dataEventListener){
        // Sent to the service's deleteLibrary method.
        Observable<BaseResultEntity> observable = getService().deleteLibrary(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 资料移动
     */
    public static void onlineMoveData(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<BaseResultEntity> observable = getService().onlineMoveData(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 离线资料
     */
    public static void notinData(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<NotInData> observable = getService().notinData(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 办事指南
     */
    public static void handle(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<HandleResult> observable = getService().handle(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 办事指南列表
     */
    public static void handleList(String areacode,String userType,String bigType,String smallType,String smallTypeUnid,String keyword,String page,String pagesize,String parentUnid,String dept_unid,final NetworkDataEventListener dataEventListener){
        // Ten filter and paging values are passed by position, so their order must match
        // HttpService.handleList exactly; swapping two of them still compiles.
        Observable<HandleListResult> observable = getService().handleList(areacode,userType,bigType,smallType,smallTypeUnid,keyword,page,pagesize,parentUnid,dept_unid);
        enqueue(observable,dataEventListener);
    }

    /**
     * 主体服务列表，部门列表
     */
    public static void departService(String type,String areacode,String bigtype,final NetworkDataEventListener dataEventListener){
        // Type, area code and big type are forwarded as separate arguments; the reply is a
        // DepartServiceResult.
        Observable<DepartServiceResult> observable = getService().departService(type,areacode,bigtype);
        enqueue(observable,dataEventListener);
    }

    /**
     * 我的收藏
     */

    public static void myFavoriteList(String userunid,String page,String pagesize,final NetworkDataEventListener dataEventListener){
        // Paged by string page and pagesize like the other list calls; the reply is
        // MyCollectionInfo.
        Observable<MyCollectionInfo> observable = getService().myFavoriteList(userunid,page,pagesize);
        enqueue(observable,dataEventListener);
    }

    /**
     * 删除收藏
     */

    public static void delFavorite(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<BaseResultEntity> observable = getService().delFavorite(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 办事指南详情
     */
    public static void guideDetail(String user_unid,String unid,String org_Type,final NetworkDataEventListener dataEventListener){
        // The user id, item id and org_Type are forwarded in that order, and the reply is a
        // GuideDetailResult.
        Observable<GuideDetailResult> observable = getService().guideDetail(user_unid,unid,org_Type);
        enqueue(observable,dataEventListener);
    }

    /**
     * 在线办理
     */
    public static void online(String serviceid,String infounid,String userId,final NetworkDataEventListener dataEventListener){
        Observable<OnlineResult> observable = getService().online(serviceid,infounid,userId);
        enqueue(observable,dataEventListener);
    }


    /**
     * 我的评论
     */
    public static void myEvaluateList(String userid,String page,String pagesize,final NetworkDataEventListener dataEventListener){
        Observable<MyEvaluationInfo> observable = getService().myEvaluateList(userid,page,pagesize);
        enqueue(observable,dataEventListener);
    }

    /**
     * 去评论
     */
    public static void userNotEvaluatedList(String userid,String page,String pagesize,final NetworkDataEventListener dataEventListener){
        // Reuses CaseInfoList, the type casetrack returns, for cases not yet evaluated.
        Observable<CaseInfoList> observable = getService().userNotEvaluatedList(userid,page,pagesize);
        enqueue(observable,dataEventListener);
    }

    /**
     * 收藏
     */
    public static void favorite(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<BaseResultEntity> observable = getService().favorite(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }


    /**
     * 个人设置
     */
    public static void myUserSetting(String userid,final NetworkDataEventListener dataEventListener){
        // Personal settings come back as a PersonalLoginResult, the same type personalLogin
        // returns.
        Observable<PersonalLoginResult> observable = getService().myUserSetting(userid);
        enqueue(observable,dataEventListener);
    }

    /**
     * 法人设置
     */
    public static void myUserlegalSetting(String userid,final NetworkDataEventListener dataEventListener){
        // Legal-person settings come back as a LegalLoginResult, the same type LegalLogin returns.
        Observable<LegalLoginResult> observable = getService().myUserlegalSetting(userid);
        enqueue(observable,dataEventListener);
    }



    /**
     * 编辑
     */
    public static void editUser(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<BaseResultEntity> observable = getService().editUser(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 提交
     */
    public static void submit(String postStr,final NetworkDataEventListener dataEventListener){
        // submit replies with a SubmitResult rather than the generic BaseResultEntity.
        Observable<SubmitResult> observable = getService().submit(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 修改手机号
     */
    public static void updatePhone(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<BaseResultEntity> observable = getService().updatePhone(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 营业执照的查询
     * @param postStr
     * @param dataEventListener
     */
    public static void licenseChecked(String postStr,final NetworkDataEventListener dataEventListener){
        // The licence query sends a JSON body and is parsed as CheckedResult.
        Observable<CheckedResult> observable = getService().licenseChecked(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 上传图片
     */
    public static void upDatePicture(String postStr, List<UpLoad> upLoads, NumberProgressBar progressBar,final NetworkDataEventListener dataEventListener){
        // Sends the multipart body from the two-argument updateFileTest through the default
        // service; when upLoads is null or empty, the body handed over is null.
        Observable<upDateFile> observable = getService().upDatePicture(updateFileTest(upLoads,postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 上传图片
     */
    public static void onlineUpDatePicture(String postStr, List<UpLoad> upLoads ,final NetworkDataEventListener dataEventListener){
        // Sends the same multipart body through the upload Retrofit instance, with
        // upDateFileRespone as the reply type.
        Observable<upDateFileRespone> observable = UpLoadgetService().onlineUpDatePicture(updateFileTest(upLoads,postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 修改密码
     */
    public static void updatePassword(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<BaseResultEntity> observable = getService().updatePassword(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     *设置检查更新
     */
    public static void setUpdate(String postStr,final NetworkDataEventListener dataEventListener){
        // The update-check reply is parsed as UpdateInfo.
        Observable<UpdateInfo> observable = getService().setUpdate(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     *开启推送
     */
    public static void openPush(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<BaseResultEntity> observable = getService().openPush(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }



    /**
     * 预约
     */
    public static void MakeAnAppointment(String postStr,final NetworkDataEventListener dataEventListener){
        // Sent to the service's appintment method; the reply is parsed as AppintmentBean.
        Observable<AppintmentBean> observable = getService().appintment(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 电子印章随机数
     * @param postStr
     * @param dataEventListener
     */
    public static void esignRandomNumLogin(String postStr, final NetworkDataEventListener dataEventListener) {
        // The random-number reply is parsed as ESignRandomNumBean.
        Observable<ESignRandomNumBean> observable = getService().esignRandomNumlogin(getPostBody(postStr));
        enqueue(observable, dataEventListener);
    }

    /**
     * 电子印章登录测试
     *
     * @param postStr
     * @param dataEventListener
     */
    public static void esignTestLogin(String postStr, final NetworkDataEventListener dataEventListener) {
        // Both test variants expect a PersonalLoginResult, the same type personalLogin returns.
        Observable<PersonalLoginResult> observable = getService().esignTestLogin(getPostBody(postStr));
        enqueue(observable, dataEventListener);
    }

    /**
     * 电子印章登录测试2
     *
     * @param postStr
     * @param dataEventListener
     */
    public static void esignTestLogin2(String postStr, final NetworkDataEventListener dataEventListener) {
        Observable<PersonalLoginResult> observable = getService().esignTestLogin2(getPostBody(postStr));
        enqueue(observable, dataEventListener);
    }

    /**
     * 消息列表
     */
    public static void getPushMessage(String postStr,final NetworkDataEventListener dataEventListener){
        // The message list is parsed as MineMessageInfo; deleting a message returns only a
        // BaseResultEntity.
        Observable<MineMessageInfo> observable = getService().getPushMessage(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * 删除消息
     */
    public static void deleteMessage(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<BaseResultEntity> observable = getService().deleteMessage(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * Deletes a draft with the usual JSON-body pattern and reports a BaseResultEntity.
     */
    public static void delDraft(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<BaseResultEntity> observable = getService().delDraft(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /**
     * Shared completion path for every non-download request. It subscribes once per call, so each
     * call starts one request chain: retries come first, network work runs on the IO scheduler and
     * the listener is called on the Android main thread. Results reach the listener only through
     * OnSuccess or OnFailure, since onCompleted does nothing.
     */
    private static <T> void enqueue(Observable<T> observable, final NetworkDataEventListener dataEventListener){

        // retryWhen returns a new Observable; it is assigned back, so the chain subscribed below
        // is the retrying observable.
        observable = observable.retryWhen(new RetryWhenNetworkException());
        // subscribeOn moves the subscription, and so the HTTP call, onto the IO pool, and
        // unsubscribeOn keeps teardown there too. observeOn then delivers onNext and onError on
        // the main thread, so listener code may touch views.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Exceptions are tested in order and the first match wins, so the specific
                        // network types must stay above the debug and generic fallbacks. This is
                        // the error that ends the chain after retryWhen.
                        if (e instanceof SocketTimeoutException) {
                            dataEventListener.OnFailure("请求链接超时");
                        } else if (e instanceof ConnectException) {
                            dataEventListener.OnFailure("连接服务器失败");
                        }else if (e instanceof HttpException) {
                            // HttpException is what the Retrofit RxJava adapter raises for a
                            // non-2xx response; it gets the same network message as
                            // UnknownHostException below.
                            dataEventListener.OnFailure("网络异常，请检查您的网络状态");
                        } else if(e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException){
                            dataEventListener.OnFailure("JSON解析异常");
                        }else if (e instanceof UnknownHostException){
                            dataEventListener.OnFailure("网络异常，请检查您的网络状态");

                        } else if (e instanceof HttpTimeException) {
                            // The two app-defined exception types carry their own text, which is
                            // passed through unchanged.
                            HttpTimeException exception = (HttpTimeException) e;
                            dataEventListener.OnFailure(exception.getMessage());
                        }else if(e instanceof MyException){
                            MyException exception = (MyException)e;
                            dataEventListener.OnFailure(exception.getMessage());
                        }else if (CustomApplication.isApkInDebug()){
                            dataEventListener.OnFailure(e.getMessage());
                        }else {
                            dataEventListener.OnFailure("系统错误");
                        }
                    }
                    @Override
                    public void onNext(T retrofitEntity) {
                        // A non-null result goes to OnSuccess directly. A null result is forwarded
                        // as null when a listener exists, so OnSuccess implementations must handle
                        // null.
                        if(retrofitEntity!=null){
                            dataEventListener.OnSuccess(retrofitEntity);
                        }else{
                            if(dataEventListener != null){
                                dataEventListener.OnSuccess(retrofitEntity);
                            }
                        }
                    }
                });
    }



    public static void downPicture(String postStr,final String savePath,final NetworkDataEventListener dataEventListener){
        // Downloads go through getServiceDown and downenqueue; savePath is the file the response
        // body will be written to.
        Observable<ResponseBody> observable = getServiceDown().downPicture(getPostBody(postStr));
        downenqueue(observable,savePath,dataEventListener);
    }

    public static void downloadFileOnline(String postStr,final String savePath,final NetworkDataEventListener dataEventListener){
        Observable<ResponseBody> observable = getServiceDown().downFileOnline(getPostBody(postStr));
        downenqueue(observable,savePath,dataEventListener);
    }

    public static void downNoteFile(String postStr,final String savePath,final NetworkDataEventListener dataEventListener){
        Observable<ResponseBody> observable = getServiceDown().downNoteFile(getPostBody(postStr));
        downenqueue(observable,savePath,dataEventListener);
    }


    public static void attrDown(String postStr,final String savePath,final NetworkDataEventListener dataEventListener){
        Observable<ResponseBody> observable = getServiceDown().attrDown(getPostBody(postStr));
        downenqueue(observable,savePath,dataEventListener);
    }

    /*支付列表*/
    public static void payMent(String postStr,final NetworkDataEventListener dataEventListener){
        // Each payment step below sends one caller-built JSON body and reports its own reply type;
        // nothing in these methods enforces an order between them.
        Observable<PayList> observable = getService().payMent(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /*支付详情*/
    public static void payInfo(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<PayOrderDetail> observable = getService().payInfo(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /*点击下一步得到订单号*/
    public static void payOrder(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<PayOrder> observable = getService().payOrder(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /*支付*/
    public static void orderCommit(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<OrderCommit> observable = getService().orderCommit(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }


    /*办事服务列表*/
    public static void bmfw(String postStr,final NetworkDataEventListener dataEventListener){
        // The service list is parsed as BMService, separate from the HotBMService reply of
        // hotbmfw.
        Observable<BMService> observable = getService().bmfw(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    /*申请表下载*/
    public static void applyDown(String postStr,final String savePath,final NetworkDataEventListener dataEventListener){
        // postStr is handed to the service as a plain string, not as a JSON body built by
        // getPostBody.
        Observable<ResponseBody> observable = getServiceDown().applyDown(postStr);
        downenqueue(observable,savePath,dataEventListener);
    }

    /*删除在线APAS生成的文件*/
    public static void deleteApasFile(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<BaseResultEntity> observable = getService().deleteApasFile(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }


    /*app统计表*/
    public static void appDownloadStatistics(String postStr,final NetworkDataEventListener dataEventListener){
        Observable<BaseResultEntity> observable = getService().appDownloadStatistics(getPostBody(postStr));
        enqueue(observable,dataEventListener);
    }

    public static void downFileUrl(String url,final String savePath,final NetworkDataEventListener dataEventListener){
        // The full url is given to the service as it is.
        Observable<ResponseBody> observable = getServiceDown().downFileUrl(url);
        downenqueue(observable,savePath,dataEventListener);
    }


    /**
     * Completion path for file downloads. Unlike enqueue it has no retryWhen and no error
     * translation, so failures reach the listener as the raw exception message, which may be null.
     * The call runs on IO, but onNext, and with it the disk write, runs on the main thread after
     * observeOn.
     */
    public static void downenqueue(Observable<ResponseBody> observable, final String savePath, final NetworkDataEventListener dataEventListener){
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        if(dataEventListener!=null){
                            dataEventListener.OnFailure(e.getMessage());
                        }

                    }
                    @Override
                    public void onNext(ResponseBody retrofitEntity) {
                        // Both the body and a target path are needed: if either is null the
                        // listener gets the missing-address failure instead.
                        if(retrofitEntity!=null && savePath!=null){
                            Boolean result =  FileUtil.writeResponseBodyToDisk(retrofitEntity,savePath);
                            if(dataEventListener!=null){
                                // On a true result the listener receives savePath itself as the
                                // success value, not the body; a false result is reported as a
                                // not-found failure.
                                if(result){
                                    dataEventListener.OnSuccess(savePath);
                                }else{
                                    dataEventListener.OnFailure("没找到没文件");
                                }
                            }
                        }else{
                            dataEventListener.OnFailure("地址不存在");
                        }
                    }
                });
    }

    /**
     * 通过xml获取错误信息
     * @param postcode
     * @param type 1 读取 error_data.xml，否则读取 error_serverdata.xml
     */
    private static String getApiExceptionMessage(String postcode,int type){
        // Looks up a user-facing message for a numeric code in an XML file from assets, falling
        // back to the generic system-error text. The raw code is logged first. For example, "abc"
        // fails Integer.valueOf and returns the fallback at once, while "007" parses to 7 and
        // matches an entry with code 7.
        Log.i("错误码",postcode);
        String message = "系统错误";
        int errorcode = 0;
        try {
            errorcode = Integer.valueOf(postcode);
        }catch (Exception e){
            return message;
        }

        // The list starts empty: if opening or parsing the asset throws, the catch leaves it empty
        // and the fallback is returned.
        List<com.example.m_frame.errorxml.parser.Error> errorlist = new ArrayList<com.example.m_frame.errorxml.parser.Error>();
        try {
            InputStream assetsinput = null;
            // Type 1 selects error_data.xml; any other value, including 0 or a negative, selects
            // error_serverdata.xml.
            if(type==1){
                assetsinput = CustomApplication.context.getAssets().open("error_data.xml");
            }else{
                assetsinput = CustomApplication.context.getAssets().open("error_serverdata.xml");
            }
            SaxErrorParser parserxml = new SaxErrorParser();
            errorlist = parserxml.parse(assetsinput);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parser result that is null or empty also gives the fallback.
        if (errorlist == null || errorlist.size() <= 0)
            return message;
        // Linear scan in file order: when several entries share a code, the first one wins, and no
        // match falls through to the fallback.
        for (com.example.m_frame.errorxml.parser.Error error : errorlist) {
            if (error.getErrorCode() == errorcode)
                return error.getErrorMessage();
        }


        return message;
    }
}
