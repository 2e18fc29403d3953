/*
 * Holds app-wide state in static fields: the login results, the application context, and lazily
 * built Retrofit instances for the business, portal, upload and download endpoints. It also keeps
 * a list of live Activities that exit() finishes all at once. The static Retrofit getters and
 * isApkInDebug rely on context, which is only set once onCreate has run.
 */
package com.gx.gxonline.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.example.m_frame.config.LinkSets;
import com.example.m_frame.entity.Model.login.LegalLoginResult;
import com.example.m_frame.entity.Model.login.LoginResult;
import com.example.m_frame.entity.Model.login.PersonalLoginResult;
import com.example.m_frame.entity.OverallSituationHelp;
import com.example.m_frame.http.GsonConverterFactory;
import com.example.m_frame.http.HttpManager;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 应用入口：保存全局登录信息、管理 Activity 栈、提供各个 Retrofit 实例
 */
public class CustomApplication extends Application {

    /**
     * INSTANCE and context are assigned only in onCreate and stay null until then.
     */
    public static CustomApplication INSTANCE;
    public static Context context;

    /** 游客登录结果 */
    public static LoginResult loginResult;
    /** 个人登录结果 */
    public static PersonalLoginResult personalResult;
    /** 法人登录结果 */
    public static LegalLoginResult legalResult;
    /** 短信验证码的 unid */
    public static String smsunid;
    public static OverallSituationHelp overallSituationHelp;

    /** 上传、下载的超时时间（秒） */
    private static final int LOAD_TIMEOUT = 120;

    private static Retrofit retrofit;
    private static Retrofit gxRetrofit;
    private static Retrofit upLoadRetrofit;
    private static Retrofit downLoadRetrofit;

    /**
     * Keeps registration order; addActivity turns away null and activities already in the list.
     */
    private final List<Activity> activityList = new LinkedList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        context = getApplicationContext();
    }

    /**
     * 添加 Activity 到容器中
     */
    public void addActivity(Activity activity) {
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * 从容器中移除 Activity
     */
    public void remove(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 关闭所有 Activity，退出应用
     */
    public void exit() {
        // Copies the list and clears it first, so a remove() call made while activities finish
        // acts on the empty list and not on the copy being looped over.
        List<Activity> activities = new LinkedList<Activity>(activityList);
        activityList.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 是否为 debug 包
     */
    public static boolean isApkInDebug() {
        // Before onCreate, context is null; the resulting exception is caught and reported as
        // false.
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 业务接口
     */
    public static synchronized Retrofit GetRetrofit() {
        // Each getter builds its instance once and returns the same object afterwards. static
        // synchronized makes all four share the class lock.
        if (retrofit == null) {
            retrofit = build(LinkSets.URL, HttpManager.getInstance().getOkHttpClient());
        }
        return retrofit;
    }

    /**
     * 门户网站接口（轮播图、公告）
     */
    public static synchronized Retrofit GetGXRetrofit() {
        if (gxRetrofit == null) {
            gxRetrofit = build(LinkSets.GXBASEURL, HttpManager.getInstance().getOkHttpClient());
        }
        return gxRetrofit;
    }

    /**
     * 文件上传，超时时间更长
     */
    public static synchronized Retrofit UpLoadGetRetrofit() {
        if (upLoadRetrofit == null) {
            // Upload and download use separate Retrofit instances with the same base URL and
            // timeouts.
            upLoadRetrofit = build(LinkSets.URL, loadClient());
        }
        return upLoadRetrofit;
    }

    /**
     * 文件下载，超时时间更长
     */
    public static synchronized Retrofit DownLoadRetrofit() {
        if (downLoadRetrofit == null) {
            downLoadRetrofit = build(LinkSets.URL, loadClient());
        }
        return downLoadRetrofit;
    }

    private static OkHttpClient loadClient() {
        // newBuilder starts from the shared client's settings, so those carry over and only the
        // read and write timeouts change to 120 seconds. The connect timeout stays as on the
        // shared client.
        return HttpManager.getInstance().getOkHttpClient().newBuilder()
                .readTimeout(LOAD_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(LOAD_TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    private static Retrofit build(String baseUrl, OkHttpClient client) {
        // Every instance converts bodies with the project's GsonConverterFactory and can return
        // RxJava types through RxJavaCallAdapterFactory.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
