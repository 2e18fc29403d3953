/*
 * Write-only request body for listing popular matters. Unlike the search and announcement bodies,
 * it names its paging fields pageNum and pageSize, so the keys differ in wording and case.
 */
package com.example.m_frame.entity.PostModel.intelligentGuidance;

/**
 * 热门事项请求参数。
 */
public class IntelligenGuidancePost {
    private String areacode;
    private String keyword;
    private String pageNum;
    private String pageSize;

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
