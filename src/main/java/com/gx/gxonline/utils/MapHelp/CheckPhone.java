/*
 * Matches mainland mobile numbers: 11 digits, a leading 1, then a digit from 3 to 9.
 */
package com.gx.gxonline.utils.MapHelp;

import java.util.regex.Pattern;

/**
 * 手机号校验: 中国大陆手机号, 11位, 1开头, 第二位3-9。
 */
public class CheckPhone {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isPhone(String phone) {
        if (phone == null) {
            return false;
        }
        // Whitespace around the input is trimmed first, so spaces typed around a number do not
        // cause a rejection.
        return MOBILE.matcher(phone.trim()).matches();
    }
}
