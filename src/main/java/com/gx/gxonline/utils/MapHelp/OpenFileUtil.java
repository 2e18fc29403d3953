/*
 * Chooses how to open a local file from its extension: images go to the app's own viewer, and
 * other types get a viewing Intent from OpenFileHelp. getFileName extracts the lowercase
 * extension, checkFileName compares it case-insensitively against one string-array resource, and
 * getOpenFileIntent tries those arrays in a fixed order. fileIsExists separately checks for a
 * present, non-empty file.
 */
package com.gx.gxonline.utils.MapHelp;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import com.gx.gxonline.R;
import com.gx.gxonline.photo.utils.FileUtil;
import com.gx.gxonline.ui.activity.ShowImageActivity;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.utils.OpenFileHelp;
import com.gx.gxonline.utils.StringUtils;

import java.io.File;

public class OpenFileUtil {
    /**
     * 获取文件扩展名
     */
    public static String getFileName(String name) {
        String extension = "";
        try {
            if (name.contains(".")) {
                String[] names = name.split("\\.");
                extension = names[names.length - 1].toLowerCase();
            }
        } catch (Exception e) {
        }
        return extension;
    }

    /**
     * 检查结尾是不是给出的结尾中的任意一项
     */
    private boolean checkEndsWithInStringArray(String checkItsEnd,
                                               String[] fileEndings) {
        for (String aEnd : fileEndings) {
            if (checkItsEnd.endsWith(aEnd))
                return true;
        }
        return false;
    }

    /**
     * 检查扩展名是否与给出的扩展名中的任意一项相同（忽略大小写）
     */
    private static boolean checkFileName(String checkItsEnd,
                                         String[] fileEndings) {
        for (String aEnd : fileEndings) {
            // Entries that StringUtils.isEmpty flags are skipped, so a file with no extension
            // cannot match a blank entry.
            if (StringUtils.isEmpty(aEnd))
                continue;
            if (checkItsEnd.equalsIgnoreCase(aEnd))
                return true;
        }
        return false;
    }

    /**
     * 根据文件扩展名获取打开该文件的Intent，无匹配类型时返回null
     */
    public static Intent getOpenFileIntent(Context context, String fileName) {
        Resources res = context.getResources();
        String end = OpenFileUtil.getFileName(fileName);
        Intent intent = null;
        // The first matching array wins, so an extension listed in two arrays opens as the earlier
        // type; with no match the method returns null.
        if (checkFileName(end, res.getStringArray(R.array.fileEndingImage))) {
            intent = OpenFileHelp.getImageFileIntent(fileName);
        } else if (checkFileName(end,
                res.getStringArray(R.array.fileEndingWebText))) {
            intent = OpenFileHelp.getHtmlFileIntent(fileName);
        } else if (checkFileName(end, res.getStringArray(R.array.fileEndingAudio))) {
            intent = OpenFileHelp.getAudioFileIntent(fileName);
        } else if (checkFileName(end, res.getStringArray(R.array.fileEndingVideo))) {
            intent = OpenFileHelp.getVideoFileIntent(fileName);
        } else if (checkFileName(end, res.getStringArray(R.array.fileEndingText))) {
            intent = OpenFileHelp.getTextFileIntent(fileName);
        } else if (checkFileName(end, res.getStringArray(R.array.fileEndingPdf))) {
            intent = OpenFileHelp.getPdfFileIntent(fileName);
        } else if (checkFileName(end, res.getStringArray(R.array.fileEndingWord))) {
            intent = OpenFileHelp.getWordFileIntent(fileName);
        } else if (checkFileName(end, res.getStringArray(R.array.fileEndingExcel))) {
            intent = OpenFileHelp.getExcelFileIntent(fileName);
        } else if (checkFileName(end, res.getStringArray(R.array.fileEndingPPT))) {
            intent = OpenFileHelp.getPptFileIntent(fileName);
        }
        return intent;
    }

    public static void MyOpenFile(Context mContext, String filePath, String fileName) {
        try {
            if (FileUtil.getMIMEType(filePath).equals("image/*")) {
                Intent phoIntent = new Intent(mContext, ShowImageActivity.class);
                phoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                phoIntent.setAction(Intent.ACTION_VIEW);
                phoIntent.putExtra("path", filePath);
                phoIntent.putExtra("filename", fileName);
                mContext.startActivity(phoIntent);
            } else {
                // Every other file uses getOpenFileIntent on filePath; any exception in either
                // branch, such as no installed app handling the intent, ends in the
                // install-software toast.
                Intent intent = OpenFileUtil.getOpenFileIntent(mContext,
                        filePath);
                mContext.startActivity(intent);
            }
        } catch (Exception e) {
            ShowToast.showToast(mContext, "请安装相应软件!");
        }
    }

    /**
     * True only if the path exists and has a nonzero length, so an empty file counts as absent; an
     * exception is logged and gives false.
     */
    public static boolean fileIsExists(String strFile) {
        try {
            File f = new File(strFile);
            if (f.exists() && f.length() != 0) {
                return true;
            }
        } catch (Exception e) {
            Log.e("fileIsExists", e.getMessage());
        }

        return false;
    }
}
