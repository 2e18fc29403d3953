/*
 * Holds one province entry with the same five string fields and accessors as CityBean: sub_name,
 * img_url, wx_url, create_time and belongTo. Nothing is parsed or checked, so create_time stays
 * text and every field reads back null until its setter is called.
 */
package com.example.m_frame.entity.Model.appintment_bean;

public class ProvinceBean {
    private String sub_name;
    private String img_url;
    private String wx_url;
    private String create_time;
    private String belongTo;

    public String getSub_name() {
        return sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getWx_url() {
        return wx_url;
    }

    public void setWx_url(String wx_url) {
        this.wx_url = wx_url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getBelongTo() {
        return belongTo;
    }

    public void setBelongTo(String belongTo) {
        this.belongTo = belongTo;
    }
}
