/*
 * Defines the registration contract, pairing a view that extends BaseView typed on this Presenter
 * with a presenter that takes the sign-up fields.
 */
package com.gx.gxonline.contract.register;

import com.gx.gxonline.interfaces.BasePresenter;
import com.gx.gxonline.interfaces.BaseView;

/**
 * Function:注册契约
 */

public class RegisterContract {
    public interface View extends BaseView<Presenter> {

        void onSuccess(Object data);
        void onError(String errorMsg);

    }

    public interface Presenter extends BasePresenter {

        /**
         * Every field is a raw String, and this contract itself checks none of them, including
         * whether pass and rPass match.
         */
        void register(String phone, String code, String pass, String rPass, String name, String company, String email);
    }
}
