/*
 * Pairs a view and a presenter for a paged message list. The presenter fetches a page by page,
 * page size and key, and deletes a message by id. The view gets success or failure callbacks for
 * each.
 */
package com.gx.gxonline;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.homepage.MineMessageInfo;
import com.gx.gxonline.interfaces.IBaseView;

public class MineMessageContract {
    public interface View extends IBaseView {
        void onSuccess(MineMessageInfo mineMessageInfo);

        void onDeleteSuccess(BaseResultEntity baseResultEntity,int postion);

        void DeleteFail(String msg);
    }

    public interface Presenter {
        void getData(String page, String pageSize,String key);

        void deleteMessage(String id,int position);
    }
}
