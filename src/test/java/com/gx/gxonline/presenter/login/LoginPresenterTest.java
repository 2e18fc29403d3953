/*
 * Logs in through LoginPresenter against the StubServer and checks what reaches the view. A right
 * password should bring the account's unid and user name, and a wrong one the server's message.
 * Each test calls login, which records whichever callback fires in a field and runs the main
 * looper until one of the two is set.
 */
package com.gx.gxonline.presenter.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.m_frame.entity.Model.login.PersonalLoginResult;
import com.gx.gxonline.contract.LoginContract;
import com.gx.gxonline.tools.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's login presenter and NetworkDataManager against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {
    /**
     * Both fields start null in every test instance; login stops waiting once either is non-null,
     * so each test can assert that the other one stayed null.
     */
    private Object success;
    private String error;

    private void login(String user, String pwd) {
        AppDriver.server();
        LoginContract.View view = new LoginContract.View() {
            @Override
            public void onSuccess(Object val) {
                success = val;
            }

            @Override
            public void onError(String vale) {
                error = vale;
            }
        };
        new LoginPresenter(RuntimeEnvironment.getApplication(), view)
                .login("", "", "01", user, pwd, "01", "");
        // waitFor idles the main looper between checks, so that callbacks posted to it can run; it
        // throws AssertionError if neither callback has come within 10 s.
        AppDriver.waitFor(() -> success != null || error != null, 10000);
    }

    @Test
    public void personalAccountLogsInWithItsUnidAndName() {
        login("zhangsan", "123456");
        // The cast fails the test if onSuccess was handed anything but a PersonalLoginResult,
        // including null after an error.
        PersonalLoginResult result = (PersonalLoginResult) success;
        assertEquals("u-p-0001", result.getUnid());
        assertEquals("张三", result.getUser().getUsername());
        assertNull(error);
    }

    @Test
    public void wrongPasswordFailsWithTheServersMessage() {
        login("zhangsan", "wrong");
        assertEquals("用户名或密码错误", error);
        assertNull(success);
    }
}
