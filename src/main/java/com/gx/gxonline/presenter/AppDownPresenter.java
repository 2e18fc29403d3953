/*
 * Sends an app download statistics report and forwards the outcome to the view.
 * appDownloadStatistics puts the bind code, phone type and new version into a map and serializes
 * it to JSON. It posts the JSON through NetworkDataManager; a failure message is shown as a toast,
 * and a successful result goes to OnDownSuccess.
 */
package com.gx.gxonline.presenter;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.AppDownContract;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.HashMap;

/**
 * app下载统计P
 */

public class AppDownPresenter implements AppDownContract.Present {

    AppDownContract.View mView;
    HashMap<String, String> map;

    public AppDownPresenter(AppDownContract.View view){
        mView=view;
    }

    @Override
    public void appDownloadStatistics(String bind_code, String phonetype, String new_version) {
        // A fresh map is created for each call and replaces the field, so keys from an earlier
        // request are not carried into the next body.
        map = new HashMap<>();
        map.put("bind_code", bind_code);
        map.put("phonetype", phonetype);
        map.put("new_version", new_version);
        String postStr = GsonUtil.mapToJson(map);
        NetworkDataManager.appDownloadStatistics(postStr, new NetworkDataEventListener<BaseResultEntity>() {
            @Override
            public void OnFailure(String errorMsg) {
                mView.showToast(errorMsg);

            }

            @Override
            public void OnSuccess(BaseResultEntity data) {
                mView.OnDownSuccess(data);
            }
        });
    }
}
