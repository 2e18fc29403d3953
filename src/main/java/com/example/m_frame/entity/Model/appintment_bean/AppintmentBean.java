/*
 * Holds two lists of ProvinceBean with getters only; either list is null if the reply omitted it.
 */
package com.example.m_frame.entity.Model.appintment_bean;

import java.util.List;

/**
 * 预约列表：省直单位与各设区市服务中心。
 */
public class AppintmentBean {
    private List<ProvinceBean> province;
    private List<ProvinceBean> city;

    public List<ProvinceBean> getProvince() {
        return province;
    }

    public List<ProvinceBean> getCity() {
        return city;
    }
}
