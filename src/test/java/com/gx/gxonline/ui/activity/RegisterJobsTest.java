/*
 * Registers a person and an organisation and resets a password, driving the app's screens with
 * AppDriver. SMS codes are read from the StubServer's store, and the store's accounts and the
 * app's static login results are checked afterwards. Saved preferences and static fields are
 * cleared before and after every test, since they outlive each test's application.
 */
package com.gx.gxonline.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.google.gson.JsonObject;
import com.example.m_frame.entity.Model.login.LoginResult;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.stubserver.StubServer;
import com.gx.gxonline.tools.AppDriver;
import com.gx.gxonline.ui.activity.login.AutoLoginActivity;
import com.gx.gxonline.ui.activity.login.LoginActivity;
import com.gx.gxonline.ui.customview.CodeUtils;
import com.gx.gxonline.utils.CustomSharedpreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Registration and password reset, through RegisterActivity's and ResPwdActivity's pages. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {

    /** Static state outlives one test's application: start each test as a fresh install would. */
    @Before
    @After
    public void clearSavedState() {
        // commit writes synchronously, so the preferences are empty before the next activity reads
        // them; TYPE gets "" as AppDriver's reset gives it.
        CustomSharedpreferences.getSp(RuntimeEnvironment.getApplication()).edit().clear().commit();
        Type.TYPE = "";
        CustomApplication.personalResult = null;
        CustomApplication.legalResult = null;
    }

    /** From the entry hub (at launch, or as logging out reaches it) to the login screen of one account kind. */
    private static AppDriver loginScreen(String kindButton, boolean afterLogout) {
        // With afterLogout, StartActivity is opened with isOut set; otherwise AutoLoginActivity
        // gets a MAIN intent. Either way the kind button is then clicked.
        AppDriver app = afterLogout ? AppDriver.start(StartActivity.class, new Intent().putExtra("isOut", true))
                : AppDriver.start(AutoLoginActivity.class, new Intent(Intent.ACTION_MAIN));
        app.click(kindButton);
        return app;
    }

    /** Waits until RegisterActivity's or ResPwdActivity's pager shows this page. */
    private static void waitForPage(AppDriver app, int page) {
        Activity a = app.current();
        // The pager field is read directly; the current activity must be one of these two classes,
        // or the cast throws.
        ViewPager pager = a instanceof RegisterActivity ? ((RegisterActivity) a).viewPager : ((ResPwdActivity) a).viewPager;
        AppDriver.waitFor(() -> pager.getCurrentItem() == page, 10000);
    }

    private static void logIn(AppDriver app, String pwd) {
        app.type("login_et_pwd", pwd);
        app.click("login_btn_login");
    }

    /** A code the stand-in did not send. */
    private static String wrong(String code) {
        // Only the first digit changes: "123456" becomes "223456" and "456789" becomes "156789",
        // so the result always differs from the code. The code must not be empty.
        return code.startsWith("1") ? "2" + code.substring(1) : "1" + code.substring(1);
    }

    @Test
    public void personAndOrganisationRegisterThenLogInAndAWrongSmsCodeIsRefused() {
        StubServer server = AppDriver.server();
        // Each case holds the kind button's id, a phone number, and the kind value expected in the
        // stored account and in Type.TYPE.
        String[][] cases = {{"logintype_btn_user", "13900000101", "01"}, {"logintype_btn_legal", "13900000102", "02"}};
        for (String[] c : cases) {
            String phone = c[1];
            // The comparison is by reference: the first case starts at launch, the second as the
            // hub appears after logout.
            AppDriver app = loginScreen(c[0], c != cases[0]);
            app.click("login_tv_register");
            app.type("enteruser_et_phone", phone);
            app.click("enterphone_btn_confirm");
            waitForPage(app, 1);
            // Read only once page 1 shows, that is, after the app has asked the server to send the
            // code.
            String code = server.store().lastSmsCode(phone);
            app.type("sendsms_et_phone", wrong(code));
            app.click("sendsms_btn_confirm");
            waitForPage(app, 2);
            app.type("setpwd_et_pwd", "abc123");
            app.type("setpwd_et_pwdagain", "abc123");
            app.click("setpwd_btn_confirm");
            // The wrong code gets past the SMS page and is refused only at the last step, with no
            // account created.
            AppDriver.waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()), 10000);
            assertNull(server.store().account(phone));

            // 返回短信页，输入收到的验证码
            app.back();
            waitForPage(app, 1);
            app.type("sendsms_et_phone", code);
            app.click("sendsms_btn_confirm");
            waitForPage(app, 2);
            // Both password boxes still hold what was typed in the first try, so only the confirm
            // button is clicked.
            app.click("setpwd_btn_confirm");
            waitForPage(app, 3);
            assertEquals(c[2], server.store().account(phone).get("kind").getAsString());

            app.click("success_btn_confirm");
            assertEquals(LoginActivity.class, app.current().getClass());
            logIn(app, "abc123");
            // follow runs inside the condition, so activities started after login are built while
            // waiting.
            AppDriver.waitFor(() -> app.follow() instanceof MainActivity, 10000);
            assertEquals(c[2], Type.TYPE);
            LoginResult user = "01".equals(c[2]) ? CustomApplication.personalResult : CustomApplication.legalResult;
            assertEquals(server.store().account(phone).get("unid").getAsString(), user.getUnid());
        }
    }

    @Test
    public void resetPasswordWithCaptchaAndSmsCodeThenOnlyTheNewOneLogsIn() {
        StubServer server = AppDriver.server();
        // The store hands out its own account object; the reset writes the new password into it,
        // which is what the assert on it reads.
        JsonObject lisi = server.store().account("13800000003");
        try {
            AppDriver app = loginScreen("logintype_btn_user", false);
            app.click("login_tv_forgetpwd");
            app.type("enteruser_et_userName", "13800000003");
            // The captcha answer comes from the CodeUtils instance that produced the captcha
            // shown.
            app.type("enteruser_et_code", CodeUtils.getInstance().getCode());
            app.click("enteruser_btn_confirm");
            waitForPage(app, 1);
            app.type("sendsms_et_phone", server.store().lastSmsCode("13800000003"));
            app.click("sendsms_btn_confirm");
            waitForPage(app, 2);
            app.type("setpwd_et_pwd", "new789");
            app.type("setpwd_et_pwdagain", "new789");
            app.click("setpwd_btn_confirm");
            waitForPage(app, 3);
            assertEquals("new789", lisi.get("password").getAsString());

            app.click("success_btn_confirm");
            assertEquals(LoginActivity.class, app.current().getClass());
            // The password set before the reset must now be refused with the server's message.
            logIn(app, "654321");
            AppDriver.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);
            logIn(app, "new789");
            AppDriver.waitFor(() -> app.follow() instanceof MainActivity, 10000);
            assertEquals("u-p-0002", CustomApplication.personalResult.getUnid());
        } finally {
            lisi.addProperty("password", "654321"); // 种子账号供其它测试使用
        }
    }
}
