/*
 * The presenter requests e-sign random-number data for a phone number. The view receives an
 * ESignRandomNumBean or an error message.
 */
package com.gx.gxonline.contract.esign;

import com.example.m_frame.entity.Model.signlogin.ESignRandomNumBean;

public class EsignContract {

    public interface Presenter {
        void getData(String phone);
    }

    public interface View {
        void onSuccess(ESignRandomNumBean eSignRandomNumBean);

        void onError(String message);
    }
}
