/*
 * A HintDialog with "去评价" as its confirm text; it opens MineEvaluationActivity after the dialog
 * closes.
 */
package com.gx.gxonline.ui.customview.dialog;

import android.content.Context;
import android.content.Intent;

import com.gx.gxonline.ui.activity.mine.MineEvaluationActivity;

/**
 * 有办件未评价时的提示：确定后打开“我的评价”。
 */
public class EvaluateDialog extends HintDialog {

    public EvaluateDialog(Context context, String title, String content) {
        super(context, title, content, "去评价");
    }

    @Override
    protected void onCommit() {
        Intent intent = new Intent(mContext, MineEvaluationActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
        // without it, Android throws.
        if (!(mContext instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
}
