/*
 * Holds one processing step's node_name, author, body and a list of files, with the date and time
 * of the last change kept as separate strings. Java serialization of it also needs each
 * SuggestFiles to be Serializable, which it is.
 */
package com.example.m_frame.entity.Model.officetracking;

import java.io.Serializable;
import java.util.List;

/**
 * 一个办理环节的意见。
 */
public class SuggestInfo implements Serializable {
    private String node_name;
    private String author;
    private String body;
    private String modified_date;
    private String modified_time;
    private List<SuggestFiles> files;

    public String getNode_name() {
        return node_name;
    }

    public String getAuthor() {
        return author;
    }

    public String getBody() {
        return body;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getModified_time() {
        return modified_time;
    }

    public List<SuggestFiles> getFiles() {
        return files;
    }
}
