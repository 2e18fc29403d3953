/*
 * Stores Serializable values as files under the app cache folder, one file per key, using Java
 * object serialization. Every get builds a fresh instance over the same folder, so instances share
 * data only through the files. Write and read errors are printed and swallowed: put gives no
 * result, and getAsObject returns null.
 */
package com.gx.gxonline.photo.helper;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 简单的磁盘缓存：按 key 把可序列化对象存到应用缓存目录下的 ACache 文件夹。
 */
public class ACache {

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static ACache get(Context ctx) {
        return new ACache(new File(ctx.getCacheDir(), "ACache"));
    }

    /**
     * The file name is the key's String hashCode in decimal, e.g. key "a" gives file "97"; a null
     * key throws NullPointerException.
     */
    private File file(String key) {
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    public void put(String key, Serializable value) {
        File f = file(key);
        // Putting null removes the entry rather than storing null.
        if (value == null) {
            f.delete();
            return;
        }
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(f));
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 没有缓存或读取失败时返回 null
     */
    public Object getAsObject(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(f));
            // Returns the stored object as Object for the caller to cast; a class that can no
            // longer be deserialised yields null.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
