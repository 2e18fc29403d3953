/*
 * Writes a Bitmap to a file path as JPEG, creating any missing parent folders first.
 */
package com.gx.gxonline.camera.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 拍照后保存图片。
 */
public class BitmapUtils {

    /**
     * 把 bitmap 以 JPEG（质量 quality）写到 path，目录不存在时先创建
     */
    public static void saveJPGE_After(Context context, Bitmap bitmap, String path, int quality) {
        // A null bitmap writes nothing and creates no folders.
        if (bitmap == null) {
            return;
        }
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed even after a failure, and any error from close is ignored.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
