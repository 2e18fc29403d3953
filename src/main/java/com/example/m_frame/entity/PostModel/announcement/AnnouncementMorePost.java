/*
 * Write-only request body for paging through announcements. page and pagesize are strings, so
 * callers pass numbers as text, for example "2" and "10".
 */
package com.example.m_frame.entity.PostModel.announcement;

/**
 * 更多公告请求参数。
 */
public class AnnouncementMorePost {
    private String areacode;
    private String page;
    private String pagesize;

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }
}
