/*
 * Loads a guide detail and adds an item to the user's favorites, reporting each outcome to the
 * guide view. getData passes the trimmed item id, user id and org type to
 * NetworkDataManager.guideDetail and routes the result to onSuccess or onError. favorite builds a
 * CollectionDelPost, serializes it to JSON and posts it, routing the result to favoriteSuccess or
 * favoriteError. The two requests are independent and share only the view.
 */
package com.gx.gxonline.presenter.applyfor;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.applyfor.GuideDetailModel;
import com.example.m_frame.entity.PostModel.apply.GuideDetailResult;
import com.example.m_frame.entity.PostModel.mine.CollectionDelPost;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.apply.GuideContract;
import com.gx.gxonline.http.NetworkDataManager;
import com.gx.gxonline.utils.MyUtil;

public class GuidePresenter implements GuideContract.Presenter {

    private GuideContract.View view;

    public GuidePresenter(GuideContract.View view) {
        this.view = view;
    }

    @Override
    public void getData(String unid, String user_unid, String org_Type) {
        GuideDetailModel model = new GuideDetailModel();
        model.setUnid(unid);
        model.setUser_unid(user_unid);
        model.setOrg_Type(org_Type);
        String postStr = GsonUtil.GsonString(model);
        // Arguments go in the order user id, item id, org type, which differs from getData's own
        // parameter order. Each one is passed through MyUtil.getTrim first.
        NetworkDataManager.guideDetail(
                MyUtil.getTrim(user_unid),
                MyUtil.getTrim(unid),
                MyUtil.getTrim(org_Type),
                new NetworkDataEventListener<GuideDetailResult>() {
                    @Override
                    public void OnFailure(String errorMsg) {
                        view.onError(errorMsg);
                    }

                    @Override
                    public void OnSuccess(GuideDetailResult data) {
                        view.onSuccess(data);
                    }
                });
    }

    @Override
    public void favorite(String unid, String title, String type, String link,String funid) {
        CollectionDelPost model = new CollectionDelPost();
        // The first parameter, unid, is stored as the user id of the favorite record.
        model.setUserunid(unid);
        model.setTitle(title);
        model.setType("");
        model.setLink(link);
        model.setFunid(funid);
        String postStr = GsonUtil.GsonString(model);
        NetworkDataManager.favorite(postStr, new NetworkDataEventListener<BaseResultEntity>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.favoriteError(errorMsg);
            }

            @Override
            public void OnSuccess(BaseResultEntity data) {
                view.favoriteSuccess(data);
            }
        });
    }
}
