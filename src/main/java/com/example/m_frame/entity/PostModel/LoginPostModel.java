/*
 * Write-only request body for login. The four fields are set through setters and have no getters,
 * so they are read only reflectively when the object is serialized.
 */
package com.example.m_frame.entity.PostModel;

/**
 * 登录请求参数。
 */
public class LoginPostModel {
    private String type;
    private String username;
    private String passwd;
    private String usertype;

    public void setType(String type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }
}
