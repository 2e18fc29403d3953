/*
 * Saves camera settings as ints in a private SharedPreferences file.
 */
package com.gx.gxonline.camera.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 相机设置的本地存储（单页/多页等）。
 */
public class SPUtil {

    private static final String NAME = "camera_config";

    private final SharedPreferences sp;

    public SPUtil(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background, but an immediate getInt already sees the new
        // value.
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }
}
