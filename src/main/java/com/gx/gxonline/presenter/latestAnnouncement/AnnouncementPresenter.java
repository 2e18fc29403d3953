/*
 * Loads paged announcement lists, single announcement details and attachment files, and routes
 * each result to one of two views given at construction. List results go to view, while detail and
 * download results go to view_next, so view_next must be non-null before getAnnouncementDetail or
 * downFile is called. Each method starts one NetworkDataManager call and returns at once. The
 * anonymous listener later delivers either an error string or the parsed data.
 */
package com.gx.gxonline.presenter.latestAnnouncement;

import android.content.Context;

import com.example.m_frame.entity.Model.homepage.BannerInfo;
import com.example.m_frame.entity.Model.latestAnnouncement.GXAnnouncementDetailInfo;
import com.example.m_frame.entity.PostModel.announcement.AnnouncementMorePost;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.AnnouncementContract;
import com.gx.gxonline.http.NetworkDataManager;
import com.gx.gxonline.photo.utils.Constants;

import java.util.HashMap;
import java.util.Map;

public class AnnouncementPresenter implements AnnouncementContract.Presenter {

    private AnnouncementContract.View view;
    /**
     * Receives detail and download results. Failures are reported differently per call: detail
     * failures go to DownFail, download failures to showToast.
     */
    private AnnouncementContract.View_Next view_next;
    public AnnouncementPresenter(Context context, AnnouncementContract.View view, AnnouncementContract.View_Next view_next) {
        this.view = view;
        this.view_next = view_next;
    }

    @Override
    public void getAnnouncement(String areacode, String pageNum, String pageSize) {
        AnnouncementMorePost announcementMorePost = new AnnouncementMorePost();
        announcementMorePost.setAreacode(areacode);
        announcementMorePost.setPage(pageNum);
        announcementMorePost.setPagesize(pageSize);
        String post = GsonUtil.GsonString(announcementMorePost);
        // areacode, pageNum and pageSize go as separate arguments; the list reply is typed as
        // BannerInfo and handed to view unchanged.
        NetworkDataManager.morenotices(areacode,pageNum,pageSize,new NetworkDataEventListener<BannerInfo>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.showToast(errorMsg);
            }

            @Override
            public void OnSuccess(BannerInfo data) {
                view.onSuccess(data);
            }
        });
    }

    /**
     * 获取通知公告的详细信息
     * @param annid
     */
    @Override
    public void getAnnouncementDetail(int annid) {
        // annid is passed directly as an int; no JSON body is built for this request.
        NetworkDataManager.artDetail(annid,new NetworkDataEventListener<GXAnnouncementDetailInfo>() {
            @Override
            public void OnFailure(String errorMsg) {
                view_next.DownFail(errorMsg);
            }

            @Override
            public void OnSuccess(GXAnnouncementDetailInfo data) {
                view_next.onSuccess(data);
            }
        });
    }


    /**
     * 文件下载
     * @param file_unid
     * @param fileExt
     */
    @Override
    public void downFile(String file_unid,String fileExt) {
        Map<String,String> map = new HashMap<>();
        map.put("file_unid",file_unid);
         String postStr = GsonUtil.GsonString(map);
        String saveFile = Constants.online_path;

            //附件文件地址
        String path = saveFile+"/"+file_unid+"."+fileExt;
        NetworkDataManager.AnnouncementDownFile(postStr,path,new NetworkDataEventListener<String>() {
            @Override
            public void OnFailure(String errorMsg) {
                view_next.showToast(errorMsg);
            }

            @Override
            public void OnSuccess(String data) {
                // The String reported by the download call is passed to DownSuccess without
                // inspection.
                view_next.DownSuccess(data);

            }
        });


    }
}
