/*
 * Wraps a list of items under data, which can be replaced through setData. Each DataBean gives an
 * item's unid with its servicename and deptname, all read-only strings.
 */
package com.example.m_frame.entity.Model.intelligentGuidance;

import java.util.List;

/**
 * 热门事项列表。
 */
public class IntelligenGuidanceInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String unid;
        private String servicename;
        private String deptname;

        public String getUnid() {
            return unid;
        }

        public String getServicename() {
            return servicename;
        }

        public String getDeptname() {
            return deptname;
        }
    }
}
