/*
 * Looks up payment details for one business id. onPayInfo puts bussinessid into a one-key JSON
 * body, sends it through NetworkDataManager.payInfo, and hands the PayOrderDetail or the error
 * message to the view.
 */
package com.gx.gxonline.presenter.payment;

import com.example.m_frame.entity.Model.payment.PayOrderDetail;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.payment.PayInfoContrack;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.HashMap;

public class PayInfoPresenter implements PayInfoContrack.Presenter {

    PayInfoContrack.View mView;

    public PayInfoPresenter(PayInfoContrack.View mView) {
        this.mView = mView;
    }
    /**
     * This field is reassigned on each call, so it only ever holds the keys of the latest request.
     */
    HashMap<String, String> map;

    @Override
    public void onPayInfo(String bussinessid) {
        map = new HashMap<String, String>();
        map.put("bussinessid",bussinessid);

        final String userInfoPostJson = GsonUtil.mapToJson(map);
        // The error string passes to onPayInfoError unchanged, and the detail object passes to
        // onPayInfoSuccess as delivered, with nothing cached here.
        NetworkDataManager.payInfo(userInfoPostJson, new NetworkDataEventListener<PayOrderDetail>() {

            @Override
            public void OnFailure(String errorMsg) {
                mView.onPayInfoError(errorMsg);
            }

            @Override
            public void OnSuccess(PayOrderDetail payOrderDetail) {
                mView.onPayInfoSuccess(payOrderDetail);
            }

        });
    }
}
