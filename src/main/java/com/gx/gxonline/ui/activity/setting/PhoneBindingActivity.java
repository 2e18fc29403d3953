/*
 * Changes the user's bound mobile number using an SMS verification code. initData loads the user
 * id and current number by account type, then resumes any countdown saved by an earlier instance.
 * The send-code tap asks the presenter for a code. The presenter then drives startTime,
 * ontickText, timeFinish and CodeSuccess, which update the button and keep smsunid. The confirm
 * tap sends updatePhone. Success writes the new number into the in-memory login result and the
 * stored account. onDestroy saves the remaining seconds and a timestamp so a reopened screen can
 * continue the countdown.
 */
package com.gx.gxonline.ui.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.m_frame.entity.PostModel.register.VerificationCodeResult;
import com.example.m_frame.utils.ToastUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.setting.PhoneBindingContract;
import com.gx.gxonline.presenter.setting.PhoneBindingPresenter;
import com.gx.gxonline.tools.PreferenceHelper;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.utils.CustomSharedpreferences;
import com.gx.gxonline.utils.StringUtils;

public class PhoneBindingActivity extends BaseActivity implements PhoneBindingContract.View {
    /**
     * Static, so it outlives one activity instance. It holds the number the last code was sent to,
     * is put back into the field when the countdown resumes, and is cleared by timeFinish.
     */
    private static String phoneing;
    @InjectView(R.id.back_img)
    ImageView backImg;
    @InjectView(R.id.title_text)
    TextView titleText;
    @InjectView(R.id.right_text)
    TextView rightText;
    @InjectView(R.id.right_bar_layout)
    LinearLayout rightBarLayout;
    @InjectView(R.id.bind_thisphone)
    TextView bindThisphone;
    @InjectView(R.id.textView)
    TextView textView;
    @InjectView(R.id.bind_newphone)
    EditText bindNewphone;
    @InjectView(R.id.bind_code)
    EditText bindCode;
    @InjectView(R.id.txt_sendverigycode)
    TextView txtSendverigycode;
    @InjectView(R.id.img_clear)
    ImageView imgClear;
    @InjectView(R.id.activity_phone_binding)
    LinearLayout activityPhoneBinding;


    private PhoneBindingPresenter phoneBindingPresenter;
    private String phoneOldNumber;
    private String userid = "";
    /**
     * Latest remaining count from ontickText, reset to 0 by timeFinish; onDestroy saves it as
     * code_time_remain.
     */
    private long times;
    /**
     * Set by CodeSuccess; stays null if no code was received, and updatePhone then gets an empty
     * string.
     */
    private String smsunid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_binding;
    }

    @Override
    public void initData() {
        phoneBindingPresenter = new PhoneBindingPresenter(this);
        if (Type.TYPE.equals("01")) {
            userid = CustomApplication.personalResult.getUnid();
            phoneOldNumber = CustomApplication.personalResult.getUser().getMobile_phone();
        } else if (Type.TYPE.equals("02")) {
            userid = CustomApplication.legalResult.getUnid();
            phoneOldNumber = CustomApplication.legalResult.getUmcEnterpriseUser().getMobile_phone();
        } else {
            ToastUtils.show(this, "游客不能执行");
            finish();
        }
        bindThisphone.setText(phoneOldNumber);
        // time is when a previous instance was destroyed, and rtime is the seconds it still had
        // left. Example: rtime 45, closed 20 s ago gives mistime 20 < 45, so the countdown
        // restarts at 25 and the button stays disabled. After 50 s, 50 ≥ 45 and nothing is
        // restored.
        long time = PreferenceHelper.readLong(this, "file_user", "code_time", (long) 0);
        long rtime = PreferenceHelper.readLong(this, "file_user", "code_time_remain", (long) 0);
        if (rtime != 0) {
            long mistime = (System.currentTimeMillis() - time) / 1000;
            if (mistime < rtime) {
                bindNewphone.setText(phoneing);
                phoneBindingPresenter.startTime(rtime - mistime);
                txtSendverigycode.setClickable(false);
                txtSendverigycode.setBackgroundResource(R.mipmap.verification_code_no);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        backImg.setImageResource(R.drawable.bar_back);
        titleText.setText(getResources().getString(R.string.mine_setting_bindphone));
        rightText.setText(R.string.sure);
    }

    @OnClick({R.id.back_img, R.id.right_text, R.id.txt_sendverigycode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_sendverigycode:
                // Only emptiness is checked before requesting a code; the number's format is not
                // checked here.
                if (TextUtils.isEmpty(bindNewphone.getText().toString())) {
                    ToastUtils.show(this, "请输入您要绑定的手机号");
                    return;
                }
                phoneBindingPresenter.sendRandomCode(bindNewphone.getText().toString());
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.right_text:
                // Errors are shown on the fields themselves rather than as toasts; the code is
                // sent without checking its length.
                if (TextUtils.isEmpty(bindNewphone.getText().toString())) {
                    bindNewphone.setError("请输入您要绑定的手机号");
                    return;
                } else if (TextUtils.isEmpty(bindCode.getText().toString())) {
                    bindCode.setError("请输入验证码");
                    return;
                }
                // Sends the user id, type, new number, old number, code and smsunid, or "" when no
                // code result has arrived yet.
                phoneBindingPresenter.updatePhone(userid, String.valueOf(Type.TYPE), bindNewphone.getText().toString(),
                        phoneOldNumber, bindCode.getText().toString(), StringUtils.isEmpty(smsunid) ? "" : smsunid);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both values are written even when no countdown is running; times is then 0, so the rtime
        // != 0 check in initData skips restoring.
        PreferenceHelper.write(this, "file_user", "code_time_remain", times);
        PreferenceHelper.write(this, "file_user", "code_time", System.currentTimeMillis());
        // The timer is stopped after its remaining time has been saved, so the saved value is the
        // last tick seen.
        phoneBindingPresenter.closeTimer();
    }

    @Override
    public void Success(BaseResultEntity baseResultEntity) {
        ToastUtils.show(this, "修改成功");
        // The in-memory login result is updated so the current session reads the new number
        // without logging in again.
        if (Type.TYPE.equals("01")) {
            CustomApplication.personalResult.getUser().setMobile_phone(bindNewphone.getText().toString());
        } else if (Type.TYPE.equals("02")) {
            CustomApplication.legalResult.getUmcEnterpriseUser().setMobile_phone(bindNewphone.getText().toString());
        }
        UserEntity userEntity = CustomSharedpreferences.getLoginAccount(this, Type.TYPE);
        // The new phone number replaces the stored login account name, not only the displayed
        // number.
        userEntity.setAccount(bindNewphone.getText().toString());
        CustomSharedpreferences.setLoginAccount(this, userEntity, Type.TYPE);
        finish();
    }

    @Override
    public void CodeSuccess(VerificationCodeResult baseResultEntity) {
        // Kept for the later updatePhone call, which sends it along with the entered code.
        smsunid = baseResultEntity.getSmsunid();
        ToastUtils.show(this, "获取成功");
    }

    @Override
    public void timeFinish() {
        // Clearing phoneing and times means the next onDestroy saves 0, so no stale countdown
        // resumes.
        phoneing = "";
        times = 0;
        txtSendverigycode.setClickable(true);
        txtSendverigycode.setText("重新发送");
        txtSendverigycode.setBackgroundResource(R.drawable.button_click_bule);
    }

    @Override
    public void ontickText(long time) {
        // Stored in the same unit that was passed to startTime, because initData compares it with
        // elapsed seconds.
        times = time;
        txtSendverigycode.setText("重新发送" + "(" + time + ")");

    }

    @Override
    public void startTime() {
        // The number is saved before the 60-count timer starts, so a reopened screen can put it
        // back while the countdown is still running.
        phoneing = bindNewphone.getText().toString();
        txtSendverigycode.setBackgroundResource(R.color.code_color);
        txtSendverigycode.setClickable(false);
        phoneBindingPresenter.startTime(60);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }
}
