/*
 * Signs a user in, either with account and password through LoginPresenter or with a certificate
 * signature from an external reader app, then saves the account and moves on. The "type" extra
 * from the launching intent picks the saved account to prefill, is passed on to the register and
 * reset screens, and goes into the login call and Type.TYPE. Certificate login runs in a fixed
 * order: EsignPresenter fetches a random string, onSuccess(ESignRandomNumBean) sends it to the
 * reader app, and onActivityResult passes the signature, certificate and phone number to
 * EsignLoginPresenter. Presenters answer through the implemented View callbacks, which close the
 * progress dialog with cancel().
 */
package com.gx.gxonline.ui.activity.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.Model.UpdateInfo;
import com.example.m_frame.entity.Model.login.LoginResult;
import com.example.m_frame.entity.Model.login.PersonalLoginResult;
import com.example.m_frame.entity.Model.login.UserEntity;
import com.example.m_frame.entity.Model.signlogin.ESignRandomNumBean;
import com.example.m_frame.entity.OverallSituationHelp;
import com.example.m_frame.utils.ToastUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.LoginContract;
import com.gx.gxonline.contract.esign.EsignContract;
import com.gx.gxonline.contract.esign.EsignLoginContract;
import com.gx.gxonline.contract.esign.EsignLoginContract2;
import com.gx.gxonline.contract.setting.UpdateContract;
import com.gx.gxonline.photo.utils.ApplicationInfoUtil;
import com.gx.gxonline.photo.view.RenameFileDialogFromPath;
import com.gx.gxonline.presenter.esignlogin.EsignLoginPresenter;
import com.gx.gxonline.presenter.esignlogin.EsignLoginPresenter2;
import com.gx.gxonline.presenter.esignlogin.EsignPresenter;
import com.gx.gxonline.presenter.login.LoginPresenter;
import com.gx.gxonline.presenter.setting.UpdateInfoPresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.activity.MainActivity;
import com.gx.gxonline.ui.activity.RegisterActivity;
import com.gx.gxonline.ui.activity.ResPwdActivity;
import com.gx.gxonline.ui.activity.esignlogin.EsignIntroduceActivity;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.utils.CustomSharedpreferences;
import com.gx.gxonline.utils.InitData;
import com.gx.gxonline.utils.UpdateUtil;
import com.gx.gxonline.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements LoginContract.View, EsignContract.View, EsignLoginContract.View, EsignLoginContract2.View,UpdateContract.View {

    @InjectView(R.id.login_btn_back)
    ImageView btn_back;
    @InjectView(R.id.login_et_userName)
    EditText et_userName;
    @InjectView(R.id.login_et_pwd)
    EditText et_pwd;
    @InjectView(R.id.login_ly_faceLogin)
    LinearLayout login_ly_faceLogin;
    @InjectView(R.id.iv_userClear)
    ImageView iv_account;//用户名删除
    @InjectView(R.id.iv_pwdClear)
    ImageView iv_pwd;//密码删除
    /**
     * Set only by ShowPassword; onKeyDown also checks it.
     */
    private AlertDialog dialog;
    private String input;
    /**
     * Comes from the launching intent and is the key under which accounts are saved and read back.
     */
    private String type;//身份类型
    private boolean res;
    private String cert;
    private LoginPresenter presenter;
    private EsignLoginPresenter esignLoginPresenter;
    private EsignLoginPresenter2 esignLoginPresenter2;

    /**
     * The account to prefill: from the "user" extra, or else the one saved for this type. It can
     * stay null.
     */
    private UserEntity entity;
    private EsignPresenter esignPresenter;
    /**
     * Random string from EsignPresenter. It is kept so that onActivityResult can send it alongside
     * the signature made over it.
     */
    private String signSrc;
    private String sign;        //签名
    private String mobile;      //手机号
    private UpdateInfoPresenter updateInfoPresenter;
    private UpdateUtil updateUtil;
    /**
     * Set only when the update check runs in initData; Success compares it with the server
     * version.
     */
    private String version;

    @Override
    public int getLayoutId() {
        return R.layout.login_layout;
    }

    /**
     * Order matters here: fields must be filled before setClearImg runs, so the first icon state
     * matches the prefilled text. The watchers are added last, so the setText calls above do not
     * trigger them.
     */
    @Override
    public void initData() {
        // The update check runs only while the stored "isUpdata" flag is true. Success sets it to
        // false, so the check runs once until something sets the flag again.
        if (CustomSharedpreferences.gettUpdata(LoginActivity.this, "isUpdata")) {
            updateUtil = new UpdateUtil(LoginActivity.this);
            updateInfoPresenter = new UpdateInfoPresenter(this);
            version = Utils.getVersion(getApplicationContext());
            updateInfoPresenter.setUpdate("", version);
        }
        btn_back.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.back1));
        // The intent must carry a "type" extra, since type.equals is called on it below without a
        // null check.
        type = getIntent().getStringExtra("type");
        entity = (UserEntity) getIntent().getSerializableExtra("user");
        // An account that is absent or empty in the intent falls back to the one saved for this
        // type. That may also be null when nothing has been saved yet.
        if (entity == null || entity.getAccount().equals("")) {
            entity = CustomSharedpreferences.getLoginAccount(this, type);
        }
        if (entity != null) {
            et_userName.setText(entity.getAccount());
            et_pwd.setText(entity.getPwd());
        }

        presenter = new LoginPresenter(this, this);
        if (type.equals("02")){
            login_ly_faceLogin.setVisibility(View.GONE);
        }else {
            login_ly_faceLogin.setVisibility(View.GONE);
        }
        //设置删除图标状态
        setClearImg();
        //设置删除监听
        editViewListener(et_userName);
        editViewListener(et_pwd);

    }

    /**
     * @param item 监听文本变化以更新删除图标
     */
    public void editViewListener(EditText item) {
        // Any edit to either field recomputes both clear icons, not only the icon of the field
        // that changed.
        item.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                setClearImg();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 是否显示用户名密码删除图标
     */
    public void setClearImg() {
        // Text is trimmed first, so a field holding only spaces, such as "  ", hides its icon.
        // INVISIBLE keeps the icon's layout space, so the row does not shift as you type.
        if (!et_userName.getText().toString().trim().equals("")) {
            iv_account.setVisibility(View.VISIBLE);
        } else {
            iv_account.setVisibility(View.INVISIBLE);
        }
        if (!et_pwd.getText().toString().trim().equals("")) {
            iv_pwd.setVisibility(View.VISIBLE);
        } else {
            iv_pwd.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.login_tv_register, R.id.login_tv_forgetpwd, R.id.login_btn_login, R.id.login_btn_back, R.id.login_ly_faceLogin, R.id.login_ly_phoneLogin, R.id.iv_userClear, R.id.iv_pwdClear})
    public void onClick(View v) {
        // Reached through the listeners that ViewInjector sets up; the id of the tapped view picks
        // the case.
        switch (v.getId()) {
            case R.id.iv_userClear://删除用户名
                et_userName.setText("");
                break;
            case R.id.iv_pwdClear://删除用户密码
                et_pwd.setText("");
                break;
            case R.id.login_tv_register: {//注册
                // Type.LOGINTYPE and Type.SENDTYPE are static and shared between screens. They are
                // set before RegisterActivity starts, because the intent itself carries only the
                // type.
                Type.LOGINTYPE = Type.MODEL[0];
                Type.SENDTYPE = Type.VERIFICATIONCODE[3];
                Intent intent = new Intent();
                intent.putExtra("type", type);
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.login_tv_forgetpwd: {//忘记密码
                Type.LOGINTYPE = Type.MODEL[0];
                // The same flow as register, but with a different VERIFICATIONCODE entry and
                // ResPwdActivity as the target.
                Type.SENDTYPE = Type.VERIFICATIONCODE[1];
                Intent intent = new Intent();
                intent.putExtra("type", type);
                intent.setClass(this, ResPwdActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.login_btn_login://登录
                // When a field is empty after trimming, its own hint text is shown as the toast
                // message. The password is checked only if the account is filled.
                if (et_userName.getText().toString().trim().equals("")) {
                    showToast(et_userName.getHint().toString());
                } else if (et_pwd.getText().toString().trim().equals("")) {
                    showToast(et_pwd.getHint().toString());
                } else {
                    Type.LOGINTYPE = Type.MODEL[0];
                    // The progress dialog is shown before the asynchronous call, and onSuccess or
                    // onError closes it again. overallSituationHelp gets a fresh instance, so
                    // nothing from an earlier attempt carries over.
                    setDialog();
                    CustomApplication.overallSituationHelp = new OverallSituationHelp();
                    presenter.login("APP_KEY_PLACEHOLDER", "APP_ID_PLACEHOLDER", "01", et_userName.getText().toString().trim(), et_pwd.getText().toString().trim(), type,"");
                }
                break;
            // Opens the same RegisterActivity as register does, told apart only by MODEL[2] and
            // VERIFICATIONCODE[0] in the shared Type fields.
            case R.id.login_ly_phoneLogin: {//手机登录
                CustomApplication.overallSituationHelp = new OverallSituationHelp();
                Type.LOGINTYPE = Type.MODEL[2];
                Type.SENDTYPE = Type.VERIFICATIONCODE[0];//验证码发送类型
                Intent intent = new Intent();
                intent.putExtra("type", type);
                intent.setClass(this, RegisterActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.login_ly_faceLogin:
                // The reader app is checked first because getEsignInfo targets its activity by
                // package and class name. When it is missing, the intro screen opens instead.
                res = ApplicationInfoUtil.isAppInstalled(LoginActivity.this, "com.kinsec.reader");//检查是否安装
                if (res){//已安装
                    Type.TYPE = type;
                    Type.LOGINTYPE = Type.MODEL[0];
                    setDialog();
                    CustomApplication.overallSituationHelp = new OverallSituationHelp();
                    toGetRandom();
                }else {
                    startActivity(EsignIntroduceActivity.class);
                }
                break;
            case R.id.login_btn_back://返回
                // Clears the ISLOGIN flag before closing, the same way the hardware back key does
                // in onKeyDown.
                CustomSharedpreferences.setIsLogin(this, false, Type.ISLOGIN);
                finish();
                break;
        }
    }

    private void toGetRandom() {
        // The presenter is created lazily on the first tap and reused on later ones.
        if (esignPresenter == null){
            esignPresenter = new EsignPresenter(this);
        }
        esignPresenter.getData("");
    }

    /**
     * 登陆成功
     *
     * @param msg
     */
    @Override
    public void onSuccess(Object msg) {
        // Type.TYPE must be set before save(), which keys the stored account by it. msg must be a
        // LoginResult, or the cast below throws.
        Type.TYPE = type;
        InitData.initData((LoginResult) msg);//初始化数据
        EventBus.getDefault().post(Type.NOTIFYACTIVITY);//登录成功通知各界面刷新数据
        cancel();
        save();
        CustomSharedpreferences.setMessage(this, true, "firststart");
        // A set ISLOGIN flag is cleared and this screen simply closes. Otherwise MainActivity is
        // started.
        if (CustomSharedpreferences.getIsLogin(this, Type.ISLOGIN)) {
            CustomSharedpreferences.setIsLogin(this, false, Type.ISLOGIN);
            finish();
        } else {
            startActivity(MainActivity.class);
        }
    }

    /**
     * 缓存登录的账号
     */
    public void save() {
        // Stores the trimmed account and password under Type.TYPE; initData reads them back
        // through getLoginAccount with the same type.
        UserEntity entity = new UserEntity();
        entity.setAccount(et_userName.getText().toString().trim());
        entity.setPwd(et_pwd.getText().toString().trim());
        CustomSharedpreferences.setLoginAccount(this, entity, Type.TYPE);
    }

    /**
     * 登录失败
     *
     * @param msg
     */
    @Override
    public void onError(String msg) {
        // Closes the progress dialog first, then shows the presenter's message as is.
        cancel();
        ToastUtils.show(this, msg);
    }

    /**
     * Does nothing, so a PersonalLoginResult has no effect on this screen.
     */
    @Override
    public void onSuccess(PersonalLoginResult msg) {
    }

    private void ShowPassword(String msg) {
        cancel();
        final EditText passwordEdit = new EditText(this);
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEdit.setHint("请输入密码");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示!");
        builder.setMessage(msg);
        builder.setView(passwordEdit);
        builder.setPositiveButton("确定", null);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //关闭输入键盘
                RenameFileDialogFromPath.closeKeybord(passwordEdit, getApplicationContext());
            }
        });
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The positive button gets its listener only after show(). A listener passed to the
        // builder would close the dialog on every tap, whereas this one keeps it open when the
        // input is empty and dismisses it only after toEnter.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                input = passwordEdit.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    showToast("密码不能为空！");
                } else {
                    setDialog();
                    toEnter();
                    dialog.dismiss();
                }
            }
        });
    }

    private void toEnter() {
    }

    /**
     * 获取到的随机数
     * @param eSignRandomBean
     */
    @Override
    public void onSuccess(ESignRandomNumBean eSignRandomBean) {
        ESignRandomNumBean eSignBean = eSignRandomBean;
        // A null bean is ignored. A random string that is empty or contains "err:" counts as a
        // failed link and only shows a toast.
        if (eSignBean != null) {
            signSrc = eSignBean.getPkiRandomNum();
            if (!TextUtils.isEmpty(signSrc)) {  //随机数不为空
                //判断随机数是否出现错误
                if (!signSrc.contains("err:")) {
                    // The reader app is launched first, and then the progress dialog is closed.
                    getEsignInfo(signSrc);
                    cancel();
                } else {
                    ShowToast.showToast(LoginActivity.this, "链接错误,请重试!");
                    cancel();
                }
            } else {
                ShowToast.showToast(LoginActivity.this, "链接错误,请重试!");
                cancel();
            }
        }
    }


    /**
     * An explicit package and class name send the intent only to the reader's login activity. The
     * random string travels under the key "signSrc". The request code 88 must match the check in
     * onActivityResult.
     */
    private void getEsignInfo(String data) {
        /*
            Bundle 包中需要添加
            key:  "signSrc"
            value:   需要签名的字符串
         */
        Intent wityIntent = new Intent("android.intent.action.certLogin");
        String packageName = "com.kinsec.reader";
        String className = "com.kinsec.reader.CertLoginActivity";
        wityIntent.setClassName(packageName, className);
        Bundle code = new Bundle();
        code.putString("signSrc", data);    //随机数
        wityIntent.putExtras(code);

        startActivityForResult(wityIntent, 88);
    }



    /**
     * 获取返回参数 电子签验证
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 88. Any other result, such as the user
        // backing out of the reader, only closes the progress dialog.
        if (requestCode == 88 && resultCode == 88) {
            Bundle code = data.getExtras();
            String getCode = code.getString("code");
            // Only "0000" counts as success. On failure the same "info" key holds the message
            // shown in the alert, not a signature.
            if ("0000".equals(getCode)) {
                sign = code.getString("info");           //签名
                cert =  code.getString("cert");          //公钥
                mobile =  code.getString("mobile");      //手机号
                setDialog();
                // A new presenter is created for each signature. signSrc is sent together with the
                // signature so the two can be checked against each other.
                esignLoginPresenter = new EsignLoginPresenter(this);
                esignLoginPresenter.getData("APP_KEY_PLACEHOLDER", "APP_ID_PLACEHOLDER", signSrc, sign, cert, mobile);
            } else {       //code 返回出错
                cancel();
                new AlertDialog.Builder(this).setTitle("标题").setMessage(code.getString("info")).setPositiveButton("确定", null).show();
            }
        } else {
            cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so super.onKeyDown does not run for it. The
        // ISLOGIN flag is cleared before finish, as the back button does.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            CustomSharedpreferences.setIsLogin(this, false, Type.ISLOGIN);
            if (dialog != null && !dialog.isShowing()) {
                dialog.dismiss();
                if (dialog == null && !dialog.isShowing()) {
                    cancel();
                }
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A failed update check is ignored, and "isUpdata" stays true, so the check runs again next
     * time.
     */
    @Override
    public void error(String msg) {

    }

    @Override
    public void Success(UpdateInfo updateInfo) {
        // The flag is cleared before the versions are compared, so even a check that finds no new
        // version is not repeated.
        CustomSharedpreferences.setUpdata(LoginActivity.this, false, "isUpdata");

        String isForce = updateInfo.getUpdating();
        String downUrl = updateInfo.getDown_url();
        String updateinfo = updateInfo.getVersion_diff();
        String appName = updateInfo.getMemo();

        // Versions are compared as plain strings; any difference counts as an update. A "0" starts
        // a normal update. A "1" forces the update, but only when the version notes are non-empty.
        // Any other value does nothing.
        if (!version.equals(updateInfo.getNew_version())) {
            try {
                if (isForce.equals("0")) {
                    updateUtil.normalUpdate(LoginActivity.this, appName, downUrl, updateinfo);

                } else if (isForce.equals("1") && !TextUtils.isEmpty(updateinfo)) {
                    updateUtil.forceUpdate(LoginActivity.this, appName, downUrl, updateinfo);
                }
            } catch (Exception e) {
                ToastUtils.show(LoginActivity.this, "下载地址不可用");
            }
        }
    }
}
