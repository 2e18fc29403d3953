/*
 * MVP contract for announcements. One view gets a list result, and a second view gets a single
 * detail result and the outcome of a file download. One presenter interface serves both views: a
 * list request, a detail request by id, and a download by path and file name.
 */
package com.gx.gxonline.contract;

import com.example.m_frame.entity.Model.homepage.BannerInfo;
import com.example.m_frame.entity.Model.latestAnnouncement.GXAnnouncementDetailInfo;
import com.gx.gxonline.interfaces.IBaseView;

public class AnnouncementContract {

    public interface View extends IBaseView {

        void onSuccess(BannerInfo info);

    }

    public interface View_Next extends IBaseView {
        void onSuccess(GXAnnouncementDetailInfo info);

        void DownSuccess(String path);

        void DownFail(String msg);
    }

    public interface Presenter {
        void getAnnouncement(String mertype, String radius, String size);

        void getAnnouncementDetail(int appId);

        void downFile(String path, String fileName);
    }

}
