/*
 * Describes one payment: item and type names, business id, paying unit and its identifier, amount,
 * time and status. All fields are package-private Strings, so other classes in this package can
 * read or write them directly without the accessors.
 */
package com.example.m_frame.entity.Model.payment;

import java.io.Serializable;

public class PayInfo implements Serializable {
    String finename;//项目名称
    String bussinessid;//业务id
    String payitemname;//项目类型名称
    String deptname;//单位
    /**
     * The amount is kept as text; any arithmetic or comparison on it needs the caller to parse it
     * first.
     */
    String price;//金额
    String paytime;//支付日期

    /**
     * deptUnid is camel case unlike the other fields, so its bean property is deptUnid while the
     * rest stay all lowercase.
     */
    String deptUnid;


    public String getDeptUnid() {
        return deptUnid;
    }

    public void setDeptUnid(String deptUnid) {
        this.deptUnid = deptUnid;
    }

    public String getFinename() {
        return finename;
    }

    public void setFinename(String finename) {
        this.finename = finename;
    }

    public String getBussinessid() {
        return bussinessid;
    }

    public void setBussinessid(String bussinessid) {
        this.bussinessid = bussinessid;
    }

    public String getPayitemname() {
        return payitemname;
    }

    public void setPayitemname(String payitemname) {
        this.payitemname = payitemname;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    String status;//付款状态
}
