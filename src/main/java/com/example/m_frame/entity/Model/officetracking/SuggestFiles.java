/*
 * Names one attachment by file_unid, file_name and file_ext; being Serializable lets it sit inside
 * a serialized SuggestInfo.
 */
package com.example.m_frame.entity.Model.officetracking;

import java.io.Serializable;

/**
 * 办理意见的附件。
 */
public class SuggestFiles implements Serializable {
    private String file_unid;
    private String file_name;
    private String file_ext;

    public String getFile_unid() {
        return file_unid;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getFile_ext() {
        return file_ext;
    }
}
