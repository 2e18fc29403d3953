/*
 * Holds one read-only string, url, which is null when absent.
 */
package com.example.m_frame.entity.Model.payment;

/**
 * 下单结果：url 为支付页面地址。
 */
public class PayOrder {
    private String url;

    public String getUrl() {
        return url;
    }
}
