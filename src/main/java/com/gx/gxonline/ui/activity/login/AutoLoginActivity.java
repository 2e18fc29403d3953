/*
 * Decides at startup whether a saved account can log in on its own. The account saved under
 * Type.MODEL[1] is checked first, then the one under Type.MODEL[2]. An account qualifies only if
 * it is saved, its isFirst flag is set and its password is non-empty; otherwise StartActivity
 * opens. After a successful login it stores the type, initialises data from the LoginResult and
 * posts NOTIFYACTIVITY on EventBus. It then either finishes or opens MainActivity, depending on
 * the ISLOGIN flag. A failed login shows the message and opens StartActivity.
 */
package com.gx.gxonline.ui.activity.login;

import com.example.m_frame.entity.Model.login.LoginResult;
import com.example.m_frame.entity.Model.login.UserEntity;
import com.gx.gxonline.R;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.LoginContract;
import com.gx.gxonline.presenter.login.LoginPresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.activity.MainActivity;
import com.gx.gxonline.ui.activity.StartActivity;
import com.gx.gxonline.utils.CustomSharedpreferences;
import com.gx.gxonline.utils.InitData;

import org.greenrobot.eventbus.EventBus;

/**
 * 判断是否需要在启动页自动登录并跳转
 *
 */
public class AutoLoginActivity extends BaseActivity implements LoginContract.View {

    /**
     * Set to the model key the chosen account came from, so onSuccess can copy it into Type.TYPE.
     */
    private String type;
    private UserEntity entity;
    private LoginPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.autologin_layout;
    }

    @Override
    public void initData() {
        // 获取保存的自动登录数据
        UserEntity temp = CustomSharedpreferences.getLoginAccount(this, Type.MODEL[1]);
        UserEntity legalTemp = CustomSharedpreferences.getLoginAccount(this, Type.MODEL[2]);
        if (null != temp && temp.isFirst()) {  //以第一种账号类型登录过，并且自动登录标记为true
            // The account is read from preferences again instead of reusing temp; entity is what
            // login() sends.
            entity  =CustomSharedpreferences.getLoginAccount(this, Type.MODEL[1]);
            type = Type.MODEL[1];
            pwdIsNull(entity.getPwd());
        } else if (null != legalTemp && legalTemp.isFirst()) { //以第二种账号类型登录过，并且自动登录标记为true
            entity  =CustomSharedpreferences.getLoginAccount(this, Type.MODEL[2]);
            type = Type.MODEL[2];
            pwdIsNull(entity.getPwd());
        } else { //没有可自动登录的账号直接进入启动页
           startActivity(StartActivity.class);
        }
    }

    /**
     *根据保存的密码判断是否自动登录
     */
    public void pwdIsNull(String pwd){
        // Both null and "" count as no saved password.
        if (null == pwd||pwd.equals("")) { //密码为空则进入启动页
            startActivity(StartActivity.class);
        } else { // 密码不为空，登录并跳转
           login();
        }
    }

    public void login(){
        // The presenter is created only when a login is actually attempted.
        presenter = new LoginPresenter(this,this);
        // Sends the saved account and password with the model type it was saved under, plus the
        // fixed values "01" and "".
        presenter.login("YOUR_APP_KEY",
                "YOUR_APP_SECRET","01",entity.getAccount(),entity.getPwd(),type, "");
    }

    @Override
    public void onSuccess(Object msg) {
        // Type.TYPE is updated only after a successful login.
        Type.TYPE = type;
        InitData.initData((LoginResult)msg);
        EventBus.getDefault().post(Type.NOTIFYACTIVITY);
        cancel();
        //区分是登录首页跳转还是从其他界面跳转登录
        if (CustomSharedpreferences.getIsLogin(this, Type.ISLOGIN)) {
            // The ISLOGIN flag is cleared before finishing, so a later success goes to
            // MainActivity unless the flag is set again.
            CustomSharedpreferences.setIsLogin(this,false, Type.ISLOGIN);
            finish();
        } else {
            startActivity(MainActivity.class);
        }
    }

    @Override
    public void onError(String msg) {
        // A failed login falls back to StartActivity, as when no account qualifies.
        cancel();
        showToast(msg);
        startActivity(StartActivity.class);
    }
}
