/*
 * Holds a list of case records, each one a flat DataBean made mostly of String fields, so a whole
 * result set can be passed around or serialized as one object. The outer class only wraps the
 * list. All record data lives in DataBean instances, which are filled through setters and read
 * back through getters with no checks, conversion or derived values. DataBean is a static nested
 * class, so its instances hold no hidden reference to an enclosing CaseInfoList, and each record
 * can be created or serialized on its own.
 */
package com.example.m_frame.entity.Model.officetracking;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable means every object reachable from here must also be serializable,
 * including each element of data; DataBean is, and its fields are only Strings and ints. No
 * serialVersionUID is declared, so the runtime computes one from the class shape, and adding,
 * removing or retyping a field changes it.
 */
public class CaseInfoList implements Serializable {

    /**
     * Null until setData is called. Nothing here replaces a null with an empty list, so callers
     * that iterate getData must check for null themselves.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference as given, with no copy. Later adds or removes on that
     * list therefore show through getData, and the list is shared with whoever passed it in.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every String field starts as null and every int field as 0, and each changes only through
     * its own setter. A record read before it is filled gives nulls and zeros rather than an
     * error. No equals or hashCode is defined, so two records with identical field values are
     * still unequal and hash apart in sets and maps.
     */
    public static class DataBean implements Serializable {
        private String receiveuser;
        private String applyfrom;
        private String serviceid;
        /**
         * Separate from acceptTime below. Java names are case-sensitive, so accepttime and
         * acceptTime are two fields with their own accessors, getAccepttime and getAcceptTime, and
         * a value set through one is never seen through the other.
         */
        private String accepttime;
        private String infotype;
        private String mobile;
        private String contactidcard;
        private String address;
        private String email;
        private String legalman;
        private String postCode;
        private String areacode;
        private String post_address;
        private String post_phone;
        private String post_mobliephone;
        private String post_username;
        private String prejudgeTime;
        private String handlestate;
        private String acceptuserid;
        private String acceptTime;
        /**
         * The field itself is named getTime, so its JavaBeans accessors come out as getGetTime and
         * setGetTime, and the derived property name is getTime.
         */
        private String getTime;
        private String acceptdeptid;
        private String cuserunid;
        private String cusername;
        private String applyname;
        private String contactidcardtype;
        private String promiseendday;
        private String projectCode;
        private String receivedept;
        private String receivedeptid;
        private String greenWay;
        private String finish_type;
        private String projectname;
        private String memo;
        private String punid;
        private String receiveuserid;
        private String phone;
        /**
         * An int here but a String in CaseQueryInfo. Copying between the two needs parsing or
         * formatting, and an unset value reads as 0, which can't be told apart from an explicit
         * zero.
         */
        private int     promiseday;
        private String service_deptid;
        private String projpwd;
        private String result;
        private String promiseday_method;
        private String promisetype;
        private String applycount;
        /**
         * Separate from nodeStime declared further down: the names differ only in letter case, so
         * getNodestime and getNodeStime read different fields.
         */
        private String nodestime;
        private String idcard;
        private String createtime;
        private String idcardType;
        private String effistate;
        private String deleteflag;
        private String sex;
        private String contactman;
        private String unid;
        private String servicetype;
        private String projid;
        private String servicename;
        private String transacttime;
        /**
         * Both starproperty and effivalue are ints here, but CaseQueryInfo holds fields of the
         * same names as Strings. An unset value here reads as 0 rather than null.
         */
        private int starproperty;
        private int effivalue;
        private String nodeStime;
        private String nodeEtime;

        /**
         * The applyType field is declared after these accessors. Java resolves fields across the
         * whole class body, so the accessors compile regardless of where the declaration sits.
         */
        public String getApplyType() {
            return applyType;
        }

        public void setApplyType(String applyType) {
            this.applyType = applyType;
        }

        /**
         * Declared apart from the main field block but behaves the same as the others: null until
         * setApplyType is called.
         */
        private String applyType;

        public String getCuserunid() {
            return cuserunid;
        }

        public void setCuserunid(String cuserunid) {
            this.cuserunid = cuserunid;
        }

        public int getEffivalue() {
            return effivalue;
        }

        public void setEffivalue(int effivalue) {
            this.effivalue = effivalue;
        }

        public String getReceiveuser() {
            return receiveuser;
        }

        public void setReceiveuser(String receiveuser) {
            this.receiveuser = receiveuser;
        }

        public String getNodeEtime() {
            return nodeEtime;
        }

        public void setNodeEtime(String nodeEtime) {
            this.nodeEtime = nodeEtime;
        }

        public String getAcceptuserid() {
            return acceptuserid;
        }

        public void setAcceptuserid(String acceptuserid) {
            this.acceptuserid = acceptuserid;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getReceivedept() {
            return receivedept;
        }

        public void setReceivedept(String receivedept) {
            this.receivedept = receivedept;
        }

        public String getPromisetype() {
            return promisetype;
        }

        public void setPromisetype(String promisetype) {
            this.promisetype = promisetype;
        }

        public String getContactidcardtype() {
            return contactidcardtype;
        }

        public void setContactidcardtype(String contactidcardtype) {
            this.contactidcardtype = contactidcardtype;
        }

        public String getCusername() {
            return cusername;
        }

        public void setCusername(String cusername) {
            this.cusername = cusername;
        }

        public String getLegalman() {
            return legalman;
        }

        public void setLegalman(String legalman) {
            this.legalman = legalman;
        }

        public String getProjid() {
            return projid;
        }

        public void setProjid(String projid) {
            this.projid = projid;
        }

        public String getDeleteflag() {
            return deleteflag;
        }

        public void setDeleteflag(String deleteflag) {
            this.deleteflag = deleteflag;
        }

        public String getProjectname() {
            return projectname;
        }

        public void setProjectname(String projectname) {
            this.projectname = projectname;
        }

        public String getNodestime() {
            return nodestime;
        }

        public void setNodestime(String nodestime) {
            this.nodestime = nodestime;
        }

        /**
         * Returns acceptTime, not accepttime. See getAccepttime for the other field.
         */
        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public String getApplyname() {
            return applyname;
        }

        public void setApplyname(String applyname) {
            this.applyname = applyname;
        }

        /**
         * Under JavaBeans naming, the property this getter defines is post_mobliephone, spelled
         * exactly as the field is. Any code that refers to the property by name must use that
         * spelling.
         */
        public String getPost_mobliephone() {
            return post_mobliephone;
        }

        public void setPost_mobliephone(String post_mobliephone) {
            this.post_mobliephone = post_mobliephone;
        }

        /**
         * Returns 0 when never set, because the field is a primitive int.
         */
        public int getStarproperty() {
            return starproperty;
        }

        public void setStarproperty(int starproperty) {
            this.starproperty = starproperty;
        }

        public String getPost_phone() {
            return post_phone;
        }

        public void setPost_phone(String post_phone) {
            this.post_phone = post_phone;
        }

        /**
         * DataBean's finish_type and CaseQueryInfo's finish_gettype have different names. A copy
         * that pairs properties by name would leave them unmatched.
         */
        public String getFinish_type() {
            return finish_type;
        }

        public void setFinish_type(String finish_type) {
            this.finish_type = finish_type;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getReceivedeptid() {
            return receivedeptid;
        }

        public void setReceivedeptid(String receivedeptid) {
            this.receivedeptid = receivedeptid;
        }

        public String getAccepttime() {
            return accepttime;
        }

        public void setAccepttime(String accepttime) {
            this.accepttime = accepttime;
        }

        public String getPostCode() {
            return postCode;
        }

        public void setPostCode(String postCode) {
            this.postCode = postCode;
        }

        public String getContactidcard() {
            return contactidcard;
        }

        public void setContactidcard(String contactidcard) {
            this.contactidcard = contactidcard;
        }

        public String getPromiseendday() {
            return promiseendday;
        }

        public void setPromiseendday(String promiseendday) {
            this.promiseendday = promiseendday;
        }

        public String getInfotype() {
            return infotype;
        }

        public void setInfotype(String infotype) {
            this.infotype = infotype;
        }

        /**
         * No uniqueness is enforced. Two records in the same list may hold the same unid, and
         * nothing here removes duplicates.
         */
        public String getUnid() {
            return unid;
        }

        public void setUnid(String unid) {
            this.unid = unid;
        }

        /**
         * Reads nodeStime, the capital-S field. getNodestime reads the other one.
         */
        public String getNodeStime() {
            return nodeStime;
        }

        public void setNodeStime(String nodeStime) {
            this.nodeStime = nodeStime;
        }

        /**
         * Reads the field named getTime. There is no separate time value behind this getter.
         */
        public String getGetTime() {
            return getTime;
        }

        public void setGetTime(String getTime) {
            this.getTime = getTime;
        }

        public String getEffistate() {
            return effistate;
        }

        public void setEffistate(String effistate) {
            this.effistate = effistate;
        }

        public String getApplyfrom() {
            return applyfrom;
        }

        public void setApplyfrom(String applyfrom) {
            this.applyfrom = applyfrom;
        }

        /**
         * transacttime here and transact_time in CaseQueryInfo are unrelated fields as far as this
         * code goes. Any copy between the classes has to pair them by hand.
         */
        public String getTransacttime() {
            return transacttime;
        }

        public void setTransacttime(String transacttime) {
            this.transacttime = transacttime;
        }

        public String getAreacode() {
            return areacode;
        }

        public void setAreacode(String areacode) {
            this.areacode = areacode;
        }

        public String getAcceptdeptid() {
            return acceptdeptid;
        }

        public void setAcceptdeptid(String acceptdeptid) {
            this.acceptdeptid = acceptdeptid;
        }

        public String getProjpwd() {
            return projpwd;
        }

        public void setProjpwd(String projpwd) {
            this.projpwd = projpwd;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        /**
         * Returns the primitive int, 0 when unset. CaseQueryInfo.getPromiseday returns the
         * same-named value as a String, which may be null.
         */
        public int getPromiseday() {
            return promiseday;
        }

        /**
         * Accepts any int, including negative values; no range is checked.
         */
        public void setPromiseday(int promiseday) {
            this.promiseday = promiseday;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public String getGreenWay() {
            return greenWay;
        }

        public void setGreenWay(String greenWay) {
            this.greenWay = greenWay;
        }

        public String getIdcardType() {
            return idcardType;
        }

        public void setIdcardType(String idcardType) {
            this.idcardType = idcardType;
        }

        public String getServicename() {
            return servicename;
        }

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }

        public String getPost_address() {
            return post_address;
        }

        public void setPost_address(String post_address) {
            this.post_address = post_address;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getPromiseday_method() {
            return promiseday_method;
        }

        public void setPromiseday_method(String promiseday_method) {
            this.promiseday_method = promiseday_method;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getApplycount() {
            return applycount;
        }

        public void setApplycount(String applycount) {
            this.applycount = applycount;
        }

        public String getContactman() {
            return contactman;
        }

        public void setContactman(String contactman) {
            this.contactman = contactman;
        }

        public String getServicetype() {
            return servicetype;
        }

        public void setServicetype(String servicetype) {
            this.servicetype = servicetype;
        }

        public String getPrejudgeTime() {
            return prejudgeTime;
        }

        public void setPrejudgeTime(String prejudgeTime) {
            this.prejudgeTime = prejudgeTime;
        }

        public String getService_deptid() {
            return service_deptid;
        }

        public void setService_deptid(String service_deptid) {
            this.service_deptid = service_deptid;
        }

        public String getHandlestate() {
            return handlestate;
        }

        public void setHandlestate(String handlestate) {
            this.handlestate = handlestate;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getServiceid() {
            return serviceid;
        }

        public void setServiceid(String serviceid) {
            this.serviceid = serviceid;
        }

        public String getPost_username() {
            return post_username;
        }

        public void setPost_username(String post_username) {
            this.post_username = post_username;
        }

        public String getReceiveuserid() {
            return receiveuserid;
        }

        public void setReceiveuserid(String receiveuserid) {
            this.receiveuserid = receiveuserid;
        }

        /**
         * punid and unid are independent fields. Setting one never changes the other.
         */
        public String getPunid() {
            return punid;
        }

        /**
         * Stores the value as passed, null included, with no trimming or validation, like every
         * other setter in this class.
         */
        public void setPunid(String punid) {
            this.punid = punid;
        }
    }
}
