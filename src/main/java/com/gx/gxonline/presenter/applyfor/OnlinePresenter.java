/*
 * Loads online application data for a service id and info id and forwards it to the view. getData
 * builds and serializes an OnlineModel. It then calls NetworkDataManager.online with the service
 * id, info id and the caller's user id. Results go to onSuccess or onError.
 */
package com.gx.gxonline.presenter.applyfor;

import com.example.m_frame.entity.Model.applyfor.OnlineModel;
import com.example.m_frame.entity.PostModel.apply.OnlineResult;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.apply.OnlineContract;
import com.gx.gxonline.http.NetworkDataManager;
import com.gx.gxonline.utils.MyUtil;

public class OnlinePresenter implements OnlineContract.Presenter {

    /**
     * This view receives the outcome of each request and is set once in the constructor.
     */
    private OnlineContract.View view;

    public OnlinePresenter(OnlineContract.View view) {
        this.view = view;
    }

    @Override
    public void getData(String serviceid, String infounid, String userId) {
        OnlineModel model = new OnlineModel();
        model.setInfounid(infounid);
        model.setServiceid(serviceid);
        model.setUserId(MyUtil.getUserId());
        String postStr = GsonUtil.GsonString(model);
        NetworkDataManager.online(serviceid, infounid ,userId, new NetworkDataEventListener<OnlineResult>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void OnSuccess(OnlineResult data) {
                view.onSuccess(data);
            }
        });
    }
}
