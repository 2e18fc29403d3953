/*
 * Shows short toasts and does nothing when the context is null.
 */
package com.example.m_frame.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具
 */
public class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, String msg) {
        if (context == null) {
            return;
        }
        // The application context keeps the toast from holding on to the caller, such as an
        // Activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
