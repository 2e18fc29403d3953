/*
 * Presenter and view pair that loads data by user key, token and apply id. The view receives the
 * result as a plain Object, so it must cast it before use.
 */
package com.gx.gxonline.contract.apply;

import com.gx.gxonline.interfaces.BasePresenter;
import com.gx.gxonline.interfaces.BaseView;

public class HandleContract {

    public interface View extends BaseView<Presenter> {
        void onSuccess(Object result);

        void onError(String data);

    }

    public interface Presenter extends BasePresenter {
        void getData(String userKey, String userToken, String applyId);
    }
}
