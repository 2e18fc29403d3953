/*
 * Describes one attachment by unid, file_name, file_ext, file_size and file_createtime, all
 * read-only strings, and is Serializable so it can go through Java serialization.
 */
package com.example.m_frame.entity.Model.onlinedata;

import java.io.Serializable;

/**
 * 未归档的附件。
 */
public class NotInInfo implements Serializable {
    private String unid;
    private String file_name;
    private String file_ext;
    private String file_size;
    private String file_createtime;

    public String getUnid() {
        return unid;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_ext() {
        return file_ext;
    }

    public String getFile_size() {
        return file_size;
    }

    public String getFile_createtime() {
        return file_createtime;
    }
}
