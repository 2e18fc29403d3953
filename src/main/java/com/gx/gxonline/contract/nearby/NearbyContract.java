/*
 * The presenter searches near a point and the view receives NearbyInfo or an error message.
 */
package com.gx.gxonline.contract.nearby;

import com.example.m_frame.entity.Model.nearby.NearbyInfo;

public class NearbyContract {

    public interface Presenter {
        /**
         * Coordinates are doubles, but distance, pageIndex and pageSize are strings, so numeric
         * values must be converted before calling.
         */
        void nearby(double point_x, double point_y, String distance, String pageIndex, String pageSize);
    }

    public interface View {
        void onNearbySuccess(NearbyInfo nearbyInfo);

        void onNearbyError(String message);
    }
}
