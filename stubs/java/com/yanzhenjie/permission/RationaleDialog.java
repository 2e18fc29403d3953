// Stand-in for AndPermission 1.0.x's default rationale dialog: explains the request, then
// resumes or cancels the Rationale.
package com.yanzhenjie.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class RationaleDialog {

    private final AlertDialog.Builder mBuilder;

    RationaleDialog(Context context, final Rationale rationale) {
        mBuilder = new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("友好提醒")
                .setMessage("您已拒绝过该权限申请，请同意授权，否则该功能无法正常使用。")
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.resume();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rationale.cancel();
                    }
                });
    }

    public void show() {
        mBuilder.show();
    }
}
