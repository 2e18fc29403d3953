/*
 * Fetches one page of the payment list, filtered by status. The status, page number and page size
 * go into a JSON body for NetworkDataManager.payMent, and the returned PayList or the error
 * message is passed to the view.
 */
package com.gx.gxonline.presenter.payment;

import com.example.m_frame.entity.Model.payment.PayList;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.payment.PayMentContrack;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.HashMap;

public class PaymentPresenter implements PayMentContrack.Presenter {

    PayMentContrack.View mView;

    public PaymentPresenter(PayMentContrack.View mView) {
        this.mView = mView;
    }
    HashMap<String, String> map;

    @Override
    public void payment(String status,String pageNum,String pageSize)
    {
        map = new HashMap<String, String>();
        map.put("status",status);
        // The paging values are put into the body as the strings given, with no parsing or range
        // check here. The status is added the same way.
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        final String userInfoPostJson = GsonUtil.mapToJson(map);
        NetworkDataManager.payMent(userInfoPostJson, new NetworkDataEventListener<PayList>() {

            @Override
            public void OnFailure(String errorMsg) {
                mView.onPaymentError(errorMsg);
            }

            @Override
            public void OnSuccess(PayList list) {
                mView.onPaymentSuccess(list);
            }

        });
    }
}
