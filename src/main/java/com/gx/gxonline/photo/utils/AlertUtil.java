/*
 * Thin wrappers that build and show an AlertDialog or a short Toast at once.
 */
package com.gx.gxonline.photo.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * 确认对话框和提示。
 */
public class AlertUtil {

    /**
     * 两个按钮的确认框：第一个监听是“取消”，第二个是“确定”；传 null 只关闭对话框。
     */
    public static void judgeAlertDialog(Context context, String title, String message,
                                        DialogInterface.OnClickListener cancelListener,
                                        DialogInterface.OnClickListener okListener) {
        // Either button runs its listener and then closes the dialog. Nothing is returned, so the
        // caller has no handle to dismiss the dialog later.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", cancelListener)
                .setPositiveButton("确定", okListener)
                .show();
    }

    public static void toastMess(Context context, String message) {
        // Must be called on a thread with a Looper, normally the UI thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
