/*
 * Follows the paths to a service guide (department lists from the handle tab and the home tile,
 * the five-star list, and direct starts of the guide) and what the guide lets guests and signed-in
 * users do. Every test starts the app fresh through launch, as a guest or after a personal login,
 * then waits on server data with AppDriver.waitFor. The static helpers keep no state and take the
 * driver as an argument. child and reach turn group and child indexes into flat list positions and
 * bring the row into view before it is read or tapped.
 */
package com.gx.gxonline.ui.activity.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.gx.gxonline.R;
import com.gx.gxonline.stubserver.StubServer;
import com.gx.gxonline.tools.AppDriver;
import com.gx.gxonline.ui.activity.MainActivity;
import com.gx.gxonline.ui.activity.login.AutoLoginActivity;
import com.gx.gxonline.ui.customview.dialog.EditInfoDialog;
import com.gx.gxonline.ui.customview.dialog.IsApplyDialog;
import com.gx.gxonline.ui.customview.dialog.IsLoginDialog;
import com.gx.gxonline.ui.fragment.HomeJobsTest;
import com.gx.gxonline.ui.widget.XExpandablelistview;
import com.gx.gxonline.utils.CustomSharedpreferences;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Services by department, five-star list, the service guide. */
@RunWith(RobolectricTestRunner.class)
public class GuideJobsTest {

    @Test
    public void departmentsFromTabAndHomeTileListTheirServicesWhichOpenTheGuide() {
        AppDriver app = guest();
        assertTrue(app.click("mainfooter_handle"));
        View tab = tab(app, 1);
        RecyclerView grid = tab.findViewById(R.id.can_content_view);
        AppDriver.waitFor(() -> grid.getAdapter().getItemCount() == 4, 10000); // the 3507 area's departments
        // Tapping row 0 opens DeclareListActivity titled with that department's name.
        clickRow(app, grid, 0);

        assertEquals(DeclareListActivity.class, app.current().getClass());
        assertEquals("市场监督管理局", text(app, R.id.bar_title));
        XExpandablelistview list = app.current().findViewById(R.id.declare_el);
        // The department's services arrive as one group, and tapping its logo expands it to two
        // children.
        AppDriver.waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1, 10000);
        assertTrue(app.click(list.findViewById(R.id.img_logo)));
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        // the next page is empty: the rows stay and loading more stops
        assertTrue(app.click(list.mFooterView));
        // The pause gives the footer's load time to finish before the list is checked.
        AppDriver.settle(1000);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertFalse(list.ismEnablePullLoad());

        clickChild(app, list, "食品经营许可证核发");
        assertEquals(GuideInfoActivity.class, app.current().getClass());
        assertEquals("s-002", app.current().getIntent().getStringExtra("unid"));
        AppDriver.waitFor(() -> "食品经营许可证核发".equals(text(app, R.id.bar_title)), 10000);

        // the home tile lists every department
        app.back();
        app.back();
        assertTrue(app.click("mainfooter_home"));
        assertTrue(app.click("home_handle"));
        assertEquals(HandleActivity.class, app.current().getClass());
        RecyclerView all = app.current().findViewById(R.id.can_content_view);
        // The home tile lists five departments, one more than the handle tab's grid, and the one
        // at position 4 holds 税务登记.
        AppDriver.waitFor(() -> all.getAdapter().getItemCount() == 5, 10000);
        clickRow(app, all, 4);
        assertEquals("东湖市税务局", text(app, R.id.bar_title));
        XExpandablelistview tax = app.current().findViewById(R.id.declare_el);
        AppDriver.waitFor(() -> tax.getExpandableListAdapter().getGroupCount() == 1, 10000);
        clickChild(app, tax, "税务登记");
        assertEquals("s-007", app.current().getIntent().getStringExtra("unid"));
    }

    @Test
    public void fiveStarTileListsServicesThatOpenTheGuide() {
        AppDriver app = guest();
        assertTrue(app.click("home_service"));
        assertEquals(ApplyListActivity.class, app.current().getClass());
        assertEquals("五星事项", text(app, R.id.apply_bar_title));
        XExpandablelistview list = app.current().findViewById(R.id.declarecountry_el);
        // The five-star list loads three groups, which clickChild searches in order.
        AppDriver.waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 3, 10000);
        clickChild(app, list, "居民身份证换领");
        assertEquals(GuideInfoActivity.class, app.current().getClass());
        AppDriver.waitFor(() -> "居民身份证换领".equals(text(app, R.id.bar_title)), 10000);
        // a service under three stars offers no online application
        assertEquals(View.GONE, app.current().findViewById(R.id.declare_btn_declareonline).getVisibility());
    }

    @Test
    public void guestReadsSharesAndDownloadsTheGuideButMustLogInToFavouriteOrApply() throws Exception {
        AppDriver app = guide(guest(), "s-001");
        ExpandableListView list = app.current().findViewById(R.id.declare_el);
        // Each childText call expands its group if needed and reads child 0. Groups 1, 5, 6 and 0
        // carry the condition, material, process and fee texts checked here.
        assertEquals("年满18周岁、具有经营能力的公民", childText(app, list, 1, R.id.guide_condition_tv_title));
        assertEquals("申请人身份证明", childText(app, list, 5, R.id.guide_material_tv_content));
        assertEquals("申报-受理-审核-办结", childText(app, list, 6, R.id.guide_condition_tv_title));
        assertEquals("否", childText(app, list, 0, R.id.guide_info_tv_cost)); // no fee

        // share through the share board
        ShareAction.clearShared();
        // ShareAction's record was cleared above, so entry 0 is this share. The tapped target is
        // the first item of the latest popup board.
        assertTrue(app.click("bar_btnright"));
        PopupWindow board = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(app.click(((ViewGroup) board.getContentView()).getChildAt(0)));
        ShareAction.Shared shared = ShareAction.getShared().get(0);
        assertEquals("个体工商户设立登记", shared.title);
        assertTrue(shared.targetUrl.endsWith("unid=s-001"));

        // the material's template is saved under the folder kept in "filePath"
        TextView attr = child(app, list, 5, 0, R.id.guide_tv_attr).findViewById(R.id.guide_tv_attr);
        assertEquals("个体工商户设立登记申请书.doc", attr.getText().toString());
        assertTrue(app.click(attr));
        String folder = CustomSharedpreferences.getFilePath(app.current());
        assertTrue(folder.endsWith("attrFile"));
        // The expected name is f-tpl-001, an underscore, the shown name and a trailing dot, and
        // the content must contain 空白样表.
        File saved = new File(folder, "f-tpl-001_个体工商户设立登记申请书.doc.");
        AppDriver.waitFor(saved::exists, 10000);
        assertTrue(new String(Files.readAllBytes(saved.toPath()), "UTF-8").contains("空白样表"));

        // As a guest, both favouriting and applying raise IsLoginDialog. The first dialog is
        // cancelled so that the second button can be tapped.
        assertTrue(app.click("declare_btn_collection"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof IsLoginDialog);
        assertTrue(app.clickText("取消"));
        assertTrue(app.click("declare_btn_declareonline"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof IsLoginDialog);
    }

    @Test
    public void signedInUserFavouritesAndPassesTheApplyGates() {
        // s-004 answers the apply tap with IsApplyDialog, and the test then opens the guide of
        // s-002 in its place.
        AppDriver app = guide(login("zhangsan", "123456"), "s-004");
        assertTrue(app.click("declare_btn_declareonline"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof IsApplyDialog); // sfsb "n"
        assertTrue(app.clickText("知道了"));

        app.back();
        guide(app, "s-002");
        assertTrue(app.click("declare_btn_collection"));
        // The favourite is checked in the store, which is polled until it lists s-002 for this
        // user.
        AppDriver.waitFor(() -> favourite("u-p-0001", "s-002"), 10000);
        assertTrue(app.click("declare_btn_declareonline"));
        assertEquals(DeclareOnlineActivity.class, app.current().getClass());
        assertEquals("s-002", app.current().getIntent().getStringExtra("unid"));
    }

    @Test
    public void incompleteProfileIsAskedToCompleteItBeforeApplying() {
        // For this second account the apply tap raises EditInfoDialog instead of opening the
        // declare screen.
        AppDriver app = guide(login("lisi", "654321"), "s-001");
        assertTrue(app.click("declare_btn_declareonline"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof EditInfoDialog);
    }

    // ---- helpers

    private final StubServer server = AppDriver.server();

    private boolean favourite(String user, String service) {
        // Looks for a favourite whose funid equals the service unid.
        for (JsonObject f : server.store().favoritesOf(user)) {
            if (service.equals(f.get("funid").getAsString())) return true;
        }
        return false;
    }

    /** Starts a screen from the current one, as its caller in the app does. */
    static void open(AppDriver app, Class<?> screen, Intent extras) {
        // setClass changes the Intent passed in and returns it. follow then moves the driver to
        // the started screen.
        app.current().startActivity(extras.setClass(app.current(), screen));
        app.follow();
    }

    /** The guide of a service, started as the search screen starts it (extras unid and name). */
    static AppDriver guide(AppDriver app, String unid) {
        open(app, GuideInfoActivity.class, new Intent().putExtra("unid", unid).putExtra("name", ""));
        // Callers tap the guide's buttons right away, so the wait lasts until declare_ly turns
        // visible.
        AppDriver.waitFor(() -> app.current().findViewById(R.id.declare_ly).getVisibility() == View.VISIBLE, 10000);
        return app;
    }

    /** The row of child c of group g, as a finger reaches it: its group opened by a tap, the list dragged to it. */
    static View child(AppDriver app, ExpandableListView list, int g, int c) {
        return child(app, list, g, c, 0);
    }

    /** The same, dragged on until its view {@code id} (0: the row itself) shows. */
    static View child(AppDriver app, ExpandableListView list, int g, int c, int id) {
        // A collapsed group is expanded by tapping its own row. An expanded one is left alone,
        // since a tap would collapse it.
        if (!list.isGroupExpanded(g)) {
            assertTrue(app.click(reach(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), 0)));
        }
        // Packed positions become flat ones, so group and child rows share one index with the
        // list's rows.
        return reach(list, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), id);
    }

    /** The list's row at this flat position, once a finger has dragged the list until its view {@code id} shows. */
    static View reach(ListView list, int flat, int id) {
        for (int i = 0; i < 30; i++) {
            // getChildAt counts from the first visible row, so an off-screen position gives null.
            // shown is then asked with -1 when the row lies above the list and 1 otherwise.
            View row = list.getChildAt(flat - list.getFirstVisiblePosition());
            if (HomeJobsTest.shown(list, row == null || id == 0 ? row : row.findViewById(id), flat < list.getFirstVisiblePosition() ? -1 : 1)) {
                return row;
            }
        }
        // Thirty attempts without the view showing fail the test.
        throw new AssertionError("row " + flat + " not reached");
    }

    static String childText(AppDriver app, ExpandableListView list, int g, int id) {
        return ((TextView) child(app, list, g, 0, id).findViewById(id)).getText().toString();
    }

    /** The launcher, with the location prompt allowed (StartActivity then stores the site). */
    static AppDriver launch() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        return AppDriver.start(AutoLoginActivity.class, new Intent(Intent.ACTION_MAIN));
    }

    /** From the launcher as a guest, to MainActivity. */
    static AppDriver guest() {
        AppDriver app = launch();
        // The guest entry of StartActivity leads to MainActivity, and the wait follows each new
        // screen.
        app.click("start_ly_passLogin");
        AppDriver.waitFor(() -> app.follow() instanceof MainActivity, 10000);
        return app;
    }

    /** From the launcher through the personal login screen, to MainActivity. */
    static AppDriver login(String user, String pwd) {
        AppDriver app = launch();
        // The personal login button opens the username and password form.
        app.click("logintype_btn_user");
        app.type("login_et_userName", user);
        app.type("login_et_pwd", pwd);
        app.click("login_btn_login");
        AppDriver.waitFor(() -> app.follow() instanceof MainActivity, 10000);
        return app;
    }

    static View tab(AppDriver app, int i) {
        ViewPager pager = app.current().findViewById(R.id.main_viewpager);
        // Item i of the main pager's adapter gives the fragment behind footer tab i.
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        return f.getView();
    }

    static String text(AppDriver app, int id) {
        // String.valueOf turns a null text into "null" instead of throwing.
        return String.valueOf(((TextView) app.current().findViewById(id)).getText());
    }

    static void clickRow(AppDriver app, RecyclerView rv, int pos) {
        assertTrue(app.click(HomeJobsTest.row(rv, pos)));
    }

    /** Taps the child row whose text holds {@code name}, group by group. */
    static void clickChild(AppDriver app, ExpandableListView list, String name) {
        ExpandableListAdapter a = list.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++) {
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                // Every group is expanded on the way. The first child whose declare_tv_content
                // contains the name is tapped, and rows without that view are passed over.
                View row = child(app, list, g, c);
                TextView tv = row.findViewById(R.id.declare_tv_content);
                if (tv != null && tv.getText().toString().contains(name)) {
                    assertTrue(app.click(row));
                    return;
                }
            }
        }
        throw new AssertionError("no row " + name);
    }
}
