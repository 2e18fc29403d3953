/*
 * Plain mutable holder whose five string fields start as null and are filled one by one through
 * setters. Nothing here checks formats or requires any field, so a reader must handle null for
 * each of them.
 */
package com.gx.gxonline.entity.bean;

/**
 * 收件地址：姓名、手机、固话、邮编、地址
 */
public class AddAddressModel {

    private String name;
    private String phone;
    private String telePhone;
    private String postCode;
    /**
     * Kept as one free-text string; no parts of the address are split out here.
     */
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTelePhone() {
        return telePhone;
    }

    public void setTelePhone(String telePhone) {
        this.telePhone = telePhone;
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
}
