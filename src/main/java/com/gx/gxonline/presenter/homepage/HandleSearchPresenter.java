/*
 * Runs a paged keyword search within an area. getHomepageSearch passes the keyword, area code,
 * page number and page size as separate strings to NetworkDataManager.search. The HomeSearchInfo
 * result goes to view.onSuccess and errors go to view.onError. Page number and size stay strings
 * the whole way through, so the caller must supply them already formatted; nothing here parses or
 * checks them.
 */
package com.gx.gxonline.presenter.homepage;

import com.example.m_frame.entity.Model.homepage.HomeSearchInfo;
import com.example.m_frame.entity.PostModel.homepage.HomepageSearchPost;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.HandleSearchContract;
import com.gx.gxonline.http.NetworkDataManager;

public class HandleSearchPresenter implements HandleSearchContract.Presenter {
    private HandleSearchContract.View view;

    public HandleSearchPresenter(HandleSearchContract.View HandleSearchActivity) {
        this.view = HandleSearchActivity;
    }

    @Override
    public void getHomepageSearch(String keyword, String areacode, String pageNum, String pageSize) {
        HomepageSearchPost hp = new HomepageSearchPost();
        hp.setKeyword(keyword);
        hp.setAreacode(areacode);
        hp.setPage(pageNum);
        hp.setPagesize(pageSize);
        String test = GsonUtil.GsonString(hp);
        NetworkDataManager.search(keyword, areacode, pageNum, pageSize, new NetworkDataEventListener<HomeSearchInfo>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.onError(errorMsg);

            }

            @Override
            public void OnSuccess(HomeSearchInfo data) {
                view.onSuccess(data);
            }
        });
    }
}
