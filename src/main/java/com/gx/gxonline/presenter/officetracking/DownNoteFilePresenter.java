/*
 * Downloads one file, identified by file_unid, to a save path the caller chooses and tells the
 * view how it went. The id is serialized to JSON and passed with savePath to
 * NetworkDataManager.downNoteFile. On success the view receives the String the manager returns,
 * and on failure it receives the error text through OnDownNoteError.
 */
package com.gx.gxonline.presenter.officetracking;

import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.officetracking.DownNoteFileContract;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.HashMap;

public class DownNoteFilePresenter implements DownNoteFileContract.Present {

    DownNoteFileContract.View mView;
    public DownNoteFilePresenter(DownNoteFileContract.View view){
        mView = view;
    }
    HashMap<String, String> map;
    @Override
    public void onDownNoteFile(String file_unid,String savePath) {
        map = new HashMap<>();
        map.put("file_unid", file_unid);
        String str = GsonUtil.mapToJson(map);
        NetworkDataManager.downNoteFile(str, savePath, new NetworkDataEventListener<String>() {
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
