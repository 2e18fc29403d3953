/*
 * Colours a TextView's text in two parts: text_1 before postion and text_2 from postion on.
 */
package com.gx.gxonline.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.gx.gxonline.R;

/**
 * 不同颜色的文字
 */

public class TextColorUtils {
    public static void setTwoColor(Context context,TextView tv, String str, int firstColor, int secondColor, int postion) {
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        // postion must be between 0 and str.length(), otherwise setSpan throws. When postion
        // equals the length, only the first colour is applied.
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.text_1)), 0, postion, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if(postion<str.length())
            style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.text_2)), postion, (str.length() - 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(style);
    }
}
