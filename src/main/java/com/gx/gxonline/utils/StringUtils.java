/*
 * String helpers: a blank check, and keyword highlighting that colours every occurrence of each
 * keyword inside a SpannableString.
 */
package com.gx.gxonline.utils;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.gx.gxonline.application.CustomApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * null、空串或只有空白时为空
     */
    public static boolean isEmpty(String str) {
        // trim strips every character up to and including space, so a string of only tabs or
        // newlines also counts as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 关键字高亮
     * @param color    颜色资源 id
     * @param text     原文
     * @param keyword  要高亮的关键字
     */
    public static SpannableString matcherSearchTitle(int color, String text, String[] keyword) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (text == null || keyword == null) {
            return s;
        }
        // color is treated as a colour resource id and resolved through the application context.
        // If that context is null, the raw value is used directly as a colour.
        int colorValue = CustomApplication.context != null
                ? ContextCompat.getColor(CustomApplication.context, color) : color;
        for (String key : keyword) {
            if (isEmpty(key)) {
                continue;
            }
            // Pattern.quote matches the keyword literally, so characters such as "." or "(" match
            // only themselves, and matching is case-sensitive. Example: text "abcab" with key "ab"
            // colours ranges 0–2 and 3–5.
            Matcher m = Pattern.compile(Pattern.quote(key)).matcher(s);
            while (m.find()) {
                // Each match gets its own span, so spans from different keywords may overlap.
                s.setSpan(new ForegroundColorSpan(colorValue), m.start(), m.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }
}
