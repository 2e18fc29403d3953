/*
 * Keeps the fields common to login replies; unid has only a getter, while loginname and username
 * can also be overwritten through setters.
 */
package com.example.m_frame.entity.Model.login;

/**
 * 登录结果的公共部分，个人与法人登录结果都继承它。
 */
public class LoginResult {
    private String unid;
    private String loginname;
    private String username;

    public String getUnid() {
        return unid;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
