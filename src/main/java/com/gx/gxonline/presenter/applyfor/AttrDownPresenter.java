/*
 * Downloads an attachment identified by file_unid to a local path and reports the result to the
 * view. onDownNoteFile wraps the id in a one-key map, serializes it to JSON and hands it, with the
 * save path, to NetworkDataManager.attrDown. The listener passes the error text to OnDownNoteError
 * or the success string to OnDownNoteSuccess.
 */
package com.gx.gxonline.presenter.applyfor;

import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.officetracking.DownNoteFileContract;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.HashMap;

public class AttrDownPresenter implements DownNoteFileContract.Present {

    DownNoteFileContract.View mView;
    HashMap<String, String> map;

    public AttrDownPresenter(DownNoteFileContract.View view){
            mView=view;
    }

    @Override
    public void onDownNoteFile(String file_unid, String savePath) {
        map = new HashMap<>();
        map.put("file_unid",file_unid);
        String postStr = GsonUtil.mapToJson(map);
        NetworkDataManager.attrDown(postStr, savePath,new NetworkDataEventListener<String>() {
            @Override
            public void OnFailure(String errorMsg) {
                mView.OnDownNoteError(errorMsg);
            }
            @Override
            public void OnSuccess(String data) {
                mView.OnDownNoteSuccess(data);
            }
        });
    }

}
