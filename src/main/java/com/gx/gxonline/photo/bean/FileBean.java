/*
 * Pairs a file with a checked flag so a list row can carry its own selection state.
 */
package com.gx.gxonline.photo.bean;

import java.io.File;
import java.io.Serializable;

public class FileBean implements Serializable{

    /**
     * 文件
     */
    public File file;
    /**
     * 是否被选中,true为被选中
     */
    public boolean ischeck;

    public FileBean(File file) {
        this.file = file;
    }
}
