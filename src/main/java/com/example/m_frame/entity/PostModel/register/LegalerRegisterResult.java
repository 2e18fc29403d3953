/*
 * Extends RegisterResult with one enterprise record, held as a nested BeanModel of fifteen string
 * fields. BeanModel is a plain holder: each field has one setter and one getter, each a bare
 * assignment or read. The outer class only stores and returns that record, and whatever
 * RegisterResult provides is inherited unchanged. No field is checked, so null or empty values
 * pass through as they are.
 */
package com.example.m_frame.entity.PostModel.register;

public class LegalerRegisterResult extends RegisterResult{

    /**
     * Starts as null and stays so until setEnterprise is called; getEnterprise returns it as is.
     */
    private BeanModel enterprise;

    public BeanModel getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(BeanModel enterprise) {
        this.enterprise = enterprise;
    }

    /**
     * Static, so it needs no enclosing LegalerRegisterResult instance and can be created on its
     * own. It is package-private, so code outside this package cannot name the type and can hold
     * the value from getEnterprise only as an Object.
     */
    static class BeanModel {

        /**
         * All fields are Strings, including the ones that hold dates and codes, so their format is
         * whatever text is put in.
         */
        private String mobile_phone;        //联系电话
        private String jbr_certificateNumber;   //经办人证件号
        private String jbr_name;            //经办人姓名
        private String login_name;          //企业名称
        private String jbr_email;           //邮箱
        private String name;                //企业名称
        /**
         * Kept as text; the date is never parsed, so any format is accepted.
         */
        private String org_date;            //成立日期
        private String org_name;            //法定代表人
        private String org_law_mobile;      //固定电话
        private String org_type;            //企业类型
        private String org_law_idcard;      //法定代表人证件号
        private String law_name;            //统一信用代码
        private String org_code;            //组织机构代码整合号码
        private String org_law_sex;         //法定代表人证件类型
        private String org_address;         //注册地址

        /**
         * The setters and the getters after them cover the same fifteen fields in the same order,
         * so a new field needs an entry in both groups.
         */
        public void setLogin_name(String login_name) {
            this.login_name = login_name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrg_name(String org_name) {
            this.org_name = org_name;
        }

        public void setOrg_type(String org_type) {
            this.org_type = org_type;
        }

        public void setOrg_code(String org_code) {
            this.org_code = org_code;
        }

        public void setOrg_address(String org_address) {
            this.org_address = org_address;
        }

        public void setOrg_date(String org_date) {
            this.org_date = org_date;
        }

        public void setLaw_name(String law_name) {
            this.law_name = law_name;
        }

        public void setOrg_law_sex(String org_law_sex) {
            this.org_law_sex = org_law_sex;
        }

        public void setOrg_law_idcard(String org_law_idcard) {
            this.org_law_idcard = org_law_idcard;
        }

        public void setOrg_law_mobile(String org_law_mobile) {
            this.org_law_mobile = org_law_mobile;
        }

        public void setJbr_name(String jbr_name) {
            this.jbr_name = jbr_name;
        }

        public void setJbr_certificateNumber(String jbr_certificateNumber) {
            this.jbr_certificateNumber = jbr_certificateNumber;
        }

        public void setJbr_email(String jbr_email) {
            this.jbr_email = jbr_email;
        }

        public void setMobile_phone(String mobile_phone) {
            this.mobile_phone = mobile_phone;
        }

        public String getLogin_name() {
            return login_name;
        }

        public String getName() {
            return name;
        }

        public String getOrg_name() {
            return org_name;
        }

        public String getOrg_type() {
            return org_type;
        }

        public String getOrg_code() {
            return org_code;
        }

        public String getOrg_address() {
            return org_address;
        }

        public String getOrg_date() {
            return org_date;
        }

        public String getLaw_name() {
            return law_name;
        }

        public String getOrg_law_sex() {
            return org_law_sex;
        }

        public String getOrg_law_idcard() {
            return org_law_idcard;
        }

        public String getOrg_law_mobile() {
            return org_law_mobile;
        }

        public String getJbr_name() {
            return jbr_name;
        }

        public String getJbr_certificateNumber() {
            return jbr_certificateNumber;
        }

        public String getJbr_email() {
            return jbr_email;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }
    }
}
