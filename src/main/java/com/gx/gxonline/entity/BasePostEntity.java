/*
 * Holds one string given to the constructor; nothing changes it afterwards, and getData returns it
 * as stored.
 */
package com.gx.gxonline.entity;

/**
 * 上传表单里 Param_Data 部分的外层，data 为业务参数的 JSON 串
 */
public class BasePostEntity {

    private String data;

    public BasePostEntity(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
