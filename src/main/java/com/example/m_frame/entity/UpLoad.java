/*
 * Plain holder for one file to upload: media type, display name and local path. Each field has a
 * getter and setter with no checks, so any field may be null until it is set.
 */
package com.example.m_frame.entity;

/**
 * 上传文件信息：文件类型、文件名、本地路径
 */
public class UpLoad {

    private String mediaType;
    private String name;
    private String path;

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
