/*
 * Carries an areacode and a sub_name as plain strings; both start null and are only set and read
 * through their accessors, with no validation.
 */
package com.example.m_frame.entity.Model.appintment_bean;

/**
 *预约提交的model类
 */

public class Appintment_model {
    private String areacode;
    private String sub_name;

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getSub_name() {
        return sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

}
