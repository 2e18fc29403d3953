/*
 * Handles SMS verification codes and login. getCode requests a code for a phone number, stores the
 * returned smsunid in the static CustomApplication.smsunid field, and passes it to the view. login
 * chooses a personal or legal-person login from type and forwards the credentials together with an
 * smsunid supplied by the caller. Every outcome reaches the view through its onError or onSuccess
 * methods.
 */
package com.gx.gxonline.presenter.register;

import com.example.m_frame.entity.Model.login.LegalLoginResult;
import com.example.m_frame.entity.Model.login.PersonalLoginResult;
import com.example.m_frame.entity.Model.register.VerificationCodeModel;
import com.example.m_frame.entity.PostModel.LoginPostModel;
import com.example.m_frame.entity.PostModel.register.VerificationCodeResult;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.contract.register.VerificationCodeContract;
import com.gx.gxonline.http.NetworkDataManager;

public class VerificationCodePresent implements VerificationCodeContract.Presenter {

    private VerificationCodeContract.View view;

    public VerificationCodePresent(VerificationCodeContract.View view) {
        this.view = view;
    }

    @Override
    public void getCode(String app_id, String app_secret,String phone, String sendType, String type) {

        VerificationCodeModel model = new VerificationCodeModel();
        // type must not be null, since equals is called on it. An empty type leaves the model's
        // type unset.
        if (!type.equals(""))
            model.setType(type);
        model.setTelphone(phone);
        model.setSendtype(sendType);
        model.setApp_id(app_id);
        model.setApp_secret(app_secret);

        GsonUtil.GsonString(model);
        NetworkDataManager.verificationCode(sendType,phone,type, new NetworkDataEventListener<VerificationCodeResult>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void OnSuccess(final VerificationCodeResult bean) {
                // The static field is written before the view is told, so when onSuccess runs the
                // same smsunid is already readable from CustomApplication. Each new code
                // overwrites the previous one.
                CustomApplication.smsunid = bean.getSmsunid();
                view.onSuccess(bean.getSmsunid());
            }

        });
    }

    @Override
    public void login(String app_id, String app_secret, String login_typ, String username, String password, String type, String smsunid) {
        LoginPostModel loginPostModel = new LoginPostModel();
        loginPostModel.setUsertype(type);
        loginPostModel.setUsername(username);
        loginPostModel.setType(login_typ);
        GsonUtil.GsonString(loginPostModel);
        // 1 = personal, 2 = legal person
        switch (Integer.valueOf(type)) {
            // This is the same dispatch as in registration. Integer.valueOf rejects a non-numeric
            // or null type with NumberFormatException, and a number other than 1 or 2 sends
            // nothing and calls nothing back.
            case 1:
                // The argument order shifts here: type becomes the usertype parameter and
                // login_typ becomes the type parameter, matching the signature of personalLogin
                // and legalLogin.
                personalLogin(type, username, password,login_typ, smsunid);
                break;
            case 2:
                legalLogin(type,username,password,login_typ, smsunid);
                break;
        }
    }

    public void personalLogin(String usertype,String username,String passwd,String type,String smsunid){
        NetworkDataManager.personalLogin(usertype,username,passwd,type,smsunid, new NetworkDataEventListener<PersonalLoginResult>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void OnSuccess(PersonalLoginResult data) {
                view.onSuccess(data);
            }

        });
    }

    public void legalLogin(String usertype,String username,String passwd,String type,String smsunid){
        NetworkDataManager.LegalLogin(usertype,username,passwd,type,smsunid, new NetworkDataEventListener<LegalLoginResult>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void OnSuccess(LegalLoginResult data) {
                view.onSuccess(data);
            }

        });
    }
}
