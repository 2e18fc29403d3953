/*
 * Checks that a password contains both a character in the range 'A'..'z' and a digit.
 */
package com.gx.gxonline.utils;

public class RegularUtils {

    /**
     * 检查密码中是否包含大小写字母和数字
     *
     * @param string
     * @return
     */
    public static boolean isInclude(String string) {

        //定义一个只有四个值的数组，第一个值与第二个值定义大小写字母的规范，第三个值与第四个值定义数字的规范
        char[] chars = new char[]{'A', 'z', '0', '9', };
        //定义一个Boolean数组用来判断String中是否存在大小写和数字
        boolean[] constaints = new boolean[2];
        int j = 0;
        for (int i = 0; i < string.length(); i++) {
            //提取String中第i个字符
            char tmp = string.charAt(i);
            //循环判断String是否符合数组中的限制条件
            for (int k = 1; k < chars.length; k++) {
                // k=1 tests 'A'..'z' and sets flag 0. k=2 tests 'z'..'0', which is an empty range.
                // k=3 tests digits and sets flag 1. Each flag counts only once, so "a1" gives j=2
                // and true.
                if (tmp <= chars[k] && tmp >= chars[k - 1] && !constaints[k / 2]) {
                    //String中存在满足条件的字符 每有一个这样的字符 则标记加一
                    j++;
                    //需要对这个字符所属的字符种类进行标记，防止对同一种类的字符重复计数
                    constaints[k / 2] = true;
                }
            }
        }
        return j == 2;
    }
}
