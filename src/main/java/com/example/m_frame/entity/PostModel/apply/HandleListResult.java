/*
 * Holds a two-level list: data contains DataBeanX groups, and each group has muUnid, muName and
 * its own data list of DataBean items, each a flat record of mostly String fields. All three
 * classes implement Serializable, so a whole result can go through Java object serialization, but
 * only if the List objects placed in it are serializable too. Nothing converts or validates
 * values, and every reference field starts as null.
 */
package com.example.m_frame.entity.PostModel.apply;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java computes one from the class structure. Adding, removing
 * or retyping fields therefore makes earlier serialized copies fail to read with
 * InvalidClassException.
 */
public class HandleListResult implements Serializable {


    /**
     * Being static, this is one value shared by the whole class rather than held per object, and
     * Java serialization never writes it with a result.
     */
    public static String CONDITION="condition";

    /**
     * This is the outer list of groups. getData here returns DataBeanX items while
     * DataBeanX.getData returns DataBean items, so the same method name gives a different type at
     * each level.
     */
    private List<DataBeanX> data;


    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * One group, labelled by muUnid and muName, with data holding its items. The label is not
     * copied into the items, so an item on its own does not know which group it came from.
     */
    public static class DataBeanX implements Serializable {
        private String muUnid;
        private String muName;
        /**
         * The list is stored by reference. Serialization succeeds only if the list assigned here
         * is a serializable implementation such as ArrayList, because the List type itself does
         * not require it.
         */
        private List<DataBean> data;

        public String getMuUnid() {
            return muUnid;
        }

        public void setMuUnid(String muUnid) {
            this.muUnid = muUnid;
        }

        public String getMuName() {
            return muName;
        }

        public void setMuName(String muName) {
            this.muName = muName;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Repeats many field names of GuideDetailResult.BaseInfoBean, but adds according and
         * applyterm. It also holds proceflow and procedure directly, where the detail type keeps
         * them in JsonmapBean.
         */
        public static class DataBean implements Serializable {
            private String unid;
            private String servicename;
            private String parentunid;
            private String deptunid;
            private String deptname;
            private String foruser;
            /**
             * charge_flag and chargetype are separate, and neither is derived from the other.
             */
            private String charge_flag;

            public String getCharge_flag() {
                return charge_flag;
            }

            public void setCharge_flag(String charge_flag) {
                this.charge_flag = charge_flag;
            }

            private String chargetype;
            private String property;
            private String servicetype;
            private String state;
            private String acceptaddress;
            private String memo;
            private String contactphone;
            private String according;
            private String promisdayinfo;
            /**
             * promiseday is an int, so an object never given a value reads 0 and a caller cannot
             * tell that from a real 0, while the String fields stay null. BaseInfoBean keeps the
             * same name as a String.
             */
            private int promiseday;
            private String accepttime;
            private String proceflow;
            private String procedure;
            private String addtype;
            private String monitorcomplain;
            private String hottype;
            private String hottype_orderid;
            /**
             * lawlimit is also an int with the same default-0 case, while BaseInfoBean holds
             * lawlimit as a String. Moving values across needs Integer.parseInt one way, which
             * throws on blank or non-numeric text, and String.valueOf the other way.
             */
            private int lawlimit;
            private String areacode;
            private String showtype;

            /**
             * applyterm, infoprojid, isInvestProject, promisedayMethod and finish_type are each
             * declared just after their accessors, and that placement has no effect on behavior.
             */
            public String getApplyterm() {
                return applyterm;
            }

            public void setApplyterm(String applyterm) {
                this.applyterm = applyterm;
            }

            private String applyterm;

            public String getInfoprojid() {
                return infoprojid;
            }

            public void setInfoprojid(String infoprojid) {
                this.infoprojid = infoprojid;
            }

            private String infoprojid;

            public String getIsInvestProject() {
                return isInvestProject;
            }

            public void setIsInvestProject(String isInvestProject) {
                this.isInvestProject = isInvestProject;
            }

            private String isInvestProject;

            public String getPromisedayMethod() {
                return promisedayMethod;
            }

            public void setPromisedayMethod(String promisedayMethod) {
                this.promisedayMethod = promisedayMethod;
            }

            /**
             * promisedayMethod is separate from promiseday and promisdayinfo, so setting one
             * leaves the other two as they were.
             */
            private String promisedayMethod;

            public String getFinish_type() {
                return finish_type;
            }

            public void setFinish_type(String finish_type) {
                this.finish_type = finish_type;
            }

            private String finish_type;

            public String getUnid() {
                return unid;
            }

            public void setUnid(String unid) {
                this.unid = unid;
            }

            public String getServicename() {
                return servicename;
            }

            public void setServicename(String servicename) {
                this.servicename = servicename;
            }

            public String getParentunid() {
                return parentunid;
            }

            public void setParentunid(String parentunid) {
                this.parentunid = parentunid;
            }

            public String getDeptunid() {
                return deptunid;
            }

            public void setDeptunid(String deptunid) {
                this.deptunid = deptunid;
            }

            public String getDeptname() {
                return deptname;
            }

            public void setDeptname(String deptname) {
                this.deptname = deptname;
            }

            public String getForuser() {
                return foruser;
            }

            public void setForuser(String foruser) {
                this.foruser = foruser;
            }

            public String getChargetype() {
                return chargetype;
            }

            public void setChargetype(String chargetype) {
                this.chargetype = chargetype;
            }

            public String getProperty() {
                return property;
            }

            public void setProperty(String property) {
                this.property = property;
            }

            public String getServicetype() {
                return servicetype;
            }

            public void setServicetype(String servicetype) {
                this.servicetype = servicetype;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getAcceptaddress() {
                return acceptaddress;
            }

            public void setAcceptaddress(String acceptaddress) {
                this.acceptaddress = acceptaddress;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getContactphone() {
                return contactphone;
            }

            public void setContactphone(String contactphone) {
                this.contactphone = contactphone;
            }

            public String getAccording() {
                return according;
            }

            public void setAccording(String according) {
                this.according = according;
            }

            public String getPromisdayinfo() {
                return promisdayinfo;
            }

            public void setPromisdayinfo(String promisdayinfo) {
                this.promisdayinfo = promisdayinfo;
            }

            /**
             * This returns the primitive value, so unlike the String getters it can never return
             * null.
             */
            public int getPromiseday() {
                return promiseday;
            }

            public void setPromiseday(int promiseday) {
                this.promiseday = promiseday;
            }

            public String getAccepttime() {
                return accepttime;
            }

            public void setAccepttime(String accepttime) {
                this.accepttime = accepttime;
            }

            public String getProceflow() {
                return proceflow;
            }

            public void setProceflow(String proceflow) {
                this.proceflow = proceflow;
            }

            public String getProcedure() {
                return procedure;
            }

            public void setProcedure(String procedure) {
                this.procedure = procedure;
            }

            public String getAddtype() {
                return addtype;
            }

            public void setAddtype(String addtype) {
                this.addtype = addtype;
            }

            public String getMonitorcomplain() {
                return monitorcomplain;
            }

            public void setMonitorcomplain(String monitorcomplain) {
                this.monitorcomplain = monitorcomplain;
            }

            public String getHottype() {
                return hottype;
            }

            public void setHottype(String hottype) {
                this.hottype = hottype;
            }

            public String getHottype_orderid() {
                return hottype_orderid;
            }

            public void setHottype_orderid(String hottype_orderid) {
                this.hottype_orderid = hottype_orderid;
            }

            public int getLawlimit() {
                return lawlimit;
            }

            public void setLawlimit(int lawlimit) {
                this.lawlimit = lawlimit;
            }

            public String getAreacode() {
                return areacode;
            }

            public void setAreacode(String areacode) {
                this.areacode = areacode;
            }

            /**
             * showtype is returned exactly as stored, and no allowed set of values is enforced.
             */
            public String getShowtype() {
                return showtype;
            }

            public void setShowtype(String showtype) {
                this.showtype = showtype;
            }
        }
    }
}
