/*
 * Performs an e-sign login. getData copies the app id and secret, the PKI random number, the
 * Base64 signature and certificate and the mobile number into an EsignLoginModel, serialises it to
 * JSON and posts it through NetworkDataManager.esignTestLogin. A non-null PersonalLoginResult is
 * written to the shared static CustomApplication.personalResult before the view is told, so other
 * code can read the logged-in user from there. Failures go to view.onError.
 */
package com.gx.gxonline.presenter.esignlogin;

import com.example.m_frame.entity.Model.login.PersonalLoginResult;
import com.example.m_frame.entity.Model.signlogin.EsignLoginModel;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.contract.esign.EsignLoginContract;
import com.gx.gxonline.http.NetworkDataManager;

public class EsignLoginPresenter implements EsignLoginContract.Presenter {
    private EsignLoginContract.View view;

    public EsignLoginPresenter(EsignLoginContract.View view) {
        this.view = view;
    }

    @Override
    public void getData(String app_id,String app_secret,String pkiRandomNum,String strB64Sign,String strB64Cert,String mobile) {
    EsignLoginModel esignLoginModel = new EsignLoginModel();
    esignLoginModel.setApp_id(app_id);
    esignLoginModel.setApp_secret(app_secret);
    esignLoginModel.setPkiRandomNum(pkiRandomNum);
    esignLoginModel.setStrB64Sign(strB64Sign);
    esignLoginModel.setStrB64Cert(strB64Cert);
    esignLoginModel.setUser_mobile_phone(mobile);
        String test = GsonUtil.GsonString(esignLoginModel);
        NetworkDataManager.esignTestLogin(test, new NetworkDataEventListener<PersonalLoginResult>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void OnSuccess(PersonalLoginResult data) {
                // A null result reaches neither view callback, so the view gets no reply at all,
                // and the stored login result keeps its previous value.
                if(data!=null){
                    CustomApplication.personalResult = data;
                    view.onSuccess(data);
                }
            }
        });

    }
}
