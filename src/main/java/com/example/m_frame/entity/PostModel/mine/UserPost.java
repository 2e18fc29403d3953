/*
 * Write-only request body that identifies a user by id and user type.
 */
package com.example.m_frame.entity.PostModel.mine;

/**
 * 用户信息请求参数。
 */
public class UserPost {
    private String userid;
    private String user_type;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
