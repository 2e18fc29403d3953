/*
 * Checks a resident ID number in three stages. First the shape: 18 digits, or 17 digits plus X, or
 * 15 digits. Then a known two-digit area prefix and a real birth date. Finally, for 18-digit
 * numbers only, the weighted check character. The 15-digit form has no check character, so it
 * passes once the area and birthday pass.
 */
package com.gx.gxonline.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 居民身份证号码校验（18 位含校验码，兼容 15 位旧号）
 */
public class IDCardValidate {

    /** 省级行政区代码 */
    private static final List<String> AREA_CODES = Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65",
            "71", "81", "82", "91");
    /** 前 17 位的加权因子 */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** 余数 0-10 对应的校验码 */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private IDCardValidate() {
    }

    /**
     * @return 合法返回 true
     */
    public static boolean IDCardValidate(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Upper-casing lets a trailing lowercase x match the same rule as X.
        String id = idCard.trim().toUpperCase(Locale.US);
        String birthday;
        if (id.length() == 18) {
            if (!id.matches("^\\d{17}[0-9X]$")) {
                return false;
            }
            birthday = id.substring(6, 14);
        } else if (id.length() == 15) {
            if (!id.matches("^\\d{15}$")) {
                return false;
            }
            // The 15-digit form holds only a two-digit year, so "19" is prefixed to make a full
            // yyyyMMdd string.
            birthday = "19" + id.substring(6, 12);
        } else {
            return false;
        }
        if (!AREA_CODES.contains(id.substring(0, 2))) {
            return false;
        }
        if (!isValidBirthday(birthday)) {
            return false;
        }
        if (id.length() == 18) {
            int sum = 0;
            // The earlier regex guarantees every char is a digit. Example: seventeen 1s give a
            // weighted sum of 100, and 100 % 11 = 1, so the last character must be '0'. A
            // remainder of 2 would require 'X'.
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHTS[i];
            }
            return CHECK_CODES[sum % 11] == id.charAt(17);
        }
        return true;
    }

    /**
     * yyyyMMdd：真实存在的日期，不早于 1900 年且不晚于今天
     */
    private static boolean isValidBirthday(String birthday) {
        // Non-lenient parsing rejects impossible dates such as month 13 or February 30 instead of
        // rolling them into the next month.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        try {
            Date date = format.parse(birthday);
            int year = Integer.parseInt(birthday.substring(0, 4));
            // A parsed date falls at midnight, so a birthday of today is still not "after" now and
            // passes.
            return year >= 1900 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
