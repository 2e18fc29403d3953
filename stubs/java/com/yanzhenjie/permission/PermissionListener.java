// Stand-in for com.yanzhenjie.permission.PermissionListener (AndPermission 1.0.x): result callback.
package com.yanzhenjie.permission;

import java.util.List;

public interface PermissionListener {

    void onSucceed(int requestCode, List<String> grantPermissions);

    void onFailed(int requestCode, List<String> deniedPermissions);
}
