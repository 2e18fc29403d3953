/*
 * Serializable record of a chosen location: names for city, area and town, the chosen town's unid,
 * a code and a codeArea, home and site city names, and an istown flag. Every field except istown
 * is a string, and each accessor reads or writes exactly one field. Because the class implements
 * Serializable and its fields are strings and a boolean, a whole instance can go through Java
 * serialization as one object.
 */
package com.example.m_frame.entity;

import java.io.Serializable;

public class MySiteInfo implements Serializable {
    private String city;//城市的名称
    private String area;//区的名称CONFIG_CITY_AREA
    private String town;//镇的名称CONFIG_CITY_TOWN
    private String townUnid;//选择的镇的unid
    private String code;
    private String codeArea; //区域名
    private String homeCityName; //城市名
    private String siteCityNmae;//区域下附属的镇名称
    private boolean istown;//选择的是镇还是镇的名称


    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getTownUnid() {
        return townUnid;
    }

    public void setTownUnid(String townUnid) {
        this.townUnid = townUnid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeArea() {
        return codeArea;
    }

    public void setCodeArea(String codeArea) {
        this.codeArea = codeArea;
    }

    public String getHomeCityName() {
        return homeCityName;
    }

    public void setHomeCityName(String homeCityName) {
        this.homeCityName = homeCityName;
    }

    public String getSiteCityNmae() {
        return siteCityNmae;
    }

    public void setSiteCityNmae(String siteCityNmae) {
        this.siteCityNmae = siteCityNmae;
    }

    /**
     * The getter is named istown rather than isIstown; it returns the value stored by setIstown,
     * which is false until set.
     */
    public boolean istown() {
        return istown;
    }

    public void setIstown(boolean istown) {
        this.istown = istown;
    }
}
