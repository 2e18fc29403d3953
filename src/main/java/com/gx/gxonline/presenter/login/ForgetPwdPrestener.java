/*
 * Submits a password reset and reports the outcome to the view. forgetPwd fills and serializes a
 * ForgetPwdModel, but the network call receives telphone, verification_code, new_pwd, type and
 * smsunid as separate arguments. On failure, onError receives the message from the listener. On
 * success, the ForgetPwdResult is not read and onSuccess always receives the same fixed text.
 */
package com.gx.gxonline.presenter.login;

import com.example.m_frame.entity.Model.login.ForgetPwdModel;
import com.example.m_frame.entity.PostModel.ForgetPwdResult;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.ForgetPwdContract;
import com.gx.gxonline.http.NetworkDataManager;

public class ForgetPwdPrestener implements ForgetPwdContract.Presenter {

    private ForgetPwdContract.View view;

    public ForgetPwdPrestener(ForgetPwdContract.View view) {
        this.view = view;
    }

    @Override
    public void forgetPwd(String app_id, String app_secret, String telphone, String verification_code, String new_pwd, String type,String sendtype,String smsunid) {
        ForgetPwdModel forgetPwdModel = new ForgetPwdModel();
        forgetPwdModel.setTelphone(telphone);
        forgetPwdModel.setVerification_code(verification_code);
        forgetPwdModel.setNew_pwd(new_pwd);
        forgetPwdModel.setUser_type(type);
        forgetPwdModel.setSendtype(sendtype);
        forgetPwdModel.setApp_id(app_id);
        forgetPwdModel.setApp_secret(app_secret);
        String postStr = GsonUtil.GsonString(forgetPwdModel);
        NetworkDataManager.forgetPwd(telphone,verification_code,new_pwd,type,smsunid,new NetworkDataEventListener<ForgetPwdResult>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void OnSuccess(ForgetPwdResult data) {
                // The same confirmation text is shown whatever the reply contains.
                view.onSuccess("修改成功");
            }
        });
    }
}
