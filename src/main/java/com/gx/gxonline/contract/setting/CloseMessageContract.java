/*
 * Defines the push setting contract, where the presenter sends a timestamp and an open flag as
 * strings, and the view also shows toasts through IBaseView.
 */
package com.gx.gxonline.contract.setting;

import com.example.m_frame.entity.BaseResultEntity;
import com.gx.gxonline.interfaces.IBaseView;

public class CloseMessageContract {
    public interface Presenter{
       void openPush(String stimestamp,String open);
    }
    public interface View extends IBaseView {
       void error(String msg);
        void Success(BaseResultEntity baseResultEntity);
    }

}
