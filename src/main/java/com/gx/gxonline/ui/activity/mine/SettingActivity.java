/*
 * Shows the account settings screen, adapting its rows to the current login type and routing each
 * row tap to another screen or action. initData sets up the update utility and presenters and
 * chooses row visibility from Type.TYPE and the cached login results. onClick, bound to twelve
 * ids, dispatches on the view id. Checking for updates is a round trip: onClick records the
 * installed version and asks the presenter, which later calls Success(UpdateInfo) or error.
 * Clearing the cache shares the task field with onClick and finishes through the handler.
 */
package com.gx.gxonline.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.UpdateInfo;
import com.example.m_frame.entity.Model.login.UserEntity;
import com.example.m_frame.utils.LoadingDialog;
import com.example.m_frame.utils.ToastUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.setting.CloseMessageContract;
import com.gx.gxonline.contract.setting.UpdateContract;
import com.gx.gxonline.presenter.setting.CloseMessagePresenter;
import com.gx.gxonline.presenter.setting.UpdateInfoPresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.activity.StartActivity;
import com.gx.gxonline.ui.activity.UnCreateActivity;
import com.gx.gxonline.ui.activity.apply.SetFilePathActivity;
import com.gx.gxonline.ui.activity.mine.setting.BasicInformationActivity;
import com.gx.gxonline.ui.activity.setting.AboutActivity;
import com.gx.gxonline.ui.activity.setting.AddressListActivity;
import com.gx.gxonline.ui.activity.setting.LegalInformationAcitivity;
import com.gx.gxonline.ui.activity.setting.ManagerActivity;
import com.gx.gxonline.ui.activity.setting.PassWordSettingActivity;
import com.gx.gxonline.ui.activity.setting.PhoneBindingActivity;
import com.gx.gxonline.utils.CustomSharedpreferences;
import com.gx.gxonline.utils.UpdateUtil;
import com.gx.gxonline.utils.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class SettingActivity extends BaseActivity implements UpdateContract.View,CloseMessageContract.View {
    @InjectView(R.id.bar_btnleft)
    ImageView barBtnleft;
    @InjectView(R.id.bar_title)
    TextView barTitle;
    @InjectView(R.id.bar_btnright)
    ImageButton barBtnright;
    @InjectView(R.id.mine_setting_basicinformation)
    RelativeLayout mineSettingBasicinformation;
    @InjectView(R.id.mine_setting_passwordsetting)
    RelativeLayout mineSettingPasswordsetting;
    @InjectView(R.id.mine_setting_phonebinding)
    RelativeLayout mineSettingPhonebinding;
    @InjectView(R.id.mine_setting_receivingaddress)
    RelativeLayout mineSettingReceivingaddress;
    @InjectView(R.id.mine_setting_feedback)
    RelativeLayout mineSettingFeedback;
    @InjectView(R.id.mine_setting_clearcache)
    RelativeLayout mineSettingClearcache;
    @InjectView(R.id.mine_setting_checkupdate)
    RelativeLayout mineSettingCheckupdate;
    @InjectView(R.id.activity_setting)
    LinearLayout activitySetting;
    @InjectView(R.id.mine_setting_about)
    RelativeLayout mineSettingAbout;
    @InjectView(R.id.mine_setting_legalinformation)
    RelativeLayout legalInformation;
    @InjectView(R.id.mine_setting_out)
    RelativeLayout mineSettingOut;
    @InjectView(R.id.islogin)
    TextView islogin;
    @InjectView(R.id.mine_setting_local)
    RelativeLayout mineSettingLocal;
    private AlertDialog.Builder mDialog;
    private UpdateInfoPresenter updateInfoPresenter;
    private CloseMessagePresenter closeMessagePresenter;
    private String version;
    private UpdateUtil updateUtil;
    @InjectView(R.id.switch3)
    Switch switch3;
    @InjectView(R.id.mine_setting_message)
    RelativeLayout mineSettingMessage;
    private String openpush;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        updateUtil = new UpdateUtil(this);
        updateInfoPresenter = new UpdateInfoPresenter(this);
        closeMessagePresenter = new CloseMessagePresenter(this);
        barBtnleft.setImageResource(R.drawable.bar_back);
        barTitle.setText(getResources().getString(R.string.mine_setting));
        // Type "01" with a personal result keeps the account rows as the layout defines them and
        // only hides the legal-information row; "02" with a legal result forces those rows
        // visible. Any other case, including a known type whose cached result is null, hides every
        // account row and the message row and relabels islogin.
        if (Type.TYPE.equals("01")&& CustomApplication.personalResult !=null){
            legalInformation.setVisibility(View.GONE);
        }else if (Type.TYPE.equals("02")&& CustomApplication.legalResult !=null){
            mineSettingBasicinformation.setVisibility(View.VISIBLE);
            legalInformation.setVisibility(View.VISIBLE);
            mineSettingPasswordsetting.setVisibility(View.VISIBLE);
            mineSettingPhonebinding.setVisibility(View.VISIBLE);
            mineSettingReceivingaddress.setVisibility(View.VISIBLE);
        }else{
            mineSettingMessage.setVisibility(View.GONE);
            mineSettingBasicinformation.setVisibility(View.GONE);
            legalInformation.setVisibility(View.GONE);
            mineSettingPasswordsetting.setVisibility(View.GONE);
            mineSettingPhonebinding.setVisibility(View.GONE);
            mineSettingReceivingaddress.setVisibility(View.GONE);
            islogin.setText("登 录");
        }
    }


    @OnClick({R.id.mine_setting_basicinformation, R.id.mine_setting_legalinformation, R.id.mine_setting_passwordsetting, R.id.mine_setting_phonebinding, R.id.mine_setting_receivingaddress, R.id.mine_setting_feedback, R.id.mine_setting_clearcache, R.id.mine_setting_checkupdate, R.id.mine_setting_about, R.id.mine_setting_out, R.id.mine_setting_local, R.id.bar_btnleft})
    public void onClick(View view) {
        // Any click first cancels a pending clear-cache task. For example, tapping clear cache and
        // then another row within 3000 ms stops the task, so the dialog is not dismissed by it and
        // the success toast never appears.
        if (task != null) {
            task.cancel();
        }
        switch (view.getId()) {
            case R.id.bar_btnleft:
                finish();
                break;
            case R.id.mine_setting_basicinformation:
                // The basic-information row opens a different screen per login type; with any
                // other type it only asks the user to log in.
                if (Type.TYPE.equals("01")) {
                    startActivity(BasicInformationActivity.class);
                } else if(Type.TYPE.equals("02")){
                    startActivity(LegalInformationAcitivity.class);
                }else {
                    ToastUtils.show(this,"请登录");
                }
                break;
            case R.id.mine_setting_legalinformation:
                startActivity(ManagerActivity.class);
                break;
            case R.id.mine_setting_passwordsetting:
                startActivity(PassWordSettingActivity.class);
                break;
            case R.id.mine_setting_phonebinding:
                startActivity(PhoneBindingActivity.class);
                break;
            case R.id.mine_setting_receivingaddress:
                startActivity(AddressListActivity.class);
                break;
            case R.id.mine_setting_feedback:
                startActivity(UnCreateActivity.class);
                break;
            case R.id.mine_setting_clearcache:
                final LoadingDialog loginDialog = new LoadingDialog(this);
                loginDialog.setMsg("清除缓存请稍后....");
                loginDialog.show();
                // The task is stored in the field so a later click can cancel it. After 3000 ms it
                // dismisses the dialog and posts message 0, so the handler shows the result toast.
                task = new TimerTask() {
                    @Override
                    public void run() {
                        if (loginDialog != null) {
                            loginDialog.dismiss();
                        }
                        handler.sendEmptyMessage(0);
                    }
                };
                Timer timer = new Timer();
                timer.schedule(task, 3000);
                break;
            case R.id.mine_setting_local:
                Intent intent=new Intent(this, SetFilePathActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_setting_checkupdate:
                // version is kept in the field because Success(UpdateInfo) compares the server's
                // version against it, so Success relies on this branch running first.
                version = Utils.getVersion(this);
                updateInfoPresenter.setUpdate("", version);
                break;
            case R.id.mine_setting_about:
                startActivity(AboutActivity.class);
                break;
            case R.id.mine_setting_out:
                JPushInterface.stopPush(this);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOut", true);
                // For any type other than "00", the saved account for that type is rewritten with
                // an empty password, so the stored login keeps the account but not its password.
                // Push is stopped before this step.
                if (!Type.TYPE.equals("00")) {
                    UserEntity model = CustomSharedpreferences.getLoginAccount(this,
                            Type.TYPE);
                    model.setPwd("");
                    CustomSharedpreferences.savaModel(this, model, Type.TYPE);
                }
                startActivity(StartActivity.class,bundle);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler once super.onCreate has returned. Views
        // are looked up in the activity, so the layout must already be in place or the required
        // lookups fail.
        ButterKnife.inject(this);
    }

    @Override
    public void Success(UpdateInfo updateInfo) {
        //0 普通 1 强制更新
        String isForce = updateInfo.getUpdating();
        //下载地址
        String downUrl = updateInfo.getDown_url();
        //更新内容
        String updateinfo = updateInfo.getVersion_diff();
        //当前app名字
        String appName = updateInfo.getMemo();

        // An update is offered only when new_version differs from the installed version by plain
        // string equality, so any difference, older or newer, counts. Flag "0" offers an optional
        // update; "1" forces one only when the diff text is non-empty. For example, version "1.0",
        // new_version "1.1", flag "1" and an empty diff fall through to the up-to-date toast.
        if (!version.equals(updateInfo.getNew_version())) {
            try {
                //弹出更新提示框
                if (isForce.equals("0")) {
                    updateUtil.normalUpdate(this, appName, downUrl, updateinfo);
                } else if (isForce.equals("1") && !TextUtils.isEmpty(updateinfo)) {
                    updateUtil.forceUpdate(this, appName, downUrl, updateinfo);
                } else {
                    ToastUtils.show(this, "您已经是最新版本了");
                }
            } catch (Exception e) {
                ToastUtils.show(this, "下载地址不可用");
            }
        } else {
            ToastUtils.show(this, "您已经是最新版本了");
        }
    }

    @Override
    public void Success(BaseResultEntity baseResultEntity) {

    }

    /**
     * Presenter failures are shown to the user as a toast with the message unchanged.
     */
    @Override
    public void error(String msg) {
        ToastUtils.show(this,msg);
    }

    /**
     * Holds the single pending clear-cache task. Each new clear-cache tap replaces it, and onClick
     * cancels it on every click.
     */
    private TimerTask task;
    /**
     * Created on the activity's thread, so message 0 sent from the timer thread is handled there;
     * no other message value is acted on.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    ToastUtils.show(SettingActivity.this, "清除成功");
                    break;
            }
        }
    };
}
