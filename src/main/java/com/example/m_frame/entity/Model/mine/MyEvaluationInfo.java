/*
 * Wraps rating entries under data. Each gives deptname, infounid and score, and score is held as a
 * string, so numeric use needs parsing and handling of bad text.
 */
package com.example.m_frame.entity.Model.mine;

import java.util.List;

/**
 * 我的评价列表。
 */
public class MyEvaluationInfo {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String deptname;
        private String score;
        private String infounid;

        public String getDeptname() {
            return deptname;
        }

        public String getScore() {
            return score;
        }

        public String getInfounid() {
            return infounid;
        }
    }
}
