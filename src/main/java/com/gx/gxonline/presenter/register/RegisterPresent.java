/*
 * Registers a new account. register copies every argument into a RegisterModel, serializes it with
 * Gson, and picks the personal or legal-person endpoint from type. Both endpoint methods report to
 * the same onError and onSuccess pair on the view, so the callback alone does not show which route
 * ran.
 */
package com.gx.gxonline.presenter.register;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.register.RegisterModel;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.register.RegisterContract;
import com.gx.gxonline.http.NetworkDataManager;

public class RegisterPresent implements RegisterContract.Presenter {

    private RegisterContract.View view;

    public RegisterPresent(RegisterContract.View view) {
        this.view = view;
    }

    @Override
    public void register(String app_id, String app_secret, String type, String telphone, String verification_code, String password, String smsunid) {
        RegisterModel model = new RegisterModel();
        model.setType(type);
        model.setTelphone(telphone);
        model.setVerification_code(verification_code);
        model.setPassword(password);
        model.setApp_id(app_id);
        model.setApp_secret(app_secret);
        model.setSmsunid(smsunid);

        // The body is built once before the switch, so both routes send identical JSON, including
        // the type field.
        String test = GsonUtil.GsonString(model);
        // 1 = personal, 2 = legal person
        switch (Integer.valueOf(type)) {
            // Integer.valueOf throws NumberFormatException for a non-numeric or null type. Any
            // other number, say 3, matches no case, so nothing is sent and the view gets no
            // callback.
            case 1:
                personal(test);
                break;
            case 2:
                legaler(test);
                break;
        }
    }

    /**
     * This method is public, so a caller can also send a ready JSON string directly and skip the
     * model building in register.
     */
    public void personal(String test) {
        NetworkDataManager.personalRegister(test, new NetworkDataEventListener<BaseResultEntity>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void OnSuccess(BaseResultEntity bean) {
                view.onSuccess(bean);
            }

        });
    }

    public void legaler(String test) {
        NetworkDataManager.legalerRegister(test, new NetworkDataEventListener<BaseResultEntity>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void OnSuccess(BaseResultEntity bean) {
                view.onSuccess(bean);
            }

        });
    }
}
