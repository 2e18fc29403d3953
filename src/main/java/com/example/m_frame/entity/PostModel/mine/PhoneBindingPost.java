/*
 * Carries the fields of a phone binding request: user id, user type, mobile number, SMS
 * verification code and smsunid. Every field is a String with a bare getter and setter, so null,
 * empty or badly formatted values are stored as given; this class does no validation.
 */
package com.example.m_frame.entity.PostModel.mine;

public class PhoneBindingPost {
    /**

     user_type  个人:1  企业:2（0:测试使用）
     mobilePhone  手机号
     verification_code   验证码
     smsunid

     */

    private String user_unid;   //用户id
    private String user_type;
    private String mobilePhone;
    private String verification_code;
    /**
     * This field has the same name as the one field of VerificationCodeResult, which also holds an
     * smsunid string.
     */
    private String smsunid;

    public String getUser_unid() {
        return user_unid;
    }

    public void setUser_unid(String user_unid) {
        this.user_unid = user_unid;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getVerification_code() {
        return verification_code;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }

    public String getSmsunid() {
        return smsunid;
    }

    public void setSmsunid(String smsunid) {
        this.smsunid = smsunid;
    }
}
