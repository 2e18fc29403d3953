/*
 * Pairs a title with a list of ProvinceBean, the same element type AppintmentBean holds. Both
 * fields have setters, so an instance can be built in code.
 */
package com.example.m_frame.entity.Model.appintment_bean;

import java.util.List;

/**
 * 预约列表的一组：标题和其中的单位。
 */
public class AppintmentInfo {
    private String title;
    private List<ProvinceBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ProvinceBean> getList() {
        return list;
    }

    public void setList(List<ProvinceBean> list) {
        this.list = list;
    }
}
