/*
 * Wraps a search result as a count plus a list of DataBean entries, each entry being a flat set of
 * service fields reached only through getters and setters. The outer count and the list are stored
 * separately and neither setter updates the other, so the count is whatever was set and need not
 * equal the list size. Most entry fields are Strings, but promiseday, starproperty and lawlimit
 * are ints and read as 0 until set. No method here sorts, filters or validates anything.
 */
package com.example.m_frame.entity.Model.homepage;

import java.util.List;

/**
 * No constructor is declared. The implicit one leaves count at 0 and data at null, so callers that
 * read data before setData must handle null.
 */
public class HomeSearchInfo {

    /**
     * Because this is a primitive int, an unset count and a count of zero look the same.
     */
    private int count;
    /**
     * The list reference is held as given: the setter stores it and the getter returns that same
     * object. Adding to or removing from the returned list therefore changes what this instance
     * holds.
     */
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns null, not an empty list, when setData has not been called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so an entry can be created with new HomeSearchInfo.DataBean() without an
     * outer HomeSearchInfo. Entries hold no reference back to the wrapper or to each other.
     */
    public static class DataBean {

        private String chargeStandard;
        private String trafficGuide;
        private String acceptaddress;
        private String servicetype;
        private String unid;
        private String lawlimitinfo;
        private String addtype;
        private String proceflow;
        private String rightclass_qiyezt;
        private String isInvestProject;
        private String according;
        private String areacode;
        private String infoprojid;
        /**
         * promiseday, starproperty and lawlimit are the only int fields in an entry. Their default
         * of 0 cannot be told apart from a real 0, unlike the String fields, whose unset state is
         * null.
         */
        private int promiseday;
        private String chargetype;
        private String acceptgettype;
        private String servicename;
        private String charge_flag;
        private String contactphone;
        private String createtime;
        private String promisedayMethod;
        private String rightclass_gerenzt;
        /**
         * promisdayinfo is a text field separate from the int promiseday and from
         * promisedayMethod. None of the three setters touches the other two fields.
         */
        private String promisdayinfo;
        private String procedure;
        private String showtype;
        /**
         * The four extension fields are plain Strings, and nothing in this class gives them a
         * format. They are stored and returned unchanged.
         */
        private String extension3;
        private String extension4;
        private String extension1;
        private String extension2;
        private String sortid;
        private String accepttime;
        private String monitorcomplain;
        private String deptunid;
        private String foruser;
        private String finish_type;
        /**
         * hottype_orderid and hottypeOrderid are two distinct fields, each with its own accessor
         * pair. Setting one leaves the other null or unchanged, so readers must use the one that
         * was actually filled.
         */
        private String hottype_orderid;
        private int starproperty;
        private String deptname;
        private String hottypeOrderid;
        private String state;
        private String receiver;
        private String hottype;
        private String applyterm;
        private String specialMode;
        private String property;
        private String defaultoperator;
        private String promisetype;
        /**
         * chargeDesc is independent of chargeStandard, chargetype and charge_flag, and none of
         * them is computed from another.
         */
        private String chargeDesc;
        private int lawlimit;
        private String memo;

        /**
         * Accessor order does not follow field order. Every field, parentunid included, has one
         * getter and one setter, each a direct read or write with no validation.
         */
        public String getSpecialMode() {
            return specialMode;
        }

        public void setSpecialMode(String specialMode) {
            this.specialMode = specialMode;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getApplyterm() {
            return applyterm;
        }

        public void setApplyterm(String applyterm) {
            this.applyterm = applyterm;
        }

        public String getHottype() {
            return hottype;
        }

        public void setHottype(String hottype) {
            this.hottype = hottype;
        }

        public String getDefaultoperator() {
            return defaultoperator;
        }

        public void setDefaultoperator(String defaultoperator) {
            this.defaultoperator = defaultoperator;
        }

        public String getPromisetype() {
            return promisetype;
        }

        public void setPromisetype(String promisetype) {
            this.promisetype = promisetype;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getChargeDesc() {
            return chargeDesc;
        }

        public void setChargeDesc(String chargeDesc) {
            this.chargeDesc = chargeDesc;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * isInvestProject is text, not a boolean, so a truth test must compare the string. A null
         * value means it was never set.
         */
        public String getIsInvestProject() {
            return isInvestProject;
        }

        public void setIsInvestProject(String isInvestProject) {
            this.isInvestProject = isInvestProject;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getHottypeOrderid() {
            return hottypeOrderid;
        }

        public void setHottypeOrderid(String hottypeOrderid) {
            this.hottypeOrderid = hottypeOrderid;
        }

        public int getStarproperty() {
            return starproperty;
        }

        public void setStarproperty(int starproperty) {
            this.starproperty = starproperty;
        }

        public String getDeptname() {
            return deptname;
        }

        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }

        public String getHottype_orderid() {
            return hottype_orderid;
        }

        public void setHottype_orderid(String hottype_orderid) {
            this.hottype_orderid = hottype_orderid;
        }

        public String getFinish_type() {
            return finish_type;
        }

        public void setFinish_type(String finish_type) {
            this.finish_type = finish_type;
        }

        public String getMonitorcomplain() {
            return monitorcomplain;
        }

        public void setMonitorcomplain(String monitorcomplain) {
            this.monitorcomplain = monitorcomplain;
        }

        public String getForuser() {
            return foruser;
        }

        public void setForuser(String foruser) {
            this.foruser = foruser;
        }

        /**
         * lawlimit (int) and lawlimitinfo (String) are separate. Setting the number produces no
         * text, and setting the text produces no number.
         */
        public int getLawlimit() {
            return lawlimit;
        }

        public void setLawlimit(int lawlimit) {
            this.lawlimit = lawlimit;
        }

        /**
         * sortid is a String. If entries are ordered by it with String comparison, "10" sorts
         * before "9", so numeric order needs a parse first.
         */
        public String getSortid() {
            return sortid;
        }

        public void setSortid(String sortid) {
            this.sortid = sortid;
        }

        public String getLawlimitinfo() {
            return lawlimitinfo;
        }

        public void setLawlimitinfo(String lawlimitinfo) {
            this.lawlimitinfo = lawlimitinfo;
        }

        public String getAccepttime() {
            return accepttime;
        }

        public void setAccepttime(String accepttime) {
            this.accepttime = accepttime;
        }

        public String getDeptunid() {
            return deptunid;
        }

        public void setDeptunid(String deptunid) {
            this.deptunid = deptunid;
        }

        public String getAcceptaddress() {
            return acceptaddress;
        }

        public void setAcceptaddress(String acceptaddress) {
            this.acceptaddress = acceptaddress;
        }

        public String getUnid() {
            return unid;
        }

        public void setUnid(String unid) {
            this.unid = unid;
        }

        public String getAddtype() {
            return addtype;
        }

        public void setAddtype(String addtype) {
            this.addtype = addtype;
        }

        public String getProceflow() {
            return proceflow;
        }

        public void setProceflow(String proceflow) {
            this.proceflow = proceflow;
        }

        public String getRightclass_qiyezt() {
            return rightclass_qiyezt;
        }

        public void setRightclass_qiyezt(String rightclass_qiyezt) {
            this.rightclass_qiyezt = rightclass_qiyezt;
        }

        public String getAccording() {
            return according;
        }

        public void setAccording(String according) {
            this.according = according;
        }

        public String getAreacode() {
            return areacode;
        }

        public void setAreacode(String areacode) {
            this.areacode = areacode;
        }

        public String getInfoprojid() {
            return infoprojid;
        }

        public void setInfoprojid(String infoprojid) {
            this.infoprojid = infoprojid;
        }

        /**
         * Returns 0 for an entry whose promiseday was never set, the same result as an explicit 0.
         */
        public int getPromiseday() {
            return promiseday;
        }

        public void setPromiseday(int promiseday) {
            this.promiseday = promiseday;
        }

        public String getAcceptgettype() {
            return acceptgettype;
        }

        public void setAcceptgettype(String acceptgettype) {
            this.acceptgettype = acceptgettype;
        }

        public String getServicename() {
            return servicename;
        }

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }

        public String getChargeStandard() {
            return chargeStandard;
        }

        public void setChargeStandard(String chargeStandard) {
            this.chargeStandard = chargeStandard;
        }

        public String getContactphone() {
            return contactphone;
        }

        public void setContactphone(String contactphone) {
            this.contactphone = contactphone;
        }

        public String getTrafficGuide() {
            return trafficGuide;
        }

        public void setTrafficGuide(String trafficGuide) {
            this.trafficGuide = trafficGuide;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getRightclass_gerenzt() {
            return rightclass_gerenzt;
        }

        public void setRightclass_gerenzt(String rightclass_gerenzt) {
            this.rightclass_gerenzt = rightclass_gerenzt;
        }

        public String getPromisdayinfo() {
            return promisdayinfo;
        }

        public void setPromisdayinfo(String promisdayinfo) {
            this.promisdayinfo = promisdayinfo;
        }

        /**
         * These accessors appear before the parentunid declaration below. Java resolves field
         * names across the whole class body, so this order has no effect.
         */
        public String getParentunid() {
            return parentunid;
        }

        public void setParentunid(String parentunid) {
            this.parentunid = parentunid;
        }

        /**
         * Although it is declared after its accessors, this field behaves like every other one and
         * is null until setParentunid runs.
         */
        private String parentunid;

        public String getProcedure() {
            return procedure;
        }

        public void setProcedure(String procedure) {
            this.procedure = procedure;
        }

        public String getShowtype() {
            return showtype;
        }

        public void setShowtype(String showtype) {
            this.showtype = showtype;
        }

        public String getExtension3() {
            return extension3;
        }

        public void setExtension3(String extension3) {
            this.extension3 = extension3;
        }

        public String getServicetype() {
            return servicetype;
        }

        public void setServicetype(String servicetype) {
            this.servicetype = servicetype;
        }

        public String getExtension4() {
            return extension4;
        }

        public void setExtension4(String extension4) {
            this.extension4 = extension4;
        }

        public String getExtension1() {
            return extension1;
        }

        public void setExtension1(String extension1) {
            this.extension1 = extension1;
        }

        public String getExtension2() {
            return extension2;
        }

        public void setExtension2(String extension2) {
            this.extension2 = extension2;
        }

        public String getPromisedayMethod() {
            return promisedayMethod;
        }

        public void setPromisedayMethod(String promisedayMethod) {
            this.promisedayMethod = promisedayMethod;
        }

        /**
         * charge_flag is a String, and no method here maps it to a boolean or relates it to
         * chargetype.
         */
        public String getCharge_flag() {
            return charge_flag;
        }

        public void setCharge_flag(String charge_flag) {
            this.charge_flag = charge_flag;
        }

        public String getChargetype() {
            return chargetype;
        }

        /**
         * The value is replaced without any check against a set of allowed types.
         */
        public void setChargetype(String chargetype) {
            this.chargetype = chargetype;
        }
    }
}
