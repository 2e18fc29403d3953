/*
 * Loads the detail of one banner by its numeric id through NetworkDataManager.getBannerContent and
 * hands the GXAnnouncementDetailInfo to view.onSuccess. A failure message is passed to
 * view.showToast rather than to an error callback.
 */
package com.gx.gxonline.presenter.homepage;

import com.example.m_frame.entity.Model.latestAnnouncement.GXAnnouncementDetailInfo;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.gx.gxonline.contract.BannerDetailContract;
import com.gx.gxonline.http.NetworkDataManager;

public class BannerDetailPresenter implements BannerDetailContract.Presenter {

    private BannerDetailContract.View view;

    public BannerDetailPresenter(BannerDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void getBnnerDetail(int id) {
        NetworkDataManager.getBannerContent(id, new NetworkDataEventListener<GXAnnouncementDetailInfo>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.showToast(errorMsg);
            }

            @Override
            public void OnSuccess(GXAnnouncementDetailInfo data) {
                view.onSuccess(data);
            }
        });
    }
}
