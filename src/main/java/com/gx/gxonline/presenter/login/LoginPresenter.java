/*
 * Logs in three kinds of user and, for personal and legal accounts, registers the returned unid as
 * the JPush alias. The seven-argument login picks a path by its type code. Each path stores its
 * result in a static field of CustomApplication before notifying the view, so other code can read
 * the logged-in user from there. Alias setting is posted through mHandler rather than called
 * inline. mAliasCallback reposts the same message a minute later whenever JPush reports code 6002.
 */
package com.gx.gxonline.presenter.login;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.example.m_frame.entity.Model.login.LegalLoginResult;
import com.example.m_frame.entity.Model.login.LoginResult;
import com.example.m_frame.entity.Model.login.PersonalLoginResult;
import com.example.m_frame.entity.PostModel.LoginPostModel;
import com.example.m_frame.listener.NetworkDataEventListener;
import com.example.m_frame.utils.GsonUtil;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.contract.LoginContract;
import com.gx.gxonline.http.NetworkDataManager;

import java.util.Set;

public class LoginPresenter implements LoginContract.Presenter {

    private Context context;
    private LoginContract.View view;

    /**
     * The message "what" that mHandler treats as an alias request; the login callbacks and the
     * retry in mAliasCallback both use it.
     */
    private static final int MSG_SET_ALIAS = 1001;

    public LoginPresenter(Context context, LoginContract.View view) {
        this.context = context;
        this.view = view;
    }

    public void login(String userName, String pwd) {


    }

    @Override
    public void login(String app_id, String app_secret, String login_typ, String username, String password, String type,String smsunid) {
        LoginPostModel loginPostModel = new LoginPostModel();
        loginPostModel.setType(login_typ);
        loginPostModel.setUsername(username);
        loginPostModel.setPasswd(password);
        loginPostModel.setUsertype(type);

        String postStr = GsonUtil.GsonString(loginPostModel);

        // "00" goes to the five-argument login, "01" to personalLogin and "02" to legalLogin. Any
        // other code, such as "03", falls to default and returns with no request and no view
        // callback. A null type throws NullPointerException at the switch.
        switch (type) {
            case "00":
                // Arguments are reordered here: the outer type becomes usertype, and login_typ
                // fills the fifth-position type parameter.
                login(type, username, password, login_typ,smsunid);
                break;
            case "01":
                personalLogin(type, username, password, login_typ,smsunid);
                break;
            case "02":
                legalLogin(type, username, password, login_typ,smsunid);
                break;
            default:
                break;
        }
    }

    /**
     * 个人登录
     *
     * @param usertype
     * @param username
     * @param passwd
     * @param type
     */
    public void personalLogin(String usertype, String username, String passwd, String type,String smsunid) {
        NetworkDataManager.personalLogin(usertype, username, passwd, type,smsunid,new NetworkDataEventListener<PersonalLoginResult>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void OnSuccess(PersonalLoginResult data) {
                // Stored before the view is notified, so code reacting to onSuccess already sees
                // the new result.
                CustomApplication.personalResult = data;
                // A null or empty unid skips alias registration, but the login still reports
                // success.
                if (!TextUtils.isEmpty(data.getUnid())) {
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, data.getUnid()));
                }
                view.onSuccess(data);
            }
        });
    }

    /**
     * 企业登录
     *
     * @param usertype
     * @param username
     * @param passwd
     * @param type
     */
    public void legalLogin(String usertype, String username, String passwd, String type,String smsunid) {
        NetworkDataManager.LegalLogin(usertype, username, passwd, type,smsunid,new NetworkDataEventListener<LegalLoginResult>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void OnSuccess(LegalLoginResult data) {
                CustomApplication.legalResult = data;
                if (!TextUtils.isEmpty(data.getUnid())) {
                    mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, data.getUnid()));
                }
                view.onSuccess(data);
            }
        });
    }

    public void login(String usertype, String username, String passwd, String type,String smsunid) {
        NetworkDataManager.LegalLogin(usertype, username, passwd, type,smsunid, new NetworkDataEventListener<LoginResult>() {
            @Override
            public void OnFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void OnSuccess(LoginResult data) {
                // No alias is registered on this path, unlike the personal and legal logins.
                CustomApplication.loginResult = data;
                view.onSuccess(data);
            }
        });
    }


    /**
     * Built without a Looper argument, this Handler binds to the constructing thread's looper. The
     * presenter must therefore be created on a thread that has one, and every alias request runs
     * on that thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            String TAG = "LoginPresenter";
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // msg.obj carries the unid string from the login callback or the alias from a
                    // retry; tags are passed as null.
                    JPushInterface.setAliasAndTags(context, (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            String TAG = "LoginPresenter";
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // Retries after 1000 * 60 = 60000 ms, resending the alias JPush reported,
                    // which goes back through the MSG_SET_ALIAS case. Repeated 6002 results keep
                    // scheduling retries with no limit.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    // Any other code is only logged, and no retry is scheduled.
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }
    };

}
