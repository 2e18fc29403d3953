/*
 * Lists a user's saved favourites and deletes single favourites, reporting the outcomes to the
 * view. The list call passes the user id and paging strings directly to
 * NetworkDataManager.myFavoriteList. The delete call serializes a CollectionDelPost to JSON and
 * posts it. Errors from both go to view.showToast, and the delete success callback also receives
 * the list position the caller supplied.
 */
package com.gx.gxonline.presenter.mine;

import android.content.Context;

import com.example.m_frame.entity.BaseResultEntity;
import com.example.m_frame.entity.Model.mine.MyCollectionInfo;
import com.example.m_frame.entity.PostModel.mine.CollectionDelPost;
import com.example.m_frame.entity.PostModel.mine.CollectionPost;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.mine.MyCollectionContract;
import com.gx.gxonline.http.NetworkDataManager;

public class MyCollectionPresenter implements MyCollectionContract.Presenter {

    private Context context;
    private MyCollectionContract.View view;

    public MyCollectionPresenter(Context context, MyCollectionContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    //收藏列表
    public void CollectionList(String userunid,String pageNum, String pageSize) {
        CollectionPost collectionPost=new CollectionPost();
        collectionPost.setUserunid(userunid);
        collectionPost.setPage(pageNum);
        collectionPost.setPagesize(pageSize);
        GsonUtil.GsonString(collectionPost);
        // The user id and paging strings are passed to the manager as separate arguments, in the
        // order user id, page, page size.
        NetworkDataManager.myFavoriteList(userunid, pageNum, pageSize, new NetworkDataEventListener<MyCollectionInfo>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.showToast(errorMsg);
            }

            @Override
            public void OnSuccess(MyCollectionInfo data) {
                view.MyCollectionListSuccess(data);
            }
        });
    }

    @Override
    //用户收藏-删除收藏
    public void delFavorite(String unid, int RealPosition) {
        // The request identifies the favourite by unid alone; type, link, title and user id are
        // all filled with empty strings.
        CollectionDelPost collectionDelPost=new CollectionDelPost();
        collectionDelPost.setUnid(unid);
        collectionDelPost.setType("");
        collectionDelPost.setLink("");
        collectionDelPost.setTitle("");
        collectionDelPost.setUserunid("");
        String postStr=GsonUtil.GsonString(collectionDelPost);
        NetworkDataManager.delFavorite(postStr, new NetworkDataEventListener<BaseResultEntity>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.showToast(errorMsg);
            }
            @Override
            public void OnSuccess(BaseResultEntity data) {
                // RealPosition is not sent to the server; the anonymous listener captures it and
                // hands it back unchanged with the response, so the view can tell which row the
                // deletion was for.
                view.delFavoriteSuccess(data,RealPosition);
            }
        });
    }

}
