/*
 * Tells whether a package is installed by asking PackageManager for it.
 */
package com.gx.gxonline.photo.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用安装信息。
 */
public class ApplicationInfoUtil {

    /**
     * 判断包名为 packageName 的应用是否已安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 fetch only basic info; only a thrown NameNotFoundException counts as not
            // installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
