/*
 * A HintDialog whose confirm button reports the type given at construction to a FinishListener, so
 * one dialog class can serve several prompts.
 */
package com.gx.gxonline.ui.customview.dialog;

import android.content.Context;

/**
 * 个人信息未完善的提示：确定后把构造时传入的 type 交给 FinishListener。
 */
public class EditInfoDialog extends HintDialog {

    private final int type;
    private FinishListener listener;

    public EditInfoDialog(Context context, String title, String content, String commitText, int type) {
        super(context, title, content, commitText);
        this.type = type;
    }

    public void addListener(FinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCommit() {
        // With no listener set, confirm only closes the dialog.
        if (listener != null) {
            listener.finish(type);
        }
    }

    public interface FinishListener {
        void finish(int type);
    }
}
