/*
 * Adds, updates, submits or deletes a single address and reports each result to the view.
 * editAddress and submit build the same JSON payload: type is add when the bean has no unid and
 * update otherwise. They differ only in the NetworkDataManager call they make and share the edit
 * callbacks. A null bean makes either method return with no request and no callback. Delete sends
 * the address unid and the owner's id.
 */
package com.gx.gxonline.presenter.setting;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.setting.AddressInfo;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.setting.EditAddressContract;
import com.gx.gxonline.http.NetworkDataManager;
import com.gx.gxonline.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class EditAddressPresenter implements EditAddressContract.Presenter {
    EditAddressContract.View mView;
    /**
     * Only delAddress writes this field; editAddress and submit declare a local map that shadows
     * it.
     */
    HashMap<String, String> map;

    public EditAddressPresenter(EditAddressContract.View view) {
        mView = view;
    }

    @Override
    public void editAddress(AddressInfo.DataBean bean) {
        if (bean != null) {

            Map<String, String> map = new HashMap<>();
            // A bean whose unid StringUtils.isEmpty reports as empty is sent as type add, while a
            // bean with unid "a1" is sent as type update with unid a1.
            if (StringUtils.isEmpty(bean.getUnid())) {
                map.put("type", "add");
            } else {
                map.put("type", "update");
            }
            // unid is put in the map in both the add and update cases, holding whatever value the
            // bean carries.
            map.put("unid", bean.getUnid());
            map.put("address", bean.getAddress());
            map.put("mobile", bean.getMobile());
            map.put("phone", bean.getPhone());
            map.put("post_code", bean.getPostCode());
            map.put("user_name",bean.getUserName());
            map.put("user_unid", bean.getUserUnid());
            String strBean = GsonUtil.GsonString(map);

            NetworkDataManager.editAddress(strBean, new NetworkDataEventListener<BaseResultEntity>() {
                @Override
                public void OnFailure(String errorMsg) {
                    mView.onEditAddressError(errorMsg);
                }

                @Override
                public void OnSuccess(BaseResultEntity data) {
                    mView.onEditAddressSuccess(data);
                }
            });
        }
    }


    @Override
    public void delAddress(String unid, String userid) {

        map = new HashMap<>();
        map.put("unid", unid);
        // This delete sends the key "user_unid", as the list screen's delete does for the same
        // value.
        map.put("user_unid", userid);

        String strMap = GsonUtil.mapToJson(map);

        NetworkDataManager.delAddress(strMap, new NetworkDataEventListener<BaseResultEntity>() {
            @Override
            public void OnFailure(String errorMsg) {

                mView.onDelAddressError(errorMsg);
            }

            @Override
            public void OnSuccess(BaseResultEntity data) {
                // No position is passed back here, unlike the list screen's delete, so the view
                // has to track which address it removed.
                mView.onDelAddressSuccess(data);
            }
        });
    }

    @Override
    public void submit(AddressInfo.DataBean bean) {
        if (bean != null) {

            Map<String, String> map = new HashMap<>();
            // The same add/update choice as editAddress, made from the bean's unid.
            if (StringUtils.isEmpty(bean.getUnid())) {
                map.put("type", "add");
            } else {
                map.put("type", "update");
            }
            map.put("unid", bean.getUnid());
            map.put("address", bean.getAddress());
            map.put("mobile", bean.getMobile());
            map.put("phone", bean.getPhone());
            map.put("post_code", bean.getPostCode());
            map.put("user_name",bean.getUserName());
            map.put("user_unid", bean.getUserUnid());
            String strBean = GsonUtil.GsonString(map);

            // The reply goes to the same edit callbacks that editAddress uses, so from the
            // callback alone the view cannot tell a submit reply from an edit reply.
            NetworkDataManager.submitAddress(strBean, new NetworkDataEventListener<BaseResultEntity>() {
                @Override
                public void OnFailure(String errorMsg) {
                    mView.onEditAddressError(errorMsg);
                }

                @Override
                public void OnSuccess(BaseResultEntity data) {
                    mView.onEditAddressSuccess(data);
                }
            });
        }
    }
}
