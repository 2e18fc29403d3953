/*
 * Covers four operations on online data: paging by a string pageIndex, deleting, moving and
 * saving. Delete and move take an OnlineDataInfo item, while save takes an OnlineData. The view
 * extends IBaseView and has a success and error pair for each operation.
 */
package com.gx.gxonline.contract.onlinedata;

import com.example.m_frame.entity.Model.onlinedata.OnlineData;
import com.example.m_frame.entity.Model.onlinedata.OnlineDataInfo;
import com.gx.gxonline.interfaces.IBaseView;

public class OnlineDataContract {
    public interface View extends IBaseView {

        void onSaveDataSuccess(OnlineData onlineData);

        void onSaveDataError(String message);

        void onLineDataSucess(OnlineDataInfo onlineDataInfo);

        void onLineDataError(String result);

        /**
         * Move and delete report their results as plain Objects. Only save and the page load
         * return typed results.
         */
        void onMoveDataSuccess(Object onlineData);

        void onMoveDataError(String result);

        void onDeleteSuccess(Object str);

        void onDeleteError(String info);

    }

    public interface Present {
        void onlineData(String userKey, String userToken, String pageIndex);

        void onlineDelete(OnlineDataInfo item);

        void onlineMove(OnlineDataInfo item);

        void onlineSave(OnlineData onlineData);

    }
}
