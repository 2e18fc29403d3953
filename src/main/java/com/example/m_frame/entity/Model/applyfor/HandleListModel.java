/*
 * Gathers the filters and paging values for a list request through setters only; nothing in the
 * class reads the fields back.
 */
package com.example.m_frame.entity.Model.applyfor;

/**
 * 事项分类列表请求参数。
 */
public class HandleListModel {
    private String areacode;
    private String userType;
    private String bigType;
    private String smallType;
    private String smallTypeUnid;
    /**
     * page and pagesize are ints, so an unset value is 0, while every unset string field stays
     * null.
     */
    private int page;
    private int pagesize;
    private String parentUnid;
    private String keyword;
    private String dept_unid;

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setBigType(String bigType) {
        this.bigType = bigType;
    }

    public void setSmallType(String smallType) {
        this.smallType = smallType;
    }

    public void setSmallTypeUnid(String smallTypeUnid) {
        this.smallTypeUnid = smallTypeUnid;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setParentUnid(String parentUnid) {
        this.parentUnid = parentUnid;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * The setter is named setDeptUnid but writes the underscore field dept_unid, and the object
     * carries the value under that field name.
     */
    public void setDeptUnid(String dept_unid) {
        this.dept_unid = dept_unid;
    }
}
