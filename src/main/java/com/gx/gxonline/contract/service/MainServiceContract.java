/*
 * Defines the contract for fetching the service list, where the presenter takes only a timestamp
 * and the view receives a BMService or an error message.
 */
package com.gx.gxonline.contract.service;

import com.example.m_frame.entity.Model.service.BMService;
import com.gx.gxonline.interfaces.BasePresenter;
import com.gx.gxonline.interfaces.BaseView;

/**
 * Function:获取百名服务
 */

public class MainServiceContract {
    public interface View extends BaseView<Presenter> {

        void onSuccess(BMService data);
        void onError(String errorMsg);

    }

    public interface Presenter extends BasePresenter {

        void MainService(String timeStamp);
    }
}
