/*
 * Holds a licensecode and a license_number as plain strings; the accessors neither validate nor
 * trim them, so either may be null when read.
 */
package com.example.m_frame.entity.Model.applyfor;

/**
 * 检查和获取办件编号的参数
 */

public class CheckModel {
    private String licensecode;
    private String license_number;

    public String getLicense_number() {
        return license_number;
    }

    public void setLicense_number(String license_number) {
        this.license_number = license_number;
    }

    public String getLicensecode() {
        return licensecode;
    }

    public void setLicensecode(String licensecode) {
        this.licensecode = licensecode;
    }
}
