/*
 * Holds one file's name, url, unid string and list position, and is Serializable so the whole
 * object can be serialized.
 */
package com.gx.gxonline.entity.bean;

import java.io.Serializable;

public class FileModel implements Serializable{
    /**
     * POSITION and REMARK are public string constants that this class itself never reads.
     */
    public static final String POSITION="position";
    public static final String REMARK="remark";
    private String  fileName;
    private String unid;
    private String fileUrl;
    /**
     * The boolean isUnid is separate from the unid string, and setUnid is overloaded, so
     * setUnid(true) sets this flag while setUnid with a String sets the text.
     */
    private boolean isUnid;
    private int  position;
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
    public boolean isUnid() {
        return isUnid;
    }

    public void setUnid(boolean unid) {
        isUnid = unid;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getUnid() {
        return unid;
    }

    public void setUnid(String unid) {
        this.unid = unid;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
