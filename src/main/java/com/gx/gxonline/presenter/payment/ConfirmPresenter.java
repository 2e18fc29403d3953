/*
 * Confirms an order by sending unid and mertype as a JSON body to NetworkDataManager.orderCommit.
 * The resulting OrderCommit, or the failure message, is passed to the view.
 */
package com.gx.gxonline.presenter.payment;

import com.example.m_frame.entity.Model.payment.OrderCommit;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.payment.ConfirmContrack;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.HashMap;

public class ConfirmPresenter implements ConfirmContrack.Presenter {

    ConfirmContrack.View mView;

    public ConfirmPresenter(ConfirmContrack.View mView) {
        this.mView = mView;
    }
    /**
     * This field is replaced on every confirm call, and its contents are serialized into the body
     * before the request is issued.
     */
    HashMap<String, String> map;

    @Override
    public void confirm(String unid,String mertype) {
        map = new HashMap<String, String>();
        map.put("unid",unid);
        map.put("mertype",mertype);
        final String userInfoPostJson = GsonUtil.mapToJson(map);
        // Failure messages reach onConfirmError unchanged, and the OrderCommit reaches
        // onConfirmSuccess as delivered. The presenter adds no handling of its own.
        NetworkDataManager.orderCommit(userInfoPostJson, new NetworkDataEventListener<OrderCommit>() {

            @Override
            public void OnFailure(String errorMsg) {
                mView.onConfirmError(errorMsg);
            }

            @Override
            public void OnSuccess(OrderCommit orderCommit) {
                mView.onConfirmSuccess(orderCommit);
            }

        });
    }
}
