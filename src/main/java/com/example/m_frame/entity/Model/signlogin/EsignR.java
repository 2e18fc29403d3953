/*
 * Holds one sendnum string, null until setSendnum is called.
 */
package com.example.m_frame.entity.Model.signlogin;

public class EsignR {
    private String sendnum;

    public String getSendnum() {
        return sendnum;
    }

    public void setSendnum(String sendnum) {
        this.sendnum = sendnum;
    }
}
