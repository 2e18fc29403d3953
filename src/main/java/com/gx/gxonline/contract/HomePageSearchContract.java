/*
 * MVP contract for home-page search. It has the same request as HandleSearchContract but no error
 * callback on the view.
 */
package com.gx.gxonline.contract;

import com.example.m_frame.entity.Model.homepage.HomeSearchInfo;
import com.gx.gxonline.interfaces.IBaseView;

public class HomePageSearchContract {

    public interface View extends IBaseView {

        void onSuccess(HomeSearchInfo info);

    }

    public interface Presenter {
        void getHomepageSearch(String num, String keyword, String page, String size);
    }

}
