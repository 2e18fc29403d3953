package com.example.m_frame.entity.PostModel;

/**
 * 重置密码结果（内容不使用）。
 */
public class ForgetPwdResult {
}
