/*
 * Submits a case evaluation and loads an existing evaluation, reporting each outcome through its
 * own pair of view callbacks. comment serializes whatever map the caller built and sends it with
 * an area code, while commentDetail first wraps a single unid in a map.
 */
package com.gx.gxonline.presenter.officetracking;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.officetracking.Comment;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.officetracking.CommentContrack;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 评价
 */
public class CommentPresenter implements CommentContrack.Presenter {

    private CommentContrack.View view;

    public CommentPresenter(CommentContrack.View view) {
        this.view = view;
    }

    @Override
    public void comment(Map<String, String> map,String areacode) {
        // The caller owns the map's keys and values, which are serialized as given. The areacode
        // is passed beside the JSON body rather than inside it.
        String str = GsonUtil.mapToJson(map);
        NetworkDataManager.comment(str,areacode, new NetworkDataEventListener<BaseResultEntity>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.onCommentError(errorMsg);
            }

            @Override
            public void OnSuccess(BaseResultEntity data) {
                view.onCommentSuccess(data);
            }
        });
    }

    @Override
    public void commentDetail(String Unid) {
        // Each detail request builds its own local map, so calls share no request state.
        HashMap<String, String> map = new HashMap<>();
        map.put("unid", Unid);
        String str = GsonUtil.mapToJson(map);
        NetworkDataManager.commentDetail(str, new NetworkDataEventListener<Comment>() {
            @Override
            public void OnFailure(String errorMsg) {
                    view.onCommentDetailError(errorMsg);
            }

            @Override
            public void OnSuccess(Comment data) {
                    view.onCommentDetailSuccess(data);
            }
        });
    }
}
