/*
 * Carries one case's full detail as a flat set of String fields, filled through setters and read
 * back through getters with no validation, trimming or conversion. Unlike CaseInfoList.DataBean,
 * every value here is a String, including numeric-looking ones such as promiseday, starproperty,
 * effivalue and applycount, so an unset field reads as null rather than 0. Field names mostly use
 * underscores, and these carry straight into the JavaBeans property names the accessors define,
 * for example getAccept_time giving the property accept_time. Every field is a String, so the
 * object is serializable as a whole.
 */
package com.example.m_frame.entity.Model.officetracking;

import java.io.Serializable;

/**
 * 案件查询
 */
public class CaseQueryInfo implements Serializable {

    /**
     * Every field starts as null and changes only through its own setter. No equals or hashCode is
     * defined, so two instances with identical values compare as unequal.
     */
    private String unid;
    private String projid;
    private String projectname;
    private String idcard;
    private String idcard_type;
    private String sex;
    private String address;
    private String contactman;
    private String legalman;
    private String contact_idcard;
    private String contact_idcard_type;
    private String contact_mobile;
    private String contact_phone;
    private String contact_email;
    /**
     * contact_postcode, post_postcode and postcode are three separate fields. Setting one leaves
     * the other two untouched, and a reader has to know which one a given value was stored in.
     */
    private String contact_postcode;
    private String contact_address;
    private String contact_sex;
    private String business_license;
    /**
     * apply_areacode and areacode further down are separate fields, and nothing keeps them in
     * step.
     */
    private String apply_areacode;
    private String classify_unid;
    private String classify_name;
    /**
     * Text here, while DataBean stores starproperty as an int. Converting with Integer.parseInt
     * turns "3" into 3, but throws NumberFormatException for null, an empty string or non-digit
     * text, so a copy needs a guard.
     */
    private String starproperty;
    private String service_deptid;
    private String servicecode;
    private String serviceid;
    private String servicename;
    private String servicetype;
    /**
     * DataBean names the matching value applyType. Because the names differ, a copy that pairs
     * properties by name would leave this one unset.
     */
    private String apply_type;
    private String deal_office;
    private String create_userid;
    private String create_username;
    /**
     * Held as text with no format enforced. Any ordering or date arithmetic needs parsing first,
     * and a null or malformed value fails there rather than here.
     */
    private String create_time;
    private String receive_deptname;
    private String receive_deptcode;
    private String receive_deptid;
    private String receive_userid;
    private String receive_username;
    private String accept_userid;
    private String receive_time;
    /**
     * DataBean spreads a similar value over both accepttime and acceptTime, but this class has
     * only accept_time. A copy has to choose which source field feeds it.
     */
    private String accept_time;
    private String accept_deptid;
    private String node_stime;
    private String prejudge_time;
    /**
     * Text here, an int in DataBean. For example, "5" parses to 5, while "" or "five" throws
     * NumberFormatException, and an int copied back becomes "5" through String.valueOf.
     */
    private String promiseday;
    private String promiseday_method;
    private String promisetype;
    private String promise_etime;
    private String transact_time;
    private String node_etime;
    private String result;
    private String result_code;
    private String infotype;
    private String post_username;
    private String post_address;
    private String post_phone;
    private String post_mobliephone;
    private String post_postcode;
    private String handlestate;
    private String effistate;
    /**
     * Text here, an int in DataBean. An unset value reads as null here but as 0 there, so a round
     * trip through DataBean turns a missing value into "0".
     */
    private String effivalue;
    private String deleteflag;
    /**
     * proj_code and project_code at the end of the field list are two separate fields with
     * separate accessors. DataBean has only projectCode, which matches neither name exactly.
     */
    private String proj_code;
    private String distanceday;
    private String finish_gettype;
    private String memo;
    private String phone;
    private String mobile;
    private String projpwd;
    private String terminate_username;
    private String terminate_userid;
    private String applyfrom;
    private String applyname;
    /**
     * A count stored as text. Nothing here checks that it holds digits or is non-negative.
     */
    private String applycount;
    private String areacode;
    private String license_status;
    /**
     * A separate field from post_postcode and contact_postcode, despite the similar name.
     */
    private String postcode;
    private String project_code;

    /**
     * These accessors sit above the older ones, but placement has no effect. Callers see one flat
     * set of properties.
     */
    public String getLicense_status() {
        return license_status;
    }

    public void setLicense_status(String license_status) {
        this.license_status = license_status;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    /**
     * Returns project_code, not proj_code. See getProj_code for the other field.
     */
    public String getProject_code() {
        return project_code;
    }

    public void setProject_code(String project_code) {
        this.project_code = project_code;
    }

    public String getApplyfrom() {
        return applyfrom;
    }

    public void setApplyfrom(String applyfrom) {
        this.applyfrom = applyfrom;
    }

    public String getApplyname() {
        return applyname;
    }

    public void setApplyname(String applyname) {
        this.applyname = applyname;
    }

    public String getApplycount() {
        return applycount;
    }

    public void setApplycount(String applycount) {
        this.applycount = applycount;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getUnid() {
        return unid;
    }

    public void setUnid(String unid) {
        this.unid = unid;
    }

    public String getProjid() {
        return projid;
    }

    public void setProjid(String projid) {
        this.projid = projid;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getIdcard_type() {
        return idcard_type;
    }

    public void setIdcard_type(String idcard_type) {
        this.idcard_type = idcard_type;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactman() {
        return contactman;
    }

    public void setContactman(String contactman) {
        this.contactman = contactman;
    }

    public String getLegalman() {
        return legalman;
    }

    public void setLegalman(String legalman) {
        this.legalman = legalman;
    }

    /**
     * contact_idcard and idcard are separate fields. Setting the contact's value never fills in
     * idcard, or the reverse.
     */
    public String getContact_idcard() {
        return contact_idcard;
    }

    public void setContact_idcard(String contact_idcard) {
        this.contact_idcard = contact_idcard;
    }

    public String getContact_idcard_type() {
        return contact_idcard_type;
    }

    public void setContact_idcard_type(String contact_idcard_type) {
        this.contact_idcard_type = contact_idcard_type;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getContact_email() {
        return contact_email;
    }

    public void setContact_email(String contact_email) {
        this.contact_email = contact_email;
    }

    public String getContact_postcode() {
        return contact_postcode;
    }

    public void setContact_postcode(String contact_postcode) {
        this.contact_postcode = contact_postcode;
    }

    public String getContact_address() {
        return contact_address;
    }

    public void setContact_address(String contact_address) {
        this.contact_address = contact_address;
    }

    public String getContact_sex() {
        return contact_sex;
    }

    public void setContact_sex(String contact_sex) {
        this.contact_sex = contact_sex;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public void setBusiness_license(String business_license) {
        this.business_license = business_license;
    }

    public String getApply_areacode() {
        return apply_areacode;
    }

    public void setApply_areacode(String apply_areacode) {
        this.apply_areacode = apply_areacode;
    }

    public String getClassify_unid() {
        return classify_unid;
    }

    public void setClassify_unid(String classify_unid) {
        this.classify_unid = classify_unid;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public void setClassify_name(String classify_name) {
        this.classify_name = classify_name;
    }

    /**
     * Returns the raw text, or null when unset. Callers that need a number must parse it and
     * handle null and non-digit input themselves.
     */
    public String getStarproperty() {
        return starproperty;
    }

    public void setStarproperty(String starproperty) {
        this.starproperty = starproperty;
    }

    public String getService_deptid() {
        return service_deptid;
    }

    public void setService_deptid(String service_deptid) {
        this.service_deptid = service_deptid;
    }

    public String getServicecode() {
        return servicecode;
    }

    public void setServicecode(String servicecode) {
        this.servicecode = servicecode;
    }

    public String getServiceid() {
        return serviceid;
    }

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }

    public String getServicename() {
        return servicename;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    public String getServicetype() {
        return servicetype;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    public String getApply_type() {
        return apply_type;
    }

    public void setApply_type(String apply_type) {
        this.apply_type = apply_type;
    }

    public String getDeal_office() {
        return deal_office;
    }

    public void setDeal_office(String deal_office) {
        this.deal_office = deal_office;
    }

    public String getCreate_userid() {
        return create_userid;
    }

    public void setCreate_userid(String create_userid) {
        this.create_userid = create_userid;
    }

    public String getCreate_username() {
        return create_username;
    }

    public void setCreate_username(String create_username) {
        this.create_username = create_username;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getReceive_deptname() {
        return receive_deptname;
    }

    public void setReceive_deptname(String receive_deptname) {
        this.receive_deptname = receive_deptname;
    }

    public String getReceive_deptcode() {
        return receive_deptcode;
    }

    public void setReceive_deptcode(String receive_deptcode) {
        this.receive_deptcode = receive_deptcode;
    }

    public String getReceive_deptid() {
        return receive_deptid;
    }

    public void setReceive_deptid(String receive_deptid) {
        this.receive_deptid = receive_deptid;
    }

    public String getReceive_userid() {
        return receive_userid;
    }

    public void setReceive_userid(String receive_userid) {
        this.receive_userid = receive_userid;
    }

    public String getReceive_username() {
        return receive_username;
    }

    public void setReceive_username(String receive_username) {
        this.receive_username = receive_username;
    }

    public String getAccept_userid() {
        return accept_userid;
    }

    public void setAccept_userid(String accept_userid) {
        this.accept_userid = accept_userid;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public String getAccept_time() {
        return accept_time;
    }

    public void setAccept_time(String accept_time) {
        this.accept_time = accept_time;
    }

    public String getAccept_deptid() {
        return accept_deptid;
    }

    public void setAccept_deptid(String accept_deptid) {
        this.accept_deptid = accept_deptid;
    }

    public String getNode_stime() {
        return node_stime;
    }

    public void setNode_stime(String node_stime) {
        this.node_stime = node_stime;
    }

    public String getPrejudge_time() {
        return prejudge_time;
    }

    public void setPrejudge_time(String prejudge_time) {
        this.prejudge_time = prejudge_time;
    }

    /**
     * Returns the raw text. DataBean.getPromiseday returns an int for the same-named value, so
     * code moving between the two must convert it.
     */
    public String getPromiseday() {
        return promiseday;
    }

    public void setPromiseday(String promiseday) {
        this.promiseday = promiseday;
    }

    public String getPromiseday_method() {
        return promiseday_method;
    }

    public void setPromiseday_method(String promiseday_method) {
        this.promiseday_method = promiseday_method;
    }

    public String getPromisetype() {
        return promisetype;
    }

    public void setPromisetype(String promisetype) {
        this.promisetype = promisetype;
    }

    public String getPromise_etime() {
        return promise_etime;
    }

    public void setPromise_etime(String promise_etime) {
        this.promise_etime = promise_etime;
    }

    public String getTransact_time() {
        return transact_time;
    }

    public void setTransact_time(String transact_time) {
        this.transact_time = transact_time;
    }

    public String getNode_etime() {
        return node_etime;
    }

    public void setNode_etime(String node_etime) {
        this.node_etime = node_etime;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult_code() {
        return result_code;
    }

    public void setResult_code(String result_code) {
        this.result_code = result_code;
    }

    public String getInfotype() {
        return infotype;
    }

    public void setInfotype(String infotype) {
        this.infotype = infotype;
    }

    public String getPost_username() {
        return post_username;
    }

    public void setPost_username(String post_username) {
        this.post_username = post_username;
    }

    public String getPost_address() {
        return post_address;
    }

    public void setPost_address(String post_address) {
        this.post_address = post_address;
    }

    public String getPost_phone() {
        return post_phone;
    }

    public void setPost_phone(String post_phone) {
        this.post_phone = post_phone;
    }

    /**
     * The property defined here is post_mobliephone, spelled as the field is. Code that looks
     * properties up by name must use that exact spelling.
     */
    public String getPost_mobliephone() {
        return post_mobliephone;
    }

    public void setPost_mobliephone(String post_mobliephone) {
        this.post_mobliephone = post_mobliephone;
    }

    public String getPost_postcode() {
        return post_postcode;
    }

    public void setPost_postcode(String post_postcode) {
        this.post_postcode = post_postcode;
    }

    public String getHandlestate() {
        return handlestate;
    }

    public void setHandlestate(String handlestate) {
        this.handlestate = handlestate;
    }

    public String getEffistate() {
        return effistate;
    }

    public void setEffistate(String effistate) {
        this.effistate = effistate;
    }

    /**
     * Null when unset, never a default of 0, unlike the int field of the same name in DataBean.
     */
    public String getEffivalue() {
        return effivalue;
    }

    public void setEffivalue(String effivalue) {
        this.effivalue = effivalue;
    }

    public String getDeleteflag() {
        return deleteflag;
    }

    public void setDeleteflag(String deleteflag) {
        this.deleteflag = deleteflag;
    }

    /**
     * Returns proj_code, which is separate from project_code. A value stored through
     * setProject_code is never seen here.
     */
    public String getProj_code() {
        return proj_code;
    }

    public void setProj_code(String proj_code) {
        this.proj_code = proj_code;
    }

    public String getDistanceday() {
        return distanceday;
    }

    public void setDistanceday(String distanceday) {
        this.distanceday = distanceday;
    }

    /**
     * DataBean's nearest field is finish_type. The names differ, so nothing pairs them
     * automatically.
     */
    public String getFinish_gettype() {
        return finish_gettype;
    }

    public void setFinish_gettype(String finish_gettype) {
        this.finish_gettype = finish_gettype;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returned exactly as stored. No masking or transformation is applied anywhere in this class.
     */
    public String getProjpwd() {
        return projpwd;
    }

    public void setProjpwd(String projpwd) {
        this.projpwd = projpwd;
    }

    public String getTerminate_username() {
        return terminate_username;
    }

    public void setTerminate_username(String terminate_username) {
        this.terminate_username = terminate_username;
    }

    public String getTerminate_userid() {
        return terminate_userid;
    }

    /**
     * Stores the value as passed, null included, with no trimming or validation, like every other
     * setter in this class.
     */
    public void setTerminate_userid(String terminate_userid) {
        this.terminate_userid = terminate_userid;
    }
}
