/*
 * Logs in through e-sign with phone, code, name, id, cert type and role. The view receives a
 * PersonalLoginResult or an error message.
 */
package com.gx.gxonline.contract.esign;

import com.example.m_frame.entity.Model.login.PersonalLoginResult;

public class EsignLoginContract {

    public interface Presenter {
        void getData(String phone, String code, String name, String Id, String CertType, String userRole);
    }

    public interface View {
        void onSuccess(PersonalLoginResult esignLoginResult);

        void onError(String message);
    }
}
