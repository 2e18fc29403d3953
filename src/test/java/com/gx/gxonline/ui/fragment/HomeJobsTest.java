/*
 * Drives the home tab of MainActivity against the stub server. It covers what the home page shows,
 * how choosing a city changes the stored site and hot services, the banner and notice detail
 * screens, and the QR scan entry. Every test reaches a loaded home through guest() or login(),
 * which reset static state with freshInstall() and wait in waitForHome() for banners and hot
 * services. Robolectric neither draws frames nor delivers gestures by itself, so helpers play a
 * finger. drag() sends a down, moves and an up through the root view and then draws frames; row()
 * and shown() drag a list until a position shows; swipeTo() pages a ViewPager until it rests.
 */
package com.gx.gxonline.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.m_frame.entity.MySiteInfo;
import com.example.m_frame.entity.dao.JpMessage;
import com.example.m_frame.utils.dao.DaoUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.photo.utils.Constants;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.tools.AppDriver;
import com.gx.gxonline.ui.activity.MainActivity;
import com.gx.gxonline.ui.activity.apply.GuideInfoActivity;
import com.gx.gxonline.ui.activity.homepage.BannerDetailActivity;
import com.gx.gxonline.ui.activity.homepage.SiteCityMore2Activity;
import com.gx.gxonline.ui.activity.latestAnnouncement.AnnouncementDetailActivity;
import com.gx.gxonline.ui.activity.login.AutoLoginActivity;
import com.gx.gxonline.utils.CustomSharedpreferences;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The home tab and what it leads to: home, site choice, details, QR scan. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    // ---------------------------------------------------------------- home

    @Test
    public void homeShowsBannersNoticesHotServicesAndReloadsTheUnreadBadge() {
        // Logs in rather than entering as a guest, because unread messages are counted against the
        // logged-in unid.
        AppDriver app = login("zhangsan", "123456");
        HomePageFragment home = home(app);
        View v = home.getView();
        ViewPager banners = v.findViewById(R.id.vp);
        assertEquals(2, banners.getAdapter().getCount());
        assertEquals("网上办事大厅上线", text(v, R.id.title));
        assertTrue(allText(v.findViewById(R.id.lamp_view)).contains("关于春节期间窗口服务安排的公告"));
        // hot services of the default area 350700, page of 5, after the banner header
        RecyclerView hot = v.findViewById(R.id.can_content_view);
        // Position 0 is the banner header, so service rows start at position 1.
        assertEquals(1 + 5, hot.getAdapter().getItemCount());
        assertTrue(allText(row(hot, 1)).contains("个体工商户设立登记"));
        // With no unread messages, the badge is hidden.
        assertEquals(View.GONE, v.findViewById(R.id.size_msg).getVisibility());

        // a push message stored unread for this user shows on the next reload (EventBus 1008)
        unread("u-p-0001", "m-1");
        EventBus.getDefault().post(1008);
        // settle(500) gives the reload time to query the message store and set the badge.
        AppDriver.settle(500);
        assertEquals("1", text(v, R.id.size_msg));
        // pull-to-refresh reloads too; another user's message does not count
        unread("u-p-0001", "m-2");
        // The third message belongs to another unid, so the badge goes from 1 to 2, not 3.
        unread("u-p-0002", "m-3");
        ((com.canyinghao.canrefresh.CanRefreshLayout) v.findViewById(R.id.refresh)).autoRefresh();
        AppDriver.settle(500);
        assertEquals("2", text(v, R.id.size_msg));
        assertEquals(View.VISIBLE, v.findViewById(R.id.size_msg).getVisibility());
    }

    // ---------------------------------------------------------------- site choice

    @Test
    public void choosingAnotherCityStoresTheSiteAndReloadsItsHotServices() {
        // As a guest, the city label (back_img) opens the site list. Choosing a city returns to
        // MainActivity and stores both the site and its area code.
        AppDriver app = guest();
        assertTrue(app.click("back_img"));
        assertEquals(SiteCityMore2Activity.class, app.current().getClass());
        // The site list loads from the server, and at least two rows means the other city is there
        // to choose.
        AppDriver.waitFor(() -> rows(app.current()) >= 2, 10000);

        assertTrue(app.clickText("东湖市"));
        assertEquals(MainActivity.class, app.current().getClass());
        MySiteInfo site = CustomSharedpreferences.getSiteData(app.current(), "sitedata");
        assertEquals("东湖市", site.getCity());
        assertEquals("350800", CustomSharedpreferences.getCode(app.current(), "code"));
        View v = home(app).getView();
        assertEquals("东湖市", text(v, R.id.back_img));
        RecyclerView hot = v.findViewById(R.id.can_content_view);
        // Hot services reload for the new area, giving the header plus one service.
        AppDriver.waitFor(() -> hot.getAdapter().getItemCount() == 2, 10000);
        assertTrue(allText(row(hot, 1)).contains("税务登记"));
    }

    // ---------------------------------------------------------------- details

    @Test
    public void bannerAndNoticeDetailsShowTheirContent() throws Exception {
        AppDriver app = guest();
        View v = home(app).getView();
        ViewPager banners = v.findViewById(R.id.vp);

        // the notice strip opens the article that shows
        noticeShows(v, "关于春节期间窗口服务安排的公告");
        assertTrue(app.click("lamp_view"));
        assertEquals(AnnouncementDetailActivity.class, app.current().getClass());
        Activity notice = app.current();
        AppDriver.waitFor(() -> "关于春节期间窗口服务安排的公告".equals(text(notice, R.id.accouncement_detail_title)), 10000);
        assertEquals("发布人: 市政务服务中心", text(notice, R.id.accouncement_detail_articledeptname));

        // the article's attachment from the server: its click downloads the file and opens it
        RecyclerView files = notice.findViewById(R.id.can_content_view);
        // Deletes the target first, so the file checked below can only have come from this
        // download.
        File saved = new File(Constants.online_path, "f-ann-101.doc");
        saved.delete();
        // row() drags the attachment list until position 1 shows, and its text is the attachment
        // name from the server.
        assertEquals("公告附件.doc", text(row(files, 1), R.id.text));
        tap(row(files, 1));
        AppDriver.waitFor(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("公告附件", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).trim());
        // The shadow only records the VIEW intent for the saved file, because nothing handles it
        // in the test.
        Intent open = Shadows.shadowOf(notice).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getData().getPath().endsWith("f-ann-101.doc"));
        app.back();

        // banner 1 has HTML content, banner 2 only a url
        swipeTo(banners, 0);
        // Clicking the pager opens the banner on the current page, and the first banner's HTML
        // goes in through loadDataWithBaseURL.
        assertTrue(app.click(banners));
        assertEquals(BannerDetailActivity.class, app.current().getClass());
        Activity detail = app.current();
        AppDriver.waitFor(() -> "网上办事大厅上线".equals(text(detail, R.id.title)), 10000);
        WebView web = detail.findViewById(R.id.wb);
        assertTrue(Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data.contains("网上办事大厅正式上线"));
        app.back();
        // The second banner has only a url, so it is loaded as a page while the title block and
        // banner image stay hidden.
        swipeTo(banners, 1);
        assertTrue(app.click(banners));
        Activity detail2 = app.current();
        WebView web2 = detail2.findViewById(R.id.wb);
        AppDriver.waitFor(() -> Shadows.shadowOf(web2).getLastLoadedUrl() != null, 10000);
        assertEquals("http://files.stub.test/web/list.html", Shadows.shadowOf(web2).getLastLoadedUrl());
        assertEquals(View.GONE, detail2.findViewById(R.id.lin_title).getVisibility());
        assertTrue(!detail2.findViewById(R.id.title).isShown() && !detail2.findViewById(R.id.banner_image).isShown());
        app.back();

        // back home, the strip moves on to notice 2 even after its header left the list and came back
        RecyclerView hot = v.findViewById(R.id.can_content_view);
        // Dragging to the last row and back to 0 scrolls the header with the notice strip off
        // screen and binds it again. The strip must still advance afterwards.
        row(hot, hot.getAdapter().getItemCount() - 1);
        row(hot, 0);
        noticeShows(v, "社会保障卡集中换发通知");
        assertTrue(app.click("lamp_view"));
        Activity notice2 = app.current();
        AppDriver.waitFor(() -> "社会保障卡集中换发通知".equals(text(notice2, R.id.accouncement_detail_title)), 10000);
    }

    // ---------------------------------------------------------------- QR scan

    @Test
    public void scannedCodeWithUnidOpensTheGuideOtherTextIsRefused() {
        AppDriver app = guest();
        // The camera permission is granted so the scan can open, and the scanned text is taken
        // from the stub.qr.text property.
        Shadows.shadowOf(app.current().getApplication()).grantPermissions(Manifest.permission.CAMERA);
        try {
            System.setProperty("stub.qr.text", "hello");
            app.click("qrcode");
            assertEquals(MainActivity.class, app.current().getClass());
            assertEquals("您扫描的二维码不符合规范", ShadowToast.getTextOfLatestToast());

            System.setProperty("stub.qr.text", "http://files.stub.test/web/guide.html?unid=s-003");
            app.click("qrcode");
            assertEquals(GuideInfoActivity.class, app.current().getClass());
            assertEquals("s-003", app.current().getIntent().getStringExtra("unid"));
        } finally {
            // The property is cleared even on failure, so no later scan reads leftover text.
            System.clearProperty("stub.qr.text");
        }
    }

    // ---------------------------------------------------------------- helpers

    /** Launcher -> StartActivity -> guest access -> MainActivity with the home data loaded. */
    public static AppDriver guest() {
        freshInstall();
        AppDriver app = AppDriver.start(AutoLoginActivity.class, new Intent(Intent.ACTION_MAIN));
        app.click("start_ly_passLogin");
        AppDriver.waitFor(() -> app.follow() instanceof MainActivity, 10000);
        waitForHome(app);
        return app;
    }

    /** Launcher -> StartActivity -> personal login screen -> MainActivity. */
    public static AppDriver login(String user, String pwd) {
        freshInstall();
        AppDriver app = AppDriver.start(AutoLoginActivity.class, new Intent(Intent.ACTION_MAIN));
        app.click("logintype_btn_user");
        app.type("login_et_userName", user);
        app.type("login_et_pwd", pwd);
        app.click("login_btn_login");
        AppDriver.waitFor(() -> app.follow() instanceof MainActivity, 10000);
        waitForHome(app);
        return app;
    }

    /** The app's static state as on a fresh install: no user, empty preferences (cached statically). */
    public static void freshInstall() {
        // the person allows the location prompt, so StartActivity stores the site
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Type.TYPE is static and outlives a test, so it is reset along with the preferences.
        Type.TYPE = "";
        // commit() writes synchronously, so the clear has finished before AutoLoginActivity reads
        // the preferences.
        CustomSharedpreferences.getSp(RuntimeEnvironment.getApplication()).edit().clear().commit();
    }

    /**
     * Home data arrive asynchronously. More than one hot-service item (the header is one) and at
     * least one banner mean both requests have returned.
     */
    public static void waitForHome(AppDriver app) {
        View v = home(app).getView();
        RecyclerView hot = v.findViewById(R.id.can_content_view);
        ViewPager banners = v.findViewById(R.id.vp);
        AppDriver.waitFor(() -> hot.getAdapter().getItemCount() > 1 && banners.getAdapter().getCount() > 0, 10000);
    }

    public static HomePageFragment home(AppDriver app) {
        ViewPager pager = app.current().findViewById(R.id.main_viewpager);
        // Item 0 of the main pager's FragmentPagerAdapter is cast to the home fragment.
        return (HomePageFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
    }

    /**
     * Inserts the message into the app's local message table through DaoUtils, marked unread with
     * isread "0".
     */
    public static void unread(String user, String unid) {
        JpMessage m = new JpMessage();
        m.setUnid(unid);
        m.setUserunid(user);
        m.setMsg("消息 " + unid);
        m.setIsread("0");
        m.setCreate_time("2024-03-01 10:00:00");
        DaoUtils.getJpMessageInstance().insertObject(m);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** All texts under a view, joined. */
    public static String allText(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) {
            // A '|' after each text keeps neighbouring texts from running together into a false
            // match.
            b.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(allText(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** The row at this adapter position, once a finger has dragged the list until the row shows. */
    public static View row(RecyclerView rv, int pos) {
        // Runs pending main-looper work first, so a list just filled is laid out before its
        // holders are looked up. Each of up to 30 tries either finds the row shown or drags one
        // step toward it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 30; i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
            // With no holder yet, the direction comes from the first child's adapter position. For
            // example, asking for 0 while the first child is 4 gives -1, a drag toward earlier
            // rows.
            if (shown(rv, h == null ? null : h.itemView, pos < rv.getChildAdapterPosition(rv.getChildAt(0)) ? -1 : 1)) {
                return h.itemView;
            }
        }
        throw new AssertionError("row " + pos + " not reached");
    }

    /**
     * Whether the view (in the list, or null while the list holds none) shows whole, or fills the list; if not,
     * a finger drags the list toward it (dir 1: further down) by what it lacks, a third of the list at most.
     */
    public static boolean shown(ViewGroup list, View v, int dir) {
        // box is the list's visible area in its own coordinates, and at is the view's bounds
        // mapped into them. When the view exists, at decides the direction.
        Rect at = new Rect(), seen = new Rect(), box = new Rect();
        list.getLocalVisibleRect(box);
        if (v != null) {
            at.set(0, 0, v.getWidth(), v.getHeight());
            list.offsetDescendantRectToMyCoords(v, at);
            dir = at.top < box.top ? -1 : 1;
            // Shown counts when the visible part is as tall as the view, or as the list if the
            // view is taller, or when the list cannot scroll further that way.
            if (v.isShown() && v.getGlobalVisibleRect(seen) && (seen.height() >= Math.min(v.getHeight(), box.height())
                    || !list.canScrollVertically(dir))) {
                return true;
            }
        }
        // lack is how far the view's edge lies past the list's edge, or the whole height when
        // there is no view, and it is capped at a third. For example, box 0–900 and a view at
        // 850–1000 heading down give lack 100, so the finger moves −(100 + 2·slop).
        int lack = v == null ? box.height() : dir > 0 ? at.bottom - box.bottom : box.top - at.top;
        // the list moves by what the finger moves past the touch slop (twice it here, to be sure)
        int slop = ViewConfiguration.get(list.getContext()).getScaledTouchSlop();
        drag(list, 0, -dir * (Math.min(lack, box.height() / 3) + 2 * slop));
        return false;
    }

    /** Swipes the pager as a finger does until page {@code page} shows, at rest. */
    public static void swipeTo(ViewPager pager, int page) {
        // At most 10 rounds. A resting pager is dragged 80 % of its width, with negative dx toward
        // a later page, and a moving pager gets frames until it settles.
        for (int i = 0; i < 10 && !(pager.getCurrentItem() == page && resting(pager)); i++) {
            if (resting(pager)) {
                drag(pager, (pager.getCurrentItem() < page ? -0.8f : 0.8f) * pager.getWidth(), 0);
            } else {
                frames(pager);
            }
        }
        // The message carries the current page and scrollX, to show where the pager stopped.
        assertTrue("page " + page + " at " + pager.getCurrentItem() + " " + pager.getScrollX(), pager.getCurrentItem() == page && resting(pager));
    }

    private static boolean resting(ViewPager pager) {
        // At rest, scrollX equals the page times the width, e.g. 2 × 1080 = 2160 on page 2. Any
        // other value means a slide is in progress.
        return pager.getScrollX() == pager.getCurrentItem() * pager.getWidth();
    }

    /** The phone draws frames (Robolectric draws none by itself), in which a page that slides comes to rest. */
    static void frames(View v) {
        View root = v.getRootView();
        for (int i = 0; i < 3; i++) {
            // Three rounds of 400 ms of looper time, each followed by a full draw of the root,
            // give draw-driven animations 1.2 s to finish.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /**
     * A finger's drag by (dx, dy) across the middle of what shows of the view, through the window that
     * shows it; it holds still before it lifts, and the screen comes to rest.
     */
    public static void drag(View v, float dx, float dy) {
        Rect shown = new Rect();
        v.getGlobalVisibleRect(shown);
        // Starts half the distance before the centre so the drag is centred on it. For example, a
        // centre of 540 with dx −864 starts at 972 and ends at 108.
        drag(v, shown.exactCenterX() - dx / 2, shown.exactCenterY() - dy / 2, dx, dy);
    }

    /** A finger's drag from (x, y) in the view's window by (dx, dy), as above. */
    public static void drag(View v, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // Event 0 is DOWN, and events 1–10 move a tenth of the way each, 20 ms apart. Event 11
        // repeats the end point 200 ms later, and event 12 lifts there, so the lift follows a
        // pause rather than fast movement.
        for (int i = 0; i <= 12; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float f = Math.min(i, 10) / 10f;
            MotionEvent e = MotionEvent.obtain(t, t + 20 * Math.min(i, 10) + (i > 10 ? 200 : 0), action, x + dx * f, y + dy * f, 0);
            v.getRootView().dispatchTouchEvent(e);
            // Returns the obtained event to the pool once the dispatch has used it.
            e.recycle();
        }
        frames(v);
    }

    /** A finger's tap at the centre of what shows of the view; what it starts is left to the test (another app's screen). */
    static void tap(View v) {
        // Fails the test unless MineJobsTest's press helper reports the tap as delivered.
        assertTrue(com.gx.gxonline.ui.activity.mine.MineJobsTest.press(v, 0.5f, 0));
    }

    /** Waits, as a person does, until the notice strip shows this notice. */
    static void noticeShows(View home, String notice) {
        // Up to 20 steps of 500 ms of looper time (10 s in all) for the strip to rotate to the
        // notice.
        for (int i = 0; i < 20 && !shows(home.findViewById(R.id.lamp_view), notice); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(notice, shows(home.findViewById(R.id.lamp_view), notice));
    }

    private static boolean shows(View strip, String notice) {
        // A matching text must also be shown, because the strip may hold it in a view that is out
        // of sight.
        View line = find(strip, notice);
        return line != null && line.isShown();
    }

    /** Number of rows in the first list of the site screen. */
    public static int rows(Activity a) {
        RecyclerView rv = a.findViewById(R.id.viewpager).findViewById(R.id.listview);
        // Returns 0 until the list and its adapter exist, so waitFor can poll from the moment the
        // screen opens.
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    public static View find(View v, String t) {
        // Unlike shown(), this also matches hidden views, and callers such as shows() check
        // isShown themselves.
        if (v instanceof TextView && t.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), t);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
