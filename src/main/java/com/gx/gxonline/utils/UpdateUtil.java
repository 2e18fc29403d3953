/*
 * Shows an app update dialog whose confirm button starts the APK download through
 * AppInnerDownLoder. If the system download provider is disabled, the button opens that provider's
 * app details settings instead. normalUpdate validates the URL first and offers a dismiss button,
 * while forceUpdate skips the check and offers only the confirm button. Both dialogs are
 * non-cancelable, so back presses and outside taps do not close them. The dialogs use each
 * method's context argument, while the download check and the settings launch use the
 * constructor's context.
 */
package com.gx.gxonline.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.example.m_frame.utils.ToastUtils;
import com.gx.gxonline.presenter.setting.AppInnerDownLoder;

import java.util.List;

/**
 * 升级文件下载
 */

public class UpdateUtil {
    private Context context;
    private AlertDialog.Builder mDialog;

    public UpdateUtil(Context context){
        this.context = context;
    }

    /**
     * 普通升级
     *
     * @param context
     */
    public void normalUpdate(final Context context,final String appName,final String downUrl,String updateinfo) {
        try {
            // A false result and an exception from the check both show the same toast and return
            // before any dialog is built.
            if (!VerificationUtil.checkURL(downUrl)) {
                ToastUtils.show(context, "下载地址不可用");
                return;
            }
        } catch(Exception e) {
            ToastUtils.show(context, "下载地址不可用");
            return;
        }
        mDialog = new AlertDialog.Builder(context);
        mDialog.setTitle(appName);
        mDialog.setMessage(updateinfo);

        mDialog.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!canDownloadState()) {
                    showDownloadSetting();
                } else {
                    AppInnerDownLoder.downLoadApk(context,downUrl,appName,"版本升级");
                }
            }
        }).setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(false).create().show();
    }

    /**
     * 强制更新
     *
     * @param context
     */
    public void forceUpdate(final Context context,final String appName,final String downUrl,String updateinfo) {
        mDialog = new AlertDialog.Builder(context);
        mDialog.setTitle(appName);
        mDialog.setMessage(updateinfo);

        mDialog.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!canDownloadState()) {
                    showDownloadSetting();
                } else {
                    AppInnerDownLoder.downLoadApk(context,downUrl,appName,"版本升级");
                }
            }
        }).setCancelable(false).create().show();
    }

    /**
     * The three disabled states count as unable to download, and the default or enabled state
     * counts as able. If the provider package is not installed, getApplicationEnabledSetting
     * throws and the catch also returns false.
     */
    private boolean canDownloadState() {
        try {
            int state = context.getPackageManager()
                    .getApplicationEnabledSetting("com.android.providers.downloads");
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 系统下载配置被禁用，打开下载服务的配置页面
     */
    private void showDownloadSetting() {
        String packageName = "com.android.providers.downloads";
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + packageName));
        // The activity is started only when some activity resolves the intent, which avoids
        // ActivityNotFoundException where the settings screen is absent.
        if (intentAvailable(intent)) {
            context.startActivity(intent);
        }
    }

    /**
     * 检查 Intent 是否可用
     *
     * @param intent
     * @return
     */
    private boolean intentAvailable(Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities that accept the DEFAULT category, matching what
        // startActivity resolves.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }
}
