/*
 * A request holder with three string fields for a home page query, each read and written through a
 * plain getter and setter, with no checks.
 */
package com.example.m_frame.entity.PostModel.homepage;

public class HotPost {
    private String areacode;    //区划代码

    private String ptype;   //产品类型

    /**
     * The limit is kept as a String, so a number arrives here as text and is not parsed or
     * range-checked.
     */
    private String max; //产品数量上限

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }
}
