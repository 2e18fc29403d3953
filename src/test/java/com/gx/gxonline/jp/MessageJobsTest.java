/*
 * Drives the app's screens through AppDriver and checks three stores side by side: the StubServer
 * tables, the local push-message rows reached through DaoUtils, and the rows shown on screen. Each
 * test first resets JPushInterface and then logs in through login(), which clears saved
 * preferences so the full login path runs. Push payloads are built by extra() and then delivered
 * or opened through JPushInterface. The tests follow the routing by message type, the unread
 * badge, deletion from the message centre and the evaluation tabs. System.nanoTime() suffixes keep
 * unids fresh, so rows left by earlier runs or other tests never match.
 */
package com.gx.gxonline.jp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.example.m_frame.entity.dao.JpMessage;
import com.example.m_frame.utils.dao.DaoUtils;
import com.google.gson.JsonObject;
import com.gx.gxonline.R;
import com.gx.gxonline.stubserver.StubServer;
import com.gx.gxonline.tools.AppDriver;
import com.gx.gxonline.ui.activity.MainActivity;
import com.gx.gxonline.ui.activity.StartActivity;
import com.gx.gxonline.ui.activity.caseactivity.CaseCommentActivity;
import com.gx.gxonline.ui.activity.caseactivity.CaseJobsTest;
import com.gx.gxonline.ui.activity.homepage.MineMessageActivity;
import com.gx.gxonline.ui.activity.login.AutoLoginActivity;
import com.gx.gxonline.ui.activity.mine.MineEvaluationActivity;
import com.gx.gxonline.ui.activity.mine.MineJobsTest;
import com.gx.gxonline.ui.fragment.message.DoMessageFragment;
import com.gx.gxonline.ui.fragment.message.SysMessageFragment;
import com.gx.gxonline.ui.fragment.setting.myevaluation.HaveEvaluationFragment;
import com.gx.gxonline.ui.fragment.setting.myevaluation.NoEvaluationFragment;
import com.gx.gxonline.utils.CustomSharedpreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Push messages and the message centre, my evaluations. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
    /**
     * Unid the logged-in account must carry: login has to register it as the push alias, and it
     * owns every message, case and evaluation the helpers create or look up.
     */
    private static final String USER = "u-p-0001";

    /**
     * A message kept on the server and pushed must be stored locally once as unread and raise the
     * badge by one. It must also show in the to-do message list and, after a long press and a
     * confirmation, be gone from that list, from the server and from the local store.
     */
    @Test
    public void pushIsStoredUnreadCountedOnTheBadgeListedInTheMessageCentreAndDeleted() {
        // Called in every test ahead of login, since the second test ends with push stopped by a
        // logout.
        JPushInterface.reset();
        AppDriver app = login();
        assertEquals(USER, JPushInterface.getAlias());
        // The baseline is taken before the push, so the later checks count only this message and
        // don't depend on rows that other tests left in the local database.
        int unread = unread();

        // the server keeps the message and pushes it
        String unid = "msg-j19-" + System.nanoTime();
        // The server copy carries the same unid as the push, so the deletion at the end can be
        // checked on the server as well.
        addServerMessage(unid, "01", "您的城乡低保申请已受理");
        // A positive return means the notification was shown; the payload's push_msg_unid is the
        // value the local row is later found by.
        assertTrue(JPushInterface.deliverNotification(context(), "网上办事", "您的城乡低保申请已受理", extra(unid, "01")) > 0);
        AppDriver.settle(300);
        // the same push delivered again is stored once
        assertTrue(JPushInterface.deliverNotification(context(), "网上办事", "您的城乡低保申请已受理", extra(unid, "01")) > 0);
        AppDriver.settle(300);
        // row() asserts exactly one stored row, so this also proves the second delivery was not
        // stored again; isread "0" means unread.
        assertEquals("0", row(unid).getIsread());
        // For example, a baseline of 2 must become 3, not 4, after the two deliveries.
        assertEquals(unread + 1, unread());
        assertEquals(String.valueOf(unread + 1), text(app.current(), R.id.size_msg));

        assertTrue(app.click("jp_message"));
        assertEquals(MineMessageActivity.class, app.current().getClass());
        RecyclerView list = list(fragment(app, DoMessageFragment.class));
        // Rows load asynchronously, so this polls until the pushed text has been laid out.
        AppDriver.waitFor(() -> rowWithText(list, "您的城乡低保申请已受理") != null, 10000);
        assertTrue(list.getAdapter().getItemCount() >= 3); // with the two seeded ones from getPushMessage

        // A long press on the row brings up the AlertDialog that asks to confirm the deletion.
        assertTrue(MineJobsTest.press(rowWithText(list, "您的城乡低保申请已受理"), 0.5f, 1000));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(app.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE)));
        AppDriver.waitFor(() -> rowWithText(list, "您的城乡低保申请已受理") == null, 10000);
        assertNull(serverMessage(unid));
        assertNull(DaoUtils.getJpMessageInstance().getJpMessageByUnid(unid));
    }

    /**
     * Opening a notification marks its row read and routes by msg_type: "02" goes to the
     * evaluation screen and "03" to the message centre's system tab. After logout, push is stopped
     * and a late delivery is neither shown nor stored.
     */
    @Test
    public void openingANotificationMarksItReadAndRoutesByTypeAndLogoutStopsPush() {
        JPushInterface.reset();
        AppDriver app = login();

        String evalUnid = "msg-j19-" + System.nanoTime();
        String evalExtra = extra(evalUnid, "02");
        // The returned notification id is passed to openNotification, so the open refers to this
        // exact notification.
        int id = JPushInterface.deliverNotification(context(), "网上办事", "请评价", evalExtra);
        AppDriver.settle(300);
        JPushInterface.openNotification(context(), id, "网上办事", "请评价", evalExtra);
        AppDriver.settle(300);
        // Opening flips isread to "1" for the matching unid.
        assertEquals("1", row(evalUnid).getIsread());
        assertEquals(MineEvaluationActivity.class, app.follow().getClass());
        app.back();

        String sysUnid = "msg-j19-" + System.nanoTime();
        String sysExtra = extra(sysUnid, "03");
        id = JPushInterface.deliverNotification(context(), "网上办事", "系统维护通知", sysExtra);
        AppDriver.settle(300);
        JPushInterface.openNotification(context(), id, "网上办事", "系统维护通知", sysExtra);
        AppDriver.settle(300);
        assertEquals("1", row(sysUnid).getIsread());
        // Type "03" opens the message centre, but the message only shows after switching to the
        // 系统消息 tab.
        assertEquals(MineMessageActivity.class, app.follow().getClass());
        assertTrue(app.clickText("系统消息"));
        RecyclerView sys = list(fragment(app, SysMessageFragment.class));
        AppDriver.waitFor(() -> rowWithText(sys, "系统维护通知") != null, 10000);
        app.back();

        // logout stops push: nothing more arrives
        app.click("mainfooter_mine");
        app.click("setting");
        app.click("mine_setting_out");
        assertEquals(StartActivity.class, app.current().getClass());
        assertTrue(JPushInterface.isPushStopped(context()));
        String lateUnid = "msg-j19-" + System.nanoTime();
        // -1 is what deliverNotification returns once push is stopped, meaning nothing was shown.
        assertEquals(-1, JPushInterface.deliverNotification(context(), "网上办事", "迟到的消息", extra(lateUnid, "01")));
        AppDriver.settle(300);
        assertNull(DaoUtils.getJpMessageInstance().getJpMessageByUnid(lateUnid));
    }

    /**
     * A finished case with no evaluation sits in the 未评价 list. Rating it moves the case to the 已评价
     * list under its department's name and stores the evaluation on the server. The stored
     * evaluation then reopens with no commit button.
     */
    @Test
    public void evaluatingAFinishedCaseMovesItFromToDoToDone() {
        JPushInterface.reset();
        StubServer.Store store = AppDriver.server().store();
        String caseUnid = "c-j22-" + System.nanoTime();
        JsonObject c = new JsonObject();
        c.addProperty("unid", caseUnid);
        c.addProperty("serviceid", "s-006");
        c.addProperty("userId", USER);
        c.addProperty("handlestate", "办结");
        c.addProperty("projid", "SP2024J22");
        c.addProperty("projpwd", "222222");
        c.addProperty("createtime", "2024-04-01 10:00:00");
        c.addProperty("projectname", "城乡低保申请");
        // The table is changed under the store's lock, the same lock that addServerMessage takes
        // for its writes.
        synchronized (store) {
            store.table("cases").add(c);
        }
        String service = "城乡低保申请";
        // The done tab is expected to show this case under the name of department d-004.
        String dept = deptOf(store, "d-004");

        AppDriver app = login();
        app.click("mainfooter_mine");
        // Several lists on the mine screen share the id can_content_view, so the one whose rows
        // include the 我的评价 tile is picked.
        RecyclerView tiles = findList(app.current().getWindow().getDecorView(), R.id.can_content_view, "我的评价");
        assertTrue(app.click(rowWithText(tiles, "我的评价")));
        assertEquals(MineEvaluationActivity.class, app.current().getClass());
        RecyclerView todo = list(fragment(app, NoEvaluationFragment.class));
        RecyclerView done = list(fragment(app, HaveEvaluationFragment.class));
        assertTrue(app.clickText("已评价")); // the done tab loads when first shown
        assertTrue(app.clickText("未评价"));
        // Waits until the case shows in the to-do list and the done list has rows, so doneBefore
        // is a loaded count rather than zero.
        AppDriver.waitFor(() -> rowWithText(todo, service) != null && done.getChildCount() > 0, 10000);
        int doneBefore = done.getAdapter().getItemCount();

        assertTrue(app.click(rowWithText(todo, service)));
        Activity form = app.current();
        assertEquals(CaseCommentActivity.class, form.getClass());
        assertEquals(service, text(form, R.id.declare_name));
        CaseJobsTest.rate(app, "0次", 5, 4, 5);
        assertTrue(app.click("btn_commit"));
        AppDriver.waitFor(() -> app.follow() instanceof MineEvaluationActivity, 10000);

        // The lists refresh on return: the case leaves the to-do list and the done count grows by
        // exactly one, for example from 4 to 5.
        AppDriver.waitFor(() -> rowWithText(todo, service) == null
                && done.getAdapter().getItemCount() == doneBefore + 1, 10000);
        assertTrue(rowWithText(done, dept) != null);
        boolean stored = false;
        // The server must hold an evaluation whose infounid is this case's unid; |= keeps the flag
        // true once any evaluation matches.
        for (JsonObject ev : store.evaluationsOf(USER)) {
            stored |= caseUnid.equals(ev.get("infounid").getAsString());
        }
        assertTrue(stored);

        // the evaluation made opens read-only from the done tab
        assertTrue(app.clickText("已评价"));
        assertTrue(app.click(rowWithText(done, dept)));
        assertEquals(CaseCommentActivity.class, app.current().getClass());
        AppDriver.waitFor(() -> service.equals(text(app.current(), R.id.declare_name)), 10000);
        // A hidden commit button is what makes the reopened form read-only.
        assertFalse(app.current().findViewById(R.id.btn_commit).isShown());
    }

    // ---- helpers

    private static AppDriver login() {
        // a fresh install: no account saved for auto-login
        CustomSharedpreferences.getSp(context()).edit().clear().commit();
        AppDriver app = AppDriver.start(AutoLoginActivity.class, new Intent(Intent.ACTION_MAIN));
        app.click("start_btn_login");
        app.click("logintype_btn_user");
        app.type("login_et_userName", "zhangsan");
        app.type("login_et_pwd", "123456");
        app.click("login_btn_login");
        // The driver is returned only once MainActivity is current, so every test starts on the
        // main page.
        AppDriver.waitFor(() -> app.follow() instanceof MainActivity, 10000);
        return app;
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Builds the JSON extras string the push carries. push_msg_unid becomes the local row's unid
     * and msg_type picks the screen an open leads to; infounid and create_time are fixed.
     */
    private static String extra(String unid, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("userunid", USER);
        o.addProperty("infounid", "c-003");
        o.addProperty("punid", "");
        o.addProperty("msg_type", type);
        o.addProperty("push_msg_unid", unid);
        o.addProperty("create_time", "2024-03-10 09:00:00");
        return o.toString();
    }

    /**
     * Adds the server's copy of a push to the messages table, keyed by the same unid, so the
     * message centre can list it and its deletion can be checked.
     */
    private static void addServerMessage(String unid, String type, String msg) {
        StubServer.Store store = AppDriver.server().store();
        JsonObject m = new JsonObject();
        m.addProperty("unid", unid);
        m.addProperty("user_unid", USER);
        m.addProperty("infounid", "c-003");
        m.addProperty("punid", "");
        m.addProperty("type", type);
        m.addProperty("msg", msg);
        m.addProperty("create_time", "2024-03-10 09:00:00");
        synchronized (store) {
            store.table("messages").add(m);
        }
    }

    /**
     * Linear search of USER's server messages by unid; null means absent, which the deletion check
     * relies on.
     */
    private static JsonObject serverMessage(String unid) {
        for (JsonObject m : AppDriver.server().store().messagesOf(USER)) {
            if (unid.equals(m.get("unid").getAsString())) return m;
        }
        return null;
    }

    /**
     * Throws rather than returning null, so a missing department in the seed fails the test at
     * once.
     */
    private static String deptOf(StubServer.Store store, String unid) {
        for (JsonObject d : store.table("depts")) {
            if (unid.equals(d.get("dept_unid").getAsString())) {
                return d.get("dept_name").getAsString();
            }
        }
        throw new AssertionError("no dept " + unid);
    }

    /**
     * Count for USER that the badge is expected to show; each new unread row raises it by one.
     */
    private static int unread() {
        return DaoUtils.getJpMessageInstance().getJpMessageBySize(USER);
    }

    /**
     * A null result counts as zero rows, so the size assertion fails with a message before get(0)
     * could throw.
     */
    private static JpMessage row(String unid) {
        List<JpMessage> rows = DaoUtils.getJpMessageInstance().getJpMessageByUnid(unid);
        assertEquals(1, rows == null ? 0 : rows.size());
        return rows.get(0);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Matches the exact class, not subclasses, among the current activity's fragments, and fails
     * the test when none is attached.
     */
    private static <T extends Fragment> T fragment(AppDriver app, Class<T> cls) {
        for (Fragment f : ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f.getClass() == cls) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static RecyclerView list(Fragment f) {
        return (RecyclerView) f.getView().findViewById(R.id.can_content_view);
    }

    /** The list with this id whose rows show {@code text}. */
    private static RecyclerView findList(View root, int id, String text) {
        // Gathers every view with the id, then returns the first RecyclerView that has a row
        // showing the text.
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        for (View v : found) {
            if (v instanceof RecyclerView && rowWithText((RecyclerView) v, text) != null) return (RecyclerView) v;
        }
        throw new AssertionError("no list showing " + text);
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** The row of this list that shows {@code text}, or null. */
    private static View rowWithText(RecyclerView list, String text) {
        // Only attached children are searched, so a row scrolled out of view or not yet laid out
        // counts as absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Whole-text equality on a TextView at any depth of the row, so a text that is only part of a
     * label does not match.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
