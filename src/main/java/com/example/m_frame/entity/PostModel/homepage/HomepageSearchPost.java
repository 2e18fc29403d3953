/*
 * Write-only request body for searching matters by keyword within an area. page and pagesize are
 * text, and any field not set stays null.
 */
package com.example.m_frame.entity.PostModel.homepage;

/**
 * 事项搜索请求参数。
 */
public class HomepageSearchPost {
    private String keyword;
    private String areacode;
    private String page;
    private String pagesize;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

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
