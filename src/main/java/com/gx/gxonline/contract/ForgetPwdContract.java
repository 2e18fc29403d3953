/*
 * MVP contract for password recovery. Unlike the IBaseView contracts, the view is typed to its own
 * Presenter through BaseView. The presenter takes every form field, and success and error both
 * come back as strings.
 */
package com.gx.gxonline.contract;

import com.gx.gxonline.interfaces.BasePresenter;
import com.gx.gxonline.interfaces.BaseView;

public class ForgetPwdContract {
    public interface View extends BaseView<Presenter> {
        void onSuccess(String val);

        void onError(String vale);
    }

    public interface Presenter extends BasePresenter {
        void forgetPwd(String usernae, String psw, String comfirmpws, String name, String cid, String phoneNum, String messCode, String email);
    }
}
