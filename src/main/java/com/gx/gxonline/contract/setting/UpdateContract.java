/*
 * Defines the update check contract, where the presenter sends a version string and a timestamp,
 * and the view gets UpdateInfo or an error.
 */
package com.gx.gxonline.contract.setting;

import com.example.m_frame.entity.Model.UpdateInfo;
import com.gx.gxonline.interfaces.IBaseView;

public class UpdateContract {
    public interface Presenter{
          void setUpdate(String version,String timestamp);
       }
       public interface View extends IBaseView {
         void Success(UpdateInfo updateInfo);
         void error(String msg);
       }
}
