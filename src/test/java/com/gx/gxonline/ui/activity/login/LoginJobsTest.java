/*
 * Tests the login flows by launching AutoLoginActivity as the launcher would and following the
 * screens it opens. On a first launch it stops on StartActivity, while a saved account turns the
 * next launch into an automatic login; the password and SMS-code tests go through LoginActivity
 * and RegisterActivity to MainActivity. Each login's outcome is read from static state: Type.TYPE,
 * CustomApplication.personalResult or legalResult, and the accounts CustomSharedpreferences saves.
 * clearSavedState resets all of it before and after each test, since it would otherwise carry into
 * the next one.
 */
package com.gx.gxonline.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.m_frame.entity.Model.login.UserEntity;
import com.gx.gxonline.R;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.tools.AppDriver;
import com.gx.gxonline.ui.activity.MainActivity;
import com.gx.gxonline.ui.activity.RegisterActivity;
import com.gx.gxonline.ui.activity.StartActivity;
import com.gx.gxonline.utils.CustomSharedpreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Auto-login and the entry hub, password and SMS-code login, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /** Static state outlives one test's application: start each test as a fresh install would. */
    @Before
    @After
    public void clearSavedState() {
        // commit writes synchronously, so the empty preferences are in place when the test starts.
        CustomSharedpreferences.getSp(RuntimeEnvironment.getApplication()).edit().clear().commit();
        // Reset to empty, so a "01" or "02" seen later can only come from this test's login.
        Type.TYPE = "";
        CustomApplication.personalResult = null;
        CustomApplication.legalResult = null;
    }

    private static AppDriver launch() {
        // ACTION_MAIN starts the app as a launcher would; each call gives a new driver on a new
        // activity.
        return AppDriver.start(AutoLoginActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    private static void waitForMain(AppDriver app) {
        // follow() is polled for up to ten seconds, until the network login has ended on a
        // MainActivity.
        AppDriver.waitFor(() -> app.follow() instanceof MainActivity, 10000);
    }

    @Test
    public void firstStartStoresTheSiteAndASavedAccountLogsInAtTheNextLaunch() {
        // Location permission is granted so the first start's site lookup can run without a
        // prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        AppDriver first = launch();
        assertEquals(StartActivity.class, first.current().getClass());
        // The site is written asynchronously, so up to five seconds are allowed for it to appear.
        AppDriver.waitFor(() -> CustomSharedpreferences.getSiteData(first.current(), "sitedata") != null, 5000);
        assertEquals("南平市-延平区", CustomSharedpreferences.getSiteData(first.current(), "sitedata").getSiteCityNmae());

        // 以法人账号登录过（LoginActivity 成功后这样保存）
        UserEntity saved = new UserEntity();
        saved.setAccount("org001");
        saved.setPwd("123456");
        // The account is saved under Type.MODEL[2], the key an organisation login saves under, so
        // the next launch finds it.
        CustomSharedpreferences.setLoginAccount(first.current(), saved, Type.MODEL[2]);

        AppDriver next = launch();
        // The second launch skips StartActivity and logs in on its own, ending on MainActivity.
        waitForMain(next);
        assertEquals("02", Type.TYPE);
        assertEquals("u-o-0001", CustomApplication.legalResult.getUnid());
    }

    @Test
    public void passwordLoginRefusesEmptyAndWrongInputThenOrganisationAndPersonReachMain() {
        AppDriver app = launch();
        app.click("logintype_btn_legal");
        LoginActivity login = (LoginActivity) app.current();
        // The organisation login page hides face login.
        assertEquals(View.GONE, login.findViewById(R.id.login_ly_faceLogin).getVisibility());

        // Each missing field is refused locally with a toast before any request, the user name
        // first, then the password.
        app.click("login_btn_login");
        assertEquals("请输入用户名/手机号", ShadowToast.getTextOfLatestToast());
        app.type("login_et_userName", "org001");
        app.click("login_btn_login");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        app.type("login_et_pwd", "wrong1");
        app.click("login_btn_login");
        // The wrong password reaches the server; its error comes back as a toast, and the screen
        // stays put.
        AppDriver.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(login, app.current());

        app.type("login_et_pwd", "123456");
        app.click("login_btn_login");
        waitForMain(app);
        assertEquals("02", Type.TYPE);
        // A successful organisation login saves the account under type "02".
        assertEquals("org001", CustomSharedpreferences.getLoginAccount(app.current(), "02").getAccount());

        // 退出登录后回到入口页，经“登录方式”页以个人账号登录
        Intent out = new Intent().putExtra("isOut", true);
        // The isOut extra restarts the entry page as after a logout.
        AppDriver again = AppDriver.start(StartActivity.class, out);
        again.click("start_btn_login");
        assertEquals(LoginTypeActivity.class, again.current().getClass());
        again.click("logintype_btn_user");
        again.type("login_et_userName", "zhangsan");
        again.type("login_et_pwd", "123456");
        again.click("login_btn_login");
        waitForMain(again);
        assertEquals("01", Type.TYPE);
        assertEquals("u-p-0001", CustomApplication.personalResult.getUnid());
        UserEntity person = CustomSharedpreferences.getLoginAccount(again.current(), "01");
        assertEquals("123456", person.getPwd());
        // isFirst is set on the account of the type that logged in last and cleared on the other
        // type's saved account.
        assertTrue(person.isFirst());
        assertFalse(CustomSharedpreferences.getLoginAccount(again.current(), "02").isFirst());
    }

    @Test
    public void smsCodeLoginGoesThroughThePhoneAndCodePages() {
        AppDriver app = launch();
        app.click("logintype_btn_user");
        app.click("login_ly_phoneLogin");
        RegisterActivity reg = (RegisterActivity) app.current();
        app.type("enteruser_et_phone", "13800000001");
        app.click("enterphone_btn_confirm");
        // Page 1 of the pager is the code page, shown once the code has been sent.
        AppDriver.waitFor(() -> reg.viewPager.getCurrentItem() == 1, 10000);

        // The code is read from the server's store, since no SMS is delivered.
        String code = AppDriver.server().store().lastSmsCode("13800000001");
        // 验证码错了：登录失败，倒计时停下，可以重新获取验证码
        ShadowToast.reset();
        // The first digit is swapped (1 becomes 2, anything else becomes 1), so for example 482913
        // becomes 182913: the same length, and never the right code.
        app.type("sendsms_et_phone", (code.startsWith("1") ? "2" : "1") + code.substring(1));
        app.click("sendsms_btn_confirm");
        // Because of the reset above, only a toast from this attempt ends the wait.
        AppDriver.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
        // The settle gives the stopped countdown time to put its label back to the get-code text.
        AppDriver.settle(1500);
        assertEquals(reg.getString(R.string.getcode), ((TextView) app.find("sendsms_tv_seconds")).getText().toString());

        app.type("sendsms_et_phone", code);
        app.click("sendsms_btn_confirm");
        waitForMain(app);
        assertEquals("01", Type.TYPE);
        assertEquals("u-p-0001", CustomApplication.personalResult.getUnid());
        // The phone number is saved as the personal account.
        assertEquals("13800000001", CustomSharedpreferences.getLoginAccount(app.current(), "01").getAccount());

        // the account saved as the password login does: logout works
        app.click("mainfooter_mine");
        app.click("setting");
        // Logging out from settings ends on the start screen.
        app.click("mine_setting_out");
        assertEquals(StartActivity.class, app.current().getClass());
    }
}
