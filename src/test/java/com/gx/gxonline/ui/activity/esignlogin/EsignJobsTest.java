/*
 * Robolectric tests of the e-sign certificate screens. The intro screen downloads the reader app's
 * package and hands it to the installer. The apply form checks its input and passes server-signed
 * data to the reader. The login sends a random challenge to the reader and logs in with its reply.
 * The external reader is simulated by registering a bare PackageInfo under READER and by feeding
 * activity results back through the ShadowActivity. Preferences are cleared before each test so
 * that no earlier state carries over.
 */
package com.gx.gxonline.ui.activity.esignlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.gx.gxonline.R;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.stubserver.StubServer;
import com.gx.gxonline.tools.AppDriver;
import com.gx.gxonline.ui.activity.login.LoginActivity;
import com.gx.gxonline.ui.activity.mine.MineJobsTest;
import com.gx.gxonline.utils.CustomSharedpreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** E-sign certificate (reader download, apply form) and the e-sign certificate login. */
@RunWith(RobolectricTestRunner.class)
public class EsignJobsTest {
    /**
     * Package name of the external reader. Started intents are expected to name activities under
     * it, and installReader registers it.
     */
    private static final String READER = "com.kinsec.reader";

    @Before
    public void freshInstall() {
        // commit writes synchronously, so the cleared values are in place before the test body
        // starts.
        CustomSharedpreferences.getSp(RuntimeEnvironment.getApplication()).edit().clear().commit();
    }

    @Test
    public void introDownloadsTheReaderForTheInstallerUnlessItIsInstalled() throws Exception {
        // Called for its side effect; the returned server is not used in this test.
        AppDriver.server();
        AppDriver app = AppDriver.start(EsignIntroduceActivity.class, new Intent());
        Activity intro = app.current();
        assertEquals("E手签简介", text(intro, R.id.tv_nav_title));
        app.click("bt_android");
        // the installer it opens is another app's: a touch that follows no screen
        assertTrue(MineJobsTest.press(app.find("btn_commit"), 0.5f, 0));
        ShadowActivity shadow = Shadows.shadowOf(intro);
        // The download finishes in the background, so the test polls until an activity start is
        // recorded.
        AppDriver.waitFor(() -> shadow.peekNextStartedActivity() != null, 10000);
        Intent install = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is expected in the cache directory as SecReader.apk, holding the text the
        // server serves for it.
        File apk = new File(intro.getCacheDir(), "SecReader.apk");
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).startsWith("stand-in reader package"));

        // With the package registered, a second tap must show the already-installed toast instead
        // of downloading again.
        installReader();
        app.click("bt_android");
        assertEquals("您已安装了E手签请勿重复安装", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void applyFormIsCheckedThenSignedByTheEsignHostAndHandedToTheReader() {
        StubServer server = AppDriver.server();
        AppDriver app = AppDriver.start(ESignApplyActivity.class, new Intent());
        Activity apply = app.current();
        // Submitting with every field empty is rejected before any request.
        assertTrue(app.click("positiveButton"));
        assertEquals("申请信息不能为空", ShadowToast.getTextOfLatestToast());
        app.type("editTextname1", "张三");
        // This id differs from the accepted one below only in its last digit, and is rejected with
        // the wrong-id toast.
        app.type("editTextId2", "350702199001011231");
        app.type("editTextTel3", "13800000001");
        assertTrue(app.click("positiveButton"));
        assertEquals("身份证号码填写错误", ShadowToast.getTextOfLatestToast());

        app.type("editTextId2", "350702199001011230");
        // the reader it opens is another app's: a touch that follows no screen
        assertTrue(MineJobsTest.press(app.find("positiveButton"), 0.5f, 0));
        ShadowActivity shadow = Shadows.shadowOf(apply);
        AppDriver.waitFor(() -> shadow.peekNextStartedActivity() != null, 10000);
        Intent reader = shadow.getNextStartedActivity();
        assertEquals(READER + ".OtherGrActivity", reader.getComponent().getClassName());
        // The store records the text it was asked to sign: name, id and phone joined, followed by
        // the suffix XXZX.
        assertEquals("张三350702199001011230" + "13800000001XXZX", server.store().lastEsignText());
        assertEquals("350702199001011230", reader.getStringExtra("id"));
        String sign = reader.getStringExtra("signdata");
        // The returned signature must be non-empty and free of the err: marker, and the app also
        // shows it as a toast.
        assertTrue(sign.length() > 0 && !sign.contains("err:"));
        assertEquals(sign, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void certificateLoginSignsTheServersRandomNumberInTheReaderAndLogsIn() {
        AppDriver.server();
        installReader();
        // Starts the login screen with the type extra 01.
        AppDriver app = AppDriver.start(LoginActivity.class, new Intent().putExtra("type", "01"));
        LoginActivity login = (LoginActivity) app.current();
        ShadowActivity shadow = Shadows.shadowOf(login);

        // 读卡器拒绝：提示其信息
        Intent ask = askReader(login, shadow);
        // A reply with request code 88 and code 1001 plays a refusal from the reader; its info
        // text must appear in the dialog.
        shadow.receiveResult(ask, 88, new Intent().putExtra("code", "1001").putExtra("info", "证书口令错误"));
        assertEquals("证书口令错误", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText());

        // 读卡器签名随机数，服务端验签后登录
        ask = askReader(login, shadow);
        // The challenge handed to the reader is 16 characters long.
        assertEquals(16, ask.getStringExtra("signSrc").length());
        // Code 0000 with info, cert and mobile plays a successful reply, which the app sends on to
        // log in.
        shadow.receiveResult(ask, 88, new Intent().putExtra("code", "0000").putExtra("info", "c2lnbmVk")
                .putExtra("cert", "Y2VydA==").putExtra("mobile", "13800000001"));
        // Login finishes asynchronously and fills CustomApplication.personalResult, so the test
        // polls for it.
        AppDriver.waitFor(() -> CustomApplication.personalResult != null, 10000);
        assertEquals("张三", CustomApplication.personalResult.getUser().getUsername());
    }

    /**
     * Clicks the certificate-login entry and waits until the app asks the reader to sign. The app always
     * hides that entry (LoginActivity sets it GONE), so no finger reaches it: its click is called directly.
     */
    private static Intent askReader(LoginActivity login, ShadowActivity shadow) {
        // performClick runs the listener whatever the view's visibility, which is how the hidden
        // entry is reached.
        login.findViewById(R.id.login_ly_faceLogin).performClick();
        AppDriver.waitFor(() -> shadow.peekNextStartedActivityForResult() != null, 10000);
        // Taking the recorded start consumes it, so the next askReader call waits for a fresh
        // request.
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        assertEquals(READER + ".CertLoginActivity", asked.intent.getComponent().getClassName());
        assertEquals(88, asked.requestCode);
        assertNotNull(asked.intent.getStringExtra("signSrc"));
        return asked.intent;
    }

    /** The external reader app is installed (it is not rebuilt here). */
    private static void installReader() {
        PackageInfo info = new PackageInfo();
        info.packageName = READER;
        // Registers the package with the shadow PackageManager so that lookups by this name find
        // it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
