/*
 * Write-only request body for adding or removing a favourite. It identifies the record by unid,
 * the user by userunid and the matter by funid. title, type and link describe the entry, and any
 * field not set stays null.
 */
package com.example.m_frame.entity.PostModel.mine;

/**
 * 收藏 / 取消收藏请求参数。
 */
public class CollectionDelPost {
    private String unid;
    private String userunid;
    private String title;
    private String type;
    private String link;  // 分享地址
    private String funid;  // 事项 unid

    public void setUnid(String unid) {
        this.unid = unid;
    }

    public void setUserunid(String userunid) {
        this.userunid = userunid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setFunid(String funid) {
        this.funid = funid;
    }
}
