/*
 * Pairs a presenter that asks for payment details by token with a view that receives the details
 * or an error message.
 */
package com.gx.gxonline.contract.payment;

import com.example.m_frame.entity.Model.payment.PayOrderDetail;

public class PayInfoContrack {
    public interface  Presenter{
        void onPayInfo(String token);
    }
    public interface  View{
        void onPayInfoSuccess(PayOrderDetail payOrderDetail);
        void onPayInfoError(String msg);
    }
}
