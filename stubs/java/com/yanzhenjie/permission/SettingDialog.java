// Stand-in for AndPermission 1.0.x's default setting dialog: tells the user to grant the
// permission in the app's system settings page and opens it (for a result with the given code).
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

public class SettingDialog {

    private final AlertDialog.Builder mBuilder;

    SettingDialog(final Activity activity, final Fragment fragment, final int requestCode) {
        mBuilder = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("权限申请失败")
                .setMessage("所需权限已被拒绝，请到设置页面手动授权，否则该功能无法使用。")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        if (fragment != null) {
                            fragment.startActivityForResult(intent, requestCode);
                        } else {
                            activity.startActivityForResult(intent, requestCode);
                        }
                    }
                })
                .setNegativeButton("取消", null);
    }

    public void show() {
        mBuilder.show();
    }
}
