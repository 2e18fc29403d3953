/*
 * Converts between double and String, mapping unusable text to 0.
 */
package com.example.m_frame.utils;

/**
 * 数值与字符串互转
 */
public class TypeChange {

    private TypeChange() {
    }

    public static String doubleToString(double d) {
        return String.valueOf(d);
    }

    /**
     * 空串或非数字返回 0
     */
    public static double stringToDouble(String s) {
        if (s == null || s.trim().length() == 0) {
            return 0;
        }
        try {
            // Surrounding spaces are trimmed, so " 2.5 " gives 2.5, while "abc" reaches the catch
            // and gives 0.
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
