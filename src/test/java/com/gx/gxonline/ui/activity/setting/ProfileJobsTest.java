/*
 * Exercises the settings screens of a logged-in account against the stub server's in-memory store:
 * personal and organisation profiles, password, bound phone, and the address list. Every test
 * starts from settings(), which logs in with MineJobsTest's helpers and taps the setting entry in
 * the mine tab. Each test checks both the screen it reaches and the JSON rows the store then
 * holds. Before writing, each test snapshots the objects it will touch and restores them in
 * finally, so a failed assertion still leaves the seed data for the tests that follow.
 */
package com.gx.gxonline.ui.activity.setting;

import static com.gx.gxonline.ui.activity.mine.MineJobsTest.login;
import static com.gx.gxonline.ui.activity.mine.MineJobsTest.loginHere;
import static com.gx.gxonline.ui.activity.mine.MineJobsTest.mineTab;
import static com.gx.gxonline.ui.activity.mine.MineJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gx.gxonline.R;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.stubserver.StubServer;
import com.gx.gxonline.tools.AppDriver;
import com.gx.gxonline.ui.activity.MainActivity;
import com.gx.gxonline.ui.activity.ShowImageActivity;
import com.gx.gxonline.ui.activity.StartActivity;
import com.gx.gxonline.ui.activity.mine.SettingActivity;
import com.gx.gxonline.ui.activity.mine.setting.BasicInformationActivity;
import com.gx.gxonline.utils.CustomSharedpreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/**
 * Personal profile, organisation profile, password, bound phone, addresses,
 * each from the settings screen of a logged-in account. Tests that change lisi's or org001's
 * record put it back, since other tests log in with those accounts too.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * The stub store's JSON objects are read and written directly: the app's saves show up here,
     * and the restores made here are what the app sees next.
     */
    private final StubServer.Store store = AppDriver.server().store();

    /** CustomSharedpreferences keeps a static SharedPreferences: start each test from empty ones. */
    @Before
    public void emptyPreferences() {
        CustomSharedpreferences.getSp(RuntimeEnvironment.getApplication()).edit().clear().commit();
    }

    /**
     * legal selects the organisation login (true) or the personal one (false). The assertion fails
     * at once if the tap opened anything other than SettingActivity.
     */
    private static AppDriver settings(String user, String pwd, boolean legal) {
        AppDriver app = login(user, pwd, legal);
        tap(app, mineTab(app).getView().findViewById(R.id.setting));
        assertEquals(SettingActivity.class, app.current().getClass());
        return app;
    }

    private static EditText edit(Activity a, int id) {
        return (EditText) a.findViewById(id);
    }

    /**
     * getError() holds the message the form set while validating, or null when the field was
     * accepted.
     */
    private static CharSequence error(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getError();
    }

    private static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The profile loads, bad ID card, phone and e-mail are refused, a good form is saved. */
    @Test
    public void personalProfileLoadsRefusesBadInputAndSaves() {
        JsonObject lisi = store.account("lisi");
        // deepCopy keeps a snapshot apart from the object the save will write into, so finally can
        // put the original back.
        JsonObject before = lisi.getAsJsonObject("user").deepCopy();
        try {
            AppDriver app = settings("lisi", "654321", false);
            assertTrue(app.click("mine_setting_basicinformation"));
            Activity a = app.current();
            assertEquals(BasicInformationActivity.class, a.getClass());
            // The login name is filled when the profile request returns, so waiting on it avoids
            // reading a form that has not loaded.
            AppDriver.waitFor(() -> "lisi".equals(((TextView) a.findViewById(R.id.basic_loginname)).getText().toString()), 10000);
            assertEquals("李四", edit(a, R.id.basic_fullname).getText().toString());
            assertEquals("身份证", ((TextView) a.findViewById(R.id.basic_documenttype)).getText().toString());

            // Each save attempt (right_text) fixes the previous bad field and breaks the next one,
            // so every error message can come from only one field.
            assertTrue(app.click("btnWoman"));
            app.type("basic_documentnumber", "35070219900202123X");
            app.type("basic_phonenumber", "0599-8000003");
            app.type("basic_emailaddress", "lisi@example.com");
            app.type("basic_detailedaddress", "北山市城关区东街2号");
            assertTrue(app.click("right_text"));
            // A number of the right length and shape is still refused. A malformed one gets a
            // different message, as the next attempt shows.
            assertEquals("身份证无效，不是合法的身份证号码", error(a, R.id.basic_documentnumber).toString());

            app.type("basic_documentnumber", "三五零七");
            assertTrue(app.click("right_text"));
            assertEquals("请输入正确的证件号码", error(a, R.id.basic_documentnumber).toString());

            app.type("basic_documentnumber", "350702199002021238");
            app.type("basic_phonenumber", "12ab");
            assertTrue(app.click("right_text"));
            assertEquals("请输入正确的电话号码", error(a, R.id.basic_phonenumber).toString());

            app.type("basic_phonenumber", "0599-8000003");
            app.type("basic_emailaddress", "lisi.example.com");
            assertTrue(app.click("right_text"));
            assertEquals("请输入正确的邮箱地址", error(a, R.id.basic_emailaddress).toString());
            // The refused saves sent nothing, so the stored certificate number is still empty.
            assertEquals("", lisi.getAsJsonObject("user").get("certificate_number").getAsString());

            app.type("basic_emailaddress", "lisi@example.com");
            assertTrue(app.click("right_text"));
            // A valid save returns to SettingActivity, and the store then holds the new values;
            // choosing btnWoman is stored as usersex "0".
            AppDriver.waitFor(() -> app.follow() instanceof SettingActivity, 10000);
            JsonObject saved = lisi.getAsJsonObject("user");
            assertEquals("350702199002021238", saved.get("certificate_number").getAsString());
            assertEquals("0", saved.get("usersex").getAsString());
            assertEquals("lisi@example.com", saved.get("email").getAsString());
            // The address is checked in the app's cached personal profile, which holds the saved
            // value after the save.
            assertEquals("北山市城关区东街2号", CustomApplication.personalResult.getUser().getUser_address());
        } finally {
            // Puts the whole user object back, which undoes the save whichever step failed.
            lisi.add("user", before);
        }
    }

    /** The organisation profile loads, a photo is viewed, a new one uploaded and saved. */
    @Test
    public void organisationProfileViewsUploadsPhotoAndSaves() throws Exception {
        JsonObject org = store.account("org001");
        // The enterprise object is snapshotted the same way, because the photo field in it is
        // replaced by the save.
        JsonObject before = org.getAsJsonObject("umcEnterpriseUser").deepCopy();
        try {
            AppDriver app = settings("org001", "123456", true);
            assertTrue(app.click("mine_setting_basicinformation"));
            Activity a = app.current();
            assertEquals(LegalInformationAcitivity.class, a.getClass());
            AppDriver.waitFor(() -> "北山示例科技有限公司".equals(
                    ((TextView) a.findViewById(R.id.mine_legal_mechanismname)).getText().toString()), 10000);

            // Viewing the ID photo downloads it to a local file and opens ShowImageActivity with
            // that path. The file's name and length match the stored file f-org-003.
            assertTrue(app.click("legal_idimage_look"));
            AppDriver.waitFor(() -> app.follow() instanceof ShowImageActivity, 10000);
            File shown = new File(app.current().getIntent().getStringExtra("path"));
            assertTrue(shown.getName().startsWith("f-org-003"));
            assertEquals(store.fileBytes("f-org-003").length, shown.length());
            app.back();
            assertEquals(LegalInformationAcitivity.class, app.current().getClass());

            assertTrue(app.click("legal_idimage_del"));
            assertTrue(app.clickText("选择本地照片"));
            // Deleting the photo and choosing the local option starts a GET_CONTENT picker for a
            // result. The test answers that request itself with a temp file holding another stored
            // file's bytes.
            Intent pick = Shadows.shadowOf(a).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            File photo = File.createTempFile("licence", ".png");
            Files.write(photo.toPath(), store.fileBytes("f-org-001"));
            Shadows.shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            // The upload runs asynchronously, and its toast marks the end.
            AppDriver.waitFor(() -> "上传完成".equals(lastToast()), 10000);

            assertTrue(app.click("right_text"));
            AppDriver.waitFor(() -> app.follow() instanceof SettingActivity, 10000);
            // Saving puts a new file unid in org_law_idcard_photo, and the store records that file
            // under the organisation's unid with type "3".
            String unid = org.getAsJsonObject("umcEnterpriseUser").get("org_law_idcard_photo").getAsString();
            assertNotEquals("f-org-003", unid);
            assertEquals("u-o-0001", store.file(unid).get("owner").getAsString());
            assertEquals("3", store.file(unid).get("type").getAsString());
        } finally {
            org.add("umcEnterpriseUser", before);
        }
    }

    /** A wrong old password is refused; the new one is stored and logs in. */
    @Test
    public void changePasswordRefusesWrongOldAndNewOneLogsIn() {
        // Only the password is written by this test, so only the password is restored in finally.
        JsonObject lisi = store.account("lisi");
        try {
            AppDriver app = settings("lisi", "654321", false);
            assertTrue(app.click("mine_setting_passwordsetting"));
            Activity a = app.current();
            assertEquals(PassWordSettingActivity.class, a.getClass());
            app.type("setting_password_old", "111111");
            app.type("setting_password_new", "lisi2024");
            app.type("setting_password_once", "lisi2024");
            assertTrue(app.click("right_text"));
            // A wrong old password leaves the screen open, and only a toast reports it.
            AppDriver.waitFor(() -> "原密码错误".equals(lastToast()), 10000);
            assertEquals(PassWordSettingActivity.class, app.current().getClass());

            app.type("setting_password_old", "654321");
            assertTrue(app.click("right_text"));
            // A successful change ends the session and returns the app to StartActivity.
            AppDriver.waitFor(() -> app.follow() instanceof StartActivity, 10000);
            assertEquals("lisi2024", lisi.get("password").getAsString());

            // Logging in again through the start and login-type screens shows the new password is
            // the one in use, and the unid confirms the account.
            assertTrue(app.click("start_btn_login"));
            assertTrue(app.click("logintype_btn_user"));
            loginHere(app, "lisi", "lisi2024");
            assertEquals("u-p-0002", CustomApplication.personalResult.getUnid());
        } finally {
            lisi.addProperty("password", "654321");
        }
    }

    /** The SMS code (type 3) starts the 60 s countdown; the new phone is stored. */
    @Test
    public void changeBoundPhoneWithSmsCode() {
        JsonObject lisi = store.account("lisi");
        String newPhone = "13800000019";
        try {
            AppDriver app = settings("lisi", "654321", false);
            assertTrue(app.click("mine_setting_phonebinding"));
            Activity a = app.current();
            assertEquals(PhoneBindingActivity.class, a.getClass());
            assertEquals("13800000003", ((TextView) a.findViewById(R.id.bind_thisphone)).getText().toString());
            app.type("bind_newphone", newPhone);
            assertTrue(app.clickText("获取验证码"));
            // The stub keeps the last SMS code sent to each phone. Once it appears, the code
            // request has reached the server.
            AppDriver.waitFor(() -> store.lastSmsCode(newPhone) != null, 10000);
            TextView send = a.findViewById(R.id.txt_sendverigycode);
            // While the countdown runs, the label shows the seconds left and cannot be clicked.
            assertTrue(send.getText().toString().startsWith("重新发送("));
            assertFalse(send.isClickable());
            // Advancing the main looper's clock by 61 s runs the whole 60 s countdown without real
            // waiting.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            assertEquals("重新发送", send.getText().toString());
            assertTrue(send.isClickable());

            // The code is read back from the store, as a person would read it from the SMS.
            app.type("bind_code", store.lastSmsCode(newPhone));
            assertTrue(app.click("right_text"));
            AppDriver.waitFor(() -> app.follow() instanceof SettingActivity, 10000);
            assertEquals(newPhone, lisi.get("phone").getAsString());
            assertEquals(newPhone, lisi.getAsJsonObject("user").get("mobile_phone").getAsString());
            // The login saved for account type "01" now holds the new phone as well.
            assertEquals(newPhone, CustomSharedpreferences.getLoginAccount(a, "01").getAccount());
        } finally {
            // The phone is stored in two places, the account and its user object, so both are put
            // back.
            lisi.addProperty("phone", "13800000003");
            lisi.getAsJsonObject("user").addProperty("mobile_phone", "13800000003");
        }
    }

    /** List, add (empty and bad phone refused), edit, and delete by swiping and from the edit screen. */
    @Test
    public void addressesListAddEditAndSwipeDelete() {
        AppDriver app = settings("zhangsan", "123456", false);
        assertTrue(app.click("mine_setting_receivingaddress"));
        Activity list = app.current();
        assertEquals(AddressListActivity.class, list.getClass());
        RecyclerView rv = list.findViewById(R.id.can_content_view);
        // The seeded account has one address, so a single row means the list has loaded.
        AppDriver.waitFor(() -> rv.getChildCount() == 1, 10000);
        String seeded = store.addressesOf("u-p-0001").get(0).get("address").getAsString();
        assertEquals(seeded, ((TextView) rv.getChildAt(0).findViewById(R.id.tv_address)).getText().toString());

        assertTrue(app.click("bar_tvright"));
        Activity add = app.current();
        assertEquals(EditAddressActivity.class, add.getClass());
        // An empty form is refused, and the receiver field gets an error.
        assertTrue(app.click("btn_commit"));
        assertNotNull(error(add, R.id.edt_receiver));
        app.type("edt_receiver", "张三");
        app.type("edt_mobile", "1380000");
        assertTrue(app.click("btn_commit"));
        assertEquals("请输入有效的手机号!", error(add, R.id.edt_mobile).toString());
        // The short number was refused before any request, so the store still holds one address.
        assertEquals(1, store.addressesOf("u-p-0001").size());
        app.type("edt_mobile", "13800000001");
        app.type("edt_postCode", "353000");
        app.type("edt_receiveAddress", "北山市城关区南路9号");
        assertTrue(app.click("btn_commit"));
        // Saving returns to the same list instance, which reloads to two rows, and the store
        // appends the new address last.
        AppDriver.waitFor(() -> app.follow() == list && rv.getChildCount() == 2, 10000);
        List<JsonObject> mine = store.addressesOf("u-p-0001");
        assertEquals("北山市城关区南路9号", mine.get(1).get("address").getAsString());

        // Tapping a row opens EditAddressActivity filled from that address.
        tap(app, rv.getChildAt(1));
        Activity edit = app.current();
        assertEquals(EditAddressActivity.class, edit.getClass());
        assertEquals("北山市城关区南路9号", edit(edit, R.id.edt_receiveAddress).getText().toString());
        app.type("edt_receiveAddress", "北山市城关区南路10号");
        assertTrue(app.click("btn_commit"));
        AppDriver.waitFor(() -> app.follow() == list, 10000);
        assertEquals("北山市城关区南路10号", mine.get(1).get("address").getAsString());
        // The list reloads after the return, so the test waits for two rows before the swipe
        // touches a row.
        AppDriver.waitFor(() -> rv.getChildCount() == 2, 10000);

        ViewGroup row = (ViewGroup) rv.getChildAt(1);
        // Swiping the row left scrolls it to show its last child, whose first child is the delete
        // button.
        swipeLeft(row);
        assertTrue(row.getScrollX() > 0);
        View delete = ((ViewGroup) row.getChildAt(row.getChildCount() - 1)).getChildAt(0);
        assertEquals("删除", ((TextView) delete).getText().toString());
        tap(app, delete);
        AppDriver.waitFor(() -> store.addressesOf("u-p-0001").size() == 1, 10000);
        // The delete goes to the server first, and settle(300) then lets the list update before
        // its adapter count is read.
        AppDriver.settle(300);
        assertEquals(1, rv.getAdapter().getItemCount());
        // No address on the added street remains, so the entry deleted was the one added and not
        // the seed.
        assertNull(store.addressesOf("u-p-0001").stream()
                .filter(o -> o.get("address").getAsString().startsWith("北山市城关区南路")).findFirst().orElse(null));

        // 编辑页上删除：确认后服务器删掉这条地址，回到列表
        JsonObject seed = store.addressesOf("u-p-0001").get(0);
        // The seed row is kept before the delete, and finally adds it back only if it is missing.
        // This way a failure before the delete cannot duplicate it.
        try {
            tap(app, rv.getChildAt(0));
            assertEquals(EditAddressActivity.class, app.current().getClass());
            // On the edit screen, the right bar button starts the delete and btn_commit confirms
            // it.
            assertTrue(app.click("bar_tvright"));
            assertTrue(app.click("btn_commit"));
            AppDriver.waitFor(() -> app.follow() == list, 10000);
            assertTrue(store.addressesOf("u-p-0001").isEmpty());
        } finally {
            if (!store.table("addresses").contains(seed)) {
                store.table("addresses").add(seed);
            }
        }
    }

    /** A finger drawn from the row's right edge to its left edge, as it shows, through the window that shows it. */
    private static void swipeLeft(View row) {
        Rect shown = new Rect();
        // Uses the row's visible rect in window coordinates and dispatches to the root view, so
        // the events pass through the RecyclerView as real touches would.
        row.getGlobalVisibleRect(shown);
        View window = row.getRootView();
        long t = SystemClock.uptimeMillis();
        // Starting and ending 5 px inside the edges keeps every point on the row. A row spanning
        // 0–1080 runs from 1075 to 5 in ten moves of 107 px, 10 ms apart.
        float y = shown.exactCenterY(), right = shown.right - 5, left = shown.left + 5;
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, right, y, 0));
        for (int i = 1; i <= 10; i++) {
            float x = right - (right - left) * i / 10;
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, left, y, 0));
        // Gives the row's scroll time to reach its open position.
        AppDriver.settle(100);
    }
}
