/*
 * Wraps a list of DataBean department entries, each a set of String fields reached through direct
 * getters and setters. Unlike the search wrapper, it carries no separate count, so the list size
 * is the only count available. Nothing here filters, sorts or checks entries.
 */
package com.example.m_frame.entity.Model.homepage;

import java.util.List;

public class SiteCityInfo {


    /**
     * Null until setData runs. The getter returns the stored list itself, so changes made through
     * it show up in this instance.
     */
    private List<DataBean> data;


    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so entries are built without an outer SiteCityInfo and hold no link back to
     * it.
     */
    public static class DataBean {

        private String dept_belong_to_unit;
        private String dept_alias;
        private String dept_name_spell;
        private String dept_underdept;
        private String dept_unid;
        /**
         * dept_sort is text, so ordering entries by it with String comparison puts "10" before
         * "9". Numeric ordering needs a parse first.
         */
        private String dept_sort;
        /**
         * dept_is_business and dept_is_enabled are Strings, not booleans. A test must compare
         * their text and treat null as unset.
         */
        private String dept_is_business;
        private String dept_is_enabled;
        private String dept_admins;
        private String dept_leaders;
        private String dept_name;
        private String dept_serial_number;
        /**
         * dept_belongto and dept_belong_to_unit are separate fields with separate accessors, and
         * neither is filled from the other.
         */
        private String dept_belongto;

        public String getDept_admins() {
            return dept_admins;
        }

        public void setDept_admins(String dept_admins) {
            this.dept_admins = dept_admins;
        }

        public String getDept_alias() {
            return dept_alias;
        }

        public void setDept_alias(String dept_alias) {
            this.dept_alias = dept_alias;
        }

        public String getDept_belong_to_unit() {
            return dept_belong_to_unit;
        }

        public void setDept_belong_to_unit(String dept_belong_to_unit) {
            this.dept_belong_to_unit = dept_belong_to_unit;
        }

        public String getDept_belongto() {
            return dept_belongto;
        }

        public void setDept_belongto(String dept_belongto) {
            this.dept_belongto = dept_belongto;
        }

        public String getDept_is_business() {
            return dept_is_business;
        }

        public void setDept_is_business(String dept_is_business) {
            this.dept_is_business = dept_is_business;
        }

        public String getDept_is_enabled() {
            return dept_is_enabled;
        }

        public void setDept_is_enabled(String dept_is_enabled) {
            this.dept_is_enabled = dept_is_enabled;
        }

        public String getDept_leaders() {
            return dept_leaders;
        }

        public void setDept_leaders(String dept_leaders) {
            this.dept_leaders = dept_leaders;
        }

        public String getDept_name() {
            return dept_name;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
        }

        public String getDept_name_spell() {
            return dept_name_spell;
        }

        public void setDept_name_spell(String dept_name_spell) {
            this.dept_name_spell = dept_name_spell;
        }

        public String getDept_serial_number() {
            return dept_serial_number;
        }

        public void setDept_serial_number(String dept_serial_number) {
            this.dept_serial_number = dept_serial_number;
        }

        public String getDept_sort() {
            return dept_sort;
        }

        public void setDept_sort(String dept_sort) {
            this.dept_sort = dept_sort;
        }

        public String getDept_underdept() {
            return dept_underdept;
        }

        public void setDept_underdept(String dept_underdept) {
            this.dept_underdept = dept_underdept;
        }

        /**
         * dept_unid is stored as given. Nothing here enforces uniqueness across entries, so
         * duplicate ids in the list are kept.
         */
        public String getDept_unid() {
            return dept_unid;
        }

        public void setDept_unid(String dept_unid) {
            this.dept_unid = dept_unid;
        }
    }
}
