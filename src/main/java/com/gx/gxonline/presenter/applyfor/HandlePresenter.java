/*
 * Requests handle data for a user type, area code and big type, and passes the answer to the
 * handle view. getData fills a HandleModel, serializes it to JSON and posts it through
 * NetworkDataManager.handle. onError receives a failure message and onSuccess a HandleResult. It
 * implements the same HandleContract as DepartServicePresenter, so the same view can be driven by
 * either presenter.
 */
package com.gx.gxonline.presenter.applyfor;

import com.example.m_frame.entity.Model.applyfor.HandleModel;
import com.example.m_frame.entity.PostModel.apply.HandleResult;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.apply.HandleContract;
import com.gx.gxonline.http.NetworkDataManager;

public class HandlePresenter implements HandleContract.Presenter {

    private HandleContract.View view;

    public HandlePresenter(HandleContract.View view) {
        this.view = view;
    }

    @Override
    public void getData(String usertype, String areacode, String bigtype) {
        HandleModel model = new HandleModel();
        model.setType(usertype);
        model.setAreacode(areacode);
        model.setBigtype(bigtype);
        String postStr = GsonUtil.GsonString(model);
        NetworkDataManager.handle(postStr, new NetworkDataEventListener<HandleResult>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void OnSuccess(HandleResult data) {
                view.onSuccess(data);
            }
        });
    }

}
