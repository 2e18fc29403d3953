/*
 * Defines the user settings contract for two kinds of user, with one presenter serving both a
 * personal View and a LegalView. The presenter loads and edits either kind of user, downloads a
 * file by url and uploads a Bitmap. The two views share EditSuccess, and both inherit showToast
 * from IBaseView.
 */
package com.gx.gxonline.contract.setting;

import android.graphics.Bitmap;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.login.LegalLoginResult;
import com.example.m_frame.entity.Model.login.PersonalLoginResult;
import com.example.m_frame.entity.Model.setting.upDateFile;
import com.gx.gxonline.interfaces.IBaseView;

public class UserContract {
    public  interface  Presenter{
        void myUserSetting(String id,String timestamp);
        void LegalUser(String id,String stimestamp);
        void downFile(String fileUrl);
        /**
         * The presenter receives the NumberProgressBar widget directly instead of reporting upload
         * progress through a view callback.
         */
        void upDateFile(Bitmap bitmap, String timeStamp, NumberProgressBar numberProgressBar);
        /**
         * editUser and LegalEditUser take the user data as a single String and not as a map
         * object.
         */
        void editUser(String userMap);
        void LegalEditUser(String userMap);


    }
    public interface  View extends IBaseView {
        void EditSuccess(BaseResultEntity baseResultEntity);
        void UserSuccess(PersonalLoginResult personalLoginResult);
    }
    public interface  LegalView extends IBaseView {
        void LegalUserSuccess(LegalLoginResult legalLoginResult);
        void EditSuccess(BaseResultEntity baseResultEntity);
        void DownFileSuccess(String  file);
        void upDateFileSuccess(upDateFile file);
    }

}
