/*
 * Collects a registration request through setters only: type, telphone, verification_code,
 * password, app_id, app_secret and smsunid. Nothing in the class reads them back, so every value
 * leaves through its fields, and any value left unset stays null.
 */
package com.example.m_frame.entity.Model.register;

/**
 * 注册请求参数（type "01" 个人, "02" 法人）。
 */
public class RegisterModel {
    private String type;
    private String telphone;
    private String verification_code;
    private String password;
    private String app_id;
    private String app_secret;
    private String smsunid;

    public void setType(String type) {
        this.type = type;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_secret(String app_secret) {
        this.app_secret = app_secret;
    }

    public void setSmsunid(String smsunid) {
        this.smsunid = smsunid;
    }
}
