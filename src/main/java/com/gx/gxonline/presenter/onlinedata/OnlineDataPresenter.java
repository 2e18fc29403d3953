/*
 * Presenter for the online file list: it fetches a user's entries, saves one entry, and moves or
 * deletes entries. Each request sends a JSON body through NetworkDataManager and routes the
 * listener's failure or success to the matching pair of view methods. The query and save bodies
 * are built from a fresh key map held in the shared map field. The move and delete bodies are the
 * whole OnlineDataInfo serialized with Gson. No result is kept in the presenter, and every outcome
 * goes straight to the view.
 */
package com.gx.gxonline.presenter.onlinedata;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.onlinedata.OnlineData;
import com.example.m_frame.entity.Model.onlinedata.OnlineDataInfo;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.onlinedata.OnlineDataContract;
import com.gx.gxonline.http.NetworkDataManager;
import com.gx.gxonline.utils.StringUtils;

import java.util.HashMap;

public class OnlineDataPresenter implements OnlineDataContract.Present {

    OnlineDataContract.View mView;
    /**
     * The methods that use this field rebuild it on each call, and the JSON string is produced
     * from it before the request is issued. A later call therefore cannot change an earlier
     * request body.
     */
    HashMap<String, String> map;

    public OnlineDataPresenter(OnlineDataContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void onlineData(String userid, String pageNum, String pagesize) {
        map = new HashMap<String, String>();
        map.put("userid", userid);
        String userInfoPostJson = GsonUtil.mapToJson(map);
        NetworkDataManager.onlineData(userInfoPostJson, new NetworkDataEventListener<OnlineDataInfo>() {
            @Override
            public void OnFailure(String errorMsg) {
                mView.onLineDataError(errorMsg);
            }

            @Override
            public void OnSuccess(OnlineDataInfo list) {
                mView.onLineDataSucess(list);
            }

        });
    }

    @Override
    public void onlineSave(OnlineData data) {
        // A null entry sends no request and triggers no view callback, so the view gets neither
        // success nor error.
        if (data != null) {
            map = new HashMap<String, String>();
            map.put("attUnid", data.getAttUnid());
            map.put("fileExt", data.getFileExt());
            map.put("fileName", data.getFileName());
            map.put("fileSize", data.getFileSize());
            map.put("fileType", data.getFileType());
            // An empty parent id, as StringUtils.isEmpty judges it, is set to "" on the caller's
            // own object before it is copied. The body then carries an empty string, and the
            // passed-in data is modified as a side effect.
            if (StringUtils.isEmpty(data.getPunid())) {
                data.setPunid("");
            }
            map.put("punid", data.getPunid());
            map.put("unid", data.getUnid());
            map.put("updateTime", data.getUpdateTime());
            map.put("userName", data.getUserName());
            map.put("userUnid", data.getUserUnid());
            String userInfoPostJson = GsonUtil.mapToJson(map);
            NetworkDataManager.onlineSaveData(userInfoPostJson, new NetworkDataEventListener<OnlineData>() {
                @Override
                public void OnFailure(String errorMsg) {
                    mView.onSaveDataError(errorMsg);
                }

                @Override
                public void OnSuccess(OnlineData list) {
                    mView.onSaveDataSuccess(list);
                }

            });
        }
    }

    @Override
    public void onlineMove(OnlineDataInfo list) {
        // The whole info object is serialized as the body, so every field Gson includes is sent
        // rather than a chosen subset.
        String userInfoPostJson = GsonUtil.GsonString(list);
        NetworkDataManager.onlineMoveData(userInfoPostJson, new NetworkDataEventListener<BaseResultEntity>() {
            @Override
            public void OnFailure(String errorMsg) {
                mView.onMoveDataError(errorMsg);
            }

            @Override
            public void OnSuccess(BaseResultEntity list) {
                mView.onMoveDataSuccess(list);
            }

        });
    }

    @Override
    public void onlineDelete(OnlineDataInfo info) {
        // Delete builds its body the same way as move, from the full object. Only the endpoint and
        // the pair of view callbacks differ.
        String userInfoPostJson = GsonUtil.GsonString(info);
        NetworkDataManager.onlineDelete(userInfoPostJson, new NetworkDataEventListener<BaseResultEntity>() {
            @Override
            public void OnFailure(String errorMsg) {
                mView.onDeleteError(errorMsg);
            }

            @Override
            public void OnSuccess(BaseResultEntity list) {
                mView.onDeleteSuccess(list);
            }

        });
    }
}
