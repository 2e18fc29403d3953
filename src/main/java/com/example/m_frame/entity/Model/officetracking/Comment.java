/*
 * Holds one evaluation record for a handled service: which service and item it refers to, who
 * handled it and when, an overall score with satisfaction and opinion text, and a set of
 * per-aspect scores plus suggestions. Every field is a String that starts as null and is filled
 * only through its setter, with no parsing, validation or defaults. Implementing Serializable lets
 * the whole record travel as one object wherever Java serialization is used.
 */
package com.example.m_frame.entity.Model.officetracking;

import java.io.Serializable;

public class Comment implements Serializable {
    private String servicename;                     //服务名称
    public String getServicename() {
        return servicename;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    /**
     * Stored apart from serviceunid; nothing here checks that the two belong together or that
     * either one is set.
     */
    private String infounid;                                     //审批事项id
    public String getInfounid() {
        return infounid;
    }

    public void setInfounid(String infounid) {
        this.infounid = infounid;
    }

    private String serviceunid;                               //服务唯一标识
    public String getServiceunid() {
        return serviceunid;
    }

    public void setServiceunid(String serviceunid) {
        this.serviceunid = serviceunid;
    }

    /**
     * Score and degree are text, not numbers, so a caller that compares or sums them must parse
     * them itself and allow for null when a value was never set.
     */
    private String score;//总评分
    private String degree;//满意度
    private String contents;//意见
    private String deptunid;//部门标识
    private String areacode;//区划代码
    /**
     * The handling time is an unparsed string in whatever form the setter received, so ordering
     * records by it needs parsing elsewhere.
     */
    private String applydate;//办理时间
    private String applyuserunid;//办理人标识
    private String applyusername;//办理人

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getDeptunid() {
        return deptunid;
    }

    public void setDeptunid(String deptunid) {
        this.deptunid = deptunid;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getApplydate() {
        return applydate;
    }

    public void setApplydate(String applydate) {
        this.applydate = applydate;
    }

    public String getApplyuserunid() {
        return applyuserunid;
    }

    public void setApplyuserunid(String applyuserunid) {
        this.applyuserunid = applyuserunid;
    }

    public String getApplyusername() {
        return applyusername;
    }

    public void setApplyusername(String applyusername) {
        this.applyusername = applyusername;
    }

    /**
     * These names keep their underscores in both field and accessor, so bean tools see properties
     * such as score_satisfaction. Renaming a field without its getter and setter, or the reverse,
     * splits one property into two.
     */
    private String score_satisfaction;                   //办理满意度
    private String score_towin_times;                    //办理次数
    private String score_refer_material;                 //资料使用
    /**
     * refer_result is stored beside the per-aspect scores but is not computed from them; setting
     * any score leaves it unchanged.
     */
    private String refer_result;                         //评分结果
    private String score_coincidence_degree;             //吻合度得分
    private String score_efficiency;                     //效能得分
    private String score_service_attitude;               //服务态度得分
    /**
     * suggestions is separate from contents; each keeps its own text, and neither setter touches
     * the other.
     */
    private String suggestions;                          //审批建议

    public String getScore_satisfaction() {
        return score_satisfaction;
    }

    public void setScore_satisfaction(String score_satisfaction) {
        this.score_satisfaction = score_satisfaction;
    }

    public String getScore_towin_times() {
        return score_towin_times;
    }

    public void setScore_towin_times(String score_towin_times) {
        this.score_towin_times = score_towin_times;
    }

    public String getScore_refer_material() {
        return score_refer_material;
    }

    public void setScore_refer_material(String score_refer_material) {
        this.score_refer_material = score_refer_material;
    }

    public String getRefer_result() {
        return refer_result;
    }

    public void setRefer_result(String refer_result) {
        this.refer_result = refer_result;
    }

    public String getScore_coincidence_degree() {
        return score_coincidence_degree;
    }

    public void setScore_coincidence_degree(String score_coincidence_degree) {
        this.score_coincidence_degree = score_coincidence_degree;
    }

    public String getScore_efficiency() {
        return score_efficiency;
    }

    public void setScore_efficiency(String score_efficiency) {
        this.score_efficiency = score_efficiency;
    }

    public String getScore_service_attitude() {
        return score_service_attitude;
    }

    public void setScore_service_attitude(String score_service_attitude) {
        this.score_service_attitude = score_service_attitude;
    }

    public String getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(String suggestions) {
        this.suggestions = suggestions;
    }
}
