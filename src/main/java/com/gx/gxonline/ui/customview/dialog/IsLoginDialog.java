/*
 * Hint dialog whose confirm action, onCommit, saves the ISLOGIN flag through
 * CustomSharedpreferences and then opens LoginTypeActivity, so the flag is already stored when the
 * login flow starts.
 */
package com.gx.gxonline.ui.customview.dialog;

import android.content.Context;
import android.content.Intent;

import com.gx.gxonline.config.Type;
import com.gx.gxonline.ui.activity.login.LoginTypeActivity;
import com.gx.gxonline.utils.CustomSharedpreferences;

/**
 * 未登录提示：确定后打开登录方式选择页。
 * 先写入 islogin 标记，登录成功后登录页 finish 回到当前界面，而不是进入首页。
 */
public class IsLoginDialog extends HintDialog {

    public IsLoginDialog(Context context, String title, String content) {
        super(context, title, content, "去登录");
    }

    @Override
    protected void onCommit() {
        // Saved before startActivity, because the return-to-caller flow in the class comment
        // depends on this flag being set.
        CustomSharedpreferences.setIsLogin(mContext, true, Type.ISLOGIN);
        Intent intent = new Intent(mContext, LoginTypeActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. An
        // Activity context starts it in the Activity's own task.
        if (!(mContext instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
}
