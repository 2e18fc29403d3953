/*
 * Defines the site selection contract with three lookups, all sites and then country or town sites
 * by id, and each result goes to its own view callback as SiteCityInfo.
 */
package com.gx.gxonline.contract.site;

import com.example.m_frame.entity.Model.homepage.SiteCityInfo;
import com.gx.gxonline.interfaces.IBaseView;

public class SiteContract {
   public interface  Presenter{
       void getSite();
       void getCountrySite(String id);
       void getTownSite(String id);
   }
   public interface View extends IBaseView{
       void onSiteSuccess(SiteCityInfo data);
       void onCountrySuccess(SiteCityInfo data);
       void onTownSuccess(SiteCityInfo data);
   }
}
