/*
 * Lets a logged-in user change their password. initData creates the presenter and takes the user
 * id from the personal or legal login result, depending on Type.TYPE. A tap on the right-hand text
 * runs the checks in onClick, and only a fully valid form reaches netWork. netWork opens the
 * dialog and calls the presenter, which answers through Success or showToast; both close the
 * dialog. On success, the new password is written into the stored login account and StartActivity
 * is opened.
 */
package com.gx.gxonline.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.login.UserEntity;
import com.example.m_frame.utils.ToastUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.setting.PassWordSettingContract;
import com.gx.gxonline.presenter.setting.PassWordSettingPresenter;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.activity.StartActivity;
import com.gx.gxonline.utils.CustomSharedpreferences;
import com.gx.gxonline.utils.StringUtils;
import com.gx.gxonline.utils.VerificationUtil;

public class PassWordSettingActivity extends BaseActivity implements PassWordSettingContract.View {
    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.title_text)
    TextView titleText;
    @InjectView(R.id.right_text)
    TextView rightText;
    @InjectView(R.id.right_bar_layout)
    LinearLayout rightBarLayout;
    @InjectView(R.id.setting_password_old)
    EditText settingPasswordOld;
    @InjectView(R.id.setting_password_new)
    EditText settingPasswordNew;
    @InjectView(R.id.setting_password_once)
    EditText settingPasswordOnce;
    @InjectView(R.id.activity_password_setting)
    LinearLayout activityPasswordSetting;

    /**
     * Created in initData with this activity as the view, so the presenter's replies come back
     * through Success and showToast.
     */
    private PassWordSettingPresenter passWordSettingPresenter;
    /**
     * Set only for type "01" or "02"; for any other type it keeps its default value.
     */
    private String userid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_setting;
    }

    @Override
    public void initData() {
        passWordSettingPresenter = new PassWordSettingPresenter(this);
        // "01" reads the id from personalResult and "02" from legalResult; both must already be
        // filled before this screen opens.
        if (Type.TYPE.equals("01")) {
            userid = CustomApplication.personalResult.getUnid();
        } else if (Type.TYPE.equals("02")) {
            userid = CustomApplication.legalResult.getUnid();
        }

    }

    public void netWork() {
      // setDialog is paired with cancel() in both Success and showToast, so every presenter reply
      // closes what was opened here.
      setDialog();
         // Sends the type, user id, old password and new password. The confirmation field is not
         // sent, because onClick has already required it to equal the new one.
         passWordSettingPresenter.updatePassword(String.valueOf(Type.TYPE),userid,settingPasswordOld.getText().toString(),settingPasswordNew.getText().toString());

    }

    /**
     * 密码更新接口返回
     *
     * @param baseResultEntity
     */
    @Override
    public void Success(BaseResultEntity baseResultEntity) {
        cancel();
        //更新sp里面的密码
        UserEntity userEntity = CustomSharedpreferences.getLoginAccount(this, Type.TYPE);
        // The new password is read again from the field, not from the request, so the saved value
        // is whatever the field holds when the reply arrives.
        userEntity.setPwd(settingPasswordNew.getText().toString());
        CustomSharedpreferences.setLoginAccount(this, userEntity, Type.TYPE);
        // Closes this screen, then opens StartActivity with the boolean "isOut" set to true.
        finish();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOut",true);
        startActivity(StartActivity.class,bundle);
    }

    @Override
    public void showToast(String msg) {
        cancel();
        ToastUtils.show(this, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields are null until inject runs, so the three setters below depend on coming
        // after it.
        ButterKnife.inject(this);
        backImg.setImageResource(R.drawable.bar_back);
        titleText.setText(getResources().getString(R.string.password_setting));
        rightText.setText(R.string.sure);
    }

    @OnClick({R.id.back_img, R.id.right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.right_text:
                //完成
                if (StringUtils.isEmpty(settingPasswordOld.getText().toString())){
                    ToastUtils.show(PassWordSettingActivity.this,"请输入旧密码");
                    return;
                }else if (StringUtils.isEmpty(settingPasswordNew.getText().toString())){
                    ToastUtils.show(PassWordSettingActivity.this,"请输入新密码");
                    return;
                }else if (StringUtils.isEmpty(settingPasswordOnce.getText().toString())){
                    ToastUtils.show(PassWordSettingActivity.this,"请再次输入新密码");
                    return;
                }else if (settingPasswordOld.getText().toString().equals(settingPasswordNew.getText().toString())){
                    ToastUtils.show(PassWordSettingActivity.this,"新密码不能与旧密码一致");
                    return;
                }else if(settingPasswordNew.getText().toString().length()<6){
                    ToastUtils.show(PassWordSettingActivity.this,"新密码长度不能低于6位");
                    return;
                }else if(!VerificationUtil.isContainAll(settingPasswordNew.getText().toString())){
                    ToastUtils.show(PassWordSettingActivity.this,"密码必须同时包含小写字母及数字");
                    return;
                }else if(settingPasswordNew.getText().toString().equals(settingPasswordOnce.getText().toString())){


                    netWork();
                }else {
                    ToastUtils.show(PassWordSettingActivity.this,"两次输入的密码不一样");
                    return;
                }
                break;
        }

    }
}
