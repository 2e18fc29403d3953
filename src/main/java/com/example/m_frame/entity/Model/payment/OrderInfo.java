/*
 * Holds a read-only order summary: unid, ordernumber, createtime, deptname, username, status and
 * paytime, all strings. It is Serializable, so a whole order can pass through Java serialization,
 * and status is text compared with equals.
 */
package com.example.m_frame.entity.Model.payment;

import java.io.Serializable;

/**
 * 订单信息。
 */
public class OrderInfo implements Serializable {
    private String unid;
    private String ordernumber;
    private String createtime;
    private String deptname;
    private String username;
    private String status;
    private String paytime;

    public String getUnid() {
        return unid;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDeptname() {
        return deptname;
    }

    public String getUsername() {
        return username;
    }

    public String getStatus() {
        return status;
    }

    public String getPaytime() {
        return paytime;
    }
}
