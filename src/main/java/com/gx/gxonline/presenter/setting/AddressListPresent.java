/*
 * Loads a user's saved addresses and deletes single addresses, forwarding each server result or
 * error message to the view's matching callback. The shared map field is rebuilt by each call
 * before it is serialized. The delete carries the caller's list position through to the success
 * callback, so the view can tie the reply to a row.
 */
package com.gx.gxonline.presenter.setting;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.setting.AddressInfo;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.setting.AddressListContract;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.HashMap;

public class AddressListPresent implements AddressListContract.Presenter {
    AddressListContract.View mView;

    HashMap<String, String> map;

    public AddressListPresent(AddressListContract.View view){
        mView = view;
    }


    @Override
    public void addressList(String userid, String pageNum,String pageSize) {
        map = new HashMap<>();
        map.put("user_unid", userid);

        String strMap = GsonUtil.mapToJson(map);

        NetworkDataManager.addressList(userid, new NetworkDataEventListener<AddressInfo>() {
            @Override
            public void OnFailure(String errorMsg) {
                mView.onAddressListError(errorMsg);
            }

            @Override
            public void OnSuccess(AddressInfo data) {
                mView.onAddressListSuccess(data);
            }
        });
    }

    @Override
    public void delAddress(String unid, String userid, int position) {

        // The delete body is a JSON object with the address unid and the user id under user_unid.
        // For example, unid "a1" and user "u9" give those two keys.
        map = new HashMap<>();
        map.put("unid", unid);
        map.put("user_unid", userid);

        String strMap = GsonUtil.mapToJson(map);

        NetworkDataManager.delAddress(strMap, new NetworkDataEventListener<BaseResultEntity>() {
            @Override
            public void OnFailure(String errorMsg) {

                mView.onDelAddressError(errorMsg);
            }

            @Override
            public void OnSuccess(BaseResultEntity data) {
                // position is captured from the enclosing call and echoed back unchanged, so the
                // view knows which row this reply belongs to even if other requests finish first.
                mView.onDelAddressSuccess(data,position);
            }
        });
    }
}
