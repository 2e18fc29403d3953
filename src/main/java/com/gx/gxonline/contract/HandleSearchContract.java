/*
 * MVP contract for a search: the presenter sends a category, a keyword and paging values as
 * strings, and the view gets either results or an error message.
 */
package com.gx.gxonline.contract;

import com.example.m_frame.entity.Model.homepage.HomeSearchInfo;
import com.gx.gxonline.interfaces.IBaseView;

public class HandleSearchContract {

    public interface View extends IBaseView {

        void onSuccess(HomeSearchInfo info);

        void onError(String msg);

    }

    public interface Presenter {
        void getHomepageSearch(String num, String keyword, String page, String size);
    }

}
