/*
 * Lists NotInData one page at a time, using a string pageIndex, and moves a single OnlineDataInfo
 * item. Each request has its own success and error pair, and the move result arrives untyped.
 */
package com.gx.gxonline.contract.onlinedata;

import com.example.m_frame.entity.Model.onlinedata.NotInData;
import com.example.m_frame.entity.Model.onlinedata.OnlineDataInfo;

public class NotInContract {

    public interface View {
        void onNotInSuccess(NotInData notInData);//success

        void onNotInError(String data);

        void onNotInMoveSuccess(Object movedata);//success

        void onNotInMoveError(String result);
    }

    public interface Present {
        void onNotIn(String userKey, String userToken, String pageIndex);

        void notinMove(OnlineDataInfo item);
    }
}
