/*
 * Describes files to upload and carries the server's reply in the same shape. Callers fill each
 * ListBean through setters for name, type, extension and owner. After a reply is parsed, only type
 * and unid are read back through getters.
 */
package com.example.m_frame.entity.Model.setting;

import java.util.List;

/**
 * 上传文件的说明（请求），也是上传后的结果（type, unid）。
 */
public class upDateFile {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String fileName;
        private String type;
        private String fileExt;
        private String filebelongto;
        /**
         * Has no setter, so it is only filled when a reply is parsed and stays null on entries
         * built locally.
         */
        private String unid;

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setFileExt(String fileExt) {
            this.fileExt = fileExt;
        }

        public void setFilebelongto(String filebelongto) {
            this.filebelongto = filebelongto;
        }

        public String getUnid() {
            return unid;
        }
    }
}
