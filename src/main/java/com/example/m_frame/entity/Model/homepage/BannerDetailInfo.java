/*
 * Holds one article record as plain text fields, each read and written through a matching getter
 * and setter pair with no logic between them. Every field is a String, including the time, date,
 * status and flag values, so nothing is parsed or checked here and any conversion is left to
 * whoever reads the value. Fields start as null and stay null until their setter runs.
 */
package com.example.m_frame.entity.Model.homepage;

/**
 * No constructor is declared, so only the implicit no-argument one exists and an instance is
 * filled field by field. equals, hashCode and toString are not overridden, so two instances
 * holding the same values still compare unequal.
 */
public class BannerDetailInfo {

    /**
     * Accessor names repeat the field names with their underscores, for example getArticle_unid
     * for article_unid. Renaming only one side breaks the pairing that any name-based binding of
     * this class would rely on.
     */
    private String article_unid;
    private String article_title;
    private String article_cateunid;
    private String article_fromsite;
    /**
     * Stored as raw text, exactly as set. A timestamp kept here can only be compared as a string
     * unless a caller parses it first.
     */
    private String article_createtime;
    private String article_fromurl;
    private String article_publishdate;
    /**
     * Status and the is-style flags below are text rather than boolean or int, so a check must
     * compare strings. A null means the setter was never called, not a false value.
     */
    private String article_status;
    private String article_subjectunid;
    private String article_isrecommend;
    private String article_type;
    private String article_keyword;
    private String article_intro;
    private String article_relate_cateunid;
    private String article_isnew;
    /**
     * The two _cn_ fields are independent of article_fromsite and article_cateunid. Setting one
     * field of such a pair leaves the other unchanged.
     */
    private String article_fromsite_cn_;
    private String article_cateunid_cn_;
    private String article_siteunid;
    private String article_deptunid;
    private String article_deptname;
    /**
     * article_rawtitle is a separate field from article_title, and neither setter copies its value
     * into the other.
     */
    private String article_rawtitle;
    private String article_catesequence;
    private String article_auditopinion;
    /**
     * article_content is an ordinary String like the rest, with no length limit, trimming or
     * escaping applied in this class.
     */
    private String article_content;

    /**
     * Each getter returns the field as stored, null included. Each setter overwrites it without
     * checks, so the last call wins.
     */
    public String getArticle_unid() {
        return article_unid;
    }

    public void setArticle_unid(String article_unid) {
        this.article_unid = article_unid;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getArticle_cateunid() {
        return article_cateunid;
    }

    public void setArticle_cateunid(String article_cateunid) {
        this.article_cateunid = article_cateunid;
    }

    public String getArticle_fromsite() {
        return article_fromsite;
    }

    public void setArticle_fromsite(String article_fromsite) {
        this.article_fromsite = article_fromsite;
    }

    public String getArticle_createtime() {
        return article_createtime;
    }

    public void setArticle_createtime(String article_createtime) {
        this.article_createtime = article_createtime;
    }

    public String getArticle_fromurl() {
        return article_fromurl;
    }

    public void setArticle_fromurl(String article_fromurl) {
        this.article_fromurl = article_fromurl;
    }

    public String getArticle_publishdate() {
        return article_publishdate;
    }

    public void setArticle_publishdate(String article_publishdate) {
        this.article_publishdate = article_publishdate;
    }

    public String getArticle_status() {
        return article_status;
    }

    public void setArticle_status(String article_status) {
        this.article_status = article_status;
    }

    public String getArticle_subjectunid() {
        return article_subjectunid;
    }

    public void setArticle_subjectunid(String article_subjectunid) {
        this.article_subjectunid = article_subjectunid;
    }

    public String getArticle_isrecommend() {
        return article_isrecommend;
    }

    public void setArticle_isrecommend(String article_isrecommend) {
        this.article_isrecommend = article_isrecommend;
    }

    public String getArticle_type() {
        return article_type;
    }

    public void setArticle_type(String article_type) {
        this.article_type = article_type;
    }

    public String getArticle_keyword() {
        return article_keyword;
    }

    public void setArticle_keyword(String article_keyword) {
        this.article_keyword = article_keyword;
    }

    public String getArticle_intro() {
        return article_intro;
    }

    public void setArticle_intro(String article_intro) {
        this.article_intro = article_intro;
    }

    public String getArticle_relate_cateunid() {
        return article_relate_cateunid;
    }

    public void setArticle_relate_cateunid(String article_relate_cateunid) {
        this.article_relate_cateunid = article_relate_cateunid;
    }

    public String getArticle_isnew() {
        return article_isnew;
    }

    public void setArticle_isnew(String article_isnew) {
        this.article_isnew = article_isnew;
    }

    public String getArticle_fromsite_cn_() {
        return article_fromsite_cn_;
    }

    public void setArticle_fromsite_cn_(String article_fromsite_cn_) {
        this.article_fromsite_cn_ = article_fromsite_cn_;
    }

    public String getArticle_cateunid_cn_() {
        return article_cateunid_cn_;
    }

    public void setArticle_cateunid_cn_(String article_cateunid_cn_) {
        this.article_cateunid_cn_ = article_cateunid_cn_;
    }

    public String getArticle_siteunid() {
        return article_siteunid;
    }

    public void setArticle_siteunid(String article_siteunid) {
        this.article_siteunid = article_siteunid;
    }

    public String getArticle_deptunid() {
        return article_deptunid;
    }

    public void setArticle_deptunid(String article_deptunid) {
        this.article_deptunid = article_deptunid;
    }

    public String getArticle_deptname() {
        return article_deptname;
    }

    public void setArticle_deptname(String article_deptname) {
        this.article_deptname = article_deptname;
    }

    public String getArticle_rawtitle() {
        return article_rawtitle;
    }

    public void setArticle_rawtitle(String article_rawtitle) {
        this.article_rawtitle = article_rawtitle;
    }

    public String getArticle_catesequence() {
        return article_catesequence;
    }

    public void setArticle_catesequence(String article_catesequence) {
        this.article_catesequence = article_catesequence;
    }

    public String getArticle_auditopinion() {
        return article_auditopinion;
    }

    public void setArticle_auditopinion(String article_auditopinion) {
        this.article_auditopinion = article_auditopinion;
    }

    public String getArticle_content() {
        return article_content;
    }

    /**
     * Passing null clears the content, and no earlier value is kept anywhere.
     */
    public void setArticle_content(String article_content) {
        this.article_content = article_content;
    }
}
