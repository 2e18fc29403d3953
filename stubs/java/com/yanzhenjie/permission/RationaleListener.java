// Stand-in for com.yanzhenjie.permission.RationaleListener (AndPermission 1.0.x): called before a
// request when the system says a rationale should be shown.
package com.yanzhenjie.permission;

public interface RationaleListener {

    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
