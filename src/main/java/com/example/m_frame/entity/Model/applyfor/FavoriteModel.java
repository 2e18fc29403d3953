/*
 * Holds five strings for a favorite entry: funid, userunid, ftype, link and title. Each getter and
 * setter maps one-to-one onto a field, even though they are declared in a different order from the
 * fields, and any field not yet set reads back as null.
 */
package com.example.m_frame.entity.Model.applyfor;

public class FavoriteModel {

    private String funid;
    private String userunid;
    private String ftype;
    private String link;
    private String title;

    public String getFunid() {
        return funid;
    }

    public String getFtype() {
        return ftype;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    public void setFunid(String funid) {
        this.funid = funid;
    }

    public String getUserunid() {
        return userunid;
    }

    public void setUserunid(String userunid) {
        this.userunid = userunid;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

}
