/*
 * Posts a user's push-message setting as a JSON object with user_unid and user_pushmessage and
 * reports the outcome to the view. A failure goes to view.error with its message. A success passes
 * the server's result entity to view.Success unchanged.
 */
package com.gx.gxonline.presenter.setting;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.setting.CloseMessageContract;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.HashMap;
import java.util.Map;

public class CloseMessagePresenter implements CloseMessageContract.Presenter {

    private CloseMessageContract.View view;


    public CloseMessagePresenter(CloseMessageContract.View view){
        this.view = view;
    }

    @Override
    public void openPush(String user_unid,String user_pushmessage) {

        Map<String, String> map = new HashMap<>();
        map.put("user_unid", user_unid);
        map.put("user_pushmessage", user_pushmessage);

        // Both values are plain strings in the map, so the setting is sent exactly as the text the
        // caller passes.
        String postStr = GsonUtil.GsonString(map);
        NetworkDataManager.openPush(postStr, new NetworkDataEventListener<BaseResultEntity>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.error(errorMsg);
            }

            @Override
            public void OnSuccess(BaseResultEntity data) {
                view.Success(data);
            }
        });
    }
}
