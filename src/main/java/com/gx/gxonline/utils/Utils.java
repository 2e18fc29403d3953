/*
 * Small device helpers: the app's version name, the screen size in pixels from the current display
 * metrics, and saving a Bitmap as a PNG file.
 */
package com.gx.gxonline.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 常用工具：版本号、屏幕尺寸、保存图片
 */
public class Utils {

    private Utils() {
    }

    /**
     * 当前应用的版本名
     */
    public static String getVersion(Context context) {
        try {
            // Flags 0 request only basic package info. A missing versionName becomes an empty
            // string, as does a package that cannot be found.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getScreenWidth(Context context) {
        // Read from the current resources, so the value follows the current orientation.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 把图片以 PNG 保存为 path/fileName.png
     * @return 保存后的完整路径
     */
    public static String savePhoto(Bitmap bitmap, String path, String fileName) throws IOException {
        File dir = new File(path);
        // exists() short-circuits, so an existing folder is reused. An IOException is thrown only
        // when the folder is absent and cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录 " + path);
        }
        File file = new File(dir, fileName + ".png");
        // FileOutputStream truncates any existing file with the same name, so a repeated save
        // overwrites it.
        FileOutputStream out = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } finally {
            // The finally block closes the stream even when compress or flush throws.
            out.close();
        }
        return file.getAbsolutePath();
    }
}
