/*
 * Saves a network response or any input stream to disk, creates folders, and deletes files or
 * whole directory trees. writeResponseBodyToDisk prepares the parent folder and passes the body's
 * stream to writeToFile. writeToFile takes over closing that stream. deleteFile walks a directory
 * depth-first, so children are removed before their parent.
 */
package com.gx.gxonline.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * 文件工具：保存下载内容、建目录、删除
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * 把响应体写入 path，成功返回 true
     */
    public static boolean writeResponseBodyToDisk(ResponseBody body, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        // The mkdirs result is not checked here. If the folder still cannot be made, opening the
        // output stream fails and writeToFile returns false.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return writeToFile(body.byteStream(), file);
    }

    /**
     * 把 in 的内容写入 file 并关闭 in，成功返回 true；失败时删掉不完整的 file
     */
    public static boolean writeToFile(InputStream in, File file) {
        OutputStream out = null;
        try {
            // Opening the stream inside the try means a failure to create the file also goes down
            // the delete-and-return-false path.
            out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            // Removes the partly written file so that a broken download is not left looking
            // complete.
            file.delete();
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 目录不存在则创建，返回目录是否存在
     */
    public static boolean isFolderExists(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * 删除文件或目录（含其中内容）
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    /**
     * Children go first because a directory can only be deleted once it is empty. A child that
     * cannot be removed leaves its parent in place, and the final delete then returns false. A
     * path that does not exist returns false.
     */
    private static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles returns null on an I/O error; then only the directory's own delete is
            // tried.
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }
}
