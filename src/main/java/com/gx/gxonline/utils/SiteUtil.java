/*
 * Finds the index of a city, area or town by dept name in SiteCityInfo.DataBean lists. Call
 * initProvinceDatas before cityposition, because the city list starts empty. The area list stays
 * empty unless it is replaced through its public field, and town lookups take their list as an
 * argument.
 */
package com.gx.gxonline.utils;

import com.example.m_frame.entity.Model.homepage.SiteCityInfo;

import java.util.ArrayList;
import java.util.List;

public class SiteUtil {
    public SiteCityInfo siteCityInfo;

    public List<SiteCityInfo.DataBean> mCitisDatasMap;
    public List<SiteCityInfo.DataBean> mAreaDatasMap;

    public SiteUtil(SiteCityInfo siteCityInfo) {
        mCitisDatasMap = new ArrayList<>();
        mAreaDatasMap = new ArrayList<>();
        this.siteCityInfo = siteCityInfo;
    }

    public void initProvinceDatas() {
        // Null info or empty data leaves the empty list in place. Otherwise the city field refers
        // to the same list object as the SiteCityInfo.
        if (siteCityInfo != null && siteCityInfo.getData().size() > 0) {
            List<SiteCityInfo.DataBean> cityList = this.siteCityInfo.getData();
            mCitisDatasMap = cityList;
        }
    }

    //返回城市在列表中的位置，未找到时返回 0
    public int cityposition(String city) {
        int i = 0;
        for (i = 0; i < mCitisDatasMap.size(); i++) {
            // Names are trimmed before comparing. A miss returns 0, the same value as a match at
            // the first index.
            if (city.equals((mCitisDatasMap.get(i).getDept_name()).toString().trim())) {
                return i;
            }
        }
        return 0;
    }

    //返回区县在列表中的位置，未找到时返回 -1
    public int areaposition(String city) {
        int i = 0;
        for (i = 0; i < mAreaDatasMap.size(); i++) {
            if (city.equals(mAreaDatasMap.get(i).getDept_name())) {
                return i;
            }
        }
        return -1;
    }

    //返回乡镇在列表中的位置，未找到时返回 -1
    public int townposition(List<SiteCityInfo.DataBean> listBeen, String town) {
        int i = 0;
        for (i = 0; i < listBeen.size(); i++) {
            if (town.equals(listBeen.get(i).getDept_name())) {
                return i;
            }
        }
        return -1;
    }

}
