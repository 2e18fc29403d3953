/*
 * Fetches site area data for a SiteContract.View and hands each reply back to it. getSite asks for
 * the top-level list. getTownSite and getCountrySite post a department id to the same area-code
 * request and send the reply to different view callbacks. A failure in any of the three requests
 * is shown through the view's toast. The view passed to the constructor is kept for the
 * presenter's lifetime and is called from the listeners without a null check.
 */
package com.gx.gxonline.presenter.site;

import com.example.m_frame.entity.Model.homepage.SiteCityInfo;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.site.SiteContract;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.HashMap;
import java.util.Map;

public class SitePresenter implements SiteContract.Presenter {
    private SiteContract.View view;

    public SitePresenter(SiteContract.View view) {
        this.view = view;
    }

    @Override
    public void getSite() {
        // Sends an empty string as the request body; the reply arrives as a SiteCityInfo in
        // OnSuccess.
        NetworkDataManager.site("", new NetworkDataEventListener<SiteCityInfo>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.showToast(errorMsg);
            }

            @Override
            public void OnSuccess(SiteCityInfo siteCityInfo) {
                view.onSiteSuccess(siteCityInfo);
            }
        });
    }

    @Override
    public void getTownSite(String unid) {
        Map<String, String> map = new HashMap<>();
        map.put("deptunid", unid);
        // The request body is the one-entry map deptunid to unid, turned into a string by
        // GsonUtil.
        String postStr = GsonUtil.GsonString(map);
        NetworkDataManager.getAreaCode(postStr, new NetworkDataEventListener<SiteCityInfo>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.showToast(errorMsg);
            }

            @Override
            public void OnSuccess(SiteCityInfo siteCityInfo) {
                view.onTownSuccess(siteCityInfo);
            }
        });
    }

    @Override
    public void getCountrySite(String unid) {
        Map<String, String> map = new HashMap<>();
        map.put("deptunid", unid);
        // Same request and body as getTownSite; only the success callback differs, so the view
        // method called decides which level the reply fills.
        String postStr = GsonUtil.GsonString(map);
        NetworkDataManager.getAreaCode(postStr, new NetworkDataEventListener<SiteCityInfo>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.showToast(errorMsg);
            }

            @Override
            public void OnSuccess(SiteCityInfo siteCityInfo) {
                view.onCountrySuccess(siteCityInfo);
            }
        });
    }
}
