/*
 * Backs the home page with seven independent requests, one per method, each reporting to its own
 * view callback: site cities, banners, latest notices, hot items for guests or logged-in users,
 * push messages, and getHotBMFW's services. The methods share only the view reference and keep no
 * other state, so they can be called in any order. Every failure goes to view.showToast. Requests
 * are built as a post object or map serialised by GsonUtil, as fixed literal arguments, or as
 * separate string parameters to NetworkDataManager.
 */
package com.gx.gxonline.presenter.homepage;

import com.example.m_frame.entity.Model.homepage.GXBannerInfo;
import com.example.m_frame.entity.Model.homepage.GXNoticInfo;
import com.example.m_frame.entity.Model.homepage.MineMessageInfo;
import com.example.m_frame.entity.Model.homepage.SiteCityInfo;
import com.example.m_frame.entity.Model.intelligentGuidance.IntelligenGuidanceInfo;
import com.example.m_frame.entity.Model.service.HotBMService;
import com.example.m_frame.entity.PostModel.homepage.HotPost;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.contract.HomePageContract;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.HashMap;
import java.util.Map;

public class HomePagePresenter implements HomePageContract.Presenter {

    private HomePageContract.View view;

    public HomePagePresenter(HomePageContract.View view) {
        this.view = view;
    }

    @Override
    public void getSite() {
        // The only request argument is an empty string, and the whole SiteCityInfo reply is passed
        // to onSiteSuccess.
        NetworkDataManager.site("", new NetworkDataEventListener<SiteCityInfo>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.showToast(errorMsg);
            }

            @Override
            public void OnSuccess(SiteCityInfo data) {
                view.onSiteSuccess(data);
            }
        });
    }

    @Override
    public void getBanner() {
        // The literal "5" is the only argument and is fixed here, so every banner request is the
        // same.
        NetworkDataManager.getBanner("5", new NetworkDataEventListener<GXBannerInfo>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.showToast(errorMsg);
            }


            @Override
            public void OnSuccess(GXBannerInfo data) {
                view.onBannerSuccess(data);
            }
        });
    }


    @Override
    public void getLatestNotices(String areacode) {
        NetworkDataManager.latestNotices("5", new NetworkDataEventListener<GXNoticInfo>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.showToast(errorMsg);
            }


            @Override
            public void OnSuccess(GXNoticInfo data) {
                view.onLatestNoticesSuccess(data);
            }
        });
    }

    @Override
    public void getHot(String areacode) {
        // The area code comes from the caller while max is fixed at "5"; the post object is
        // serialised because NetworkDataManager.getHot takes a single JSON string.
        HotPost hotPost = new HotPost();
        hotPost.setAreacode(areacode);
        hotPost.setMax("5");
        String test = GsonUtil.GsonString(hotPost);
        NetworkDataManager.getHot(test, new NetworkDataEventListener<IntelligenGuidanceInfo>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.showToast(errorMsg);
            }


            @Override
            public void OnSuccess(IntelligenGuidanceInfo data) {
                view.onHotSuccess(data);
            }
        });
    }

    @Override
    public void getHotLogin(String areacode,String usercode) {
        Map<String, String> params = new HashMap<>();
        params.put("areacode",areacode);
        params.put("userunid","");
        params.put("hottype", Type.HOTETYPE);
        params.put("key","");
        params.put("pagesize","5");
        params.put("page","1");
        String json = GsonUtil.GsonString(params);
        // Unlike getHot, this call passes the area code, the user code and fixed literals as
        // separate string arguments rather than one JSON body.
        NetworkDataManager.getHotLogin(areacode,usercode,"1","5","","1", new NetworkDataEventListener<IntelligenGuidanceInfo>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.showToast(errorMsg);
            }


            @Override
            public void OnSuccess(IntelligenGuidanceInfo data) {
                // This is the same callback getHot uses, so the view cannot tell from the call
                // which request produced the data. If both requests run, the reply that arrives
                // last is what the view ends up with.
                view.onHotSuccess(data);
            }
        });
    }

    @Override
    public void getMessageData(String user_unid,String pageNum,String pageSize) {
        // The map keys become the JSON field names of the request, so renaming a key changes the
        // payload the server receives.
        Map<String, String> params = new HashMap<>();
        params.put("user_unid", user_unid);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        String json = GsonUtil.GsonString(params);
        NetworkDataManager.getPushMessage(json, new NetworkDataEventListener<MineMessageInfo>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.showToast(errorMsg);
            }

            @Override
            public void OnSuccess(final MineMessageInfo data) {
                view.onMessageSuccess(data);
            }
        });
    }

    @Override
    public void getHotBMFW(String areacode) {
        // Only the area code is sent. It is wrapped in a one-entry map so that it serialises to a
        // JSON object with a single areacode field.
        Map<String, String> params = new HashMap<>();
        params.put("areacode", areacode);
        String json = GsonUtil.GsonString(params);
        NetworkDataManager.hotbmfw(json, new NetworkDataEventListener<HotBMService>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.showToast(errorMsg);
            }

            @Override
            public void OnSuccess(HotBMService data) {
                view.onHotBMFWSuccess(data);
            }
        });
    }
}
