/*
 * Wraps PayInfo records in one list property, returned as the same reference that was set.
 */
package com.example.m_frame.entity.Model.payment;

import java.io.Serializable;
import java.util.List;

public class PayList implements Serializable {
    List<PayInfo> list;

    public List<PayInfo> getList() {
        return list;
    }

    public void setList(List<PayInfo> list) {
        this.list = list;
    }
}
