/*
 * Builds the app's loading dialog as a SweetAlertDialog with the given title text; the caller
 * shows and dismisses it.
 */
package com.gx.gxonline.ui.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

/**
 * 加载对话框工厂。
 */
public class CustomProgressDialog {

    /**
     * @param msg 提示文字，为空时显示“加载中...”
     */
    public static Dialog createLoadingDialog(Context context, String msg) {
        SweetAlertDialog dialog = new SweetAlertDialog(context);
        dialog.setTitleText(TextUtils.isEmpty(msg) ? "加载中..." : msg);
        // Touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
