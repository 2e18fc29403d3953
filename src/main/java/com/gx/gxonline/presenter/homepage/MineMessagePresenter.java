/*
 * Loads a user's push messages page by page and deletes single messages. getData serialises
 * user_unid, pageNum and pageSize into a JSON map for NetworkDataManager.getPushMessage. It passes
 * the MineMessageInfo to view.onSuccess or the error to view.showToast. deleteMessage sends the
 * message id the same way to NetworkDataManager.deleteMessage and reports to view.DeleteFail or
 * view.onDeleteSuccess.
 */
package com.gx.gxonline.presenter.homepage;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.homepage.MineMessageInfo;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.MineMessageContract;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.HashMap;
import java.util.Map;

public class MineMessagePresenter implements MineMessageContract.Presenter {
    private MineMessageContract.View view;

    public MineMessagePresenter(MineMessageContract.View view) {
        this.view = view;
    }

    @Override
    public void getData(String user_unid, String pageNum, String pageSize) {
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
                view.onSuccess(data);
            }
        });
    }

    /**
     * RealPosition is not sent to the server; it is captured by the listener and handed back with
     * onDeleteSuccess so the view knows which entry the reply belongs to. The value is fixed when
     * the call is made, so if the list shifts before the reply arrives the view still receives the
     * old position.
     */
    @Override
    public void deleteMessage(String messageUnid, int RealPosition) {
        Map<String, String> params = new HashMap<>();
        // The message id is sent under the key "unid", not "user_unid" as in getData.
        params.put("unid", messageUnid);
        String json = GsonUtil.GsonString(params);
        NetworkDataManager.deleteMessage(json, new NetworkDataEventListener<BaseResultEntity>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.DeleteFail(errorMsg);
            }

            @Override
            public void OnSuccess(BaseResultEntity data) {
                view.onDeleteSuccess(data, RealPosition);
            }
        });
    }
}
