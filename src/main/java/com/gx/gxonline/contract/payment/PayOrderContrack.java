/*
 * Pairs a presenter that places a pay order from type, number, address id, remarks and order id
 * with a view that reports the outcome.
 */
package com.gx.gxonline.contract.payment;

import com.example.m_frame.entity.Model.payment.PayOrder;

public class PayOrderContrack {
    public interface Presenter{
        void onPayOrder(String type,String number,String addressId,String remarks,String orderid);
    }
    public interface View{
        void onPayOrderSuccess(PayOrder payOrder);
        void onPayOrderError(String err);
    }
}
