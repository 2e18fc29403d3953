/*
 * Requests details for one hall by its unid and routes the response to the view. The id is wrapped
 * in a single-entry map, serialized to JSON with GsonUtil and sent through
 * NetworkDataManager.halldetails. Failure text goes to onHallDetailError and the parsed HallInfo
 * goes to onHallDetailSuccess.
 */
package com.gx.gxonline.presenter.nearby;

import com.example.m_frame.entity.Model.nearby.HallInfo;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.nearby.HallDetailsContract;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.HashMap;

public class HallDetailPresenter implements HallDetailsContract.Presenter {
    HallDetailsContract.View mView;
    public HallDetailPresenter(HallDetailsContract.View view){
        mView = view;
    }
    /**
     * Rebuilt on every halldetail call, holding only the unid key.
     */
    HashMap<String, String> map;
    @Override
    public void halldetail(String unid) {
        map = new HashMap<>();
        map.put("unid", unid);
        String test = GsonUtil.mapToJson(map);
        NetworkDataManager.halldetails(test, new NetworkDataEventListener<HallInfo>() {
            @Override
            public void OnFailure(String errorMsg) {
                mView.onHallDetailError(errorMsg);
            }

            @Override
            public void OnSuccess(HallInfo data) {
                mView.onHallDetailSuccess(data);
            }
        });
    }
}
