/*
 * Wraps notice items under data, which, unlike the other homepage wrappers here, can also be
 * replaced through setData. Each item is keyed by the int field ID, read with getID.
 */
package com.example.m_frame.entity.Model.homepage;

import java.util.List;

/**
 * 首页最新公告。
 */
public class GXNoticInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int ID;
        private String title;

        public int getID() {
            return ID;
        }

        public String getTitle() {
            return title;
        }
    }
}
