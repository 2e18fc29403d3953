/*
 * The presenter loads a collection list by user key, token and type, and deletes a favorite by id.
 * The view extends IBaseView and receives the list or the deletion result.
 */
package com.gx.gxonline.contract.mine;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.mine.MyCollectionInfo;
import com.gx.gxonline.interfaces.IBaseView;

public class MyCollectionContract {
    public interface View extends IBaseView {
        void MyCollectionListSuccess(MyCollectionInfo myCollectionInfo);

        void delFavoriteSuccess(BaseResultEntity baseResultEntity, int position);
    }

    public interface Presenter {

        void CollectionList(String userkey, String applytoken, String type);

        /**
         * The same position appears on delFavoriteSuccess, so the view can match the result to the
         * item it asked to delete.
         */
        void delFavorite(String favoriteId, int position);
    }



}
