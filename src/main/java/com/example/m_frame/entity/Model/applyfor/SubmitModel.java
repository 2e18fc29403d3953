/*
 * Builds the body of a case submission as one object tree: top-level serviceid, userId, infounid
 * and handlestate strings plus six sections, json1 to json6. Sections one to five use the static
 * classes nested here, and json6 reuses the nested Json6Bean type from OnlineResult. Callers fill
 * each section object separately and attach it with its setter; the reference is stored as given,
 * so later changes to an attached section show through this model. Any section never set stays
 * null.
 */
package com.example.m_frame.entity.Model.applyfor;

import com.example.m_frame.entity.PostModel.apply.OnlineResult;

import java.util.List;

/**
 * 提交办件的
 */

public class SubmitModel {
    private String serviceid;
    private String  userId;
    private String infounid;
    /**
     * This top-level handlestate is a separate field from Json1Entity's handlestate; setting one
     * leaves the other unchanged, so both must be set if both are needed.
     */
    private String handlestate;
    /**
     * Sections json1 to json5 are typed by the nested classes below and start null until their
     * setters run.
     */
    private Json1Entity json1;
    private Json2Entity json2;
    private Json3Entity json3;
    private Json4Entity json4;
    private Json5Entity json5;
    /**
     * json6's type comes from OnlineResult, so any change to OnlineResult.Json6Bean also changes
     * the shape of this section.
     */
    private OnlineResult.Json6Bean json6;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Each section setter keeps the object passed in rather than a copy, so the caller and this
     * model share one instance.
     */
    public void setJson1(Json1Entity json1) {
        this.json1 = json1;
    }

    public void setJson2(Json2Entity json2) {
        this.json2 = json2;
    }

    public void setJson3(Json3Entity json3) {
        this.json3 = json3;
    }

    public void setJson4(Json4Entity json4) {
        this.json4 = json4;
    }

    public void setJson5(Json5Entity json5) {
        this.json5 = json5;
    }

    /**
     * Unlike json1 to json5, the json6 accessors are named Json6Bean; they still read and write
     * the json6 field.
     */
    public OnlineResult.Json6Bean getJson6Bean() {
        return json6;
    }

    public void setJson6Bean(OnlineResult.Json6Bean json6) {
        this.json6 = json6;
    }

    public Json1Entity getJson1() {
        return json1;
    }

    public Json2Entity getJson2() {
        return json2;
    }

    public Json3Entity getJson3() {
        return json3;
    }

    public Json4Entity getJson4() {
        return json4;
    }

    public Json5Entity getJson5() {
        return json5;
    }

    public void setServiceid(String serviceid) {
        this.serviceid = serviceid;
    }

    public void setInfounid(String infounid) {
        this.infounid = infounid;
    }

    public String getServiceid() {
        return serviceid;
    }

    public String getInfounid() {
        return infounid;
    }

    public String getHandlestate() {
        return handlestate;
    }

    public void setHandlestate(String handlestate) {
        this.handlestate = handlestate;
    }

    /**
     * Service and project section with eleven strings: serviceunid, servicename, deptname,
     * servicetype, infoprojid, promiseday, handlestate, projectname, project_code, time and
     * projid. All are kept as text, so values such as promiseday or time are never parsed or
     * range-checked here.
     */
    public static class Json1Entity {

        private String serviceunid;
        private String servicename;
        private String deptname;
        private String servicetype;
        private String infoprojid;
        private String promiseday;
        private String handlestate;
        private String projectname;
        private String project_code;
        private String time;
        private String projid;

        public String getProjid() {
            return projid;
        }

        public void setProjid(String projid) {
            this.projid = projid;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setServiceunid(String serviceunid) {
            this.serviceunid = serviceunid;
        }

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }

        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }

        public void setServicetype(String servicetype) {
            this.servicetype = servicetype;
        }

        public void setInfoprojid(String infoprojid) {
            this.infoprojid = infoprojid;
        }

        public void setPromiseday(String promiseday) {
            this.promiseday = promiseday;
        }

        public void setHandlestate(String handlestate) {
            this.handlestate = handlestate;
        }

        public void setProjectname(String projectname) {
            this.projectname = projectname;
        }

        public void setProject_code(String project_code) {
            this.project_code = project_code;
        }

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

        public String getHandlestate() {
            return handlestate;
        }

        public String getProjectname() {
            return projectname;
        }

        public String getProject_code() {
            return project_code;
        }
    }

    /**
     * Applicant section with eleven strings: applyname, applyType, postCode, address, idcard,
     * idcard_type, sex, mobile, phone, email and legalman, each with a plain getter and setter.
     */
    public static class Json2Entity {
        private String applyname;
        /**
         * applyType and postCode are camel case, but their accessors are
         * setApply_type/getApply_type and setPostcode/getPostcode; code that goes through
         * accessors must use those names to reach these two fields.
         */
        private String applyType;
        private String postCode;
        private String address;
        private String idcard;
        private String idcard_type;
        private String sex;
        private String mobile;
        private String phone;
        private String email;
        private String legalman;

        /**
         * The underscored method name and the camel-case field refer to the same value; this
         * setter writes applyType.
         */
        public void setApply_type(String applyType) {
            this.applyType =applyType;
        }

        public void setApplyname(String applyname) {
            this.applyname = applyname;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setIdcard_type(String idcard_type) {
            this.idcard_type = idcard_type;
        }

        public void setLegalman(String legalman) {
            this.legalman = legalman;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * Writes the postCode field; the accessor spells it with a lowercase c.
         */
        public void setPostcode(String postCode) {
            this.postCode = postCode;
        }

        public void setAddress(String address) {
            this.address = address;
        }


        public String getApply_type() {
            return applyType;
        }

        public String getApplyname() {
            return applyname;
        }

        public String getSex() {
            return sex;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIdcard_type() {
            return idcard_type;
        }

        public String getLegalman() {
            return legalman;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getPostcode() {
            return postCode;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * Contact-person section: contactman plus contact_sex, contact_mobile, contact_idcard_type,
     * contact_idcard, contact_phone, contact_email and contact_address, then a memo and a separate
     * idcard, all strings.
     */
    public static class Json3Entity {
        private String contactman;
        private String contact_sex;
        private String contact_mobile;
        private String contact_idcard_type;
        private String contact_idcard;
        private String contact_phone;
        private String contact_email;
        private String contact_address;
        private String memo;
        /**
         * This idcard is distinct from contact_idcard here and from Json2Entity's idcard; each is
         * set on its own, and this one has its accessors declared after the rest.
         */
        private String idcard;

        public void setContactman(String contactman) {
            this.contactman = contactman;
        }

        public void setContact_sex(String contact_sex) {
            this.contact_sex = contact_sex;
        }

        public void setContact_mobile(String contact_mobile) {
            this.contact_mobile = contact_mobile;
        }

        public void setContact_idcard_type(String contact_idcard_type) {
            this.contact_idcard_type = contact_idcard_type;
        }

        public void setContact_idcard(String contact_idcard) {
            this.contact_idcard = contact_idcard;
        }

        public void setContact_phone(String contact_phone) {
            this.contact_phone = contact_phone;
        }

        public void setContact_email(String contact_email) {
            this.contact_email = contact_email;
        }

        public void setContact_address(String contact_address) {
            this.contact_address = contact_address;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getContactman() {
            return contactman;
        }

        public String getContact_sex() {
            return contact_sex;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public String getContact_idcard_type() {
            return contact_idcard_type;
        }

        public String getContact_idcard() {
            return contact_idcard;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public String getContact_email() {
            return contact_email;
        }

        public String getContact_address() {
            return contact_address;
        }

        public String getMemo() {
            return memo;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }
    }

    /**
     * Delivery section: finish_gettype plus five post_ fields for the recipient's username,
     * mobile, phone, postcode and address, all stored as strings.
     */
    public static class Json4Entity {

        private String finish_gettype;
        private String post_username;
        private String post_mobliephone;
        private String post_phone;
        private String post_postcode;
        private String post_address;

        public void setFinish_gettype(String finish_gettype) {
            this.finish_gettype = finish_gettype;
        }

        public void setPost_username(String post_username) {
            this.post_username =post_username;
        }

        public void setPost_mobliephone(String post_mobliephone) {
            this.post_mobliephone = post_mobliephone;
        }

        public void setPost_phone(String post_phone) {
            this.post_phone =post_phone;
        }

        public void setPost_postcode(String post_postcode) {
            this.post_postcode =post_postcode;
        }

        public void setPost_address(String post_address) {
            this.post_address = post_address;
        }

        public String getFinish_gettype() {
            return finish_gettype;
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

        public String getPost_postcode() {
            return post_postcode;
        }

        public String getPost_address() {
            return post_address;
        }
    }

    /**
     * Material section holding one list of ListEntity rows. setList stores the list reference as
     * passed, so adding to the caller's list afterward also changes this section; a null list
     * stays null.
     */
    public static class Json5Entity {

        private List<ListEntity> list;

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * One material row: unid, materialid, name, licensecode, license_number, memo, sortid,
         * licensecatalog, amount, a list of files, required and savestate. Every scalar value is a
         * string, so sortid and amount are not parsed as numbers here.
         */
        public static class ListEntity {

            private String unid;
            private String materialid;
            private String name;
            /**
             * licensecode and license_number share their names with CheckModel's two fields, so a
             * row carries the same pair of values that CheckModel holds.
             */
            private String licensecode;
            private String license_number;
            private String memo;
            private String sortid;
            private String licensecatalog;
            private String amount;
            /**
             * files is null until setFiles is called and is stored by reference, like the list in
             * Json5Entity.
             */
            private List<FilesEntity> files;
            /**
             * Kept as a string, so any check of it compares text rather than a boolean.
             */
            private String required; // 是否必传
            private String savestate;

            public String getRequired() {
                return required;
            }

            public void setRequired(String required) {
                this.required = required;
            }

            public String getLicensecatalog() {
                return licensecatalog;
            }

            public void setLicensecatalog(String licensecatalog) {
                this.licensecatalog = licensecatalog;
            }

            public String getSavestate() {
                return savestate;
            }

            public void setSavestate(String savestate) {
                this.savestate = savestate;
            }

            public void setUnid(String unid) {
                this.unid = unid;
            }

            public void setMaterialid(String materialid) {
                this.materialid = materialid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLicensecode(String licensecode) {
                this.licensecode = licensecode;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public void setSortid(String sortid) {
                this.sortid =sortid;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setFiles(List<FilesEntity> files) {
                this.files = files;
            }

            public String getUnid() {
                return unid;
            }

            public String getMaterialid() {
                return materialid;
            }

            public String getName() {
                return name;
            }

            public String getLicensecode() {
                return licensecode;
            }

            public String getLicense_number() {
                return license_number;
            }

            public void setLicense_number(String license_number) {
                this.license_number = license_number;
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

            /**
             * Option holder with dictValue, dictName and selected strings. ListEntity declares no
             * field of this type, so a Save instance exists apart from any row.
             */
            public static class Save{
                private String dictValue;
                private String dictName;
                private String selected;

                public String getDictName() {
                    return dictName;
                }

                public void setDictName(String dictName) {
                    this.dictName = dictName;
                }

                public void setSelected(String selected) {
                    this.selected = selected;
                }

                public String getDictValue() {
                    return dictValue;
                }

                public void setDictValue(String dictValue) {
                    this.dictValue = dictValue;
                }

                public String getSelected() {
                    return selected;
                }
            }

            public List<FilesEntity> getFiles() {
                return files;
            }

            /**
             * One file reference within a row, holding file_unid and file_name as plain strings
             * with no format check.
             */
            public static class FilesEntity {

                private String file_unid;
                private String file_name;

                public void setFile_unid(String file_unid) {
                    this.file_unid = file_unid;
                }

                public void setFile_name(String file_name) {
                    this.file_name = file_name;
                }

                public String getFile_unid() {
                    return file_unid;
                }

                public String getFile_name() {
                    return file_name;
                }
            }
        }

    }
}
