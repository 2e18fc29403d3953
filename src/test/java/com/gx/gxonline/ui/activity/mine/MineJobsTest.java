/*
 * Robolectric tests of the personal centre, favourites, settings, the update check, logout and an
 * organisation's settings. The class also holds helpers that other test classes reuse: login and
 * loginHere drive the login screens to MainActivity, mineTab reaches the MineFragment, and press
 * and swipeLeft send raw touches. Each test starts from empty preferences. Tests that change the
 * server store put the data back in finally blocks, so the change does not outlast the test.
 * Screens of another app are reached with press, which does not follow them, and the started
 * intent is read from the shadow.
 */
package com.gx.gxonline.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gx.gxonline.R;
import com.gx.gxonline.photo.utils.Constants;
import com.gx.gxonline.stubserver.StubServer;
import com.gx.gxonline.tools.AppDriver;
import com.gx.gxonline.ui.activity.MainActivity;
import com.gx.gxonline.ui.activity.StartActivity;
import com.gx.gxonline.ui.activity.UnCreateActivity;
import com.gx.gxonline.ui.activity.apply.FilePathActivity;
import com.gx.gxonline.ui.activity.apply.GuideInfoActivity;
import com.gx.gxonline.ui.activity.apply.SetFilePathActivity;
import com.gx.gxonline.ui.activity.caseactivity.CaseTrackActivity;
import com.gx.gxonline.ui.activity.login.AutoLoginActivity;
import com.gx.gxonline.ui.activity.login.LoginActivity;
import com.gx.gxonline.ui.activity.login.LoginTypeActivity;
import com.gx.gxonline.ui.activity.setting.AboutActivity;
import com.gx.gxonline.ui.activity.setting.ManagerActivity;
import com.gx.gxonline.ui.fragment.MineFragment;
import com.gx.gxonline.utils.CustomSharedpreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

/** Personal centre, favourites, settings and the app update check, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * CustomSharedpreferences keeps its SharedPreferences in a static field, so saved accounts and
     * flags of an earlier test in this JVM would reach this one: start from empty preferences.
     */
    @Before
    public void emptyPreferences() {
        // commit writes synchronously, so the empty state holds before the test body runs.
        CustomSharedpreferences.getSp(RuntimeEnvironment.getApplication()).edit().clear().commit();
    }

    /** From the launcher through the login screens, as a person logs in; ends on MainActivity. */
    public static AppDriver login(String user, String pwd, boolean legal) {
        // ACTION_MAIN starts the app as the launcher does.
        AppDriver app = AppDriver.start(AutoLoginActivity.class, new Intent(Intent.ACTION_MAIN));
        app.click("start_btn_login");
        // legal picks the organisation login button, otherwise the personal one.
        app.click(legal ? "logintype_btn_legal" : "logintype_btn_user");
        return loginHere(app, user, pwd);
    }

    public static AppDriver loginHere(AppDriver app, String user, String pwd) {
        assertEquals(LoginActivity.class, app.current().getClass());
        // An update dialog left showing would sit over the form, so it is put off first.
        dismissDialogs(app);
        app.type("login_et_userName", user);
        app.type("login_et_pwd", pwd);
        app.click("login_btn_login");
        // Polls, following started activities, until MainActivity is current; a failed login times
        // out after 10 s.
        AppDriver.waitFor(() -> app.follow() instanceof MainActivity, 10000);
        return app;
    }

    /** Puts off the update that the login screen offers on the app's first open, as a person would. */
    public static void dismissDialogs(AppDriver app) {
        // Only the most recent dialog is checked, and it is cast to AlertDialog to reach its
        // negative button.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            assertTrue(app.click(((AlertDialog) d).getButton(DialogInterface.BUTTON_NEGATIVE)));
        }
    }

    public static MineFragment mineTab(AppDriver app) {
        app.click("mainfooter_mine");
        // Searched after the footer click so the fragment has been added; an AssertionError is
        // thrown if no MineFragment is found.
        for (Fragment f : ((MainActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no MineFragment");
    }

    public static void tap(AppDriver app, View v) {
        assertTrue(app.click(v));
    }

    /**
     * A finger's touch through the window that shows the view, as AppDriver's tap but at {@code across}
     * (0 to 1) of what shows of it from the left, held {@code holdMs} (a long press holds it), and not
     * following the screens it starts (another app's, whose class is not here). True if the window took it.
     */
    public static boolean press(View v, float across, long holdMs) {
        Rect shown = new Rect();
        // A null, hidden or fully clipped view returns false without sending any event.
        if (v == null || !v.isShown() || !v.getGlobalVisibleRect(shown)) {
            return false;
        }
        // x is measured across the visible part, e.g. a visible rect from 100 to 300 with across
        // 0.5 gives x 200; y is the vertical centre.
        float x = shown.left + across * shown.width(), y = shown.exactCenterY();
        long t = SystemClock.uptimeMillis();
        // Sent to the root view, so the window's own dispatch picks the child, as with a real
        // finger.
        boolean took = v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idling for holdMs before ACTION_UP; a hold past the long-press timeout makes it a long
        // press.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // Idling past the double-tap timeout lets a click that waits for a possible second tap
        // fire before this returns.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout()));
        AppDriver.settle(300);
        // Only the result of ACTION_DOWN is reported.
        return took;
    }

    /** Swipes the list's row to the left, as a finger opens its menu. */
    static void swipeLeft(View list, View row) {
        // Every event is sent at the row's vertical centre, in the list's coordinates.
        float y = row.getTop() + row.getHeight() / 2f;
        // Moves from 10 px inside the right edge to the middle and then to 10 px from the left.
        // The UP repeats the last x, so it lands where the final MOVE ended.
        float[] xs = {list.getWidth() - 10, list.getWidth() / 2f, 10, 10};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < xs.length; i++) {
            // Event times step 50 ms from a downTime of 0.
            list.dispatchTouchEvent(MotionEvent.obtain(0, 50 * i, actions[i], xs[i], y, 0));
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A guest's header leads to the login choice, as a tile does; logged in, the name, verified mark and tiles. */
    @Test
    public void personalCentreShowsGuestLoginThenUserNameVerifiedMarkAndTiles() {
        AppDriver app = AppDriver.start(AutoLoginActivity.class, new Intent(Intent.ACTION_MAIN));
        // start_ly_passLogin enters the app without logging in.
        app.click("start_ly_passLogin");
        AppDriver.waitFor(() -> app.follow() instanceof MainActivity, 10000);
        View guest = mineTab(app).getView();
        assertEquals("点击登录", text(guest, R.id.userName));
        tap(app, guest.findViewById(R.id.user_click_image));
        assertEquals(LoginTypeActivity.class, app.current().getClass());
        // 游客点要登录的格子去登录：登录后回到这个个人中心
        app.back();
        tap(app, ((RecyclerView) guest.findViewById(R.id.can_content_view)).getChildAt(1));
        assertTrue(app.clickText("去登录"));
        assertEquals(LoginTypeActivity.class, app.current().getClass());

        app.click("logintype_btn_user");
        loginHere(app, "zhangsan", "123456");
        View mine = mineTab(app).getView();
        // The same fragment view is expected after login, so the existing personal centre is the
        // one refreshed.
        assertEquals(guest, mine);
        assertEquals("张三", text(mine, R.id.userName));
        assertEquals("实名认证用户", text(mine, R.id.certification));
        assertTrue(mine.findViewById(R.id.certification).isShown());

        RecyclerView tiles = mine.findViewById(R.id.can_content_view);
        // Logged in, exactly three tiles show. Each is checked in order against the activity it
        // opens, and back must return to MainActivity.
        assertEquals(3, tiles.getChildCount());
        Class<?>[] targets = {CaseTrackActivity.class, MineEvaluationActivity.class, MineCollectionActivity.class};
        for (int i = 0; i < targets.length; i++) {
            tap(app, tiles.getChildAt(i));
            assertEquals(targets[i], app.current().getClass());
            app.back();
            assertEquals(MainActivity.class, app.current().getClass());
        }
    }

    /** The favourites list from the server, open the guide, delete one. */
    @Test
    public void favouritesListOpenGuideAndDelete() {
        StubServer.Store store = AppDriver.server().store();
        // The first favourite seeded for this user is kept so it can be matched and later
        // restored.
        JsonObject seeded = store.favoritesOf("u-p-0001").get(0);
        AppDriver app = login("zhangsan", "123456", false);
        try {
            RecyclerView tiles = mineTab(app).getView().findViewById(R.id.can_content_view);
            tap(app, tiles.getChildAt(2));
            Activity list = app.current();
            assertEquals(MineCollectionActivity.class, list.getClass());
            RecyclerView rv = list.findViewById(R.id.can_content_view);
            // The list is complete once the shown row count equals the server's count for the
            // user.
            AppDriver.waitFor(() -> rv.getChildCount() == store.favoritesOf("u-p-0001").size(), 10000);
            ViewGroup row = (ViewGroup) rv.getChildAt(0);
            // findText returns the first TextView found depth-first, which is expected to hold the
            // title.
            assertEquals(seeded.get("title").getAsString(), findText(row).getText().toString());

            tap(app, row);
            assertEquals(GuideInfoActivity.class, app.current().getClass());
            // The guide opens with the favourite's funid as its unid extra.
            assertEquals(seeded.get("funid").getAsString(), app.current().getIntent().getStringExtra("unid"));
            app.back();
            assertEquals(MineCollectionActivity.class, app.current().getClass());

            int shown = rv.getAdapter().getItemCount();
            // The swipe opens the row's menu, whose delete button is taken as the row's last
            // child.
            swipeLeft(rv, row);
            tap(app, row.getChildAt(row.getChildCount() - 1));
            // The deletion is confirmed on the server first; then the adapter must have shrunk by
            // one.
            AppDriver.waitFor(() -> !store.favoritesOf("u-p-0001").contains(seeded), 10000);
            AppDriver.settle(300);
            assertEquals(shown - 1, rv.getAdapter().getItemCount());
        } finally {
            // Restores the favourite if it was removed, even when an assertion failed.
            if (!store.favoritesOf("u-p-0001").contains(seeded)) {
                store.table("favorites").add(seeded);
            }
        }
    }

    private static TextView findText(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof TextView) {
                return (TextView) c;
            }
            // Recurses into nested groups. A group with no TextView is passed over and the search
            // goes on with the next sibling.
            if (c instanceof ViewGroup && findText((ViewGroup) c) != null) {
                return findText((ViewGroup) c);
            }
        }
        return null;
    }

    /** About shows the version; the download folder is picked and stored; cache; feedback. */
    @Test
    public void settingsAboutDownloadFolderClearCacheAndFeedback() throws Exception {
        AppDriver app = login("zhangsan", "123456", false);
        ImageView gear = mineTab(app).getView().findViewById(R.id.setting);
        assertNotNull(gear.getDrawable());
        tap(app, gear);
        assertEquals(SettingActivity.class, app.current().getClass());

        app.click("mine_setting_about");
        assertEquals(AboutActivity.class, app.current().getClass());
        String version = app.current().getPackageManager()
                .getPackageInfo(app.current().getPackageName(), 0).versionName;
        // The version label must end with the package's versionName as the PackageManager reports
        // it.
        assertTrue(text(app.current().getWindow().getDecorView(), R.id.vision).endsWith(version));
        app.back();

        app.click("mine_setting_local");
        assertEquals(SetFilePathActivity.class, app.current().getClass());
        // A folder under Constants.sd_path is made ready so the picker has a known entry to
        // choose.
        File sub = new File(Constants.sd_path, "mydocs");
        assertTrue(sub.isDirectory() || sub.mkdirs());
        assertTrue(app.clickText("选择路径"));
        RecyclerView folders = app.current().findViewById(R.id.can_content_view);
        assertEquals(FilePathActivity.class, app.current().getClass());
        View row = null;
        // The last row whose text is mydocs is kept; rows are expected to be TextViews.
        for (int i = 0; i < folders.getChildCount(); i++) {
            if ("mydocs".equals(((TextView) folders.getChildAt(i)).getText().toString())) {
                row = folders.getChildAt(i);
            }
        }
        assertNotNull(row);
        tap(app, row);
        app.click("btn_commit");
        assertEquals(SetFilePathActivity.class, app.current().getClass());
        assertTrue(app.clickText("保存"));
        // After saving, the stored path must be that folder's absolute path.
        assertEquals(sub.getAbsolutePath(), CustomSharedpreferences.getFilePath(app.current()));
        app.back();

        app.click("mine_setting_clearcache");
        // Clearing the cache reports through a toast, waited for up to 6 s.
        AppDriver.waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()), 6000);

        app.click("mine_setting_feedback");
        assertEquals(UnCreateActivity.class, app.current().getClass());
    }

    /** The update check offers the stand-in's newer version and downloads its package. */
    @Test
    public void updateCheckOnFirstLoginOpenAndFromSettingsDownloadsThePackage() throws Exception {
        StubServer.Store store = AppDriver.server().store();
        JsonObject settings = store.settings();
        // the device's download provider, which UpdateUtil checks before downloading
        PackageInfo provider = new PackageInfo();
        // Both packageName fields and enabled are set, so the provider appears as an enabled
        // installed app.
        provider.packageName = "com.android.providers.downloads";
        provider.applicationInfo = new ApplicationInfo();
        provider.applicationInfo.packageName = provider.packageName;
        provider.applicationInfo.enabled = true;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(provider);
        AppDriver app = AppDriver.start(AutoLoginActivity.class, new Intent(Intent.ACTION_MAIN));
        app.click("start_btn_login");
        app.click("logintype_btn_user");
        // The update offer appears on the login screen. Its message must equal the server's
        // version_diff setting.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals(settings.get("version_diff").getAsString(),
                ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        assertTrue(app.click(offer.getButton(DialogInterface.BUTTON_NEGATIVE)));
        // Putting the update off stores isUpdata as false.
        assertFalse(CustomSharedpreferences.gettUpdata(app.current(), "isUpdata"));
        loginHere(app, "zhangsan", "123456");

        tap(app, mineTab(app).getView().findViewById(R.id.setting));
        String old = settings.get("updating").getAsString();
        // With updating set to 1, the next offer must hide its negative button; the old value is
        // restored in finally.
        settings.addProperty("updating", "1");
        try {
            app.click("mine_setting_checkupdate");
            AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != offer
                    && ShadowDialog.getLatestDialog() instanceof AlertDialog, 10000);
            AlertDialog force = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(View.GONE, force.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
            // the installer it opens is another app's: a touch that follows no screen
            assertTrue(press(force.getButton(DialogInterface.BUTTON_POSITIVE), 0.5f, 0));
        } finally {
            settings.addProperty("updating", old);
        }
        Intent install = null;
        // The download runs in the background. The test polls for up to 10 s, settling 100 ms each
        // time, until the installer intent is recorded.
        long end = System.currentTimeMillis() + 10000;
        while (install == null && System.currentTimeMillis() < end) {
            AppDriver.settle(100);
            install = Shadows.shadowOf(app.current()).getNextStartedActivity();
        }
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The package is saved in the cache directory as memo plus .apk. Its body must repeat the
        // part of down_url from download/ on, after a fixed prefix.
        File apk = new File(app.current().getCacheDir(),
                settings.get("memo").getAsString() + ".apk");
        String down = settings.get("down_url").getAsString();
        assertEquals("stand-in package " + down.substring(down.indexOf("download/")),
                new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    /** Logout stops push, blanks the saved password and shows the start screen. */
    @Test
    public void logoutStopsPushBlanksPasswordAndShowsStart() {
        // reset makes push active before login, so the stopped state seen later comes from logout.
        JPushInterface.reset();
        AppDriver app = login("zhangsan", "123456", false);
        assertEquals("123456", CustomSharedpreferences.getLoginAccount(app.current(), "01").getPwd());
        tap(app, mineTab(app).getView().findViewById(R.id.setting));
        app.click("mine_setting_out");
        assertEquals(StartActivity.class, app.current().getClass());
        assertTrue(JPushInterface.isPushStopped(app.current()));
        // The type 01 account entry keeps its account name, but its password becomes empty.
        assertEquals("", CustomSharedpreferences.getLoginAccount(app.current(), "01").getPwd());
        assertEquals("zhangsan", CustomSharedpreferences.getLoginAccount(app.current(), "01").getAccount());
    }

    /** An organisation's settings lead to its manager's form, filled from the server. */
    @Test
    public void organisationSettingsOpenTheManagerForm() {
        // legal true logs in through the organisation button.
        AppDriver app = login("org001", "123456", true);
        tap(app, mineTab(app).getView().findViewById(R.id.setting));
        app.click("mine_setting_legalinformation");
        Activity manager = app.current();
        assertEquals(ManagerActivity.class, manager.getClass());
        // The form is filled from a server answer, so the test waits for the full name field.
        AppDriver.waitFor(() -> "王五".equals(text(manager.getWindow().getDecorView(), R.id.basic_fullname)), 10000);
    }
}
