/*
 * Performs the same e-sign login as EsignLoginPresenter but also sends a password. getData fills
 * an EsignLoginModel2 with the app id and secret, PKI random number, Base64 signature and
 * certificate, mobile number and password, serialises it with GsonUtil and posts it through
 * NetworkDataManager.esignTestLogin2. A non-null result is stored in
 * CustomApplication.personalResult and then given to view.onSuccess; errors go to view.onError.
 */
package com.gx.gxonline.presenter.esignlogin;

import com.example.m_frame.entity.Model.login.PersonalLoginResult;
import com.example.m_frame.entity.Model.signlogin.EsignLoginModel2;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.contract.esign.EsignLoginContract2;
import com.gx.gxonline.http.NetworkDataManager;

public class EsignLoginPresenter2 implements EsignLoginContract2.Presenter {
    private EsignLoginContract2.View view;

    public EsignLoginPresenter2(EsignLoginContract2.View view) {
        this.view = view;
    }

    @Override
    public void getData(String app_id, String app_secret, String pkiRandomNum, String strB64Sign, String strB64Cert, String mobile, String pwd) {
        EsignLoginModel2 esignLoginModel = new EsignLoginModel2();
        esignLoginModel.setApp_id(app_id);
        esignLoginModel.setApp_secret(app_secret);
        esignLoginModel.setPkiRandomNum(pkiRandomNum);
        esignLoginModel.setStrB64Sign(strB64Sign);
        esignLoginModel.setStrB64Cert(strB64Cert);
        esignLoginModel.setUser_mobile_phone(mobile);
        esignLoginModel.setPassword(pwd);
        String test = GsonUtil.GsonString(esignLoginModel);
        NetworkDataManager.esignTestLogin2(test, new NetworkDataEventListener<PersonalLoginResult>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void OnSuccess(PersonalLoginResult data) {
                // The static field is assigned before view.onSuccess, so code run from the view's
                // callback already sees the new login. A null result updates nothing and calls no
                // view method.
                if(data!=null) {
                    CustomApplication.personalResult = data;
                    view.onSuccess(data);
                }
            }
        });
    }
}
