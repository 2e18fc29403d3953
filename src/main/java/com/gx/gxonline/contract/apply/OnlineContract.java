/*
 * Presenter and view pair that loads an OnlineResult by user key, token and apply id, or reports
 * an error message.
 */
package com.gx.gxonline.contract.apply;

import com.example.m_frame.entity.PostModel.apply.OnlineResult;
import com.gx.gxonline.interfaces.BasePresenter;
import com.gx.gxonline.interfaces.BaseView;

public class OnlineContract {

    public interface View extends BaseView<Presenter> {
        void onSuccess(OnlineResult result);

        void onError(String data);

    }

    public interface Presenter extends BasePresenter {
        void getData(String userKey, String userToken, String applyId);
    }
}
