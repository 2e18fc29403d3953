/*
 * Defines a static initData entry point that accepts a LoginResult and does no work.
 */
package com.gx.gxonline.utils;

import com.example.m_frame.entity.Model.login.LoginResult;

public class InitData {

    public static void initData(LoginResult loginInfo) {
    }
}
