/*
 * Sends a download request for one record and reports the outcome to the view. onDownFile wraps
 * the unid in a one-key JSON body and passes it, along with the target path, to
 * NetworkDataManager.downloadFileOnline.
 */
package com.gx.gxonline.presenter.onlinedata;

import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.onlinedata.DownFileContract;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.HashMap;

public class DownFilePresenter implements DownFileContract.Present {

    DownFileContract.View mView;
    HashMap<String, String> map;

    public DownFilePresenter(DownFileContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void onDownFile(String unid,String path) {
        map = new HashMap<String, String>();
        map.put("unid", unid);
        String userInfoPostJson = GsonUtil.mapToJson(map);
        // The path is passed through unchanged. The listener's error text goes to OnDownFileError
        // and its success string goes to OnDownFileSuccess, both as delivered.
        NetworkDataManager.downloadFileOnline(userInfoPostJson,path, new NetworkDataEventListener<String>() {
            @Override
            public void OnFailure(String errorMsg) {
                mView.OnDownFileError(errorMsg);
            }

            @Override
            public void OnSuccess(String bean) {
                mView.OnDownFileSuccess(bean);
            }

        });
    }
}
