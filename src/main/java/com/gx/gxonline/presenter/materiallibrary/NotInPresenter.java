/*
 * Builds JSON request bodies for two server calls and hands each result back to the view it was
 * given. onNotIn packs a user id and paging values into a string map, serializes it with GsonUtil
 * and calls NetworkDataManager.notinData. notinMove serializes a whole OnlineDataInfo object
 * instead. In both, failure text goes to an error callback and the parsed response goes to a
 * success callback on the same view.
 */
package com.gx.gxonline.presenter.materiallibrary;

import com.example.m_frame.entity.Model.onlinedata.NotInData;
import com.example.m_frame.entity.Model.onlinedata.OnlineDataInfo;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.onlinedata.NotInContract;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.HashMap;

public class NotInPresenter implements NotInContract.Present {

    NotInContract.View mView;

    public NotInPresenter(NotInContract.View view){
        mView = view;
    }
    /**
     * A fresh map replaces this field on every onNotIn call, so keys from an earlier request never
     * carry into the next one.
     */
    HashMap<String, String> map;
    @Override
    public void onNotIn(String userid, String pageNum, String pageSize) {
        map = new HashMap<>();
        map.put("unid", userid);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        String str = GsonUtil.mapToJson(map);
        // The user id is sent under the key unid, and paging values go in as the caller's strings
        // without parsing or range checks.
        NetworkDataManager.notinData(str, new NetworkDataEventListener<NotInData>() {
            @Override
            public void OnFailure(String errorMsg) {
                mView.onNotInError(errorMsg);
            }

            @Override
            public void OnSuccess(NotInData data) {
                mView.onNotInSuccess(data);
            }
        });
    }

    @Override
    public void notinMove(OnlineDataInfo list) {
        String str = GsonUtil.GsonString(list);
        NetworkDataManager.notinMoveData(str, new NetworkDataEventListener<OnlineDataInfo>() {
            @Override
            public void OnFailure(String errorMsg) {
                mView.onNotInMoveError(errorMsg);
            }

            @Override
            public void OnSuccess(OnlineDataInfo data) {
                mView.onNotInMoveSuccess(data);
            }
        });
    }
}
