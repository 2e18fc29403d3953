/*
 * Holds read-only order details returned after a payment method is chosen. orderAmount and
 * orderTime are strings, so arithmetic or date handling needs parsing first.
 */
package com.example.m_frame.entity.Model.payment;

/**
 * 提交支付方式后的订单信息。
 */
public class OrderCommit {
    private String mercOrderNo;
    private String custId;
    private String orderTime;
    private String subject;
    private String orderAmount;

    public String getMercOrderNo() {
        return mercOrderNo;
    }

    public String getCustId() {
        return custId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getSubject() {
        return subject;
    }

    public String getOrderAmount() {
        return orderAmount;
    }
}
