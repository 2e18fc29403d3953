/*
 * MVP contract for login. The presenter gets the credentials and the app and device identifiers,
 * and the view is told of an untyped success value or an error message.
 */
package com.gx.gxonline.contract;

import com.gx.gxonline.interfaces.BasePresenter;
import com.gx.gxonline.interfaces.BaseView;

public class LoginContract {
    public interface View extends BaseView<Presenter> {
        void onSuccess(Object val);

        void onError(String vale);
    }

    public interface Presenter extends BasePresenter {
        void login(String android, String username, String psw, String appId, String device, String deviceType, String appSecret);
    }
}
