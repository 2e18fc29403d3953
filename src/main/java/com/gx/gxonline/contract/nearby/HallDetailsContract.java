/*
 * The presenter fetches one hall's details by id. The view receives the HallInfo or an error
 * message.
 */
package com.gx.gxonline.contract.nearby;

import com.example.m_frame.entity.Model.nearby.HallInfo;

public class HallDetailsContract {

    public interface Presenter {
        void halldetail(String id);
    }

    public interface View {
        void onHallDetailSuccess(HallInfo hallInfo);

        void onHallDetailError(String message);
    }
}
