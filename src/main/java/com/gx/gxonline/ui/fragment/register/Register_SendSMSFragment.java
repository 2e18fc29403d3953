/*
 * Second registration step: collects the SMS code and runs a 60-second resend countdown. Depending
 * on Type.LOGINTYPE, it then either stores the code and moves the pager on, or logs the user in
 * directly. Runnable and handler share the countdown state: runnable decrements seconds and sends
 * message 0, the handler redraws tv_seconds and schedules the next tick, and seconds == 60 marks
 * the countdown idle. Code requests and the login both report through onSuccess, which tells them
 * apart by whether the result is a String.
 */
package com.gx.gxonline.ui.fragment.register;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.example.m_frame.entity.Model.login.LegalLoginResult;
import com.example.m_frame.entity.Model.login.LoginResult;
import com.example.m_frame.entity.Model.login.PersonalLoginResult;
import com.example.m_frame.entity.Model.login.UserEntity;
import com.gx.gxonline.R;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.register.VerificationCodeContract;
import com.gx.gxonline.entity.result.EventBusResult;
import com.gx.gxonline.presenter.register.VerificationCodePresent;
import com.gx.gxonline.ui.activity.MainActivity;
import com.gx.gxonline.ui.activity.RegisterActivity;
import com.gx.gxonline.ui.fragment.BaseFragment;
import com.gx.gxonline.utils.CustomSharedpreferences;
import com.gx.gxonline.utils.InitData;
import com.gx.gxonline.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 注册的第二个页面：短信验证码页
 */
public class Register_SendSMSFragment extends BaseFragment implements VerificationCodeContract.View {
    @InjectView(R.id.bar_btnleft)
    ImageView btn_back;
    @InjectView(R.id.bar_title)
    TextView tv_title;
    @InjectView(R.id.sendsms_tv_phone)
    TextView tv_phone;//已经发送号码
    @InjectView(R.id.sendsms_tv_seconds)
    TextView tv_seconds;//重新发送验证码按钮
    @InjectView(R.id.sendsms_et_phone)
    EditText et_code;//验证码
    private RegisterActivity act;
    private String smsunid;
    /**
     * 60 means idle; any other value means a countdown is running.
     */
    private int seconds = 60;
    private VerificationCodePresent present;

    @Override
    protected int getLayoutResource() {
        // Registration happens here, before the views exist, and the isRegistered check keeps a
        // repeated call from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            //加载的时候注册eventbus
            EventBus.getDefault().register(this);
        }
        return R.layout.sendsmsfragment_layout;
    }

    @Override
    protected void initData() {
        act = (RegisterActivity) getActivity();
        tv_title.setText(getActivity().getResources().getString(R.string.safecheck));
        btn_back.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.mipmap.t_arrow_left));
        tv_seconds.setText(getActivity().getString(R.string.getcode));
        present = new VerificationCodePresent(this);
    }

    @Override
    protected void initUI() {

    }

    @OnClick({R.id.bar_btnleft, R.id.sendsms_tv_seconds, R.id.sendsms_btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_btnleft:
                act.viewPager.setCurrentItem(0);
                break;
            case R.id.sendsms_tv_seconds:
                //重新发送验证码
                if (seconds == 60) {
                    act.setDialog();
                    // LOGINTYPE is parsed as an int; mode 2 sends an empty string where mode 0
                    // sends act.type.
                    switch (Integer.valueOf(Type.LOGINTYPE)) {
                        case 0:

                            present.getCode("YOUR_SIGN_KEY", "YOUR_APP_ID", act.phoneNumber, Type.SENDTYPE, act.type);
                            break;
                        case 2:
                            present.getCode("YOUR_SIGN_KEY", "YOUR_APP_ID", act.phoneNumber, Type.SENDTYPE, "");
                            break;
                    }
                    // Removing any queued tick before posting keeps a single chain of ticks alive.
                    handler.removeCallbacks(runnable);
                    handler.post(runnable);
                }
                break;
            case R.id.sendsms_btn_confirm:
                if (et_code.getText().toString().trim().equals("")) {
                    act.showToast(et_code.getHint().toString());
                } else {
                    switch (Integer.valueOf(Type.LOGINTYPE)) {
                        case 0:

                            act.verificationcode = et_code.getText().toString().trim();
                            // Message 1 stops the countdown and restores the resend label before
                            // leaving this page.
                            handler.sendEmptyMessage(1);
                            act.viewPager.setCurrentItem(2);
                            break;
                        case 2:
                            act.setDialog();
                            // The countdown is halted before logging in; smsunid is sent as an
                            // empty string when StringUtils.isEmpty reports it empty.
                            handler.removeCallbacks(runnable);
                            present.login("YOUR_SIGN_KEY", "YOUR_APP_ID", Type.LOGINTYPE, act.phoneNumber, et_code.getText().toString().trim(), act.type, StringUtils.isEmpty(smsunid) ? "" : smsunid);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, pending ticks would keep updating tv_seconds after the fragment is
        // destroyed.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onSuccess(Object date) {
        act.cancel();
        // A String result comes from getCode and carries the smsunid; anything else is treated as
        // the login result.
        if (date instanceof String) {//发送短信
            smsunid=(String)date;
            act.showToast("验证码已发送成功");
        } else {//登录
            // Type.TYPE is set before loginSuccess, which picks the stored result subtype from it.
            Type.TYPE = act.type;
            loginSuccess(date);
        }
    }

    @Override
    public void onError(String msg) {
        act.cancel();
        act.showToast(msg);
        //如果发送失败，就重置计时器状态
        seconds = 60;
        tv_seconds.setText(getActivity().getString(R.string.getcode));
        // Pending ticks are removed so the countdown stays idle after a failure.
        handler.removeMessages(0);
        handler.removeCallbacks(runnable);
    }

    public void loginSuccess(Object date) {
        // date must be a LoginResult; for MODEL[1] or MODEL[2] it is also kept on
        // CustomApplication under the matching subtype.
        InitData.initData((LoginResult) date);
        if (Type.TYPE.equals(Type.MODEL[1])) {
            CustomApplication.personalResult = (PersonalLoginResult) date;

        } else if (Type.TYPE.equals(Type.MODEL[2])) {
            CustomApplication.legalResult = (LegalLoginResult) date;
        }
        //缓存登录的账号（手机号，无密码）
        UserEntity entity = new UserEntity();
        entity.setAccount(act.phoneNumber);
        CustomSharedpreferences.setLoginAccount(context, entity, Type.TYPE);
        Intent intent = new Intent();
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the task is brought back and
        // the activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Eventbus接收信息
     *
     * @param event
     */
    @Subscribe
    public void onEventMainThread(EventBusResult event) {
        switch (event.getEventType()) {
            case 10:
                smsunid = (String) event.getObject();
                // Resetting to 60 before posting restarts the countdown from the top, even if one
                // was already running.
                seconds = 60;
                handler.removeCallbacks(runnable);
                handler.post(runnable);
                break;
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Trace: the first tick turns 60 into 59 and shows 重新发送(59). Ticks continue a
                    // second apart down to 0, then the next tick makes seconds -1, which restores
                    // 60 and the get-code label.
                    if (seconds > -1) {
                        tv_seconds.setText("重新发送(" + seconds + ")");
                        handler.postDelayed(runnable, 1000);
                    } else {
                        seconds = 60;
                        tv_seconds.setText(getActivity().getString(R.string.getcode));
                        handler.removeCallbacks(runnable);
                    }
                    break;
                // Message 1 is the stop signal sent when the code is accepted in mode 0.
                case 1:
                    seconds = 60;
                    tv_seconds.setText(getActivity().getString(R.string.getcode));
                    handler.removeCallbacks(runnable);
                    break;
            }
        }
    };
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Decrementing before sending message 0 means the handler always sees the new value.
            seconds--;
            handler.sendEmptyMessage(0);
        }
    };

}
