/*
 * Answers two device questions: whether an active network is connected, and whether the Wi-Fi
 * radio is switched on. The second says nothing about connectivity, so Wi-Fi can be enabled with
 * no network available.
 */
package com.gx.gxonline.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * 网络状态
 */
public class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * 是否有可用网络
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that counts as
        // unavailable.
        return info != null && info.isConnected();
    }

    /**
     * WiFi 是否打开
     */
    public static boolean isWifiEnabled(Context context) {
        // Uses the application context to look up the Wi-Fi service. A missing service reads as
        // disabled.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wm != null && wm.isWifiEnabled();
    }
}
