/*
 * Formats a Date as year-month-day hour:minute in the default time zone, and returns an empty
 * string for null.
 */
package com.gx.gxonline.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtil {

    private TimeUtil() {
    }

    /**
     * 格式：yyyy-MM-dd HH:mm
     */
    public static String formatDateTime2(Date date) {
        if (date == null) {
            return "";
        }
        // A new SimpleDateFormat is made on each call because that class is not thread-safe, so no
        // instance is shared between callers.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
