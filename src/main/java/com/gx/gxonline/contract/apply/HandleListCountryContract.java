/*
 * Uses the same view callbacks as the handle list contract, but the presenter takes its whole
 * query as one raw Map. Key names and value types are therefore not checked when the code
 * compiles.
 */
package com.gx.gxonline.contract.apply;

import com.example.m_frame.entity.PostModel.apply.HandleListResult;
import com.gx.gxonline.interfaces.BasePresenter;
import com.gx.gxonline.interfaces.BaseView;

import java.util.Map;

public class HandleListCountryContract {
    public interface View extends BaseView<Presenter> {
        void onSuccess(HandleListResult result);

        void onError(String data);

    }

    public interface Presenter extends BasePresenter {
        void getDataList(Map params);
    }
}
