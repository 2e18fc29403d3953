/*
 * Fetches a page of handle list items from filters held in a raw map and forwards the result to
 * the view. getDataList reads each filter by key and casts it to String before calling
 * NetworkDataManager.handleList. The caller must therefore store every value as a String or leave
 * it out.
 */
package com.gx.gxonline.presenter.applyfor;

import com.example.m_frame.entity.PostModel.apply.HandleListResult;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.apply.HandleListCountryContract;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.Map;

public class HandleListCountryPresenter implements HandleListCountryContract.Presenter {

    private HandleListCountryContract.View view;

    public HandleListCountryPresenter(HandleListCountryContract.View view) {
        this.view = view;
    }

    @Override
    public void getDataList(Map map) {
        String postStr = GsonUtil.mapToJson(map);
        // A non-String value under any key, such as an Integer page number, throws a
        // ClassCastException here. A missing key yields null, which is passed on as is.
        NetworkDataManager.handleList((String) map.get("areacode"), (String) map.get("userType"), (String) map.get("bigType"),
                (String) map.get("smallType"), (String) map.get("smallTypeUnid"), (String) map.get("keyword"), (String) map.get("page"),
                (String) map.get("pagesize"), (String) map.get("parentUnid"), (String) map.get("deptUnid"), new NetworkDataEventListener<HandleListResult>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void OnSuccess(HandleListResult data) {
                view.onSuccess(data);
            }
        });
    }

}
