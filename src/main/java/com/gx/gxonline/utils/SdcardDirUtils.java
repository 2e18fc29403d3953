/*
 * Finds the external storage root when it is mounted and makes sure an app folder exists beneath
 * it. A null result from getSdcardDir can go straight into initDirs, which then returns false.
 */
package com.gx.gxonline.utils;

import android.os.Environment;

import java.io.File;

/**
 * SD 卡目录
 */
public class SdcardDirUtils {

    private SdcardDirUtils() {
    }

    /**
     * SD 卡根目录，未挂载时返回 null
     */
    public static String getSdcardDir() {
        // Any state other than mounted, including read-only, yields null.
        if (Environment.MEDIA_MOUNTED.equalsIgnoreCase(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /**
     * 在 sdcardDir 下建立 appFolderName 目录
     * @return 目录可用返回 true
     */
    public static boolean initDirs(String sdcardDir, String appFolderName) {
        if (sdcardDir == null) {
            return false;
        }
        File dir = new File(sdcardDir, appFolderName);
        // True if the folder already exists as a directory or was just created.
        return dir.isDirectory() || dir.mkdirs();
    }
}
