/*
 * Holds an account, its pwd and a first flag in a Serializable object. Every field is writable,
 * and first reads false until it is set.
 */
package com.example.m_frame.entity.Model.login;

import java.io.Serializable;

/**
 * 本地保存的登录账号。
 */
public class UserEntity implements Serializable {
    private String account;
    private String pwd;
    private boolean first;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
