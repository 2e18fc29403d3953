/*
 * Holds one online application as parsed from the server, split into six sections: matter,
 * applicant, handler, pickup method, materials and extra fields. Every nested class is
 * Serializable, so the whole tree can be written as one object. Selectable values such as ID type,
 * sex and pickup method arrive as lists of options. The chosen option is the one whose selected is
 * "1", so readers scan the list instead of reading a single value. Almost everything is read-only.
 * Only the materials list and the extra-field values have setters, so those are the only parts
 * that can be changed in place on a parsed object.
 */
package com.example.m_frame.entity.PostModel.apply;

import java.io.Serializable;
import java.util.List;

/**
 * 在线申报 / 办件查询的结果：json1 事项, json2 申请人, json3 经办人, json4 领取方式,
 * json5 材料, json6 补充信息。
 */
public class OnlineResult implements Serializable {
    /**
     * Public string constant whose value equals its own name.
     */
    public static final String ONLINE_RESULT = "ONLINE_RESULT";

    /**
     * Each section is null when the reply lacks its key, so check the result of getJson1() through
     * getJson6() before use.
     */
    private Json1Bean json1;
    private Json2Bean json2;
    private Json3Bean json3;
    private Json4Bean json4;
    private Json5Bean json5;
    private Json6Bean json6;

    public Json1Bean getJson1() {
        return json1;
    }

    public Json2Bean getJson2() {
        return json2;
    }

    public Json3Bean getJson3() {
        return json3;
    }

    public Json4Bean getJson4() {
        return json4;
    }

    public Json5Bean getJson5() {
        return json5;
    }

    public Json6Bean getJson6() {
        return json6;
    }

    /**
     * Matter section. Every value is a string, including promiseday and the project flags. Callers
     * must parse numbers themselves, so a non-numeric value fails at that point, not during
     * deserialization.
     */
    public static class Json1Bean implements Serializable {
        private String serviceunid;
        private String servicename;
        private String deptname;
        private String servicetype;
        private String infoprojid;
        /**
         * Promised duration as text. promiseday_method is stored separately and is not combined
         * with it here.
         */
        private String promiseday;
        private String promiseday_method;
        private String is_invest_project;
        /**
         * Handling state as a string code; this class does not interpret it.
         */
        private String handlestate;
        private String projectname;
        private String project_code;
        private String projid;
        private String time;
        private String create_userid;  // 空为新申报

        public String getServiceunid() {
            return serviceunid;
        }

        public String getServicename() {
            return servicename;
        }

        public String getDeptname() {
            return deptname;
        }

        public String getServicetype() {
            return servicetype;
        }

        public String getInfoprojid() {
            return infoprojid;
        }

        public String getPromiseday() {
            return promiseday;
        }

        public String getPromiseday_method() {
            return promiseday_method;
        }

        public String getIs_invest_project() {
            return is_invest_project;
        }

        public String getHandlestate() {
            return handlestate;
        }

        public String getProjectname() {
            return projectname;
        }

        public String getProject_code() {
            return project_code;
        }

        public String getProjid() {
            return projid;
        }

        public String getTime() {
            return time;
        }

        public String getCreate_userid() {
            return create_userid;
        }
    }

    /**
     * Applicant section. idcard_type and sex are option lists, not values: the chosen entry is the
     * one whose selected is "1". Nothing here guarantees that such an entry exists or that the
     * lists are non-null.
     */
    public static class Json2Bean implements Serializable {
        private String applyname;
        private String applyType;
        private List<DictBean> idcard_type;
        private String idcard;
        private List<SexBean> sex;
        private String mobile;
        private String phone;
        private String email;
        private String postCode;
        private String address;
        private String legalman;

        public String getApplyname() {
            return applyname;
        }

        public String getApplyType() {
            return applyType;
        }

        public List<DictBean> getIdcard_type() {
            return idcard_type;
        }

        public String getIdcard() {
            return idcard;
        }

        public List<SexBean> getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getPostCode() {
            return postCode;
        }

        public String getAddress() {
            return address;
        }

        public String getLegalman() {
            return legalman;
        }
    }

    /**
     * Handler section. It mirrors the applicant's option lists under contact_ names. Its mobile
     * number key is mobile_phone, unlike mobile in Json2Bean and AddressBean, so code copying
     * between the two must map the names.
     */
    public static class Json3Bean implements Serializable {
        private String contactman;
        private List<SexBean> contact_sex;
        private List<DictBean> contact_idcard_type;
        private String idcard;
        private String mobile_phone;
        private String phone;
        private String email;
        private String address;
        private String memo;

        public String getContactman() {
            return contactman;
        }

        public List<SexBean> getContact_sex() {
            return contact_sex;
        }

        public List<DictBean> getContact_idcard_type() {
            return contact_idcard_type;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getMobile_phone() {
            return mobile_phone;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        public String getMemo() {
            return memo;
        }
    }

    /**
     * Pickup section. finish_gettype lists the pickup options, address holds address entries in
     * the AddressBean shape, and the post_ fields hold one recipient directly.
     */
    public static class Json4Bean implements Serializable {
        private List<DictBean> finish_gettype;  // dictvalue "02" 为邮寄
        private List<AddressBean> address;
        private String post_username;
        /**
         * The JSON key is spelled post_mobliephone. No SerializedName maps it, so the field name
         * must keep exactly this spelling or the value stops being read.
         */
        private String post_mobliephone;
        private String post_phone;
        private String post_address;
        private String postCode;

        public List<DictBean> getFinish_gettype() {
            return finish_gettype;
        }

        public List<AddressBean> getAddress() {
            return address;
        }

        public String getPost_username() {
            return post_username;
        }

        public String getPost_mobliephone() {
            return post_mobliephone;
        }

        public String getPost_phone() {
            return post_phone;
        }

        public String getPost_address() {
            return post_address;
        }

        public String getPostCode() {
            return postCode;
        }

        /**
         * Uses the same keys as AddressInfo.DataBean but has no unid or userUnid and no snake_case
         * alternates, so only the userName and postCode spellings fill these fields.
         */
        public static class AddressBean implements Serializable {
            private String userName;
            private String mobile;
            private String phone;
            private String postCode;
            private String address;

            public String getUserName() {
                return userName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getPhone() {
                return phone;
            }

            public String getPostCode() {
                return postCode;
            }

            public String getAddress() {
                return address;
            }
        }
    }

    /**
     * Materials section. classifys names the groups and list holds the materials. setList replaces
     * the whole list on this object, so every holder of the same Json5Bean sees the replacement.
     */
    public static class Json5Bean implements Serializable {
        private List<ClassifysBean> classifys;
        private List<ListBean> list;

        public List<ClassifysBean> getClassifys() {
            return classifys;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Name and value pair for one material group.
         */
        public static class ClassifysBean implements Serializable {
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * One material. sortid, amount, required and locked are strings, so compare them as text,
         * for example "2".equals(getRequired()) rather than a numeric check. savestate is an
         * option list like the others, and files lists what is already attached.
         */
        public static class ListBean implements Serializable {
            private String unid;
            private String materialid;
            private String name;
            private String memo;
            private String sortid;
            private String amount;
            private String required;  // "2" 为必传
            private String locked;
            private String remark;
            private String classifyunid;
            private String licensecode;
            private String license_number;
            /**
             * Option list; the chosen state is the entry whose selected is "1".
             */
            private List<DictBean> savestate;
            /**
             * May be null or empty when nothing has been attached.
             */
            private List<FilesBean> files;

            public String getUnid() {
                return unid;
            }

            public String getMaterialid() {
                return materialid;
            }

            public String getName() {
                return name;
            }

            public String getMemo() {
                return memo;
            }

            public String getSortid() {
                return sortid;
            }

            public String getAmount() {
                return amount;
            }

            public String getRequired() {
                return required;
            }

            public String getLocked() {
                return locked;
            }

            public String getRemark() {
                return remark;
            }

            public String getClassifyunid() {
                return classifyunid;
            }

            public String getLicensecode() {
                return licensecode;
            }

            public String getLicense_number() {
                return license_number;
            }

            public List<DictBean> getSavestate() {
                return savestate;
            }

            public List<FilesBean> getFiles() {
                return files;
            }

            /**
             * One attached file, read from the keys file_unid and file_name.
             */
            public static class FilesBean implements Serializable {
                private String file_unid;
                private String file_name;

                public String getFile_unid() {
                    return file_unid;
                }

                public String getFile_name() {
                    return file_name;
                }
            }
        }
    }

    /**
     * Extra-fields section, where each ListExtBean pairs a label with a value.
     */
    public static class Json6Bean implements Serializable {
        private List<ListExtBean> listExt;

        public List<ListExtBean> getListExt() {
            return listExt;
        }

        public static class ListExtBean implements Serializable {
            private String textname;
            private String value;

            public String getTextname() {
                return textname;
            }

            public String getValue() {
                return value;
            }

            /**
             * Changes the value in place, so the edit shows up through every reference to this
             * entry.
             */
            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * 字典选项，selected 为 "1" 表示选中。
     */
    public static class DictBean implements Serializable {
        /**
         * Fields mirror the lower-case keys dictname, dictvalue and selected, unlike SexBean,
         * whose key is dictName with a capital N.
         */
        private String dictname;
        private String dictvalue;
        private String selected;

        public String getDictname() {
            return dictname;
        }

        public String getDictvalue() {
            return dictvalue;
        }

        public String getSelected() {
            return selected;
        }
    }

    /**
     * 性别选项，selected 为 "1" 表示选中。
     */
    public static class SexBean implements Serializable {
        /**
         * Key is dictName with a capital N. SexBean has no value field, so only the display name
         * identifies the chosen option.
         */
        private String dictName;
        private String selected;

        public String getDictName() {
            return dictName;
        }

        public String getSelected() {
            return selected;
        }
    }
}
