/*
 * Holds a list of convenience-service links as a count plus entries, each with an alias, an icon
 * address and a web address. The entries have no setters, so their fields can only be filled
 * reflectively, for example by a JSON mapper.
 */
package com.example.m_frame.entity.Model.service;

import java.util.List;

/**
 * 便民服务列表。
 */
public class BMService {
    /**
     * Count reported next to the list; nothing here keeps it equal to the size of data.
     */
    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String serviceAlias;
        private String linkImage;  // 图标地址
        private String linkWeb;  // 网页地址

        public String getServiceAlias() {
            return serviceAlias;
        }

        public String getLinkImage() {
            return linkImage;
        }

        public String getLinkWeb() {
            return linkWeb;
        }
    }
}
