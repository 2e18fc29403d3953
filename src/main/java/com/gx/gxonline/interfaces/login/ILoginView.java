/*
 * Login view that adds ways to clear, set and hide the password on top of IBaseView's showToast.
 */
package com.gx.gxonline.interfaces.login;

import com.gx.gxonline.interfaces.IBaseView;

public interface ILoginView extends IBaseView{
    void clearPwd(String msg);
    void setPwd(String msg);
    void setPwdHide(boolean hide);
}
