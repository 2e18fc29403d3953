/*
 * Third registration step: checks the chosen password, then sends a register request carrying the
 * phone number and SMS code collected by earlier steps on RegisterActivity. On success the
 * password is stored on the activity and the pager moves forward one item. On failure the dialog
 * closes and the message is shown. initData must run first, because it sets act and present.
 */
package com.gx.gxonline.ui.fragment.register;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.BaseResultEntity;
import com.gx.gxonline.R;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.register.RegisterContract;
import com.gx.gxonline.presenter.register.RegisterPresent;
import com.gx.gxonline.ui.activity.RegisterActivity;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.StringUtils;
import com.gx.gxonline.utils.VerificationUtil;

/**
 * 第三个界面：设置密码
 */
public class Register_SetPwdFragment extends BaseFragment implements RegisterContract.View{
    @InjectView(R.id.bar_btnleft)
    ImageView btn_back;
    @InjectView(R.id.bar_title)
    TextView tv_title;
    @InjectView(R.id.setpwd_et_pwd)
    EditText et_pwd;
    @InjectView(R.id.setpwd_et_pwdagain)
    EditText et_pwdAgain;
    private RegisterActivity act;
    private RegisterPresent present;

    @Override
    protected int getLayoutResource() {
        return R.layout.setpwdfragment_layout;
    }

    @Override
    protected void initData() {
        act = (RegisterActivity) getActivity();
        tv_title.setText(getActivity().getResources().getString(R.string.pwdSetting));
        btn_back.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.mipmap.t_arrow_left));
        present = new RegisterPresent(this);
        // On the MODEL[0] path the title is set twice to the same string; on the MODEL[2] path it
        // is replaced.
        if (Type.LOGINTYPE.equals(Type.MODEL[0])) {
            tv_title.setText(getActivity().getResources().getString(R.string.pwdSetting));
        } else if (Type.LOGINTYPE.equals(Type.MODEL[2])) {
            tv_title.setText("密码输入");
        }
    }

    @Override
    protected void initUI() {

    }

    @OnClick({R.id.bar_btnleft, R.id.setpwd_btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_btnleft:
                act.viewPager.setCurrentItem(1);
                break;
            case R.id.setpwd_btn_confirm:
                if (isNext()) {
                    act.setDialog();
                    // smsunid is read from CustomApplication, not from the SMS step's field, and
                    // an empty string is sent when StringUtils.isEmpty reports it empty.
                    present.register("YOUR_SIGN_KEY", "YOUR_APP_ID", act.type, act.phoneNumber, act.verificationcode, et_pwd.getText().toString().trim(), StringUtils.isEmpty(CustomApplication.smsunid) ? "" : CustomApplication.smsunid);
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object date) {
        act.cancel();
        BaseResultEntity result=(BaseResultEntity)date;

        act.showToast("通过实名认证的用户，可以享受更多服务");
        // act.pwd is only set after the server has accepted the registration.
        act.pwd = et_pwd.getText().toString().trim();
        // Moves relative to the current item rather than to a fixed index.
        act.viewPager.setCurrentItem(act.viewPager.getCurrentItem() + 1);

    }

    @Override
    public void onError(String msg) {
        act.cancel();
        act.showToast(msg);
    }

    /**
     * 判断密码是否正确
     */
    public boolean isNext() {
        String pwd = et_pwd.getText().toString().trim();
        String pwd_again = et_pwdAgain.getText().toString().trim();
        // Checks stop at the first failure: "abc12" gets the six-character hint before
        // isLetterDigit runs, and the match check is reached only after both earlier checks pass.
        if (pwd.length() < 6) {
            act.showToast(context.getString(R.string.hint_sixpwd));
            return false;
        } else if (!VerificationUtil.isLetterDigit(pwd)) {
            act.showToast(context.getString(R.string.hint_pwdrule));
            return false;
        } else if (!pwd_again.equals(pwd)) {
            act.showToast(context.getString(R.string.hint_pwdDifferent));
            return false;
        } else {
            return true;
        }

    }
}
