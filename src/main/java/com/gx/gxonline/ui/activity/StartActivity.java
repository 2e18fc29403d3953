/*
 * Start screen that offers login choices and, on first start, records the user's site from a
 * location fix. initData creates the login presenter and, when the first-start flag is set, checks
 * location permission. A grant, whether already held or delivered through
 * onRequestPermissionsResult, leads to initLocation, whose listener saves site info to preferences
 * and stops the service. Clicks either open the login screens or send a fixed guest login through
 * the presenter, which answers through onSuccess or onError.
 */
package com.gx.gxonline.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.example.m_frame.entity.Model.homepage.SiteListInfo;
import com.example.m_frame.entity.Model.login.LoginResult;
import com.example.m_frame.entity.MySiteInfo;
import com.example.m_frame.utils.ToastUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.LoginContract;
import com.gx.gxonline.presenter.login.LoginPresenter;
import com.gx.gxonline.ui.activity.login.LoginActivity;
import com.gx.gxonline.ui.activity.login.LoginTypeActivity;
import com.gx.gxonline.utils.CustomSharedpreferences;
import com.gx.gxonline.utils.InitData;
import com.gx.gxonline.utils.MapHelp.LocationService;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.List;
import java.util.Map;

public class StartActivity extends BaseActivity implements LoginContract.View {

    private Map<String, List<SiteListInfo>> areaList;

    private boolean isOut;
    private LoginPresenter presenter;

    LocationService locationService;
    MyLocationListenner listener;

    private String cityname, Province, district;

    private String[] city;

    @Override
    public int getLayoutId() {
        return R.layout.startactivity_layout;
    }

    @Override
    public void initData() {
        isOut = getIntent().getBooleanExtra("isOut", false);
        // Clears the stored login flag on every entry, so the finish checks in onClick see false
        // unless something sets it again before the click.
        CustomSharedpreferences.setIsLogin(StartActivity.this, false, Type.ISLOGIN);
        presenter = new LoginPresenter(this, this);
        if (CustomSharedpreferences.getFirst(this, "firststart")) {
            getPictureFormLocation();
        }
    }

    private void getPictureFormLocation() {
        // Request code 100 ties this request to the check in permissionListener.onSucceed; both
        // permissions must already be held to take the direct path.
        if (AndPermission.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            initLocation();
        } else {
            AndPermission.with(this)
                    .requestCode(100)
                    .permission(Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    .send();
        }
    }

    private void initLocation() {

        // The null check keeps repeated calls, such as a grant after an earlier attempt, from
        // creating a second service and registering a second listener.
        if (locationService == null) {
            // -----------location config ------------
            locationService = new LocationService(this);// 配置信息获取类
            listener = new MyLocationListenner();
            locationService.registerListener(listener);// 注册监听函数
            locationService.start();// 定位SDK
        }
    }

    /***
     * Stop location service
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The service exists only if initLocation ran, so this check skips cleanup when permission
        // was never granted or first start was false.
        if (locationService != null) {
            locationService.unregisterListener(listener); // 注销掉监听
            locationService.stop(); // 停止定位服务
        }
    }

    /***
     * 定位结果回调
     *
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // 获取到当前地址

            // 非空判断
            if (location != null) {
                // A city that is empty or differs from the fixed default city falls back to that
                // default for every site field. Only a fix inside that city uses its own city and
                // district, e.g. the site name becomes "city-district".
                MySiteInfo siteinfo = new MySiteInfo();
                if (TextUtils.isEmpty(location.getCity()) || !location.getCity().equals("南平市")
                        || TextUtils.isEmpty(location.getCity())) {
                    siteinfo.setCity("南平市");
                    siteinfo.setArea("南平市");
                    siteinfo.setHomeCityName("南平市");
                    siteinfo.setSiteCityNmae("南平市");
                    siteinfo.setIstown(true);
                } else {
                    cityname = location.getCity();
                    district = location.getDistrict();
                    siteinfo.setCity(cityname);
                    siteinfo.setArea(district);
                    siteinfo.setHomeCityName(district);
                    siteinfo.setSiteCityNmae(cityname + "-" + district);
                    siteinfo.setIstown(true);

                    Province = location.getProvince();

                }
                // Saved under "sitedata", then the service is stopped, so only the first non-null
                // fix is stored; a null location keeps the service running for the next callback.
                CustomSharedpreferences.setSiteData(StartActivity.this, siteinfo, "sitedata");
                // 调用stop()方法来停止定位
                locationService.stop();
            }

        }

        public void onReceivePoi(BDLocation poiLocation) {
        }

        @Override
        public void onConnectHotSpotMessage(String message, int code) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to AndPermission, which calls permissionListener's onSucceed or
        // onFailed.
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

    public PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 100) {
                initLocation();
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // Only permanently denied permissions open the settings dialog; an ordinary denial
            // does nothing, and location stays off until the next first-start check.
            if (AndPermission.hasAlwaysDeniedPermission(StartActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(StartActivity.this, 1)
                        .show();
            }
        }
    };

    @OnClick({R.id.logintype_btn_user, R.id.logintype_btn_legal, R.id.start_btn_login, R.id.start_ly_passLogin})
    public void onClick(View v) {
        // The two login-type buttons open LoginActivity with Type.MODEL index 1 or 2, then close
        // this screen only if the stored login flag is already true.
        switch (v.getId()) {
            case R.id.logintype_btn_user:
                setActivity(Type.MODEL[1]);
                if (CustomSharedpreferences.getIsLogin(this, Type.ISLOGIN)) {
                    finish();
                }
                break;
            case R.id.logintype_btn_legal:
                setActivity(Type.MODEL[2]);
                if (CustomSharedpreferences.getIsLogin(this, Type.ISLOGIN)) {
                    finish();
                }
                break;
            case R.id.start_btn_login:
                startActivity(LoginTypeActivity.class);
                break;
            case R.id.start_ly_passLogin:
                // Sets the global Type.TYPE to the guest model before the login call, which sends
                // it as a string; the dialog shown here is dismissed by cancel in onSuccess or
                // onError.
                Type.TYPE = Type.MODEL[0];
                setDialog();
                presenter.login("YOUR_GUEST_ACCOUNT", "YOUR_GUEST_PASSWORD", String.valueOf("00"),
                        "", "", String.valueOf(Type.TYPE), "");
                break;
        }

    }

    public void setActivity(String type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
    }


    @Override
    public void onSuccess(Object msg) {
        cancel();
        // The presenter must deliver a LoginResult here, or the cast throws; it is passed to
        // InitData before MainActivity opens.
        InitData.initData((LoginResult) msg);
        startActivity(MainActivity.class);
    }

    @Override
    public void onError(String msg) {
        cancel();
        ToastUtils.show(this, msg);
    }

    @Override
    public void onBackPressed() {
        // The default back handling closes this screen, then the whole application exits through
        // CustomApplication.
        super.onBackPressed();
        //应用退出
        CustomApplication.INSTANCE.exit();
    }
}
