/*
 * Holds seven strings, each with a plain getter and setter that read or assign the field directly,
 * so nothing is checked, trimmed or derived and every field stays null until its setter is called.
 */
package com.example.m_frame.entity.Model.login;

/**
 * With no declared constructor only the implicit no-argument one exists, so an instance starts
 * empty and is filled through the setters in any order.
 */
public class ForgetPwdModel {
    private String app_id;
    private String app_secret;
    private String sendtype;
    private String telphone;
    private String verification_code;
    private String new_pwd;
    private String user_type;

    public String getApp_secret() {
        return app_secret;
    }

    public void setApp_secret(String app_secret) {
        this.app_secret = app_secret;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getSendtype() {
        return sendtype;
    }

    public void setSendtype(String sendtype) {
        this.sendtype = sendtype;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }

    public void setNew_pwd(String new_pwd) {
        this.new_pwd = new_pwd;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getVerification_code() {
        return verification_code;
    }

    public String getNew_pwd() {
        return new_pwd;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
