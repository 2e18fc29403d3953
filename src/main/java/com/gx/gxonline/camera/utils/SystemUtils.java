/*
 * Converts between dp, sp and pixels using the current display metrics, and reports the running
 * device's API level. Each conversion adds 0.5 before the int cast so the result rounds, e.g. 10
 * dp at density 2.75 gives 27.5 + 0.5 = 28 px.
 */
package com.gx.gxonline.camera.utils;

import android.content.Context;
import android.os.Build;

/**
 * 尺寸换算和系统版本。
 */
public class SystemUtils {

    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int px2dp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    public static int sp2px(Context context, int sp) {
        // scaledDensity also carries the user's font-size setting, so sp results grow with it.
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }
}
