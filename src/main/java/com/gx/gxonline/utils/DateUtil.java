/*
 * Formats, subtracts and compares date strings with SimpleDateFormat, making a new formatter on
 * each call. getHeadWay returns an elapsed whole number of days or hours as text, and compare_date
 * orders two minute-precision times.
 */
package com.gx.gxonline.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

    public static final int DAY = 1;
    public static final int HOUR = 2;

    /**
     * 获取yyyy-MM-dd HH:mm格式时间
     */
    public static String getDate(Date d) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(d);
    }

    /**
     * @param from      开始时间
     * @param to        结束时间
     * @param different 要返回的单位时间1为天，2为小时
     */
    public static String getHeadWay(String from, String to, int different) {
        // If parsing fails the trace is printed and any value not yet parsed stays 0, yet it still
        // enters the difference below.
        long fromLong = 0;
        long toLong = 0;
        String mGetInfo = null;
        // HH is the 24-hour field, so this pattern parses hours as 24-hour values.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            fromLong = sdf.parse(from).getTime();
            toLong = sdf.parse(to).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Integer division truncates: from 10:00 one day to 09:00 the next is 23 hours, so DAY
        // gives 0 and HOUR gives 23; any other unit returns null.
        switch (different) {
            case DAY:
                mGetInfo = String.valueOf((toLong - fromLong) / (24 * 60 * 60 * 1000));
                break;
            case HOUR:
                mGetInfo = String.valueOf((toLong - fromLong) / (60 * 60 * 1000));
                break;
            default:
                break;
        }
        return mGetInfo;
    }

    //比较两个时间
    public static int compare_date(String DATE1, String DATE2) {

        // Returns 1 when DATE1 is later, -1 when it is earlier, and 0 when the two are equal or
        // when either string fails to parse.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                System.out.println("dt1 在dt2前");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2后");
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

}
