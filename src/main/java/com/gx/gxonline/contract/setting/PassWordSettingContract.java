/*
 * Defines the password change contract, where the presenter sends the old and new passwords with a
 * timestamp, and the view reports success with a BaseResultEntity.
 */
package com.gx.gxonline.contract.setting;

import com.example.m_frame.entity.BaseResultEntity;
import com.gx.gxonline.interfaces.IBaseView;

public class PassWordSettingContract {
    public interface Presenter{
       void updatePassword(String oldPassword,String password,String newpassword,String stimestamp);
    }
    public interface View extends IBaseView {
        void  Success(BaseResultEntity baseResultEntity);
    }
}
