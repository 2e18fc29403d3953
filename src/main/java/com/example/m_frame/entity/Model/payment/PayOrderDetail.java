/*
 * Groups an order's OrderInfo, its PayInfo and a list of MerType entries into one serializable
 * object. OrderInfo and MerType are used without imports, so they belong to this package; each
 * part is set on its own and may be null.
 */
package com.example.m_frame.entity.Model.payment;

import java.io.Serializable;
import java.util.List;

public class PayOrderDetail implements Serializable{
    OrderInfo orderinfo;

    PayInfo payinfo;

    List<MerType> mertype;

    public OrderInfo getOrderinfo() {
        return orderinfo;
    }

    public void setOrderinfo(OrderInfo orderinfo) {
        this.orderinfo = orderinfo;
    }

    public PayInfo getPayinfo() {
        return payinfo;
    }

    public void setPayinfo(PayInfo payinfo) {
        this.payinfo = payinfo;
    }

    public List<MerType> getMertype() {
        return mertype;
    }

    public void setMertype(List<MerType> mertype) {
        this.mertype = mertype;
    }
}
