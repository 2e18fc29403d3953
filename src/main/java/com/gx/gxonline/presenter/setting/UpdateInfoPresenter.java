/*
 * Asks the server for update information about the given app version by posting an UpdatePost as
 * JSON. It passes the resulting UpdateInfo to view.Success or the failure message to view.error.
 */
package com.gx.gxonline.presenter.setting;

import com.example.m_frame.entity.Model.UpdateInfo;
import com.example.m_frame.entity.PostModel.mine.UpdatePost;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.setting.UpdateContract;
import com.gx.gxonline.http.NetworkDataManager;

public class UpdateInfoPresenter implements UpdateContract.Presenter {

    private UpdateContract.View view;

    public UpdateInfoPresenter(UpdateContract.View view){
        this.view = view;
    }

    @Override
    public void setUpdate(String phone_type, String new_version) {

       UpdatePost updateInfo = new UpdatePost();
       // The platform is always sent as the literal "android", whatever phone_type the caller
       // passes.
       updateInfo.setPhonetype("android");
       updateInfo.setNew_version(new_version);

        String postStr = GsonUtil.GsonString(updateInfo);
        NetworkDataManager.setUpdate(postStr, new NetworkDataEventListener<UpdateInfo>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.error(errorMsg);
            }

            @Override
            public void OnSuccess(UpdateInfo data) {
                view.Success(data);
            }
        });
    }
}
