/*
 * Groups serviceid, infounid and userId strings; SubmitModel declares fields with the same three
 * names, so values held here can be copied across to it one field at a time.
 */
package com.example.m_frame.entity.Model.applyfor;

public class OnlineModel {
    private String serviceid;
    private String infounid;
    private String userId;

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }

    public void setInfounid(String infounid) {
        this.infounid = infounid;
    }

    public String getServiceid() {
        return serviceid;
    }

    public String getInfounid() {
        return infounid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
