/*
 * Static helpers for the photo files and folders: naming new folders and images by the first free
 * number, building names and MIME types from extensions, copying, recursive deletion and size
 * formatting. Folder deletion is two-way recursion: delFolder empties a folder through delAllFile,
 * which calls delFolder for each subfolder.
 */
package com.gx.gxonline.photo.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 图片工程里的文件、文件夹操作。
 */
public class FileUtil {

    /**
     * 在 parentPath 下新建一个“新文档(i)日期”文件夹（i 取第一个未被占用的序号）
     */
    public static File createFileDir(String parentPath) {
        File dir;
        int i = 1;
        // Tries (1), (2) and so on until a path is free, so an existing folder is never reused;
        // the name is the parent path, a slash, Constants.newfileName, the number in brackets and
        // then DateFileUtil.getdate().
        do {
            dir = new File(parentPath + "/" + Constants.newfileName + "(" + i + ")" + DateFileUtil.getdate());
            i++;
        } while (dir.exists());
        dir.mkdirs();
        return dir;
    }

    /**
     * 目录 dir 下一个未被占用的图片路径：dir/1.jpg、dir/2.jpg ...
     */
    public static String getNewPhoPath(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        int i = 1;
        File file;
        // Fills the first gap, e.g. with 1.jpg and 3.jpg present it returns 2.jpg; only the folder
        // is created, not the file.
        do {
            file = new File(dir, i + ".jpg");
            i++;
        } while (file.exists());
        return file.getAbsolutePath();
    }

    /**
     * 签名后文件的保存路径：与源文件同目录、同名，扩展名为 .edc（重名时加序号）
     */
    public static String getNewEDCPath(File src) {
        String name = src.getName();
        int dot = name.lastIndexOf(".");
        // A name with no dot, or with only a leading one, is kept whole; e.g. "scan.pdf" gives
        // scan.edc, then scan(1).edc, scan(2).edc.
        String base = dot > 0 ? name.substring(0, dot) : name;
        File file = new File(src.getParentFile(), base + ".edc");
        int i = 1;
        while (file.exists()) {
            file = new File(src.getParentFile(), base + "(" + i + ").edc");
            i++;
        }
        return file.getAbsolutePath();
    }

    /**
     * 路径中的文件名（不含扩展名）
     */
    public static String getPhoName(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf(".");
        // Only the last dot counts, so "a.b.jpg" gives "a.b", and ".nomedia" stays ".nomedia".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * 删除文件夹里的全部内容（保留文件夹本身）
     */
    public static boolean delAllFile(String path) {
        File dir = new File(path);
        if (!dir.exists() || !dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return false;
        }
        // Subfolders are removed through delFolder, which empties them first; the result stays
        // true once the folder was listed, whatever the single deletes returned.
        for (File f : files) {
            if (f.isDirectory()) {
                delFolder(f.getAbsolutePath());
            } else {
                f.delete();
            }
        }
        return true;
    }

    /**
     * 把 src 复制为 dst；失败时删掉不完整的 dst 并返回 false
     */
    public static boolean copyFile(File src, File dst) {
        try {
            // A missing or unreadable src throws here, before dst is touched, and gives false.
            return com.gx.gxonline.utils.FileUtil.writeToFile(new FileInputStream(src), dst);
        } catch (FileNotFoundException e) {
            return false;
        }
    }

    /**
     * 删除文件夹及其内容
     */
    public static void delFolder(String folderPath) {
        delAllFile(folderPath);
        // A folder can be deleted only once it is empty, hence emptying it first.
        new File(folderPath).delete();
    }

    /**
     * 文件大小转成 B、KB、MB、GB
     */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Thresholds are powers of 1024, shown with two decimals, e.g. 1023 gives "1023B" and 1536
        // gives "1.50KB"; the int product 1024*1024*1024 still fits in an int.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * 按扩展名取 MIME 类型；图片统一为 image/*，未知类型为任意类型
     */
    public static String getMIMEType(String path) {
        String name = new File(path).getName();
        int dot = name.lastIndexOf(".");
        if (dot < 0) {
            return "*/*";
        }
        // Lower-cased first, so "PHOTO.JPG" matches jpg.
        String end = name.substring(dot + 1).toLowerCase(Locale.getDefault());
        for (String[] pair : MIME_MAP) {
            if (pair[0].equals(end)) {
                return pair[1];
            }
        }
        return "*/*";
    }

    private static final String[][] MIME_MAP = {
            {"jpg", "image/*"}, {"jpeg", "image/*"}, {"png", "image/*"}, {"gif", "image/*"}, {"bmp", "image/*"},
            {"pdf", "application/pdf"},
            {"doc", "application/msword"},
            {"docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
            {"xls", "application/vnd.ms-excel"},
            {"xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
            {"ppt", "application/vnd.ms-powerpoint"},
            {"pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
            {"txt", "text/plain"},
            {"zip", "application/zip"},
            {"apk", "application/vnd.android.package-archive"},
            {"edc", "*/*"}
    };
}
