/*
 * Downloads an update package while showing progress in a ProgressDialog and in a notification,
 * and can then launch the system installer on the saved file. The constructor builds the
 * notification template and registers this object as the dialog's dismiss listener. downLoadFile
 * passes the dialog and the handler to AppInnerDownLoder.downloadFile; messages sent to the
 * handler carry a percentage in what, which redraws notification id 1. Dismissing the dialog shows
 * a toast saying the download goes on in the background.
 */
package com.gx.gxonline.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.example.m_frame.utils.ToastUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.presenter.setting.AppInnerDownLoder;

import java.io.File;

/**
 * 系统升级工具
 */
public class AppUpdateUtil implements DialogInterface.OnDismissListener {

    /**
     * Static flag shared across instances; this class only ever sets it to true, when a download
     * begins.
     */
    public static boolean isUpdate = false;

    private ProgressDialog progressDialog;

    private boolean flag = false;

    /**
     * 通知栏下载相关
     */
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    private Notification notification;

    public AppUpdateUtil(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
        initNotification();
        setListener();
    }

    private void setListener() {
        progressDialog.setOnDismissListener(this);
    }

    /**
     * Template starts at 0 of 100 with auto-cancel off, so tapping the notification does not
     * remove it.
     */
    private void initNotification() {
        notificationManager = (NotificationManager) CustomApplication.context.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(CustomApplication.context);
        builder.setContentTitle("正在更新...")
                .setSmallIcon(R.drawable.logo)
                .setLargeIcon(BitmapFactory.decodeResource(CustomApplication.context.getResources(), R.drawable.logo))//设置大图标
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(false)
                .setContentText("下载进度:0%")
                .setProgress(100, 0, false);
        notification = builder.build();
    }

    /**
     * 下载安装包
     */
    public File downLoadFile(String httpUrl, String appName, String title) {
        // Set before the call, so it stays true even if the download throws; any exception prints
        // its trace and null is returned.
        isUpdate = true;
        File file = null;
        try {
            file = AppInnerDownLoder.downloadFile(httpUrl, appName, progressDialog, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 更新通知栏中的下载进度
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A what of 0 is skipped, so nothing shows until the first non-zero percentage; for
            // example what 42 sets the bar to 42 of 100 and the text to 42%.
            if (msg.what != 0) {
                builder.setProgress(100, msg.what,
                        false);
                builder.setContentText("下载进度:" + msg.what + "%");
                notification = builder.build();
                // The fixed id 1 makes each update replace the same notification instead of adding
                // a new one.
                notificationManager.notify(1, notification);

            }
        }
    };

    /**
     * 开始执行安装APK
     */
    public void openFile(File file, Context context) {
        Log.e("OpenFile", file.getName());
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // A file URI with the package-archive MIME type asks the system to open the installer;
        // NEW_TASK lets this start from a context that is not an activity.
        intent.setDataAndType(Uri.fromFile(file),
                "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ToastUtils.show(CustomApplication.context, "下载任务正在后台运行，可查看状态栏通知了解进度");
        flag = true; // 监听到对话框消失了
    }
}
