/*
 * Declares the presenter and view pair for a guide detail screen. The presenter loads a detail
 * result by apply id and also sends a favorite request. The view has separate success and error
 * callbacks for each of these two requests.
 */
package com.gx.gxonline.contract.apply;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.PostModel.apply.GuideDetailResult;
import com.gx.gxonline.interfaces.BasePresenter;
import com.gx.gxonline.interfaces.BaseView;

public class GuideContract {

    public interface View extends BaseView<Presenter> {
        void onSuccess(GuideDetailResult result);

        void onError(String data);
        void favoriteSuccess(BaseResultEntity result);

        void favoriteError(String data);
    }

    public interface Presenter extends BasePresenter {
        void getData(String userKey, String userToken, String applyId);

        /**
         * The result of this call pairs with favoriteSuccess and favoriteError, not with onSuccess
         * and onError.
         */
        void favorite(String userKey, String userToken, String businessId, String businessType, String delFavoriteId);
    }
}
