/*
 * Sends an appointment lookup for an area code and subject name and reports the result to the
 * view. getData packs both values into an Appintment_model and serialises it to JSON with
 * GsonUtil. It then hands that string to NetworkDataManager.MakeAnAppointment, whose listener
 * passes the error text to view.onError or the parsed AppintmentBean to view.onSuccess.
 */
package com.gx.gxonline.presenter.appointment;

import com.example.m_frame.entity.Model.appintment_bean.AppintmentBean;
import com.example.m_frame.entity.Model.appintment_bean.Appintment_model;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.Appointment.AppointmentContract;
import com.gx.gxonline.http.NetworkDataManager;

public class AppointmentPresenter implements AppointmentContract.Presenter {
    /**
     * Set once in the constructor; both callbacks call it without a null check, so it must be
     * non-null whenever a reply arrives.
     */
    private AppointmentContract.View view;

    public AppointmentPresenter(AppointmentContract.View view) {
        this.view = view;
    }


    @Override
    public void getData(String areacode,String sub_name) {
        Appintment_model ap=new Appintment_model();
        ap.setAreacode(areacode);
        ap.setSub_name(sub_name);
        String test = GsonUtil.GsonString(ap);
        NetworkDataManager.MakeAnAppointment(test, new NetworkDataEventListener<AppintmentBean>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.onError(errorMsg);

            }

            @Override
            public void OnSuccess(AppintmentBean data) {
                view.onSuccess(data);
            }
        });

    }
}
