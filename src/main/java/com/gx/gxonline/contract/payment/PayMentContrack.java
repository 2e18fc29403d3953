/*
 * Pairs a presenter that starts payment of an order by number, pay type and amount with a view
 * that gets a pay list or an error.
 */
package com.gx.gxonline.contract.payment;

import com.example.m_frame.entity.Model.payment.PayList;

public class PayMentContrack {
    public interface Presenter{
        void payment(String orderno,String payType,String orderMoney);
    }
    public interface View{
        void onPaymentSuccess(PayList payList);
        void onPaymentError(String errorMsg);
    }

}
