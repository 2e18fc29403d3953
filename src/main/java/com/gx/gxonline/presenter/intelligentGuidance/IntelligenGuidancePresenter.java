/*
 * Builds guidance search requests, sends them through NetworkDataManager and hands the results to
 * the view supplied at construction. Both queries take the page number and page size as strings
 * and pass them on unchanged. getIntelligenGuidance serializes a post object to JSON for moreHot,
 * while getMoreHotLogin passes its values to getHotLogin as separate arguments, with hot type
 * fixed to "1". In both, a failure becomes a toast and a success passes the IntelligenGuidanceInfo
 * straight to view.onSuccess.
 */
package com.gx.gxonline.presenter.intelligentGuidance;

import com.example.m_frame.entity.Model.intelligentGuidance.IntelligenGuidanceInfo;
import com.example.m_frame.entity.PostModel.intelligentGuidance.IntelligenGuidancePost;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.IntelligenGuidanceContract;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.HashMap;
import java.util.Map;

public class IntelligenGuidancePresenter implements IntelligenGuidanceContract.Presenter {

    /**
     * Every callback below dereferences this view when a reply arrives, so it must be non-null
     * from construction onward.
     */
    private IntelligenGuidanceContract.View view;

    public IntelligenGuidancePresenter(IntelligenGuidanceContract.View view) {
        this.view = view;
    }

    @Override
    public void getIntelligenGuidance(String areacode, String keyword, String pageNum, String pageSize) {
        IntelligenGuidancePost intelligenGuidancePost = new IntelligenGuidancePost();
        intelligenGuidancePost.setAreacode(areacode);
        intelligenGuidancePost.setKeyword(keyword);
        intelligenGuidancePost.setPageNum(pageNum);
        intelligenGuidancePost.setPageSize(pageSize);
        // This JSON holds the four values set above and is the only request data given to moreHot.
        String postStr = GsonUtil.GsonString(intelligenGuidancePost);
        NetworkDataManager.moreHot(postStr,new NetworkDataEventListener<IntelligenGuidanceInfo>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.showToast(errorMsg);
            }

            @Override
            public void OnSuccess(IntelligenGuidanceInfo data) {
                view.onSuccess(data);
            }
        });

    }

    /**
     * 登录后更多热门推荐
     * @param keyword
     * @param pageNum
     * @param pageSize
     */
    @Override
    public void getMoreHotLogin(String areacode,String userunid,String keyword, String pageNum, String pageSize) {
        Map<String,String> map = new HashMap<>();
        map.put("areacode",areacode);
        map.put("userunid",userunid);
        map.put("hottype","1");
        map.put("key",keyword);
        map.put("page",pageNum);
        map.put("pagesize",pageSize);
        String str = GsonUtil.GsonString(map);

        // The literal "1" here matches the hottype entry in the map above; areacode, userunid,
        // page values and keyword travel as separate arguments.
        NetworkDataManager.getHotLogin(areacode,userunid,pageNum,pageSize,keyword,"1",new NetworkDataEventListener<IntelligenGuidanceInfo>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.showToast(errorMsg);
            }

            @Override
            public void OnSuccess(IntelligenGuidanceInfo data) {
                view.onSuccess(data);
            }
        });

    }
}
