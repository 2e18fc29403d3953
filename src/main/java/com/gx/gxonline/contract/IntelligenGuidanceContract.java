/*
 * MVP contract for guided services. Both presenter methods take size, page, radius and keyword,
 * and the second also takes a user id. Both results come back through the single onSuccess
 * callback.
 */
package com.gx.gxonline.contract;

import com.example.m_frame.entity.Model.intelligentGuidance.IntelligenGuidanceInfo;
import com.gx.gxonline.interfaces.IBaseView;

public class IntelligenGuidanceContract {

    public interface View extends IBaseView {

        void onSuccess(IntelligenGuidanceInfo info);

    }

    public interface Presenter {
        void getIntelligenGuidance(String size, String page, String radius, String keyword);

        void getMoreHotLogin(String size, String page, String radius, String keyword, String userId);
    }

}
