/*
 * Wraps a list of HallInfoBean records, each a set of twelve strings with getters and setters that
 * read or assign fields directly. Coordinates are stored only as strings; the double overloads of
 * setLatitue and setLongitude convert through TypeChange.doubleToString before storing, so both
 * setter forms end in the same field.
 */
package com.example.m_frame.entity.Model.nearby;

import com.example.m_frame.utils.TypeChange;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, and HallInfoBean is too, so a non-empty hallInfo list serializes with it.
 */
public class HallInfo implements Serializable {

    /**
     * Null until setHallInfo is called; the setter keeps the list reference it is given and the
     * getter returns that same reference, so later changes to the list show through.
     */
    private List<HallInfoBean> hallInfo;

    public List<HallInfoBean> getHallInfo() {
        return hallInfo;
    }

    public void setHallInfo(List<HallInfoBean> hallInfo) {
        this.hallInfo = hallInfo;
    }

    public static class HallInfoBean implements Serializable {

        private String linkphone;
        private String busroute;
        private String hallname;
        private String unid;
        private String sitecateunid;

        public String getUnid() {
            return unid;
        }

        public void setUnid(String unid) {
            this.unid = unid;
        }

        /**
         * Declared after the unid accessors but part of the same field set; longitude and latitue
         * each have a String setter and a double setter.
         */
        private String longitude;
        private String linkaddress;
        private String postalcode;
        private String weburl;
        private String worktime;
        /**
         * Spelled latitue, and its accessors getLatitue and setLatitue use the same spelling.
         */
        private String latitue;
        private String picture;

        public String getSitecateunid() {
            return sitecateunid;
        }

        public void setSitecateunid(String sitecateunid) {
            this.sitecateunid = sitecateunid;
        }

        public String getLinkphone() {
            return linkphone;
        }

        public void setLinkphone(String linkphone) {
            this.linkphone = linkphone;
        }

        public String getLinkaddress() {
            return linkaddress;
        }

        public void setLinkaddress(String linkaddress) {
            this.linkaddress = linkaddress;
        }

        public String getPostalcode() {
            return postalcode;
        }

        public void setPostalcode(String postalcode) {
            this.postalcode = postalcode;
        }

        public String getWorktime() {
            return worktime;
        }

        public void setWorktime(String worktime) {
            this.worktime = worktime;
        }

        public String getBusroute() {
            return busroute;
        }

        public void setBusroute(String busroute) {
            this.busroute = busroute;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitue() {
            return latitue;
        }

        public void setLatitue(String latitue) {
            this.latitue = latitue;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getHallname() {
            return hallname;
        }

        public void setHallname(String hallname) {
            this.hallname = hallname;
        }

        public String getWeburl() {
            return weburl;
        }

        public void setWeburl(String weburl) {
            this.weburl = weburl;
        }

        /**
         * A double argument selects this overload and a String selects the one above; for example
         * setLatitue(36.5) stores whatever text TypeChange.doubleToString returns for 36.5.
         */
        public void setLatitue(double latitue) {

            this.latitue = TypeChange.doubleToString(latitue);
        }

        /**
         * Same conversion as setLatitue(double), applied to longitude.
         */
        public void setLongitude(double longitude) {
            this.longitude = TypeChange.doubleToString(longitude);
        }
    }
}
