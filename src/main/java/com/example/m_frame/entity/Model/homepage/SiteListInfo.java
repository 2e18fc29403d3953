/*
 * Holds one read-only value, area_name, which is null when absent.
 */
package com.example.m_frame.entity.Model.homepage;

/**
 * 区域列表中的一项。
 */
public class SiteListInfo {
    private String area_name;

    public String getArea_name() {
        return area_name;
    }
}
