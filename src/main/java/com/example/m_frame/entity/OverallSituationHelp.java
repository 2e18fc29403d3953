/*
 * Empty holder class with no state and a single no-argument constructor.
 */
package com.example.m_frame.entity;

/**
 * 全局状态帮助类，登录时创建并挂在 CustomApplication 上
 */
public class OverallSituationHelp {

    public OverallSituationHelp() {
    }
}
