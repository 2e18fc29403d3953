/*
 * Asks the server for places near a coordinate within a radius, one page at a time, and passes the
 * NearbyInfo result or error text to the view.
 */
package com.gx.gxonline.presenter.nearby;

import com.example.m_frame.entity.Model.nearby.NearbyInfo;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.example.m_frame.utils.TypeChange;
import com.gx.gxonline.contract.nearby.NearbyContract;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.HashMap;

public class NearbyPresenter implements NearbyContract.Presenter {
    NearbyContract.View mView;

    public NearbyPresenter( NearbyContract.View view) {
        this.mView = view;
    }

    @Override
    public void nearby(double longitude, double latitue, String radius, String pageNum, String pageSize) {
        // The coordinates arrive as doubles and are turned into strings with
        // TypeChange.doubleToString, so every value in the map is a string before GsonUtil
        // serializes it. Radius and paging are already strings and go in unchanged. The parameter
        // spelled latitue is stored under the key latitude.
        HashMap<String, String> map = new HashMap<>();
        map.put("longitude", TypeChange.doubleToString(longitude));
        map.put("latitude", TypeChange.doubleToString(latitue));
        map.put("radius", radius);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        String test = GsonUtil.mapToJson(map);
        NetworkDataManager.nearby(test, new NetworkDataEventListener<NearbyInfo>() {
            @Override
            public void OnFailure(String errorMsg) {
                mView.onNearbyError(errorMsg);
            }

            @Override
            public void OnSuccess(NearbyInfo data) {
                mView.onNearbySuccess(data);
            }
        });
    }


}
