/*
 * Pairs a presenter that confirms an order with a pay token and a view that is told of success or
 * failure.
 */
package com.gx.gxonline.contract.payment;

import com.example.m_frame.entity.Model.payment.OrderCommit;

public class ConfirmContrack {
    public interface  Presenter{
        void confirm(String orderId,String payToken);
    }
    public interface  View{
        void onConfirmSuccess(OrderCommit orderCommit);
        void onConfirmError(String msg);
    }
}
