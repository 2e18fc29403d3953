/*
 * Wraps the carousel items under data. Only DataBean is Serializable, not the outer class, so
 * single items can go through Java serialization but the wrapper cannot. id is an int and reads 0
 * when absent.
 */
package com.example.m_frame.entity.Model.homepage;

import java.io.Serializable;
import java.util.List;

/**
 * 首页轮播图。
 */
public class GXBannerInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 作为 Serializable 传给详情页。
     */
    public static class DataBean implements Serializable {
        private int id;
        private String pic;
        private String title;

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }
    }
}
