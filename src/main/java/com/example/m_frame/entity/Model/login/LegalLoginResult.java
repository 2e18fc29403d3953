/*
 * Carries the data of a LoginResult plus one UmcEnterpriseUser record of 24 string fields and two
 * lists of name/value pairs, one of CerUtil and one of orgTypeList. All three nested types are
 * plain holders whose accessors assign or return fields directly, so nothing is validated or
 * computed and each value is whatever was set last. CerUtil and orgTypeList have the same two
 * fields but are distinct types, so a list of one cannot be passed to the other's setter.
 */
package com.example.m_frame.entity.Model.login;

import java.util.List;

/**
 * No constructor is declared, so umcEnterpriseUser, list and orgTypeLists all start as null and
 * stay null until they are set.
 */
public class LegalLoginResult extends LoginResult {

    // 机构基本信息
    public UmcEnterpriseUser umcEnterpriseUser;

    // 机构证件类型
    private List<CerUtil> list;

    /**
     * Elements are orgTypeList, an inner class, so each element needs an enclosing
     * LegalLoginResult instance to exist.
     */
    private List<orgTypeList> orgTypeLists;

    /**
     * umcEnterpriseUser is also public, so direct field writes and this getter/setter pair reach
     * the same value.
     */
    public UmcEnterpriseUser getUmcEnterpriseUser() {
        return umcEnterpriseUser;
    }

    public void setUmcEnterpriseUser(UmcEnterpriseUser umcEnterpriseUser) {
        this.umcEnterpriseUser = umcEnterpriseUser;
    }

    public List<orgTypeList> getOrgTypeLists() {
        return orgTypeLists;
    }

    public void setOrgTypeLists(List<orgTypeList> orgTypeLists) {
        this.orgTypeLists = orgTypeLists;
    }

    /**
     * Returns the CerUtil list; the accessor pair is named just List, after the field, not after
     * its element type.
     */
    public List<CerUtil> getList() {
        return list;
    }

    public void setList(List<CerUtil> list) {
        this.list = list;
    }

    /**
     * Static nested, so an instance can be made with new LegalLoginResult.UmcEnterpriseUser()
     * without an outer object; every field has exactly one getter and one setter.
     */
    public static class UmcEnterpriseUser {
        private String certificate_number;
        private String certificate_type;
        private String email;
        private String mobile_phone;
        private String phone;
        private String postcode;
        private String unit_unid;
        private String user_address;
        private String user_org_code;
        private String username;
        private String usersex;
        /**
         * A separate field from org_business_license below; the capital L in its name is repeated
         * in its accessor names, so a rename must change both spellings together.
         */
        private String org_business_License_photo;
        private String org_business_license;
        private String org_address;
        private String org_code_photo;
        private String org_law_idcard;
        private String org_law_idcard_photo;
        private String org_law_mobile;
        private String org_law_name;
        private String org_law_sex;
        /**
         * Mixed-case names here and in org_User_Unid are matched exactly by their accessors,
         * getOrg_Name and getOrg_User_Unid.
         */
        private String org_Name;
        private String org_User_Unid;
        private String org_type;
        private String org_unid;

        /**
         * The accessor spells Org_Type while the field is org_type, so code that maps by accessor
         * name and code that maps by field name see two different spellings of this value.
         */
        public String getOrg_Type() {
            return org_type;
        }

        public void setOrg_Type(String org_type) {
            this.org_type = org_type;
        }

        public String getOrg_Name() {
            return org_Name;
        }

        public void setOrg_Name(String org_Name) {
            this.org_Name = org_Name;
        }

        public String getOrg_User_Unid() {
            return org_User_Unid;
        }

        public void setOrg_User_Unid(String org_User_Unid) {
            this.org_User_Unid = org_User_Unid;
        }

        public String getOrg_address() {
            return org_address;
        }

        public void setOrg_address(String org_address) {
            this.org_address = org_address;
        }

        public String getOrg_business_License_photo() {
            return org_business_License_photo;
        }

        public void setOrg_business_License_photo(
            String org_business_License_photo) {
            this.org_business_License_photo = org_business_License_photo;
        }

        public String getOrg_business_license() {
            return org_business_license;
        }

        public void setOrg_business_license(String org_business_license) {
            this.org_business_license = org_business_license;
        }

        public String getOrg_code_photo() {
            return org_code_photo;
        }

        public void setOrg_code_photo(String org_code_photo) {
            this.org_code_photo = org_code_photo;
        }

        public String getOrg_law_idcard() {
            return org_law_idcard;
        }

        public void setOrg_law_idcard(String org_law_idcard) {
            this.org_law_idcard = org_law_idcard;
        }

        public String getOrg_law_idcard_photo() {
            return org_law_idcard_photo;
        }

        public void setOrg_law_idcard_photo(String org_law_idcard_photo) {
            this.org_law_idcard_photo = org_law_idcard_photo;
        }

        public String getOrg_law_mobile() {
            return org_law_mobile;
        }

        public void setOrg_law_mobile(String org_law_mobile) {
            this.org_law_mobile = org_law_mobile;
        }

        public String getOrg_law_name() {
            return org_law_name;
        }

        public void setOrg_law_name(String org_law_name) {
            this.org_law_name = org_law_name;
        }

        public String getOrg_law_sex() {
            return org_law_sex;
        }

        public void setOrg_law_sex(String org_law_sex) {
            this.org_law_sex = org_law_sex;
        }

        public String getOrg_unid() {
            return org_unid;
        }

        public void setOrg_unid(String org_unid) {
            this.org_unid = org_unid;
        }

        public String getCertificate_number() {
            return certificate_number;
        }

        public void setCertificate_number(String certificate_number) {
            this.certificate_number = certificate_number;
        }

        public String getCertificate_type() {
            return certificate_type;
        }

        public void setCertificate_type(String certificate_type) {
            this.certificate_type = certificate_type;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }

        public void setMobile_phone(String mobile_phone) {
            this.mobile_phone = mobile_phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPostcode() {
            return postcode;
        }

        public void setPostcode(String postcode) {
            this.postcode = postcode;
        }

        public String getUnit_unid() {
            return unit_unid;
        }

        public void setUnit_unid(String unit_unid) {
            this.unit_unid = unit_unid;
        }

        public String getUser_address() {
            return user_address;
        }

        public void setUser_address(String user_address) {
            this.user_address = user_address;
        }

        public String getUser_org_code() {
            return user_org_code;
        }

        public void setUser_org_code(String user_org_code) {
            this.user_org_code = user_org_code;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUsersex() {
            return usersex;
        }

        public void setUsersex(String usersex) {
            this.usersex = usersex;
        }
    }

    /**
     * Static nested pair holder whose fields are public as well as reachable through accessors;
     * its instances are the elements of list.
     */
    public static class CerUtil {
        public String dictname;
        public String dictvalue;

        public String getDictvalue() {
            return dictvalue;
        }

        public void setDictvalue(String dictvalue) {
            this.dictvalue = dictvalue;
        }

        public String getDictname() {
            return dictname;
        }

        public void setDictname(String dictname) {
            this.dictname = dictname;
        }
    }

    /**
     * Not static, so it can only be created from an existing LegalLoginResult, for example
     * outer.new orgTypeList(); its fields are private, unlike those of CerUtil, and only the
     * accessors reach them.
     */
    public class orgTypeList {
        private String dictname;
        private String dictvalue;

        public String getDictname() {
            return dictname;
        }

        public void setDictname(String dictname) {
            this.dictname = dictname;
        }

        public String getDictvalue() {
            return dictvalue;
        }

        public void setDictvalue(String dictvalue) {
            this.dictvalue = dictvalue;
        }
    }
}
