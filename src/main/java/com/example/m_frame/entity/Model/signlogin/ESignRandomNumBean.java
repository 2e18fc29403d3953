/*
 * Carries a single pkiRandomNum string, the same field name used in both login models.
 */
package com.example.m_frame.entity.Model.signlogin;

public class ESignRandomNumBean {
    private String pkiRandomNum;
    public void setPkiRandomNum(String pkiRandomNum) {
        this.pkiRandomNum = pkiRandomNum;
    }
    public String getPkiRandomNum() {
        return pkiRandomNum;
    }

}
