/*
 * Checks form input with regexes and character scans. Every check returns false for null instead
 * of throwing. The regex checks go through matches, which requires the whole string to fit the
 * pattern.
 */
package com.gx.gxonline.utils;

import android.webkit.URLUtil;

import java.io.File;
import java.util.regex.Pattern;

/**
 * 表单输入校验
 */
public class VerificationUtil {

    private VerificationUtil() {
    }

    private static boolean matches(String regex, String str) {
        // Pattern.matches compiles the regex again on every call.
        return str != null && Pattern.matches(regex, str);
    }

    /**
     * 手机号
     */
    public static boolean isPhoneNum(String str) {
        // Unlike CheckPhone.isPhone, the input is not trimmed, so surrounding spaces cause a
        // failure.
        return matches("^1[3-9]\\d{9}$", str);
    }

    /**
     * 固定电话，区号和分机号可选，如 0771-1234567、1234567
     */
    public static boolean isEPhoneNum(String str) {
        // Allows an optional area code (0 plus 2–3 digits, with an optional dash). Then comes a
        // 7–8 digit local number that does not start with 0, and an optional extension of a dash
        // and 1–6 digits. Example: "0771-1234567-89" matches. "0123456" fails because no split
        // gives a valid local part.
        return matches("^(0\\d{2,3}-?)?[1-9]\\d{6,7}(-\\d{1,6})?$", str);
    }

    /**
     * 邮箱
     */
    public static boolean isValidEmail(String str) {
        return matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", str);
    }

    /**
     * 邮政编码（6 位数字）
     */
    public static boolean isPostCode(String str) {
        return matches("^\\d{6}$", str);
    }

    /**
     * 是否含有汉字（调用方以 true 判为"请输入正确的证件号码"）
     */
    public static boolean isContainChinese(String str) {
        // The range covers the basic CJK Unified Ideographs block. find() succeeds as soon as one
        // such character appears anywhere.
        return str != null && Pattern.compile("[\\u4e00-\\u9fa5]").matcher(str).find();
    }

    /**
     * 是否同时包含小写字母和数字
     */
    public static boolean isContainAll(String str) {
        if (str == null) {
            return false;
        }
        boolean lower = false;
        boolean digit = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Only ASCII lowercase letters and digits count, and other characters are ignored.
            // "abc123" and "a1!" are true; "ABC123" is false.
            if (c >= 'a' && c <= 'z') {
                lower = true;
            } else if (c >= '0' && c <= '9') {
                digit = true;
            }
        }
        return lower && digit;
    }

    /**
     * 只由字母和数字组成，且两者都有
     */
    public static boolean isLetterDigit(String str) {
        if (!matches("^[a-zA-Z0-9]+$", str)) {
            return false;
        }
        boolean letter = false;
        boolean digit = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // The regex has already passed, so any non-digit here is an ASCII letter.
            if (Character.isDigit(c)) {
                digit = true;
            } else {
                letter = true;
            }
        }
        return letter && digit;
    }

    /**
     * 文件是否存在
     */
    public static boolean fileIsExists(String path) {
        if (path == null) {
            return false;
        }
        try {
            return new File(path).exists();
        } catch (Exception e) {
            // Catches runtime exceptions, such as a SecurityException thrown by exists().
            return false;
        }
    }

    /**
     * 是否为合法的 http/https 地址
     */
    public static boolean checkURL(String url) {
        return url != null && URLUtil.isNetworkUrl(url) && android.util.Patterns.WEB_URL.matcher(url).matches();
    }
}
