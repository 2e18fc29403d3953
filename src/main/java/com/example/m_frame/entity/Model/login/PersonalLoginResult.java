/*
 * Extends the shared login fields with a nested User profile, the certification flags as one
 * string, and a list of CerUtil items. User is a plain holder with getter and setter pairs, so its
 * fields can be edited in place and the object stored back through setUser.
 * user_certification_type is a single string rather than a list, so any check on it is a text
 * test.
 */
package com.example.m_frame.entity.Model.login;

import java.util.List;

/**
 * 个人登录结果 / 个人信息。user_certification_type 含 "6" 表示已实名认证。
 */
public class PersonalLoginResult extends LoginResult {
    /**
     * Stays null until the reply or setUser fills it; callers reading profile fields must check it
     * first.
     */
    private User user;
    private String user_certification_type;
    /**
     * Typed with the local CerUtil subclass, which adds nothing to LegalLoginResult.CerUtil, so
     * its items carry only that class's fields.
     */
    private List<CerUtil> list;  // 证件类型

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getUser_certification_type() {
        return user_certification_type;
    }

    public List<CerUtil> getList() {
        return list;
    }

    /**
     * 个人用户资料。
     */
    public static class User {
        /**
         * Separate from the username inherited from LoginResult; setting one does not change the
         * other, so the two can differ.
         */
        private String username;
        private String usersex;
        private String certificate_type;
        /**
         * Kept as a string, so the number keeps any leading zeros or letters exactly as given.
         */
        private String certificate_number;
        private String mobile_phone;
        private String phone;
        private String email;
        private String user_address;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUsersex() {
            return usersex;
        }

        public void setUsersex(String usersex) {
            this.usersex = usersex;
        }

        public String getCertificate_type() {
            return certificate_type;
        }

        public void setCertificate_type(String certificate_type) {
            this.certificate_type = certificate_type;
        }

        public String getCertificate_number() {
            return certificate_number;
        }

        public void setCertificate_number(String certificate_number) {
            this.certificate_number = certificate_number;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }

        public void setMobile_phone(String mobile_phone) {
            this.mobile_phone = mobile_phone;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getUser_address() {
            return user_address;
        }

        public void setUser_address(String user_address) {
            this.user_address = user_address;
        }
    }

    /**
     * 证件类型字典项，与 LegalLoginResult.CerUtil 相同。
     */
    public static class CerUtil extends LegalLoginResult.CerUtil {
    }
}
