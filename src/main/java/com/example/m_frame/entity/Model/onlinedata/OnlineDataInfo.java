/*
 * Wraps OnlineData entries; unlike NotInData it accepts any List and returns the same reference
 * that was set.
 */
package com.example.m_frame.entity.Model.onlinedata;

import java.io.Serializable;
import java.util.List;

public class OnlineDataInfo implements Serializable {
    private List<OnlineData> list;

    public List<OnlineData> getList() {
        return list;
    }

    public void setList(List<OnlineData> list) {
        this.list = list;
    }
}
