/*
 * MVP contract for banner details: the presenter asks for one item by integer id, and the view
 * gets the announcement detail object.
 */
package com.gx.gxonline.contract;

import com.example.m_frame.entity.Model.latestAnnouncement.GXAnnouncementDetailInfo;
import com.gx.gxonline.interfaces.IBaseView;

public class BannerDetailContract {
    public interface View extends IBaseView {

        void onSuccess(GXAnnouncementDetailInfo info);

    }

    public interface Presenter {
        void getBnnerDetail(int appId);
    }

}
