/*
 * Fetches the service listing for an area code and hands it to the view. A null response or a null
 * data list is replaced with an empty one, so the view's success handler never receives nulls. The
 * request is a JSON object built from a string map. A failure passes its message straight to
 * view.onError.
 */
package com.gx.gxonline.presenter.service;

import com.example.m_frame.entity.Model.service.BMService;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.service.MainServiceContract;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainServicePresent implements MainServiceContract.Presenter {

    private MainServiceContract.View view;

    public MainServicePresent(MainServiceContract.View view){
        this.view = view;
    }

    @Override
    public void MainService(String areacode) {

        // Asks for page 1 with up to 1000 entries in one page. type, isHotspot and key are sent as
        // empty strings rather than left out of the JSON.
        Map<String, String> map = new HashMap<>();
        map.put("areacode", areacode);
        map.put("page", "1");
        map.put("pagesize", "1000");

        map.put("type", "");
        map.put("isHotspot", "");
        map.put("key", "");
        String post = GsonUtil.GsonString(map);


        NetworkDataManager.bmfw(post, new NetworkDataEventListener<BMService>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void OnSuccess(BMService data) {
                // The response and its list are both checked, so for a null response the view gets
                // a new BMService holding an empty list and can read getData() without a null
                // check.
                if (data == null) {
                    data = new BMService();
                }
                if (data.getData() == null) {
                    data.setData(new ArrayList<>());
                }

                view.onSuccess(data);
            }
        });
    }
}
