/*
 * Parses an upload reply whose data list holds one entry per stored file. Each entry exposes only
 * its unid, and the list is null if the reply lacks data.
 */
package com.example.m_frame.entity.Model.setting;

import java.util.List;

/**
 * 材料上传结果：data 中为新文件的 unid。
 */
public class upDateFileRespone {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String unid;

        public String getUnid() {
            return unid;
        }
    }
}
