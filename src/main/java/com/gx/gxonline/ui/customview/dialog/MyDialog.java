/*
 * Confirm dialog that passes the confirm action to a single FinishListener. onCommit does nothing
 * when no listener has been added.
 */
package com.gx.gxonline.ui.customview.dialog;

import android.content.Context;

/**
 * 确认对话框：确定后调用 FinishListener.finish()（如退出申报界面）。
 */
public class MyDialog extends HintDialog {

    /**
     * Holds only one listener, and addListener replaces any earlier one.
     */
    private FinishListener listener;

    public MyDialog(Context context, String title, String content) {
        super(context, title, content);
    }

    public void addListener(FinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCommit() {
        if (listener != null) {
            listener.finish();
        }
    }

    public interface FinishListener {
        void finish();
    }
}
