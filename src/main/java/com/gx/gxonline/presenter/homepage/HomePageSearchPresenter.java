/*
 * Runs a paged keyword search: getHomepageSearch forwards the keyword, area code, page number and
 * page size to NetworkDataManager.search and passes the HomeSearchInfo reply to view.onSuccess. It
 * differs from HandleSearchPresenter only in reporting failures through view.showToast instead of
 * an error callback.
 */
package com.gx.gxonline.presenter.homepage;

import com.example.m_frame.entity.Model.homepage.HomeSearchInfo;
import com.example.m_frame.entity.PostModel.homepage.HomepageSearchPost;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.contract.HomePageSearchContract;
import com.gx.gxonline.http.NetworkDataManager;

public class HomePageSearchPresenter implements HomePageSearchContract.Presenter {
    private HomePageSearchContract.View view;

    public HomePageSearchPresenter(HomePageSearchContract.View HomePageSearchActivity) {
        this.view = HomePageSearchActivity;
    }

    /**
     * Each call starts a new request and nothing here cancels or orders overlapping calls, so
     * replies for different pages can reach the view in any order.
     */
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
                view.showToast(errorMsg);
            }

            @Override
            public void OnSuccess(HomeSearchInfo data) {
                view.onSuccess(data);
            }
        });
    }
}
