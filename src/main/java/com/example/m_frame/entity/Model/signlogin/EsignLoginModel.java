/*
 * Bundles the values for one login request: app_id and app_secret, pkiRandomNum, the strB64Sign
 * and strB64Cert strings, and user_mobile_phone. Each is a plain String that stays null until its
 * setter runs; nothing here builds or checks the values.
 */
package com.example.m_frame.entity.Model.signlogin;

public class EsignLoginModel {

    /**
     * Names keep their underscores in accessors like getApp_id, so any mapping by property name
     * sees app_id, not appId.
     */
    private String app_id;
    private String app_secret;
    private String pkiRandomNum;
    private String strB64Sign;
    private String strB64Cert;
    private String user_mobile_phone;

    public String getUser_mobile_phone() {
        return user_mobile_phone;
    }

    public void setUser_mobile_phone(String user_mobile_phone) {
        this.user_mobile_phone = user_mobile_phone;
    }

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

}
