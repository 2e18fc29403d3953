/*
 * Presenter and view pair for a paged list query whose result arrives as a HandleListResult or as
 * an error message.
 */
package com.gx.gxonline.contract.apply;

import com.example.m_frame.entity.PostModel.apply.HandleListResult;
import com.gx.gxonline.interfaces.BasePresenter;
import com.gx.gxonline.interfaces.BaseView;

public class HandleListContract {
    public interface View extends BaseView<Presenter> {
        void onSuccess(HandleListResult result);

        void onError(String data);

    }

    public interface Presenter extends BasePresenter {
        /**
         * Takes every filter as its own argument, unlike the Map-based country variant. Only rows
         * and pageIndex are ints; the dates, status and keywords are strings.
         */
        void getDataList(String userKey, String userToken, String userName, String identificationNo, String querystartDate, String queryendDate, String caseStatus, int rows, int pageIndex, String keywords);
    }
}
