/*
 * Carries either a file to upload or an unid to delete, and each constructor fills only one of the
 * two fields.
 */
package com.gx.gxonline.photo.bean;

import java.io.File;
import java.io.Serializable;

public class UpLoadBean implements Serializable {
    /**
     * 上传的文件
     */
    public File file;
    /**
     * 需要删除的unid
     */
    public String unid;

    public UpLoadBean(File file) {
        this.file = file;
    }

    public UpLoadBean(String unid) {
        this.unid = unid;
    }


}
