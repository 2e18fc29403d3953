/*
 * Base class for the app's activities. onCreate sets the layout from getLayoutId, registers the
 * activity with the application, fixes portrait orientation, hides the action bar and the soft
 * keyboard, injects views and then calls initData. onDestroy removes the activity from the
 * application again. Subclasses also get helpers for toasts, a shared loading dialog, starting
 * activities, a permission request and an empty-list view toggle.
 */
package com.gx.gxonline.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.ui.customview.dialog.SweetAlertDialog;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.utils.StringUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    public static final String BUNDLEKEY = "bundlekey";
    private RecyclerView recyclerView;
    private View emptyView;
    private View refresh;
    public SweetAlertDialog dialog;

    private BaseActivity mContext;
    private int resoureID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a positive id is inflated, so a subclass that returns 0 or less gets no content
        // view from here.
        resoureID = getLayoutId();
        if (resoureID > 0) {
            setContentView(getLayoutId());
        }
        // Paired with removeActivity in onDestroy, which takes the activity out again.
        CustomApplication.INSTANCE.addActivity(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getSupportActionBar().hide();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        /**
         * 初始化注释框架
         */
        ButterKnife.inject(this);
        mContext = this;
        // initData runs after view injection, because subclasses such as MainActivity use injected
        // views in it. mContext is set first so that removeActivity has a value to remove.
        initData();
        getWindow().setBackgroundDrawableResource(R.color.color_7);

    }

    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeActivity();
    }


    public void showToast(String s) {
        // Null, an empty string and one fixed error text produce no toast.
        if (s != null && !s.equals("") && !s.equals("系统错误")) {
            ShowToast.showToast(this, s);
        }
    }


    public void removeActivity() {
        CustomApplication.INSTANCE.remove(mContext);
    }


    public void startActivity(Class<?> activity) {
        Intent intent = new Intent();
        intent.setClass(this, activity);
        startActivity(intent);
    }

    public void startActivity(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, activity);
        startActivity(intent);
    }


    public void setImg(ImageView mback) {
        mback.setImageResource(R.drawable.bar_back);
    }

    /**
     * Creates the dialog once and reuses it. A call while the dialog is showing changes nothing.
     * This variant cannot be cancelled by the user.
     */
    public void setDialog() {
        if (dialog == null) {
            dialog = new SweetAlertDialog(this);
        }
        if (!dialog.isShowing()) {
            dialog.setCancelable(false);
            dialog.setTitleText("请稍候...");
            dialog.show();
        }
    }

    /**
     * Works like setDialog(), but isShow sets whether the dialog is cancelable, and an empty
     * content falls back to the default title.
     */
    public void setDialog(String content, boolean isShow) {
        if (dialog == null) {
            dialog = new SweetAlertDialog(this);
        }
        if (!dialog.isShowing()) {
            dialog.setCancelable(isShow);
            content = StringUtils.isEmpty(content) ? "请稍候..." : content;
            dialog.setTitleText(content);
            dialog.show();
        }
    }

    /**
     * Does nothing if setDialog was never called.
     */
    public void cancel() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Maps null to an empty string and returns any other value unchanged.
     */
    public String getString(String msg) {
        return msg == null ? "" : msg;
    }


    /**
     * Asks for the permission only when it is not already granted; the answer comes back through
     * onRequestPermissionsResult with request code 100.
     */
    public void getPermission() {
        boolean hasPermission;
        hasPermission = AndPermission.hasPermission(this, Manifest.permission.WRITE_SETTINGS);
        if (!hasPermission) {
            AndPermission.with(BaseActivity.this)
                    .requestCode(100)
                    .permission(Manifest.permission.WRITE_SETTINGS)
                    .send();
        }
    }

    /**
     * Stores the three views and runs the check once. Nothing watches the adapter, so the
     * visibility is only updated again when this method is called again.
     */
    public void setEmptyView(View emptyView, RecyclerView recyclerView, View refresh) {
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        // Nothing happens until the list has an adapter. Zero items shows emptyView and hides
        // refresh; one or more items does the reverse.
        if (emptyView != null && recyclerView.getAdapter() != null) {
            final boolean emptyViewVisible =
                    recyclerView.getAdapter().getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? View.VISIBLE : View.GONE);
            if (refresh != null) {
                refresh.setVisibility(emptyViewVisible ? View.GONE : View.VISIBLE);
            }
        }
    }


    /**
     * Both callbacks are empty, so the permission outcome is not acted on here; the field is
     * public and can be replaced.
     */
    public PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {

        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to AndPermission, which reports it to permissionListener.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }
}
