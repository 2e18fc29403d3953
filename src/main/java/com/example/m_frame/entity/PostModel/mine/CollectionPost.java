/*
 * Write-only request body for one page of a user's favourites. page and pagesize are text, for
 * example "1" and "20".
 */
package com.example.m_frame.entity.PostModel.mine;

/**
 * 收藏列表请求参数。
 */
public class CollectionPost {
    private String userunid;
    private String page;
    private String pagesize;

    public void setUserunid(String userunid) {
        this.userunid = userunid;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPagesize(String pagesize) {
        this.pagesize = pagesize;
    }
}
