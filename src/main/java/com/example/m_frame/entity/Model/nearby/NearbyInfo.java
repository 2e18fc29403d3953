/*
 * Wraps a list of DataBean records, each describing one entry by string fields plus an int sort
 * key, a boolean flag and a double distance. Coordinates are held as the strings LATITUDE and
 * LONGITUDE; getLatitudeDouble and getLongitudeDouble turn them into doubles through
 * TypeChange.stringToDouble on each call, so the numeric form is never stored. myDistance is not
 * derived here from the coordinates: it holds only what a caller sets.
 */
package com.example.m_frame.entity.Model.nearby;

import com.example.m_frame.utils.TypeChange;

import java.io.Serializable;
import java.util.List;

public class NearbyInfo implements Serializable{

    /**
     * Null until setData is called; the getter and setter pass the same list reference through
     * without copying it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable like its outer class; every field is reached only through
     * accessors, several of which use camel-case names that differ from the upper-case field
     * names.
     */
    public static class DataBean implements Serializable {
        private String city;
        private String DEPT_UNID;
        private String DEPT_NAME_SPELL;
        private String DEPT_NAME;
        private String DEPT_LEADERS;
        private String DEPT_BELONGTO;
        /**
         * The only int among the DEPT_ fields, so an unset sort key reads as 0 rather than null.
         */
        private int DEPT_SORT;
        private String DEPT_ADMINS;
        private String DEPT_ALIAS;
        private String DEPT_UNDERDEPT;
        private String DEPT_BELONG_TO_UNIT;
        private String DEPT_SERIAL_NUMBER;
        private String DEPT_ISTOUZI;
        private String DEPT_IS_ENABLED;
        private String DEPT_IS_BUSINESS;
        private String DEPT_UNITCODE;
        private String DEPT_ADCODE;
        private String DEPT_DEVCODING;
        private String DEPT_ORGALLNAME;
        private String DEPT_ORGTYPE;
        private String DEPT_ORGPHONE;
        private String DEPT_ORGFAX;
        private String DEPT_PRINCIPALNAME;
        private String DEPT_PRINCIPALIDNUM;
        private String DEPT_PRINCIPALIDTYPE;
        private String DEPT_ORGCODING;
        private String TENANT_ID;
        private String IS_AREA;
        /**
         * Mixed-case unlike its neighbours; its accessors getDept_porgcoding and
         * setDept_porgcoding use the same spelling.
         */
        private String Dept_porgcoding;
        private String DEPT_AREACODE;
        /**
         * Kept as text; getLatitudeDouble converts it on demand, so getLatitude and setLatitude
         * always deal in the raw string.
         */
        private String LATITUDE;  // 纬度
        private String LONGITUDE;  // 经度
        private String LINKPHONE;
        private String WORKTIME;
        private String BUSROUTE;

        /**
         * Defaults to false; its accessors are isBaiduPoi and setBaiduPoi, so the bean property
         * name is baiduPoi while the field is isBaiduPoi.
         */
        private boolean isBaiduPoi;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public boolean isBaiduPoi() {
            return isBaiduPoi;
        }

        public void setBaiduPoi(boolean baiduPoi) {
            isBaiduPoi = baiduPoi;
        }

        public String getDEPT_UNID() {
            return DEPT_UNID;
        }

        public void setDEPT_UNID(String DEPT_UNID) {
            this.DEPT_UNID = DEPT_UNID;
        }

        public String getDEPT_NAME_SPELL() {
            return DEPT_NAME_SPELL;
        }

        public void setDEPT_NAME_SPELL(String DEPT_NAME_SPELL) {
            this.DEPT_NAME_SPELL = DEPT_NAME_SPELL;
        }

        /**
         * Converts LATITUDE on every call rather than caching, so a later setLatitude is reflected
         * at once; the result for null or non-numeric text is whatever TypeChange.stringToDouble
         * returns.
         */
        public double getLatitudeDouble() {
            return TypeChange.stringToDouble(LATITUDE);
        }

        /**
         * Same on-demand conversion for LONGITUDE, via TypeChange.stringToDouble.
         */
        public double getLongitudeDouble() {
            return TypeChange.stringToDouble(LONGITUDE);
        }

        public String getDEPT_NAME() {
            return DEPT_NAME;
        }

        public void setDEPT_NAME(String DEPT_NAME) {
            this.DEPT_NAME = DEPT_NAME;
        }

        public String getDEPT_LEADERS() {
            return DEPT_LEADERS;
        }

        public void setDEPT_LEADERS(String DEPT_LEADERS) {
            this.DEPT_LEADERS = DEPT_LEADERS;
        }

        public String getDEPT_BELONGTO() {
            return DEPT_BELONGTO;
        }

        public void setDEPT_BELONGTO(String DEPT_BELONGTO) {
            this.DEPT_BELONGTO = DEPT_BELONGTO;
        }

        public int getDEPT_SORT() {
            return DEPT_SORT;
        }

        public void setDEPT_SORT(int DEPT_SORT) {
            this.DEPT_SORT = DEPT_SORT;
        }

        public String getDEPT_ADMINS() {
            return DEPT_ADMINS;
        }

        public void setDEPT_ADMINS(String DEPT_ADMINS) {
            this.DEPT_ADMINS = DEPT_ADMINS;
        }

        public String getDEPT_ALIAS() {
            return DEPT_ALIAS;
        }

        public void setDEPT_ALIAS(String DEPT_ALIAS) {
            this.DEPT_ALIAS = DEPT_ALIAS;
        }

        public String getDEPT_UNDERDEPT() {
            return DEPT_UNDERDEPT;
        }

        public void setDEPT_UNDERDEPT(String DEPT_UNDERDEPT) {
            this.DEPT_UNDERDEPT = DEPT_UNDERDEPT;
        }

        public String getDEPT_BELONG_TO_UNIT() {
            return DEPT_BELONG_TO_UNIT;
        }

        public void setDEPT_BELONG_TO_UNIT(String DEPT_BELONG_TO_UNIT) {
            this.DEPT_BELONG_TO_UNIT = DEPT_BELONG_TO_UNIT;
        }

        public String getDEPT_SERIAL_NUMBER() {
            return DEPT_SERIAL_NUMBER;
        }

        public void setDEPT_SERIAL_NUMBER(String DEPT_SERIAL_NUMBER) {
            this.DEPT_SERIAL_NUMBER = DEPT_SERIAL_NUMBER;
        }

        public String getDEPT_IS_ENABLED() {
            return DEPT_IS_ENABLED;
        }

        public void setDEPT_IS_ENABLED(String DEPT_IS_ENABLED) {
            this.DEPT_IS_ENABLED = DEPT_IS_ENABLED;
        }

        public String getDEPT_IS_BUSINESS() {
            return DEPT_IS_BUSINESS;
        }

        public void setDEPT_IS_BUSINESS(String DEPT_IS_BUSINESS) {
            this.DEPT_IS_BUSINESS = DEPT_IS_BUSINESS;
        }

        public String getDEPT_UNITCODE() {
            return DEPT_UNITCODE;
        }

        public void setDEPT_UNITCODE(String DEPT_UNITCODE) {
            this.DEPT_UNITCODE = DEPT_UNITCODE;
        }

        public String getDEPT_ADCODE() {
            return DEPT_ADCODE;
        }

        public void setDEPT_ADCODE(String DEPT_ADCODE) {
            this.DEPT_ADCODE = DEPT_ADCODE;
        }

        public String getDEPT_DEVCODING() {
            return DEPT_DEVCODING;
        }

        public void setDEPT_DEVCODING(String DEPT_DEVCODING) {
            this.DEPT_DEVCODING = DEPT_DEVCODING;
        }

        public String getDEPT_ORGALLNAME() {
            return DEPT_ORGALLNAME;
        }

        public void setDEPT_ORGALLNAME(String DEPT_ORGALLNAME) {
            this.DEPT_ORGALLNAME = DEPT_ORGALLNAME;
        }

        public String getDEPT_ORGTYPE() {
            return DEPT_ORGTYPE;
        }

        public void setDEPT_ORGTYPE(String DEPT_ORGTYPE) {
            this.DEPT_ORGTYPE = DEPT_ORGTYPE;
        }

        public String getDEPT_ORGPHONE() {
            return DEPT_ORGPHONE;
        }

        public void setDEPT_ORGPHONE(String DEPT_ORGPHONE) {
            this.DEPT_ORGPHONE = DEPT_ORGPHONE;
        }

        public String getDEPT_ORGFAX() {
            return DEPT_ORGFAX;
        }

        public void setDEPT_ORGFAX(String DEPT_ORGFAX) {
            this.DEPT_ORGFAX = DEPT_ORGFAX;
        }

        public String getDEPT_PRINCIPALNAME() {
            return DEPT_PRINCIPALNAME;
        }

        public void setDEPT_PRINCIPALNAME(String DEPT_PRINCIPALNAME) {
            this.DEPT_PRINCIPALNAME = DEPT_PRINCIPALNAME;
        }

        public String getDEPT_PRINCIPALIDNUM() {
            return DEPT_PRINCIPALIDNUM;
        }

        public void setDEPT_PRINCIPALIDNUM(String DEPT_PRINCIPALIDNUM) {
            this.DEPT_PRINCIPALIDNUM = DEPT_PRINCIPALIDNUM;
        }

        public String getDEPT_PRINCIPALIDTYPE() {
            return DEPT_PRINCIPALIDTYPE;
        }

        public void setDEPT_PRINCIPALIDTYPE(String DEPT_PRINCIPALIDTYPE) {
            this.DEPT_PRINCIPALIDTYPE = DEPT_PRINCIPALIDTYPE;
        }

        public String getDEPT_ORGCODING() {
            return DEPT_ORGCODING;
        }

        public void setDEPT_ORGCODING(String DEPT_ORGCODING) {
            this.DEPT_ORGCODING = DEPT_ORGCODING;
        }

        public String getTENANT_ID() {
            return TENANT_ID;
        }

        public void setTENANT_ID(String TENANT_ID) {
            this.TENANT_ID = TENANT_ID;
        }

        public String getIS_AREA() {
            return IS_AREA;
        }

        public void setIS_AREA(String IS_AREA) {
            this.IS_AREA = IS_AREA;
        }

        public String getDept_porgcoding() {
            return Dept_porgcoding;
        }

        public void setDept_porgcoding(String Dept_porgcoding) {
            this.Dept_porgcoding = Dept_porgcoding;
        }

        public String getDEPT_AREACODE() {
            return DEPT_AREACODE;
        }

        public void setDEPT_AREACODE(String DEPT_AREACODE) {
            this.DEPT_AREACODE = DEPT_AREACODE;
        }

        public String getDEPT_ISTOUZI() {
            return DEPT_ISTOUZI;
        }

        public void setDEPT_ISTOUZI(String DEPT_ISTOUZI) {
            this.DEPT_ISTOUZI = DEPT_ISTOUZI;
        }

        /**
         * Declared among the accessors, not with the other fields; it defaults to 0.0, so a record
         * whose distance was never set reads the same as one at distance 0.
         */
        private double myDistance;

        public double getMyDistance() {
            return myDistance;
        }

        public void setMyDistance(double myDistance) {
            this.myDistance = myDistance;
        }

        /**
         * Camel-case accessors for the upper-case LONGITUDE field; code that maps by accessor name
         * sees longitude while code that maps by field name sees LONGITUDE.
         */
        public String getLongitude() {
            return LONGITUDE;
        }

        public void setLongitude(String longitude) {
            LONGITUDE = longitude;
        }

        /**
         * Named getLatitude here, while HallInfo.HallInfoBean spells its matching accessor
         * getLatitue, so code handling both types must use each spelling.
         */
        public String getLatitude() {
            return LATITUDE;
        }

        public void setLatitude(String latitude) {
            LATITUDE = latitude;
        }

        /**
         * LINKPHONE, WORKTIME and BUSROUTE get camel-case accessors with the same names as
         * getLinkphone, getWorktime and getBusroute on HallInfo.HallInfoBean.
         */
        public String getLinkphone() {
            return LINKPHONE;
        }

        public void setLinkphone(String linkphone) {
            LINKPHONE = linkphone;
        }

        public String getWorktime() {
            return WORKTIME;
        }

        public void setWorktime(String worktime) {
            WORKTIME = worktime;
        }

        public String getBusroute() {
            return BUSROUTE;
        }

        public void setBusroute(String busroute) {
            BUSROUTE = busroute;
        }
    }
}
