/*
 * Defines the verification code contract, whose presenter both requests a code and logs in, and
 * whose view gets an untyped result or an error message.
 */
package com.gx.gxonline.contract.register;

import com.gx.gxonline.interfaces.BasePresenter;
import com.gx.gxonline.interfaces.BaseView;

/**
 * Function:获取验证码契约
 */

public class VerificationCodeContract {
    public interface View extends BaseView<Presenter> {

        void onSuccess(Object data);
        void onError(String errorMsg);

    }

    public interface Presenter extends BasePresenter {

        void getCode(String phone,String templateid,String timestamp,String sign,String type);
        /**
         * Login shares the type, timestamp and sign parameters with getCode, then adds an account
         * id, an account name and an image url.
         */
        void login(String phone, String type, String timestamp, String sign, String accountId, String accountName, String imageurl);
    }
}
