/*
 * Binds a mobile number to a user. It validates the number, requests an SMS verification code and
 * posts the number together with the entered code. startTime drives the view's countdown by
 * calling ontickText every second and timeFinish at the end, and closeTimer cancels it. Calls are
 * not queued. An invalid number only produces a toast and makes no request.
 */
package com.gx.gxonline.presenter.setting;

import android.os.CountDownTimer;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.register.VerificationCodeModel;
import com.example.m_frame.entity.PostModel.mine.PhoneBindingPost;
import com.example.m_frame.entity.PostModel.register.VerificationCodeResult;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.setting.PhoneBindingContract;
import com.gx.gxonline.http.NetworkDataManager;
import com.gx.gxonline.utils.VerificationUtil;

public class PhoneBindingPresenter implements PhoneBindingContract.Presenter {

    private PhoneBindingContract.View view;
    /**
     * Holds the timer from the latest startTime call. closeTimer cancels only this one.
     */
    private CountDownTimer countDownTimer;

    public PhoneBindingPresenter(PhoneBindingContract.View view){
        this.view = view;
    }

    // Counts down the given number of seconds, reporting the remaining seconds each tick
    public void startTime(long time) {
        // startTime(60) runs for 60000 ms with a tick every 1000 ms. onTick receives the remaining
        // milliseconds, and integer division truncates, so 59500 reaches the view as 59.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long last) {
                view.ontickText(last / 1000);
            }

            @Override
            public void onFinish() {
                view.timeFinish();
            }
        };
        countDownTimer.start();
    }

    public void closeTimer() {
        // The null check lets closeTimer run safely from teardown even if no countdown was ever
        // started.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }



    @Override
    public void updatePhone(String userid, String user_type, String mobilePhone,String telphone, String phoneCode,String smsunid) {
        // The number is validated before anything else, so a rejected number sends no request and
        // shows only the toast.
        if (!VerificationUtil.isPhoneNum(mobilePhone)) {
            view.showToast("请输入正确的手机号");
        }
        else {
            PhoneBindingPost phoneBindingPost = new PhoneBindingPost();
            phoneBindingPost.setUser_unid(userid);
            phoneBindingPost.setUser_type(user_type);
            phoneBindingPost.setMobilePhone(mobilePhone);
            phoneBindingPost.setVerification_code(phoneCode);
            phoneBindingPost.setSmsunid(smsunid);

            String postStr = GsonUtil.GsonString(phoneBindingPost);
            NetworkDataManager.updatePhone(postStr, new NetworkDataEventListener<BaseResultEntity>() {
                @Override
                public void OnFailure(String errorMsg) {
                    view.showToast(errorMsg);
                }

                @Override
                public void OnSuccess(BaseResultEntity data) {
                    view.Success(data);
                }
            });
        }
    }

    @Override
    public void sendRandomCode(String telphone) {
        if (!VerificationUtil.isPhoneNum(telphone)) {
            view.showToast("请输入正确的手机号");
        }
        else {

            VerificationCodeModel codeModel = new VerificationCodeModel();
            codeModel.setTelphone(telphone);
            codeModel.setSendtype("3");
            codeModel.setType(Type.TYPE);
            codeModel.setApp_id("YOUR_APP_ID");
            codeModel.setApp_secret("YOUR_APP_SECRET");
            GsonUtil.GsonString(codeModel);
            // view.startTime is called as soon as the request is issued, before any reply. A
            // failed send therefore still leaves the countdown running and only adds a toast.
            view.startTime();


            // Send type "3" and Type.TYPE are passed as separate arguments, the same values set on
            // codeModel above.
            NetworkDataManager.verificationCode("3", telphone, Type.TYPE, new NetworkDataEventListener<VerificationCodeResult>() {
                @Override
                public void OnFailure(String errorMsg) {
                    view.showToast(errorMsg);
                }

                @Override
                public void OnSuccess(VerificationCodeResult data) {
                    view.CodeSuccess(data);
                }
            });
        }
    }
}
