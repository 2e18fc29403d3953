package com.gx.gxonline.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写工具，数据存放在 "file_user" 文件中
 */
public class PreferenceHelper {

    private static final String FILE_NAME = "file_user";

    private PreferenceHelper() {
    }

    private static SharedPreferences getPreferences(Context context, String fileName) {
        String name = fileName == null || fileName.length() == 0 ? FILE_NAME : fileName;
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static long readLong(Context context, String fileName, String key, long defValue) {
        return getPreferences(context, fileName).getLong(key, defValue);
    }

    public static void write(Context context, String fileName, String key, long value) {
        getPreferences(context, fileName).edit().putLong(key, value).apply();
    }
}
