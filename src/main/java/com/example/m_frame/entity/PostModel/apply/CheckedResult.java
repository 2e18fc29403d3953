/*
 * Reply holder whose single data string is read after parsing and has no setter.
 */
package com.example.m_frame.entity.PostModel.apply;

/**
 * 电子证照校验结果。
 */
public class CheckedResult {
    private String data;

    public String getData() {
        return data;
    }
}
