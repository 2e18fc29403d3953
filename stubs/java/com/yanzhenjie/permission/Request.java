// Stand-in for AndPermission 1.0.x's request builder: with(...).requestCode().permission()
// .rationale().send(). Asks the system through ActivityCompat / support Fragment; the result comes
// back to the target's onRequestPermissionsResult, which hands it to AndPermission.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Request {

    private final Activity mActivity;
    private final Fragment mFragment;
    private int mRequestCode;
    private String[] mPermissions = new String[0];
    private RationaleListener mRationaleListener;

    Request(Activity activity) {
        mActivity = activity;
        mFragment = null;
    }

    Request(Fragment fragment) {
        mActivity = null;
        mFragment = fragment;
    }

    public Request requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public Request permission(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public Request rationale(RationaleListener listener) {
        mRationaleListener = listener;
        return this;
    }

    public void send() {
        Activity activity = mActivity != null ? mActivity : mFragment.getActivity();
        if (activity == null) {
            return;
        }
        final List<String> denied = new ArrayList<>();
        for (String p : mPermissions) {
            if (!AndPermission.hasPermission(activity, p)) {
                denied.add(p);
            }
        }
        if (denied.isEmpty()) {
            // 全部已授权：直接按授权结果回调
            deliver(PackageManager.PERMISSION_GRANTED);
            return;
        }
        boolean showRationale = false;
        for (String p : denied) {
            if (shouldShowRationale(p)) {
                showRationale = true;
                break;
            }
        }
        if (showRationale && mRationaleListener != null) {
            mRationaleListener.showRequestPermissionRationale(mRequestCode, new Rationale() {
                @Override
                public void cancel() {
                    deliver(PackageManager.PERMISSION_DENIED);
                }

                @Override
                public void resume() {
                    request(denied);
                }
            });
        } else {
            request(denied);
        }
    }

    private boolean shouldShowRationale(String permission) {
        if (mFragment != null) {
            return mFragment.shouldShowRequestPermissionRationale(permission);
        }
        return ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
    }

    private void request(List<String> denied) {
        String[] perms = denied.toArray(new String[denied.size()]);
        if (mFragment != null) {
            mFragment.requestPermissions(perms, mRequestCode);
        } else {
            ActivityCompat.requestPermissions(mActivity, perms, mRequestCode);
        }
    }

    /** 不经系统对话框，把同一结果交给目标的 onRequestPermissionsResult */
    private void deliver(int result) {
        int[] results = new int[mPermissions.length];
        Arrays.fill(results, result);
        if (mFragment != null) {
            mFragment.onRequestPermissionsResult(mRequestCode, mPermissions, results);
        } else {
            mActivity.onRequestPermissionsResult(mRequestCode, mPermissions, results);
        }
    }
}
