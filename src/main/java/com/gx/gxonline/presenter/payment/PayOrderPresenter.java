/*
 * Places a payment order. onPayOrder packs unid, mertype, deptUnid, phone and bussinessid into a
 * JSON body, posts it through NetworkDataManager.payOrder, and relays the resulting PayOrder or
 * the failure message to the view.
 */
package com.gx.gxonline.presenter.payment;

import com.example.m_frame.entity.Model.payment.PayOrder;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.payment.PayOrderContrack;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.HashMap;

public class PayOrderPresenter implements PayOrderContrack.Presenter {

    PayOrderContrack.View mView;

    public PayOrderPresenter(PayOrderContrack.View mView) {
        this.mView = mView;
    }
    HashMap<String, String> map;

    @Override
    public void onPayOrder(String unid,String mertype,String deptUnid,String phone,String bussinessid)
    {
        // A new map on each call means no key from an earlier order carries over. All five keys
        // are written every time, whatever their values.
        map = new HashMap<String, String>();
        map.put("unid",unid);
        map.put("mertype",mertype);
        map.put("deptUnid",deptUnid);
        map.put("phone",phone);
        map.put("bussinessid",bussinessid);

        final String userInfoPostJson = GsonUtil.mapToJson(map);
        NetworkDataManager.payOrder(userInfoPostJson, new NetworkDataEventListener<PayOrder>() {

            @Override
            public void OnFailure(String errorMsg) {
                mView.onPayOrderError(errorMsg);
            }

            @Override
            public void OnSuccess(PayOrder payOrder) {
                mView.onPayOrderSuccess(payOrder);
            }

        });
    }
}
