/*
 * Builds a HintDialog with 知道了 as its button text and calls hideCancle() once the superclass
 * constructor has run.
 */
package com.gx.gxonline.ui.customview.dialog;

import android.content.Context;

/**
 * 不能申办时的提示，只有一个“知道了”按钮。
 */
public class IsApplyDialog extends HintDialog {

    public IsApplyDialog(Context context, String title, String content) {
        super(context, title, content, "知道了");
        hideCancle();
    }
}
