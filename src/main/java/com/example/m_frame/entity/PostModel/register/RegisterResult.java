package com.example.m_frame.entity.PostModel.register;

/**
 * 注册结果的公共部分（LegalerRegisterResult 继承它）。
 */
public class RegisterResult {
}
