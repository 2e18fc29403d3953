/*
 * Holds the same six fields as EsignLoginModel plus password. The two classes share no parent
 * type, so a field added or renamed in one is not reflected in the other, and an instance of one
 * cannot be passed where the other is expected.
 */
package com.example.m_frame.entity.Model.signlogin;

public class EsignLoginModel2 {
    private String app_id;
    private String app_secret;
    private String pkiRandomNum;
    private String strB64Sign;
    private String strB64Cert;
    private String user_mobile_phone;
    /**
     * password is the only field absent from EsignLoginModel; like the rest it is a plain String,
     * null until set.
     */
    private String password;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_secret() {
        return app_secret;
    }

    public void setApp_secret(String app_secret) {
        this.app_secret = app_secret;
    }

    public String getPkiRandomNum() {
        return pkiRandomNum;
    }

    public void setPkiRandomNum(String pkiRandomNum) {
        this.pkiRandomNum = pkiRandomNum;
    }

    public String getStrB64Sign() {
        return strB64Sign;
    }

    public void setStrB64Sign(String strB64Sign) {
        this.strB64Sign = strB64Sign;
    }

    public String getStrB64Cert() {
        return strB64Cert;
    }

    public void setStrB64Cert(String strB64Cert) {
        this.strB64Cert = strB64Cert;
    }

    public String getUser_mobile_phone() {
        return user_mobile_phone;
    }

    public void setUser_mobile_phone(String user_mobile_phone) {
        this.user_mobile_phone = user_mobile_phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

}
