/*
 * Carries a password change request as four strings: user id, user type, old password and new
 * password, each stored and returned unchanged.
 */
package com.example.m_frame.entity.PostModel.mine;

//修改密码
public class UpdatePasswordPost {

    private String user_unid;   //用户id
    private String user_type;
    private String old_pwd;
    private String new_pwd;

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getUser_unid() {
        return user_unid;
    }

    public void setUser_unid(String user_unid) {
        this.user_unid = user_unid;
    }

    /**
     * The accessors here are named OldPassword while the field is old_pwd, so bean-style tools see
     * a property called oldPassword, while field-based mappers see old_pwd.
     */
    public String getOldPassword() {
        return old_pwd;
    }

    public void setOldPassword(String old_pwd) {
        this.old_pwd = old_pwd;
    }

    public String getNew_pwd() {
        return new_pwd;
    }

    public void setNew_pwd(String new_pwd) {
        this.new_pwd = new_pwd;
    }
}
