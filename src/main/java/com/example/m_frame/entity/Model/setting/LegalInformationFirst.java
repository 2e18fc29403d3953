/*
 * Pairs a user identifier with a boolean flag. Because the accessors are named isFirst and
 * setFirst, getter-based tools see a property called first, while field-based tools see isFirst.
 */
package com.example.m_frame.entity.Model.setting;

public class LegalInformationFirst {

    private boolean isFirst;
    private String user_unid;
    public String getUser_unid() {
        return user_unid;
    }

    public void setUser_unid(String user_unid) {
        this.user_unid = user_unid;
    }


    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }
}
