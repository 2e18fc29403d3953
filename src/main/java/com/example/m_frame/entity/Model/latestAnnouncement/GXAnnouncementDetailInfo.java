/*
 * Gives a read-only view of an article: title, publish_time, wzly, content, url and its
 * attachments.
 */
package com.example.m_frame.entity.Model.latestAnnouncement;

import java.util.List;

/**
 * 文章详情：content 为 HTML，无内容时用 url；file 为附件。
 */
public class GXAnnouncementDetailInfo {
    private String title;
    private String publish_time;
    private String wzly;
    private String content;
    private String url;
    /**
     * Uses AnnouncementDetailInfo.FileBean as its element type, so code reading either class's
     * file list handles the same fields.
     */
    private List<AnnouncementDetailInfo.FileBean> file;

    public String getTitle() {
        return title;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getWzly() {
        return wzly;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public List<AnnouncementDetailInfo.FileBean> getFile() {
        return file;
    }
}
