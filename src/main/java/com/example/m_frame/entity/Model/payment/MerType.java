/*
 * Holds one payment choice: dictName, dictValue and a selected flag from the reply, plus
 * radioGroupIndex. radioGroupIndex is public, so it can be written directly as well as through its
 * setter, and it defaults to 0.
 */
package com.example.m_frame.entity.Model.payment;

import java.io.Serializable;

/**
 * 支付方式。radioGroupIndex 为界面所在的 RadioGroup 序号，不来自服务器。
 */
public class MerType implements Serializable {
    private String dictName;
    private String dictValue;
    private String selected;  // "1" 为默认选中
    public int radioGroupIndex;

    public String getDictName() {
        return dictName;
    }

    public String getDictValue() {
        return dictValue;
    }

    public String getSelected() {
        return selected;
    }

    public void setRadioGroupIndex(int radioGroupIndex) {
        this.radioGroupIndex = radioGroupIndex;
    }
}
