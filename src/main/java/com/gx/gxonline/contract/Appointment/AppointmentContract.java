/*
 * Pairs a presenter that fetches appointment data by user id and token with a view that receives
 * an AppintmentBean or an error message.
 */
package com.gx.gxonline.contract.Appointment;

import com.example.m_frame.entity.Model.appintment_bean.AppintmentBean;

public class AppointmentContract {

    public interface Presenter {
        void getData(String userid, String userToken);
    }

    public interface View {
        void onSuccess(AppintmentBean appintmentBean);

        void onError(String message);
    }
}
