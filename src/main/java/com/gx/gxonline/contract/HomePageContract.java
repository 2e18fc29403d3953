/*
 * MVP contract for the home page. The presenter has one request per section: banners, sites,
 * latest notices, hot items, hot department services, and messages. Each request is answered by
 * its own view callback. getHotLogin adds a user id to the hot request; the contract does not say
 * which callback answers it. Sizes and pages are passed as strings.
 */
package com.gx.gxonline.contract;

import com.example.m_frame.entity.Model.homepage.GXBannerInfo;
import com.example.m_frame.entity.Model.homepage.GXNoticInfo;
import com.example.m_frame.entity.Model.homepage.MineMessageInfo;
import com.example.m_frame.entity.Model.homepage.SiteCityInfo;
import com.example.m_frame.entity.Model.intelligentGuidance.IntelligenGuidanceInfo;
import com.example.m_frame.entity.Model.service.HotBMService;
import com.gx.gxonline.interfaces.IBaseView;

public class HomePageContract {

    public interface View extends IBaseView {

        void onBannerSuccess(GXBannerInfo mBannerInfo);

        void onSiteSuccess(SiteCityInfo info);

        void onLatestNoticesSuccess(GXNoticInfo info);

        void onHotSuccess(IntelligenGuidanceInfo info);

        void onMessageSuccess(MineMessageInfo info);

        /**
         * 热点部门服务
         *
         * @param info
         */
        void onHotBMFWSuccess(HotBMService info);
    }

    public interface Presenter {
        void getBanner();

        void getSite();

        void getLatestNotices(String size);

        void getHot(String size);

        void getHotBMFW(String size);

        void getHotLogin(String size, String userId);

        void getMessageData(String size, String page, String userId);
    }

}
