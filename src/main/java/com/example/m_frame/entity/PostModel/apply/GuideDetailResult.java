/*
 * Holds the detail of one item in two parts: baseInfo, a flat set of String attributes, and
 * jsonmap, which carries more Strings plus nested lists of material groups, ListBean entries and
 * Special entries. The material groups nest from ClassifyMaterialBean to ApasMaterial to
 * FileModel, so a filled detail forms a tree four classes deep under jsonmap. Each class only
 * stores what its setters receive, and nothing converts, validates or fills defaults, so every
 * field, lists included, stays null until set. Several accessors keep upper-case or underscored
 * names, and those names decide the derived bean property names.
 */
package com.example.m_frame.entity.PostModel.apply;

import java.util.List;

public class GuideDetailResult {

    /**
     * jsonmap and baseInfo are independent, so setting one never touches the other and a partly
     * filled result can leave either one null.
     */
    private JsonmapBean jsonmap;
    private BaseInfoBean baseInfo;

    public JsonmapBean getJsonmap() {
        return jsonmap;
    }

    public void setJsonmap(JsonmapBean jsonmap) {
        this.jsonmap = jsonmap;
    }

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }


    /**
     * Every attribute is held as a String, so values with a numeric meaning, such as lawlimit or
     * hottype_orderid, must be parsed by the caller. Compared as text, "10" sorts before "9".
     */
    public static class BaseInfoBean {
        private String acceptaddress;
        private String accept_gettype; // 受理方式
        private String parentunid;
        private String accepttime;
        private String areacode;
        private String monitorcomplain;
        private String promisdayinfo; // 承诺办结时限
        private String property; // 办事类型
        private String isInvestProject;
        private String chargetype; // 收费类型
        private String hottype_orderid; // 热门排序
        private String foruser; // 适用对象
        private String lawlimit; // 法定办结时限
        private String showtype; // 展示类型
        private String starproperty; // 权责事项
        private String servicetype;
        private String infoprojid;
        private String memo;
        /**
         * unid and parentunid are independent Strings, and a parent is referenced only by that
         * text, with no link to another BaseInfoBean object.
         */
        private String unid;
        private String servicename;
        private String state; // 办事状态
        private String hottype; // 热门条件
        private String addtype;
        /**
         * promisedayMethod is kept apart from promisdayinfo and promiseday, and the three are set
         * independently, so nothing here keeps them consistent.
         */
        private String promisedayMethod; // 承诺办结时限 时长
        private String shareurl;

        public String getPromisedayMethod() {
            return promisedayMethod;
        }

        public void setPromisedayMethod(String promisedayMethod) {
            this.promisedayMethod = promisedayMethod;
        }

        /**
         * This reads finish_gettype, which is declared further down. Java lets fields be declared
         * after the methods that use them, so the position has no effect.
         */
        public String getFinish_gettype() {
            return finish_gettype;
        }

        public void setFinish_gettype(String finish_gettype) {
            this.finish_gettype = finish_gettype;
        }

        /**
         * deptunid and deptname are set separately and nothing ties a name to its unid, so a
         * caller filling one has to fill the other as well.
         */
        private String deptunid; // 部门unid
        private String deptname;
        private String finish_gettype; // 办结方式


        /**
         * finish_type sits beside finish_gettype but is a separate value with its own accessors,
         * so changing one leaves the other as it was.
         */
        private String finish_type;

        public String getCharge_flag() {
            return charge_flag;
        }

        public void setCharge_flag(String charge_flag) {
            this.charge_flag = charge_flag;
        }

        /**
         * charge_flag is stored apart from chargetype, and the class does not derive one from the
         * other.
         */
        private String charge_flag;

        public String getFinish_type() {
            return finish_type;
        }

        public void setFinish_type(String finish_type) {
            this.finish_type = finish_type;
        }

        public String getAcceptaddress() {
            return acceptaddress;
        }

        public void setAcceptaddress(String acceptaddress) {
            this.acceptaddress = acceptaddress;
        }

        public String getAccepttime() {
            return accepttime;
        }

        public void setAccepttime(String accepttime) {
            this.accepttime = accepttime;
        }

        public String getAccept_gettype() {
            return accept_gettype;
        }

        public void setAccept_gettype(String accept_gettype) {
            this.accept_gettype = accept_gettype;
        }

        public String getAddtype() {
            return addtype;
        }

        public void setAddtype(String addtype) {
            this.addtype = addtype;
        }

        public String getAreacode() {
            return areacode;
        }

        public void setAreacode(String areacode) {
            this.areacode = areacode;
        }

        public String getChargetype() {
            return chargetype;
        }

        public void setChargetype(String chargetype) {
            this.chargetype = chargetype;
        }

        public String getStarproperty() {
            return starproperty;
        }

        public void setStarproperty(String starproperty) {
            this.starproperty = starproperty;
        }

        public String getContactphone() {
            return contactphone;
        }

        public void setContactphone(String contactphone) {
            this.contactphone = contactphone;
        }

        private String contactphone; // 联系方式

        public String getDeptname() {
            return deptname;
        }

        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }

        public String getDeptunid() {
            return deptunid;
        }

        public void setDeptunid(String deptunid) {
            this.deptunid = deptunid;
        }

        public String getForuser() {
            return foruser;
        }

        public void setForuser(String foruser) {
            this.foruser = foruser;
        }

        public String getHottype() {
            return hottype;
        }

        public void setHottype(String hottype) {
            this.hottype = hottype;
        }

        public String getHottype_orderid() {
            return hottype_orderid;
        }

        public void setHottype_orderid(String hottype_orderid) {
            this.hottype_orderid = hottype_orderid;
        }

        public String getInfoprojid() {
            return infoprojid;
        }

        public void setInfoprojid(String infoprojid) {
            this.infoprojid = infoprojid;
        }

        /**
         * Because this is a get accessor returning String, the JavaBeans rule derives the property
         * name isInvestProject from it, which matches the field.
         */
        public String getIsInvestProject() {
            return isInvestProject;
        }

        public void setIsInvestProject(String isInvestProject) {
            this.isInvestProject = isInvestProject;
        }

        public String getLawlimit() {
            return lawlimit;
        }

        public void setLawlimit(String lawlimit) {
            this.lawlimit = lawlimit;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getMonitorcomplain() {
            return monitorcomplain;
        }

        public void setMonitorcomplain(String monitorcomplain) {
            this.monitorcomplain = monitorcomplain;
        }

        public String getParentunid() {
            return parentunid;
        }

        public void setParentunid(String parentunid) {
            this.parentunid = parentunid;
        }

        public String getPromisdayinfo() {
            return promisdayinfo;
        }

        public void setPromisdayinfo(String promisdayinfo) {
            this.promisdayinfo = promisdayinfo;
        }

        public String getPromiseday() {
            return promiseday;
        }

        public void setPromiseday(String promiseday) {
            this.promiseday = promiseday;
        }

        /**
         * promiseday is a String here, while HandleListResult.DataBean holds a field of the same
         * name as an int. Copying between them needs explicit conversion, and Integer.parseInt
         * throws on blank or non-numeric text.
         */
        private String promiseday;

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getServicename() {
            return servicename;
        }

        public void setServicename(String servicename) {
            this.servicename = servicename;
        }

        public String getServicetype() {
            return servicetype;
        }

        public void setServicetype(String servicetype) {
            this.servicetype = servicetype;
        }

        public String getShowtype() {
            return showtype;
        }

        public void setShowtype(String showtype) {
            this.showtype = showtype;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getUnid() {
            return unid;
        }

        public void setUnid(String unid) {
            this.unid = unid;
        }

        /**
         * The URL text is returned exactly as stored, and no format is checked.
         */
        public String getShareurl() {
            return shareurl;
        }

        public void setShareurl(String shareurl) {
            this.shareurl = shareurl;
        }
    }

    /**
     * Groups the remaining detail: loose String fields, the rating Strings with total, and four
     * lists. The two material lists share one element type, ClassifyMaterialBean, so the same code
     * can walk either of them.
     */
    public static class JsonmapBean {
        private String proceflow;
        /**
         * wintimes and hits are kept as text, and nothing here parses them into numbers.
         */
        private String wintimes;
        private String hits;
        /**
         * sqtjStr, flyj, ckcs, sfsb, sbmsg and sfpj are plain Strings that their accessors pass
         * through unchanged.
         */
        private String sqtjStr;
        private String flyj;
        private String ckcs;
        private String sfsb;
        private String sbmsg;
        private String sfpj;
        private String procedure;
        /**
         * total is kept alongside BMYD, MYD and YBMYD, all as Strings, and no method sums them or
         * checks them against each other.
         */
        private String total;
        private String BMYD; // 不满意度
        private String MYD; // 满意度
        private String YBMYD; // 一般满意度
        /**
         * Each list is stored by reference as given, so a caller who keeps the list and edits it
         * later changes what this object returns.
         */
        private List<ClassifyMaterialBean> classifyMaterial;
        /**
         * diclist holds ListBean entries, the type defined at the end of this class.
         */
        private List<ListBean> diclist;
        private List<Special> specialList;
        private List<ClassifyMaterialBean> otherMaterial;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * JavaBeans naming keeps a name that starts with two capitals unchanged, so getBMYD gives
         * the property BMYD and getMYD gives MYD, matching the fields.
         */
        public String getBMYD() {
            return BMYD;
        }

        public void setBMYD(String BMYD) {
            this.BMYD = BMYD;
        }

        public String getYBMYD() {
            return YBMYD;
        }

        public void setYBMYD(String YBMYD) {
            this.YBMYD = YBMYD;
        }

        public String getMYD() {
            return MYD;
        }

        public void setMYD(String MYD) {
            this.MYD = MYD;
        }

        public String getProceflow() {
            return proceflow;
        }

        public void setProceflow(String proceflow) {
            this.proceflow = proceflow;
        }

        public String getProcedure() {
            return procedure;
        }

        public void setProcedure(String procedure) {
            this.procedure = procedure;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getSqtjStr() {
            return sqtjStr;
        }

        public void setSqtjStr(String sqtjStr) {
            this.sqtjStr = sqtjStr;
        }

        public String getFlyj() {
            return flyj;
        }

        public void setFlyj(String flyj) {
            this.flyj = flyj;
        }

        public String getCkcs() {
            return ckcs;
        }

        public void setCkcs(String ckcs) {
            this.ckcs = ckcs;
        }

        public String getWintimes() {
            return wintimes;
        }

        public void setWintimes(String wintimes) {
            this.wintimes = wintimes;
        }

        public String getSfsb() {
            return sfsb;
        }

        public void setSfsb(String sfsb) {
            this.sfsb = sfsb;
        }

        public String getSfpj() {
            return sfpj;
        }

        public void setSfpj(String sfpj) {
            this.sfpj = sfpj;
        }

        public List<ClassifyMaterialBean> getOtherMaterial() {
            return otherMaterial;
        }

        public void setOtherMaterial(List<ClassifyMaterialBean> otherMaterial) {
            this.otherMaterial = otherMaterial;
        }

        public String getSbmsg() {
            return sbmsg;
        }

        public void setSbmsg(String sbmsg) {
            this.sbmsg = sbmsg;
        }

        public List<ClassifyMaterialBean> getClassifyMaterial() {
            return classifyMaterial;
        }

        public void setClassifyMaterial(List<ClassifyMaterialBean> classifyMaterial) {
            this.classifyMaterial = classifyMaterial;
        }

        public List<ListBean> getDiclist() {
            return diclist;
        }

        public void setDiclist(List<ListBean> diclist) {
            this.diclist = diclist;
        }

        public List<Special> getSpecialList() {
            return specialList;
        }

        public void setSpecialList(List<Special> specialList) {
            this.specialList = specialList;
        }

        /**
         * One named group of materials. unid and name identify the group, list holds its
         * ApasMaterial items, and other holds a list whose element type is left open.
         */
        public static class ClassifyMaterialBean {
            private String unid; // 分类unid
            private String name; // 分类名称
            private List<ApasMaterial> list;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUnid() {
                return unid;
            }

            public void setUnid(String unid) {
                this.unid = unid;
            }

            public List<ApasMaterial> getList() {
                return list;
            }

            public void setList(List<ApasMaterial> list) {
                this.list = list;
            }

            /**
             * The List<?> type means the setter accepts a list of any element type and the getter
             * hands elements back only as Object. Callers must cast, and through this reference
             * they cannot add anything except null.
             */
            public List<?> getOther() {
                return other;
            }

            public void setOther(List<?> other) {
                this.other = other;
            }

            private List<?> other;

            /**
             * One material within a group. classifyid is stored independently of the enclosing
             * group's unid, so nothing here checks that the two agree.
             */
            public static class ApasMaterial {
                /**
                 * amount, required and sortid are Strings, so a count, a flag or a sort key must
                 * be parsed by the caller. Sorting on sortid as text puts "10" before "2".
                 */
                private String amount;
                private String classifyid;
                private String materialid;
                private String materialname;
                private String required;
                private String savestate;
                private String memo;
                private String sortid;
                /**
                 * attalist is null when it has never been set, which differs from an empty list,
                 * so loops over it need a null check.
                 */
                private List<FileModel> attalist;

                public String getMaterialid() {
                    return materialid;
                }

                public void setMaterialid(String materialid) {
                    this.materialid = materialid;
                }

                public String getMaterialname() {
                    return materialname;
                }

                public void setMaterialname(String materialname) {
                    this.materialname = materialname;
                }

                public String getClassifyid() {
                    return classifyid;
                }

                public void setClassifyid(String classifyid) {
                    this.classifyid = classifyid;
                }

                public String getSavestate() {
                    return savestate;
                }

                public void setSavestate(String savestate) {
                    this.savestate = savestate;
                }

                public String getMemo() {
                    return memo;
                }

                public void setMemo(String memo) {
                    this.memo = memo;
                }

                public String getSortid() {
                    return sortid;
                }

                public void setSortid(String sortid) {
                    this.sortid = sortid;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public String getRequired() {
                    return required;
                }

                public void setRequired(String required) {
                    this.required = required;
                }

                public List<FileModel> getAttalist() {
                    return attalist;
                }

                public void setAttalist(List<FileModel> attalist) {
                    this.attalist = attalist;
                }

                /**
                 * One attached file record. It carries three identifier fields, unid, fileunid and
                 * punid, and each is set separately with no link enforced between them.
                 */
                public static class FileModel {
                    private String code;
                    private String createtime;
                    /**
                     * file_url and createtime are kept as raw text, and no URL or date parsing
                     * happens here.
                     */
                    private String file_url;
                    private String fileunid;
                    private String memo;
                    private String name;
                    private String punid;
                    /**
                     * The accessor name getSync_state keeps the underscore, so the derived
                     * property name is sync_state, the same as the field.
                     */
                    private String sync_state;
                    private String type;
                    private String unid;

                    public String getCode() {
                        return code;
                    }

                    public void setCode(String code) {
                        this.code = code;
                    }

                    public String getCreatetime() {
                        return createtime;
                    }

                    public void setCreatetime(String createtime) {
                        this.createtime = createtime;
                    }

                    public String getFile_url() {
                        return file_url;
                    }

                    public void setFile_url(String file_url) {
                        this.file_url = file_url;
                    }

                    public String getFileunid() {
                        return fileunid;
                    }

                    public void setFileunid(String fileunid) {
                        this.fileunid = fileunid;
                    }

                    public String getMemo() {
                        return memo;
                    }

                    public void setMemo(String memo) {
                        this.memo = memo;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getPunid() {
                        return punid;
                    }

                    public void setPunid(String punid) {
                        this.punid = punid;
                    }

                    public String getSync_state() {
                        return sync_state;
                    }

                    public void setSync_state(String sync_state) {
                        this.sync_state = sync_state;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public String getUnid() {
                        return unid;
                    }

                    public void setUnid(String unid) {
                        this.unid = unid;
                    }
                }
            }
        }

        /**
         * Every field and accessor here uses upper-case names, for example getSERVICE_UNID. Since
         * its first two letters are capitals, the JavaBeans rule keeps the property name
         * SERVICE_UNID instead of lowering its first letter.
         */
        public static class Special {
            private String UNID;
            private String SERVICE_UNID;
            private String SNAME;
            /**
             * SDAY and SDAYTYPE are stored separately as text, and nothing here combines or parses
             * them.
             */
            private String SDAY;
            private String SDAYTYPE;
            private String SREMARK;
            /**
             * TIMESTAMP is a String, not a time type, so comparing two values needs parsing first.
             * Text comparison orders them correctly only when both share one fixed-width format.
             */
            private String TIMESTAMP;
            private String IHJSX;
            private String SCONENT;

            public String getUNID() {
                return UNID;
            }

            public void setUNID(String UNID) {
                this.UNID = UNID;
            }

            public String getSERVICE_UNID() {
                return SERVICE_UNID;
            }

            public void setSERVICE_UNID(String SERVICE_UNID) {
                this.SERVICE_UNID = SERVICE_UNID;
            }

            public String getSNAME() {
                return SNAME;
            }

            public void setSNAME(String SNAME) {
                this.SNAME = SNAME;
            }

            public String getSDAY() {
                return SDAY;
            }

            public void setSDAY(String SDAY) {
                this.SDAY = SDAY;
            }

            public String getSDAYTYPE() {
                return SDAYTYPE;
            }

            public void setSDAYTYPE(String SDAYTYPE) {
                this.SDAYTYPE = SDAYTYPE;
            }

            public String getSREMARK() {
                return SREMARK;
            }

            public void setSREMARK(String SREMARK) {
                this.SREMARK = SREMARK;
            }

            public String getTIMESTAMP() {
                return TIMESTAMP;
            }

            public void setTIMESTAMP(String TIMESTAMP) {
                this.TIMESTAMP = TIMESTAMP;
            }

            public String getIHJSX() {
                return IHJSX;
            }

            public void setIHJSX(String IHJSX) {
                this.IHJSX = IHJSX;
            }

            public String getSCONENT() {
                return SCONENT;
            }

            public void setSCONENT(String SCONENT) {
                this.SCONENT = SCONENT;
            }
        }

        /**
         * Each entry keeps five Strings, and isCheck and towinmaxnum are text, so a check flag or
         * a maximum count must be read and parsed by the caller. towininfo and towinmaxnum are set
         * independently.
         */
        public static class ListBean {
            private String accounttype;
            private String dictname;
            private String isCheck;
            private String towininfo;
            private String towinmaxnum;

            public String getTowinmaxnum() {
                return towinmaxnum;
            }

            public void setTowinmaxnum(String towinmaxnum) {
                this.towinmaxnum = towinmaxnum;
            }

            public String getDictname() {
                return dictname;
            }

            public void setDictname(String dictname) {
                this.dictname = dictname;
            }

            public String getIsCheck() {
                return isCheck;
            }

            public void setIsCheck(String isCheck) {
                this.isCheck = isCheck;
            }

            public String getAccounttype() {
                return accounttype;
            }

            public void setAccounttype(String accounttype) {
                this.accounttype = accounttype;
            }

            public String getTowininfo() {
                return towininfo;
            }

            public void setTowininfo(String towininfo) {
                this.towininfo = towininfo;
            }
        }
    }
}
