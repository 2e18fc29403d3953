/*
 * Wraps one string, smsunid, with a getter and setter; PhoneBindingPost carries a field of the
 * same name.
 */
package com.example.m_frame.entity.PostModel.register;

public class VerificationCodeResult {

    private String smsunid; //短信ID

    public String getSmsunid() {
        return smsunid;
    }

    public void setSmsunid(String smsunid) {
        this.smsunid = smsunid;
    }
}
