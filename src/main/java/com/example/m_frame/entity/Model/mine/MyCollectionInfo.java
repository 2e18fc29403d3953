/*
 * Wraps saved items under data. Each DataBean keeps its own unid apart from funid, so the saved
 * entry and the item it points to are addressed by different ids.
 */
package com.example.m_frame.entity.Model.mine;

import java.util.List;

/**
 * 我的收藏列表。
 */
public class MyCollectionInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String unid;
        private String funid;  // 事项 unid
        private String title;

        public String getUnid() {
            return unid;
        }

        public String getFunid() {
            return funid;
        }

        public String getTitle() {
            return title;
        }
    }
}
