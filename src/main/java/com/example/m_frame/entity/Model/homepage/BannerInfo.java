/*
 * Wraps a list under data. Each DataBean gives an item's unid, title and publishdate, all
 * read-only, and publishdate is kept as text rather than as a date type.
 */
package com.example.m_frame.entity.Model.homepage;

import java.util.List;

/**
 * 更多公告列表。
 */
public class BannerInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String unid;
        private String title;
        private String publishdate;

        public String getUnid() {
            return unid;
        }

        public String getTitle() {
            return title;
        }

        public String getPublishdate() {
            return publishdate;
        }
    }
}
