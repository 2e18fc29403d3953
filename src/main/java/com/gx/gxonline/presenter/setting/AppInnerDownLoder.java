/*
 * Downloads an APK over HTTP while a progress dialog shows the kilobytes received, then hands the
 * saved file to the system package installer. downLoadApk shows the dialog on the caller's thread
 * and runs downloadFile on a new thread. It then posts the outcome to the main looper, where the
 * dialog is dismissed and either installApk runs or a failure toast shows. downloadFile can also
 * be called on its own, synchronously, with a null dialog and an optional Handler that gets
 * whole-percent progress messages. Both the storage folder and the install Uri branch on Android 7
 * (API 24).
 */
package com.gx.gxonline.presenter.setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.gx.gxonline.application.CustomApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 应用内下载安装包：带进度框下载，完成后交给系统安装器。
 */
public class AppInnerDownLoder {

    /**
     * 显示进度框并在后台下载 url，下载完成后安装；title 为进度框标题
     */
    public static void downLoadApk(final Context mContext, final String downURL, final String appName, String title) {
        // Cancellation is off, so the dialog stays until the posted result callback dismisses it.
        final ProgressDialog pd = new ProgressDialog(mContext);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setTitle(title);
        pd.setMessage("正在下载...");
        pd.setCancelable(false);
        pd.show();
        // Bound to the main looper, so dismissing the dialog, showing the toast and starting the
        // installer all run on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread() {
            @Override
            public void run() {
                File file = null;
                try {
                    // No progress Handler is passed, so progress reaches the user only through pd.
                    // Any exception (non-200 status, I/O error, timeout) is logged and leaves file
                    // null, which the posted callback turns into the failure toast.
                    file = downloadFile(downURL, appName, pd, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An effectively final copy, because the anonymous Runnable can only capture final
                // locals.
                final File result = file;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissed first in both outcomes, so a failure never leaves the
                        // non-cancelable dialog on screen.
                        pd.dismiss();
                        if (result != null) {
                            installApk(mContext, result);
                        } else {
                            Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * 同步下载 httpUrl 到应用自己的缓存目录下的 appName.apk，边下边更新 pd 的进度（KB）；
     * Android 7 以下安装器只能读应用外的文件，那里仍放存储卡根目录。progress 不为空时，百分比每变一次就发给它
     */
    public static File downloadFile(String httpUrl, String appName, ProgressDialog pd, Handler progress) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(httpUrl).openConnection();
        // 15 s to connect and 30 s between reads; either timeout throws out of this method, and
        // the outer finally still disconnects.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        try {
            // Any status other than 200 throws, with the code in the message.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + conn.getResponseCode());
            }
            // getContentLength is -1 when no length is sent. In that case the dialog keeps its
            // default max and no percent messages are sent. Max and progress are both kept in KB,
            // e.g. a 5,242,880-byte body sets max 5120.
            int length = conn.getContentLength();
            if (pd != null && length > 0) {
                pd.setMax(length / 1024);
            }
            // On API 24 and up the file goes to the app's cache directory, which installApk shares
            // through a FileProvider Uri. Older devices write to the external storage root and get
            // a plain file Uri. An existing file of the same name is overwritten.
            File file = new File(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? CustomApplication.context.getCacheDir() : Environment.getExternalStorageDirectory(), appName + ".apk");
            if (file.getParentFile() != null && !file.getParentFile().exists()) {
                // The result of mkdirs is not checked; if the folder is still missing, the
                // FileOutputStream below throws.
                file.getParentFile().mkdirs();
            }
            InputStream is = conn.getInputStream();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[4096];
                int len;
                int total = 0;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    if (pd != null) {
                        pd.setProgress(total / 1024);
                    }
                    // Sends only when the whole-number percent changes, comparing the percent
                    // before and after this chunk. The long arithmetic keeps total*100 from
                    // overflowing int past about 21 MB. Example: length 10,000 and a previous
                    // total of 4,000 (40%); a 4,096-byte chunk brings the total to 8,096 (80%), so
                    // one message with what=80 is sent.
                    if (progress != null && length > 0 && total * 100L / length != (total - len) * 100L / length) {
                        progress.sendEmptyMessage((int) (total * 100L / length));
                    }
                }
                fos.flush();
            } finally {
                // Both streams are closed whether or not the copy finished.
                fos.close();
                is.close();
            }
            // Reached only after the whole body is copied; the outer finally then disconnects.
            return file;
        } finally {
            conn.disconnect();
        }
    }

    /**
     * 打开系统安装界面
     */
    private static void installApk(Context mContext, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer be started from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile throws IllegalArgumentException unless a provider with this authority
            // is declared and covers the file's folder. The read grant lets the installer open the
            // content Uri.
            uri = FileProvider.getUriForFile(mContext, "com.gx.gxonline.fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // The APK MIME type, which the system installer handles.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }
}
