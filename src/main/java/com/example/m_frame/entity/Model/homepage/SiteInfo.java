/*
 * Holds one area record as three String fields (unid, area_name and areacode), each null until its
 * setter runs and returned unchanged by its getter.
 */
package com.example.m_frame.entity.Model.homepage;

public class SiteInfo {


    private String unid;
    private String area_name;
    private String areacode;

    public String getUnid() {
        return unid;
    }

    public void setUnid(String unid) {
        this.unid = unid;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }
}
