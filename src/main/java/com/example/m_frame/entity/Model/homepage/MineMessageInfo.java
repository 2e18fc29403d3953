/*
 * Wraps push messages under a field named list rather than data. Each ListBean carries unid,
 * infounid, punid, type, msg and create_time, which are the names of six JP_MESSAGE columns in
 * JpMessageDao. One item's values therefore line up with a JpMessage's setters field by field. All
 * are read-only strings.
 */
package com.example.m_frame.entity.Model.homepage;

import java.util.List;

/**
 * 推送消息列表。
 */
public class MineMessageInfo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String unid;
        private String infounid;
        private String punid;
        private String type;
        private String msg;
        private String create_time;

        public String getUnid() {
            return unid;
        }

        public String getInfounid() {
            return infounid;
        }

        public String getPunid() {
            return punid;
        }

        public String getType() {
            return type;
        }

        public String getMsg() {
            return msg;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
