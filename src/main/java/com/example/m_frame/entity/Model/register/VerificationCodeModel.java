/*
 * Collects a code request through setters only. It shares type, telphone, app_id and app_secret
 * with RegisterModel, adds sendtype, and leaves unset fields null.
 */
package com.example.m_frame.entity.Model.register;

/**
 * 获取短信验证码的请求参数。
 */
public class VerificationCodeModel {
    private String type;
    private String telphone;
    private String sendtype;
    private String app_id;
    private String app_secret;

    public void setType(String type) {
        this.type = type;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public void setSendtype(String sendtype) {
        this.sendtype = sendtype;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setApp_secret(String app_secret) {
        this.app_secret = app_secret;
    }
}
