package com.linewell.third.jp;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for the vendor's JPush helper module: reads the JPush app key the manifest declares
 * (meta-data JPUSH_APPKEY). The push itself is the cn.jpush stand-in.
 */
public class JpUtil {

    public static final String KEY_APP_KEY = "JPUSH_APPKEY";

    /** 取清单里的 JPUSH_APPKEY, 没有则返回 null */
    public static String getAppKey(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = ai.metaData;
            if (metaData == null) {
                return null;
            }
            Object key = metaData.get(KEY_APP_KEY);
            if (key == null) {
                return null;
            }
            return String.valueOf(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
