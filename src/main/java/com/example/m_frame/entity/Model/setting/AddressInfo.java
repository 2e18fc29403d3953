/*
 * Models a list of shipping addresses read from JSON with Gson. The outer class only exposes the
 * list. Each DataBean carries one address with getters and setters, and is Serializable so a whole
 * entry can be written with Java serialization as one object.
 */
package com.example.m_frame.entity.Model.setting;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 收件地址列表。
 */
public class AddressInfo {
    /**
     * Gson leaves this null when the reply has no data key, so callers must check it before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一个收件地址。服务器用下划线写法的键时也能读入。
     */
    public static class DataBean implements Serializable {
        /**
         * No SerializedName here, so only the exact key unid fills this field.
         */
        private String unid;
        /**
         * Gson fills this from either userName or user_name. If both appear in one object, the
         * last one read wins. Serializing always writes userName.
         */
        @SerializedName(value = "userName", alternate = {"user_name"})
        private String userName;
        private String mobile;
        private String phone;
        /**
         * Same rule as userName: post_code is accepted on input, and postCode is always written on
         * output.
         */
        @SerializedName(value = "postCode", alternate = {"post_code"})
        private String postCode;
        private String address;
        /**
         * Accepts user_unid as well, and is written back as userUnid.
         */
        @SerializedName(value = "userUnid", alternate = {"user_unid"})
        private String userUnid;

        public String getUnid() {
            return unid;
        }

        public void setUnid(String unid) {
            this.unid = unid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPostCode() {
            return postCode;
        }

        public void setPostCode(String postCode) {
            this.postCode = postCode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getUserUnid() {
            return userUnid;
        }

        public void setUserUnid(String userUnid) {
            this.userUnid = userUnid;
        }
    }
}
