/*
 * Same as EsignLoginContract, except that getData takes a seventh argument, aliuserId, after
 * userRole. Results use the same PersonalLoginResult callback.
 */
package com.gx.gxonline.contract.esign;

import com.example.m_frame.entity.Model.login.PersonalLoginResult;

public class EsignLoginContract2 {

    public interface Presenter {
        void getData(String phone, String code, String name, String Id, String CertType, String userRole,String aliuserId);
    }

    public interface View {
        void onSuccess(PersonalLoginResult esignLoginResult);

        void onError(String message);
    }
}
