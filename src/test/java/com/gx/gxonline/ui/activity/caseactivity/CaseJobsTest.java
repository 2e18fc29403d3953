/*
 * Robolectric tests that log in, or enter as a guest, through the start screens and then drive
 * case tracking, case evaluation and the guest case query against the StubServer from
 * AppDriver.server(). Tests that change the server's store, by deleting a draft or adding an
 * evaluation, put it back in finally blocks while holding the store's lock, so later tests find
 * the same rows. Rows are found by their time text rather than their position. The row and str
 * helpers read the store's JsonObject tables under that same lock and treat missing or null fields
 * as "". Saved preferences are cleared before and after every test, so no account carries over.
 */
package com.gx.gxonline.ui.activity.caseactivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.m_frame.entity.PostModel.apply.OnlineResult;
import com.google.gson.JsonObject;
import com.gx.gxonline.R;
import com.gx.gxonline.photo.utils.Constants;
import com.gx.gxonline.stubserver.StubServer;
import com.gx.gxonline.tools.AppDriver;
import com.gx.gxonline.ui.activity.MainActivity;
import com.gx.gxonline.ui.activity.apply.DeclareOnlineActivity;
import com.gx.gxonline.ui.activity.login.AutoLoginActivity;
import com.gx.gxonline.ui.activity.mine.MineJobsTest;
import com.gx.gxonline.ui.customview.CodeUtils;
import com.gx.gxonline.utils.CustomSharedpreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Track my cases, evaluate a case, query a case as a guest. */
@RunWith(RobolectricTestRunner.class)
public class CaseJobsTest {

    /**
     * A fresh install before and after: no saved account to log in with (the app caches its
     * preferences statically, so they outlive each test's application).
     */
    @Before
    @After
    public void forgetSavedAccounts() {
        // commit() writes synchronously, unlike apply(), so the cleared preferences are in place
        // before the test or the next one starts.
        CustomSharedpreferences.getSp(RuntimeEnvironment.getApplication()).edit().clear().commit();
    }

    @Test
    public void trackMyCasesDeleteOrReopenDraftAndDownloadAnOpinionsAttachment() throws Exception {
        StubServer server = AppDriver.server();
        List<JsonObject> cases = server.store().table("cases");
        // The draft and its index are kept before any step, so the finally block can restore it at
        // the same place if the delete below succeeds.
        JsonObject draft = row(cases, "c-001");
        int at = cases.indexOf(draft);
        try {
            AppDriver app = loginToHomeTile();
            CaseTrackActivity track = (CaseTrackActivity) app.current();

            // 草稿：点击重新打开申报页，长按删除
            assertTrue(app.click(waitForRow(track.draftFragment, "2024-03-05 10:00:00")));
            Intent reopen = app.current().getIntent();
            assertEquals(DeclareOnlineActivity.class, app.current().getClass());
            assertEquals("c-001", reopen.getStringExtra("infounid"));
            assertEquals("s-001", reopen.getStringExtra("unid"));
            assertEquals("草稿", reopen.getStringExtra("handlestate"));
            app.back();
            // back() must return to the very same CaseTrackActivity instance, because track's
            // fragments are reused for the rest of the test.
            assertEquals(track, app.current());

            // A long press of 1000 ms at the row's middle opens the delete confirmation, which is
            // taken as the latest dialog.
            assertTrue(MineJobsTest.press(waitForRow(track.draftFragment, "2024-03-05 10:00:00"), 0.5f, 1000));
            AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(app.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE)));
            // The store is checked first and then the list, so the deletion is proven both on the
            // server and on screen.
            AppDriver.waitFor(() -> row(cases, "c-001") == null, 10000);
            AppDriver.waitFor(() -> findRow(track.draftFragment, "2024-03-05 10:00:00") == null, 5000);

            // 办理中：查看意见，下载附件
            assertTrue(app.clickText("办理中"));
            View tracking = waitForRow(track.trackingFragment, "2024-02-20 14:00:00");
            assertTrue(app.click(tracking.findViewById(R.id.line_comment)));
            assertTrue(app.current() instanceof SuggestActivity);
            File saved = new File(Constants.note_path, "f-att-003.pdf");
            // The old file is removed first, so exists() can only turn true through this download.
            saved.delete();
            View attachment = waitForText(app.current().findViewById(R.id.can_content_view), "附件1:受理通知书");
            assertTrue(app.click(attachment));
            AppDriver.waitFor(saved::exists, 10000);
            // The saved bytes are compared with the store's bytes for the attachment, so a partial
            // or altered write fails.
            assertArrayEquals(server.store().fileBytes("f-att-003"), Files.readAllBytes(saved.toPath()));

            // 已办结：已评价的显示“查看评价”
            app.back();
            assertTrue(app.clickText("已办结"));
            View done = waitForRow(track.trackedFragment, "2023-12-01 08:30:00");
            assertEquals("查看评价", text(done, R.id.tv_comment));
        } finally {
            synchronized (server.store()) {
                if (row(cases, "c-001") == null) {
                    // The draft is re-added only if it is missing, at its old index clamped to the
                    // current size, so add() cannot go out of range if the table has shrunk.
                    cases.add(Math.min(at, cases.size()), draft);
                }
            }
        }
    }

    @Test
    public void evaluateAFinishedCaseThenViewTheEvaluation() {
        StubServer server = AppDriver.server();
        // c004 is the live row in the store, so the finally block can strip the punid that the
        // evaluation adds to it.
        JsonObject c004 = row(server.store().table("cases"), "c-004");
        try {
            AppDriver app = loginToHomeTile();
            CaseTrackActivity track = (CaseTrackActivity) app.current();
            assertTrue(app.clickText("已办结"));
            View row = waitForRow(track.trackedFragment, "2024-01-10 11:00:00");
            assertEquals("我要评价", text(row, R.id.tv_comment));
            assertTrue(app.click(row.findViewById(R.id.line_comment)));
            assertTrue(app.current() instanceof CaseCommentActivity);

            // Committing with nothing chosen is rejected by a toast that names the visits field
            // first.
            assertTrue(app.click("btn_commit"));
            assertEquals("请选择\"实际到服务窗口次数\"", ShadowToast.getTextOfLatestToast());
            // The star values follow the bar order in rate: 5 for the guide, 4 for efficiency and
            // 3 for attitude.
            rate(app, "0次", 5, 4, 3);
            app.type("edit_other_tips", "窗口热情");
            assertTrue(app.click("btn_commit"));
            // A non-empty punid on the case row is the sign that the server has recorded the
            // evaluation.
            AppDriver.waitFor(() -> !str(c004, "punid").isEmpty(), 10000);
            JsonObject ev = row(server.store().evaluationsOf("u-p-0001"), "infounid", "c-004");
            assertEquals("窗口热情", str(ev, "suggestions"));
            // The second star value, 4, is stored as the string "4.0".
            assertEquals("4.0", str(ev, "score_efficiency"));

            // 评价成功后返回列表并刷新，再次进入即查看评价
            AppDriver.waitFor(() -> app.follow() == track
                    && "查看评价".equals(text(findRow(track.trackedFragment, "2024-01-10 11:00:00"), R.id.tv_comment)), 10000);
            // The row is looked up again because the list was refreshed; reopening it shows the
            // saved evaluation read-only, with the text disabled and the attitude bar at the 3
            // given to rate.
            assertTrue(app.click(findRow(track.trackedFragment, "2024-01-10 11:00:00").findViewById(R.id.line_comment)));
            CaseCommentActivity view = (CaseCommentActivity) app.current();
            AppDriver.waitFor(() -> "窗口热情".equals(text(view.getWindow().getDecorView(), R.id.edit_other_tips)), 10000);
            assertFalse(view.findViewById(R.id.edit_other_tips).isEnabled());
            assertEquals(3f, ((RatingBar) view.findViewById(R.id.service_attitude)).getRating(), 0.01);
        } finally {
            synchronized (server.store()) {
                // The evaluation and the case's punid are removed together, so c-004 is
                // unevaluated again for later tests.
                JsonObject ev = row(server.store().table("evaluations"), "infounid", "c-004");
                server.store().table("evaluations").remove(ev);
                c004.remove("punid");
            }
        }
    }

    @Test
    public void guestQueriesACaseByNumberPasswordAndCaptcha() {
        AppDriver app = AppDriver.start(AutoLoginActivity.class, new Intent(Intent.ACTION_MAIN));
        // The password-less start leaves the app without a user, so home_track opens
        // CaseQueryActivity instead of case tracking.
        app.click("start_ly_passLogin");
        AppDriver.waitFor(() -> app.follow() instanceof MainActivity, 10000);
        assertTrue(app.click("home_track"));
        CaseQueryActivity query = (CaseQueryActivity) app.current();

        app.type("edt_declare_number", "SP20240003");
        app.type("edt_query_pwd", "333333");
        // A captcha of question marks fails the local check before any request is sent, so the
        // toast is read at once without a wait.
        app.type("edt_erification_Code", "????");
        assertTrue(app.click("btn_case_query"));
        assertEquals("验证码错误!", ShadowToast.getTextOfLatestToast());

        app.type("edt_query_pwd", "000000");
        // getCode() returns the code the captcha currently holds, so this attempt passes the local
        // check and the wrong password reaches the server.
        app.type("edt_erification_Code", CodeUtils.getInstance().getCode());
        assertTrue(app.click("btn_case_query"));
        AppDriver.waitFor(() -> "项目编号或查询密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // A failed query leaves the query screen current.
        assertEquals(query, app.follow());

        app.type("edt_query_pwd", "333333");
        assertTrue(app.click("btn_case_query"));
        AppDriver.waitFor(() -> app.follow() instanceof DeclareOnlineActivity, 10000);
        Intent it = app.current().getIntent();
        // A guest gets the case read-only, marked by the "全部不能修改" state, with the server's result
        // passed as a Serializable extra.
        assertEquals("全部不能修改", it.getStringExtra("handlestate"));
        OnlineResult result = (OnlineResult) it.getSerializableExtra(OnlineResult.ONLINE_RESULT);
        assertEquals("SP20240003", result.getJson1().getProjid());
        // The query screen is still open and not finishing after handing the case on.
        assertFalse(query.isFinishing());
    }

    // ---- helpers

    /**
     * Fills the evaluation form as a finger does: picks {@code visits} from the dropdown, taps "否" and
     * taps each rating bar on its star ({@code stars} for 目录指南, 办事效率, 服务态度).
     */
    public static void rate(AppDriver app, String visits, int... stars) {
        // Steps run in order: the dropdown, then "否", then the bars; stars must hold at least
        // three values or the loop throws.
        assertTrue(app.click("spinner_service_time"));
        assertTrue(app.clickText(visits));
        assertTrue(app.click("radioNo"));
        String[] bars = {"case_guide", "score_efficiency", "service_attitude"};
        for (int i = 0; i < bars.length; i++) {
            // The press lands at (stars - 0.25) / 5 of the bar, a quarter-star inside the chosen
            // star; for 4 that gives 0.75, within the fourth of five stars.
            assertTrue(MineJobsTest.press(app.find(bars[i]), (stars[i] - 0.25f) / 5, 0));
        }
    }

    /** Logs in as zhangsan through the start screens and opens the home tile "track". */
    private static AppDriver loginToHomeTile() {
        AppDriver app = AppDriver.start(AutoLoginActivity.class, new Intent(Intent.ACTION_MAIN));
        app.click("start_btn_login");
        app.click("logintype_btn_user");
        app.type("login_et_userName", "zhangsan");
        app.type("login_et_pwd", "123456");
        app.click("login_btn_login");
        // follow() is polled because login only completes after the server replies.
        AppDriver.waitFor(() -> app.follow() instanceof MainActivity, 10000);
        assertTrue(app.click("home_track"));
        assertTrue(app.current() instanceof CaseTrackActivity);
        return app;
    }

    /** A case row, known by its time (other tests may add cases of the same service). */
    private static View waitForRow(Fragment f, String time) {
        // getView() stays null until the fragment is created, so it is checked before any search.
        AppDriver.waitFor(() -> f.getView() != null && findRow(f, time) != null, 10000);
        return findRow(f, time);
    }

    /**
     * Only rows currently laid out as children are searched, so a row scrolled out of view is not
     * found and null is returned.
     */
    private static View findRow(Fragment f, String time) {
        RecyclerView list = f.getView().findViewById(R.id.can_content_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (time.equals(text(row, R.id.tv_time))) {
                return row;
            }
        }
        return null;
    }

    private static View waitForText(View root, String s) {
        View[] found = new View[1];
        // The one-element array lets the lambda keep the view it found, so no second search is
        // needed after the wait.
        AppDriver.waitFor(() -> (found[0] = findText(root, s)) != null, 10000);
        return found[0];
    }

    /**
     * Searches depth-first and returns the first TextView whose whole text equals s.
     */
    private static View findText(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = findText(((ViewGroup) v).getChildAt(i), s);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        // A null root or a missing view yields "", so callers can compare text, even for a row not
        // found yet, without null checks.
        TextView t = root == null ? null : (TextView) root.findViewById(id);
        return t == null ? "" : t.getText().toString();
    }

    private static JsonObject row(List<JsonObject> table, String unid) {
        return row(table, "unid", unid);
    }

    /**
     * The table is scanned under the store's lock, which the test also takes when restoring rows;
     * it returns the first match or null.
     */
    private static JsonObject row(List<JsonObject> table, String key, String value) {
        synchronized (AppDriver.server().store()) {
            for (JsonObject o : table) {
                if (value.equals(str(o, key))) {
                    return o;
                }
            }
        }
        return null;
    }

    private static String str(JsonObject o, String k) {
        // A missing key and a JSON null both read as "", so a case without a punid compares as
        // empty.
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }
}
