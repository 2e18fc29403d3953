/*
 * Changes a user's password by filling an UpdatePasswordPost, serialising it to JSON and posting
 * it through NetworkDataManager.updatePassword. A failure shows its message as a toast. A success
 * hands the server's result entity to view.Success.
 */
package com.gx.gxonline.presenter.setting;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.PostModel.mine.UpdatePasswordPost;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.setting.PassWordSettingContract;
import com.gx.gxonline.http.NetworkDataManager;

public class PassWordSettingPresenter implements PassWordSettingContract.Presenter {

    private PassWordSettingContract.View view;


    public PassWordSettingPresenter(PassWordSettingContract.View view){
        this.view = view;
    }

    @Override
    public void updatePassword(String type, String userid, String oldPassword, String newPassword) {

        // No checks run here, so empty passwords or a new password equal to the old one are posted
        // exactly as given.
        UpdatePasswordPost updatePasswordPost = new UpdatePasswordPost();
        updatePasswordPost.setUser_type(type);
        updatePasswordPost.setUser_unid(userid);
        updatePasswordPost.setOldPassword(oldPassword);
        updatePasswordPost.setNew_pwd(newPassword);

        // The whole post object is serialised in one step, so each of the four values set above
        // ends up in the one JSON body.
        String postStr = GsonUtil.GsonString(updatePasswordPost);
        NetworkDataManager.updatePassword(postStr, new NetworkDataEventListener<BaseResultEntity>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.showToast(errorMsg);
            }

            @Override
            public void OnSuccess(BaseResultEntity data) {
                view.Success(data);
            }
        });
    }
}
