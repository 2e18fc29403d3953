/*
 * Holds three request values set through setters only; the field is bigtype in lower case here,
 * unlike bigType in HandleListModel.
 */
package com.example.m_frame.entity.Model.applyfor;

/**
 * 部门/主题分类请求参数。
 */
public class HandleModel {
    private String type;
    private String areacode;
    private String bigtype;

    public void setType(String type) {
        this.type = type;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public void setBigtype(String bigtype) {
        this.bigtype = bigtype;
    }
}
