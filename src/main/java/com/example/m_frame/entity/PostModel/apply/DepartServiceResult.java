/*
 * Holds a list of department records, each a Bean of plain String fields set and read through
 * matching accessors, with no parsing, checks or defaults. Every field starts as null, the list
 * included, so readers must handle null rather than expect an empty list.
 */
package com.example.m_frame.entity.PostModel.apply;

import java.util.List;

public class DepartServiceResult {

    /**
     * The setter stores the caller's list reference and the getter returns that same object, so
     * edits made on either side show up in both.
     */
    private List<Bean> deptinfo;

    public List<Bean> getDeptinfo() {
        return deptinfo;
    }

    public void setDeptinfo(List<Bean> deptinfo) {
        this.deptinfo = deptinfo;
    }

    /**
     * This is a separate type from HandleResult.Bean even though the simple name matches, so code
     * that uses both must qualify one of them.
     */
    public static class Bean {
        private String dept_alias;
        private String dept_name;
        private String dept_name_spell;
        private String dept_serial_number;
        private String dept_sort;
        private String dept_unid;
        private String icon;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDept_unid() {
            return dept_unid;
        }

        public void setDept_unid(String dept_unid) {
            this.dept_unid = dept_unid;
        }

        public String getDept_alias() {
            return dept_alias;
        }

        public void setDept_alias(String dept_alias) {
            this.dept_alias = dept_alias;
        }

        public String getDept_name() {
            return dept_name;
        }

        public void setDept_name(String dept_name) {
            this.dept_name = dept_name;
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

        public String getDept_name_spell() {
            return dept_name_spell;
        }

        public void setDept_name_spell(String dept_name_spell) {
            this.dept_name_spell = dept_name_spell;
        }
    }
}
