/*
 * MVP contract for download statistics: the presenter reports one app download for a user and
 * device, and the view gets the server's result entity.
 */
package com.gx.gxonline.contract;

import com.example.m_frame.entity.BaseResultEntity;
import com.gx.gxonline.interfaces.IBaseView;

public class AppDownContract {

    public interface View extends IBaseView {

        void OnDownSuccess(BaseResultEntity entity);
    }

    public interface Present {
        void appDownloadStatistics(String userid, String appname, String maching);
    }
}
