/*
 * Holds a list of HotbmfwListBean entries, each describing one service by name, unid, type fields,
 * flags, area link and state. Unlike most models here it does not implement Serializable. The
 * nested class is static, so entries can be created on their own without an outer HotBMService
 * instance, which reflection-based object builders need.
 */
package com.example.m_frame.entity.Model.service;

import java.util.List;

public class HotBMService {

    private List<HotbmfwListBean> hotbmfwList;

    public List<HotbmfwListBean> getHotbmfwList() {
        return hotbmfwList;
    }

    public void setHotbmfwList(List<HotbmfwListBean> hotbmfwList) {
        this.hotbmfwList = hotbmfwList;
    }

    /**
     * Every field is a String with no parsing, so flag-like values such as is_web_app or state
     * must be read and interpreted by the caller.
     */
    public static class HotbmfwListBean {

        private String servicename;
        private String unid;
        /**
         * extension5 and extension6 are plain text slots with the same accessors as the other
         * fields; nothing here gives them any meaning.
         */
        private String extension6;
        private String flowfile;
        /**
         * bmfw_service_type and service_type are two separate fields; setting one does not change
         * the other.
         */
        private String bmfw_service_type;
        private String extension5;
        private String service_type;
        private String serviceflag;
        private String is_web_app;
        /**
         * Underscored names carry into accessors such as getRelate_areacode_id, so the bean
         * property name keeps the underscores.
         */
        private String relate_areacode_id;
        private String state;

        public String getServicename() {
            return servicename;
        }

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }

        public String getUnid() {
            return unid;
        }

        public void setUnid(String unid) {
            this.unid = unid;
        }

        public String getExtension6() {
            return extension6;
        }

        public void setExtension6(String extension6) {
            this.extension6 = extension6;
        }

        public String getFlowfile() {
            return flowfile;
        }

        public void setFlowfile(String flowfile) {
            this.flowfile = flowfile;
        }

        public String getBmfw_service_type() {
            return bmfw_service_type;
        }

        public void setBmfw_service_type(String bmfw_service_type) {
            this.bmfw_service_type = bmfw_service_type;
        }

        public String getExtension5() {
            return extension5;
        }

        public void setExtension5(String extension5) {
            this.extension5 = extension5;
        }

        public String getService_type() {
            return service_type;
        }

        public void setService_type(String service_type) {
            this.service_type = service_type;
        }

        public String getServiceflag() {
            return serviceflag;
        }

        public void setServiceflag(String serviceflag) {
            this.serviceflag = serviceflag;
        }

        public String getIs_web_app() {
            return is_web_app;
        }

        public void setIs_web_app(String is_web_app) {
            this.is_web_app = is_web_app;
        }

        public String getRelate_areacode_id() {
            return relate_areacode_id;
        }

        public void setRelate_areacode_id(String relate_areacode_id) {
            this.relate_areacode_id = relate_areacode_id;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
