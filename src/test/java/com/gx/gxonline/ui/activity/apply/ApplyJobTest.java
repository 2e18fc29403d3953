/*
 * Walks the online application of a service on a signed-in session: the home page's hot row, the
 * guide, the paged declare screen, material uploads, and the case tracking screen, then checks
 * what the StubServer store recorded. Each test logs in through login, which records how many
 * cases the store held so that cleanUp can drop the cases a test added, together with their
 * messages. The page helpers read the fragment of the current pager item. click and type first
 * drag the scrollable page until the view is fully visible. Files the app writes outside the
 * temporary folder are listed in made and deleted afterwards.
 */
package com.gx.gxonline.ui.activity.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.CodeUtils;
import com.gx.gxonline.photo.PhotoMainActivity;
import com.gx.gxonline.photo.utils.Constants;
import com.gx.gxonline.stubserver.StubServer;
import com.gx.gxonline.tools.AppDriver;
import com.gx.gxonline.ui.activity.MainActivity;
import com.gx.gxonline.ui.activity.caseactivity.CaseTrackActivity;
import com.gx.gxonline.ui.activity.login.AutoLoginActivity;
import com.gx.gxonline.ui.activity.setting.AddressListActivity;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Applying for a service online, from the home page through the guide to the case list. */
@RunWith(RobolectricTestRunner.class)
public class ApplyJobTest {

    /**
     * Holds the picker folders, and JUnit removes it after each test, so only files written
     * elsewhere need to go into made.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private AppDriver app;
    /**
     * Files written under the app's own folders, namely the scan source and the downloaded copy,
     * which cleanUp deletes one by one.
     */
    private final List<File> made = new ArrayList<>();

    /**
     * Case count seen just before the test's login. It stays at -1 when login never ran, and
     * cleanUp then removes no case.
     */
    private int seededCases = -1;

    /** 留下的东西清掉：新建的办件及其消息、做出来的文件。 */
    @After
    public void cleanUp() {
        for (File f : made) f.delete();
        // The picker folder is set per test through this property, and clearing it keeps one
        // test's folder out of the next.
        System.clearProperty(LFilePickerActivity.PICKER_DIR_PROPERTY);
        StubServer.Store store = AppDriver.server().store();
        List<JsonObject> cases = store.table("cases");
        // Every case past the count taken at login is taken off the end, and so are the messages
        // whose infounid equals that case's unid. For example, 3 cases at login and 4 now removes
        // exactly one case.
        while (seededCases >= 0 && cases.size() > seededCases) {
            JsonObject c = cases.remove(cases.size() - 1);
            store.table("messages").removeIf(m -> c.get("unid").equals(m.get("infounid")));
        }
    }

    @Test
    public void applyWithMaterialsByPostAndPreReviewEndsInTheCaseList() throws Exception {
        StubServer.Store store = login("zhangsan", "123456");
        DeclareOnlineActivity a = openFromHome("个体工商户设立登记");
        assertEquals("张三", ((TextView) a.findViewById(R.id.declareinfos_et_user)).getText().toString());
        next(a, R.id.declare_info_btn_next);
        next(a, R.id.declarerinfo_btn_next);
        next(a, R.id.operator_info_btn_next);
        // 收件方式：邮寄，从地址列表里选地址
        click(nth(page(a), R.id.declarerinfo_tv_typeTitle, 1));
        // Receive option 1 needs an address. Tapping the address field opens AddressListActivity,
        // and its first entry fills receivetype_tv_address.
        click(nth(page(a), R.id.declareinfo_tv_content, 0));
        assertTrue(app.current() instanceof AddressListActivity);
        // The address rows load after the list screen opens, so they are waited for before the
        // first one is tapped.
        AppDriver.waitFor(() -> ((ViewGroup) app.current().findViewById(R.id.can_content_view)).getChildCount() > 0, 5000);
        click(((ViewGroup) app.current().findViewById(R.id.can_content_view)).getChildAt(0));
        assertTrue(text(a, R.id.receivetype_tv_address).length() > 0);
        // receivetype_info_btn_next is the next button on both this page and the scope page, so it
        // is pressed twice with the scope typed in between.
        next(a, R.id.receivetype_info_btn_next);
        type(page(a).findViewById(R.id.detailedinfromation_value), "小吃经营");
        next(a, R.id.receivetype_info_btn_next);
        assertEquals(5, a.viewPager.getCurrentItem());

        // 材料：本地文件、相册、扫描工具各一份；删掉一份；下载一份；证照号码校验
        File dir = tmp.newFolder("picker");
        // The picker is pointed at this folder through PICKER_DIR_PROPERTY, so the two files it
        // must list are written there first.
        Files.write(new File(dir, "idcard.pdf").toPath(), "%PDF id".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "shop.jpg").toPath(), new byte[]{1, 2, 3});
        System.setProperty(LFilePickerActivity.PICKER_DIR_PROPERTY, dir.getPath());
        click(nth(page(a), R.id.submit_child_local, 0));
        pick(LFilePickerActivity.class, "idcard.pdf");
        click(nth(page(a), R.id.submit_child_photo, 1));
        pick(MultiImageSelectorActivity.class, "shop.jpg");
        // The scan tool's PDF page reads from Constants.pdf_path, so the file is written there and
        // listed in made for deletion.
        File scan = new File(Constants.pdf_path, "scan.pdf");
        scan.getParentFile().mkdirs();
        Files.write(scan.toPath(), "%PDF scan".getBytes(StandardCharsets.UTF_8));
        made.add(scan);
        // Each upload button is picked by its order among the shown ones. Local and scan go to
        // material row 0 and the album goes to row 1, as the json5 checks below confirm.
        click(nth(page(a), R.id.submit_child_apply, 0));
        assertTrue(app.current() instanceof PhotoMainActivity);
        pickScan("scan.pdf");
        List<String> names = texts(page(a), R.id.submit_et_fileName);
        // Names come back in view order with upper-case extensions: row 0 holds idcard and scan,
        // and row 1 holds shop.
        assertEquals("[idcard.PDF, scan.PDF, shop.JPG]", names.toString());
        // The unid the store gave the scan upload is kept to prove that deleting the row also
        // removes the file from the store.
        String scanUnid = store.lastFileNamed("scan.pdf");
        click(nth(page(a), R.id.submit_tv_delect, 1));
        assertEquals(null, store.file(scanUnid));
        String idUnid = store.lastFileNamed("idcard.pdf");
        // Tapping a file name downloads it to Constants.file_path as its unid plus the upper-case
        // extension, and the bytes must match what was picked.
        click(nth(page(a), R.id.submit_et_fileName, 0));
        File down = new File(Constants.file_path, idUnid + ".PDF");
        made.add(down);
        AppDriver.waitFor(down::exists, 5000);
        assertEquals("%PDF id", new String(Files.readAllBytes(down.toPath()), StandardCharsets.UTF_8));
        // The third shown row's spinner takes its second item, then a license number that the
        // check button sends off. The reply is awaited as a toast.
        Spinner sp = nth(page(a), R.id.submit_sp, 2);
        click(sp);
        assertTrue(app.clickText((String) sp.getItemAtPosition(1)));
        type(nth(page(a), R.id.submit_et_code, 0), "91350700MA0000001X");
        click(nth(page(a), R.id.submit_tv_check, 0));
        AppDriver.waitFor(() -> "LC-0001".equals(ShadowToast.getTextOfLatestToast()), 5000);

        // 预审需要勾选同意
        click(page(a).findViewById(R.id.materialtype_cb));
        // After the submit the test waits for case tracking, then reads this user's newest case
        // and its submit payload from the store.
        click(page(a).findViewById(R.id.materialtype_btn_submit));
        AppDriver.waitFor(() -> app.follow() instanceof CaseTrackActivity, 10000);
        JsonObject c = last(store.casesOf("u-p-0001"));
        assertEquals("预审", c.get("handlestate").getAsString());
        assertTrue(c.get("projid").getAsString().startsWith("SP"));
        JsonObject sub = c.getAsJsonObject("submit");
        // With receive option 1 chosen, finish_gettype in json4 is "02". json6 holds the typed
        // scope, and json5 has one entry per material row in screen order.
        assertEquals("02", sub.getAsJsonObject("json4").get("finish_gettype").getAsString());
        assertEquals("小吃经营", sub.getAsJsonObject("json6").getAsJsonArray("listExt").get(0).getAsJsonObject().get("value").getAsString());
        JsonArray list = sub.getAsJsonObject("json5").getAsJsonArray("list");
        assertEquals(idUnid, list.get(0).getAsJsonObject().getAsJsonArray("files").get(0).getAsJsonObject().get("file_unid").getAsString());
        assertEquals(1, list.get(1).getAsJsonObject().getAsJsonArray("files").size());
        assertEquals("91350700MA0000001X", list.get(2).getAsJsonObject().get("license_number").getAsString());
        assertEquals(c.get("unid").getAsString(), store.file(idUnid).get("infounid").getAsString());
        ViewPager tabs = app.current().findViewById(R.id.viewpager);
        // A submit opens tracking on tab 1, whereas the saved draft in the last test opens on tab
        // 0.
        assertEquals(1, tabs.getCurrentItem());
        View tracking = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1).getView();
        // The tracking tab fills in asynchronously, so its whole text tree is polled until one
        // text reads the service name followed by 申请.
        AppDriver.waitFor(() -> {
            List<String> t = new ArrayList<>();
            collectTexts(tracking, t);
            return t.contains("个体工商户设立登记申请");
        }, 10000);
    }

    @Test
    public void eachPageRefusesItsEmptyRequiredField() {
        StubServer.Store store = login("zhangsan", "123456");
        // The count is taken first so the final check can prove that no refused click stored a
        // case.
        int cases = store.casesOf("u-p-0001").size();
        DeclareOnlineActivity a = openFromHome("个体工商户设立登记");
        refused(a, R.id.declareinfos_et_name, R.id.declare_info_btn_next, null);
        refused(a, R.id.declareinfos_et_phone, R.id.declarerinfo_btn_next, null);
        TextView tel = page(a).findViewById(R.id.operator_et_telphone);
        // The prefilled telephone value is kept and restored once the malformed 12345 has been
        // refused.
        String landline = tel.getText().toString();
        type(tel, "12345");
        stays(a, R.id.operator_info_btn_next, "请输入正确的电话号码格式");
        type(tel, landline);
        refused(a, R.id.operator_et_name, R.id.operator_info_btn_next, null);
        // Receive option 1 without an address is refused. Option 0 needs nothing more and passes.
        click(nth(page(a), R.id.declarerinfo_tv_typeTitle, 1));
        stays(a, R.id.receivetype_info_btn_next, "请选择快递地址");
        click(nth(page(a), R.id.declarerinfo_tv_typeTitle, 0));
        next(a, R.id.receivetype_info_btn_next);
        stays(a, R.id.receivetype_info_btn_next, "请输入经营范围");
        type(page(a).findViewById(R.id.detailedinfromation_value), "小吃经营");
        next(a, R.id.receivetype_info_btn_next);
        // Without the consent box the submit shows submit_hint. Once it is ticked, the empty first
        // material blocks both submit and save.
        stays(a, R.id.materialtype_btn_submit, a.getString(R.string.submit_hint));
        click(page(a).findViewById(R.id.materialtype_cb));
        stays(a, R.id.materialtype_btn_submit, "\"申请人身份证明\"附件不能为空!");
        stays(a, R.id.materialtype_btn_save, "\"申请人身份证明\"附件不能为空!");
        assertEquals(cases, store.casesOf("u-p-0001").size());
    }

    /** 社会保障卡申领（首页搜索进入）：星号只标在提交时必交（required "2"）的材料上。 */
    @Test
    public void theStarMarksTheMaterialsThatSubmitRequires() {
        login("zhangsan", "123456");
        // Search starts from the home title: the query is typed into et_search and sent as an
        // Enter key down and up pair.
        app.click("title_text");
        assertTrue(app.click("et_search"));
        app.type("et_search", "社会保障");
        View et = app.find("et_search");
        // 点的那一下把焦点给了框；Robolectric 的 activity 另记当前焦点，告诉它
        assertTrue(et.isFocused());
        Shadows.shadowOf(app.current()).setCurrentFocus(et);
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Results load asynchronously, so the result text is clicked on each poll until it is
        // found. The guide's apply button is then awaited.
        AppDriver.waitFor(() -> app.clickText("社会保障卡申领"), 10000);
        AppDriver.waitFor(() -> app.current().findViewById(R.id.declare_btn_declareonline).isShown(), 5000);
        app.click("declare_btn_declareonline");
        DeclareOnlineActivity a = declareScreen();
        next(a, R.id.declare_info_btn_next);
        next(a, R.id.declarerinfo_btn_next);
        next(a, R.id.operator_info_btn_next);
        next(a, R.id.receivetype_info_btn_next);
        List<View> names = new ArrayList<>();
        // For each shown material name, the star is looked up in the same parent row. The expected
        // list marks only the first material.
        collect(page(a), R.id.submit_parent_tv, names);
        List<String> marked = new ArrayList<>();
        for (View t : names) {
            marked.add((((View) t.getParent()).findViewById(R.id.submit_tv_star).isShown() ? "*" : "") + ((TextView) t).getText());
        }
        assertEquals("[*社会保障卡申领表, 近期证件照片]", marked.toString());
        // 星号标的正是提交时拦下的那份：勾选同意，把页面滑到提交按钮，点它
        click(page(a).findViewById(R.id.materialtype_cb));
        AppDriver.settle(1100); // 防重复点击：1 秒内的第二次点击不算
        ShadowToast.reset();
        click(page(a).findViewById(R.id.materialtype_btn_submit));
        assertEquals("\"社会保障卡申领表\"附件不能为空!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void draftIsKeptAndReopenedWithItsDataThenPreReviewedWhileAQueriedCaseIsReadOnly() throws Exception {
        StubServer.Store store = login("zhangsan", "123456");
        DeclareOnlineActivity a = openFromHome("个体工商户设立登记");
        // A distinct name is typed so that the draft can be found by it later in the draft list.
        type(page(a).findViewById(R.id.declareinfos_et_name), "我的小吃店");
        next(a, R.id.declare_info_btn_next);
        next(a, R.id.declarerinfo_btn_next);
        next(a, R.id.operator_info_btn_next);
        next(a, R.id.receivetype_info_btn_next);
        type(page(a).findViewById(R.id.detailedinfromation_value), "小吃经营");
        next(a, R.id.receivetype_info_btn_next);
        File dir = tmp.newFolder("picker");
        Files.write(new File(dir, "a.pdf").toPath(), new byte[]{1});
        Files.write(new File(dir, "b.pdf").toPath(), new byte[]{2});
        System.setProperty(LFilePickerActivity.PICKER_DIR_PROPERTY, dir.getPath());
        // Two local files go to material rows 0 and 1, and then the case is saved instead of
        // submitted.
        click(nth(page(a), R.id.submit_child_local, 0));
        pick(LFilePickerActivity.class, "a.pdf");
        click(nth(page(a), R.id.submit_child_local, 1));
        pick(LFilePickerActivity.class, "b.pdf");
        click(page(a).findViewById(R.id.materialtype_btn_save));
        AppDriver.waitFor(() -> app.follow() instanceof CaseTrackActivity, 10000);
        assertEquals(0, ((ViewPager) app.current().findViewById(R.id.viewpager)).getCurrentItem());
        JsonObject c = last(store.casesOf("u-p-0001"));
        // The draft's unid is kept to prove later that submitting it reuses this case rather than
        // adding one.
        String infounid = c.get("unid").getAsString();
        assertEquals("草稿", c.get("handlestate").getAsString());
        assertEquals("", c.get("projid").getAsString());

        // 草稿列表里点开
        AppDriver.waitFor(() -> {
            // The draft list loads after the screen opens, so the row text is clicked on each poll
            // until the declare screen is on top.
            app.clickText("我的小吃店");
            return app.current() instanceof DeclareOnlineActivity;
        }, 10000);
        a = declareScreen();
        // The reopened screen is refilled from the draft: the name on page 0 and both uploads on
        // the materials page.
        assertEquals("我的小吃店", text(a, R.id.declareinfos_et_name));
        next(a, R.id.declare_info_btn_next);
        next(a, R.id.declarerinfo_btn_next);
        next(a, R.id.operator_info_btn_next);
        next(a, R.id.receivetype_info_btn_next);
        next(a, R.id.receivetype_info_btn_next);
        assertEquals("[a.PDF, b.PDF]", texts(page(a), R.id.submit_et_fileName).toString());
        click(page(a).findViewById(R.id.materialtype_cb));
        click(page(a).findViewById(R.id.materialtype_btn_submit));
        AppDriver.waitFor(() -> app.follow() instanceof CaseTrackActivity, 10000);
        // This reads the JsonObject taken before the submit, so it only passes if the store
        // changed that case in place. The unchanged unid of the newest case shows that no second
        // case was made.
        assertEquals("预审", c.get("handlestate").getAsString());
        assertTrue(c.get("projid").getAsString().startsWith("SP"));
        assertEquals(infounid, last(store.casesOf("u-p-0001")).get("unid").getAsString());

        // 办件跟踪的查询里查到的办件（在办）只能看
        app.click("bar_imgright");
        // The query takes a case number, a password, and the captcha that CodeUtils currently
        // holds, so the typed code matches the one generated.
        app.type("edt_declare_number", "SP20240003");
        app.type("edt_query_pwd", "333333");
        app.type("edt_erification_Code", CodeUtils.getInstance().getCode());
        app.click("btn_case_query");
        a = declareScreen();
        assertFalse(page(a).findViewById(R.id.declareinfos_et_name).isEnabled());
        next(a, R.id.declare_info_btn_next);
        next(a, R.id.declarerinfo_btn_next);
        next(a, R.id.operator_info_btn_next);
        next(a, R.id.receivetype_info_btn_next);
        // Four next steps reach the last page of a queried case. That page hides submit, save, and
        // every delete button, so nothing on it can be changed.
        assertEquals(a.viewPager.getAdapter().getCount() - 1, a.viewPager.getCurrentItem());
        assertFalse(page(a).findViewById(R.id.materialtype_btn_submit).isShown());
        assertFalse(page(a).findViewById(R.id.materialtype_btn_save).isShown());
        assertTrue(texts(page(a), R.id.submit_tv_delect).isEmpty());
    }

    /** 清空一个必填项点下一步：留在本页并提示；填回去再往下。 */
    private void refused(DeclareOnlineActivity a, int field, int button, String toast) {
        TextView f = page(a).findViewById(field);
        String old = f.getText().toString();
        // The field is emptied and the click must keep the page. Then the old value goes back and
        // the same click must advance.
        type(f, "");
        stays(a, button, toast == null ? f.getHint().toString() : toast);
        type(f, old);
        next(a, button);
    }

    private void stays(DeclareOnlineActivity a, int button, String toast) {
        if (button == R.id.materialtype_btn_submit) {
            AppDriver.settle(1100); // 防重复点击：1 秒内的第二次点击不算
        }
        // Resetting first means the asserted text can only come from this click.
        ShadowToast.reset();
        int before = a.viewPager.getCurrentItem();
        click(page(a).findViewById(button));
        assertEquals(before, a.viewPager.getCurrentItem());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers

    private StubServer.Store login(String user, String pwd) {
        StubServer.Store store = AppDriver.server().store();
        // The count is read before the app starts, so cleanUp removes exactly the cases created
        // after this point.
        seededCases = store.table("cases").size();
        app = AppDriver.start(AutoLoginActivity.class, new Intent(Intent.ACTION_MAIN));
        app.click("logintype_btn_user");
        app.type("login_et_userName", user);
        app.type("login_et_pwd", pwd);
        app.click("login_btn_login");
        AppDriver.waitFor(() -> app.follow() instanceof MainActivity, 10000);
        return store;
    }

    /** 首页热门事项（第一行）点进办事指南，点“在线申报”。 */
    private DeclareOnlineActivity openFromHome(String serviceName) {
        View home = null;
        for (android.support.v4.app.Fragment f : ((MainActivity) app.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.gx.gxonline.ui.fragment.HomePageFragment) home = f.getView();
        }
        android.support.v7.widget.RecyclerView hot = home.findViewById(R.id.can_content_view);
        // Hot items come from the server. Position 1 is read as the first item row, so more than
        // one entry must be loaded first.
        AppDriver.waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 1, 10000);
        View row = hot.findViewHolderForAdapterPosition(1).itemView;
        List<String> t = new ArrayList<>();
        collectTexts(row, t);
        assertTrue(t.toString(), t.contains(serviceName));
        click(row);
        assertTrue(app.current() instanceof GuideInfoActivity);
        AppDriver.waitFor(() -> app.current().findViewById(R.id.declare_btn_declareonline).isShown(), 5000);
        app.click("declare_btn_declareonline");
        return declareScreen();
    }

    private DeclareOnlineActivity declareScreen() {
        // The pager adapter is set some time after the screen starts, and page() needs it, so both
        // the class and a non-null adapter are waited for.
        AppDriver.waitFor(() -> app.follow() instanceof DeclareOnlineActivity
                && ((DeclareOnlineActivity) app.current()).viewPager.getAdapter() != null, 5000);
        return (DeclareOnlineActivity) app.current();
    }

    private static View page(DeclareOnlineActivity a) {
        FragmentPagerAdapter ad = (FragmentPagerAdapter) a.viewPager.getAdapter();
        // The fragment the adapter returns for the selected item gives the current page. Nearly
        // every helper reads through it, so its result changes after each next.
        return ad.getItem(a.viewPager.getCurrentItem()).getView();
    }

    private static String text(DeclareOnlineActivity a, int id) {
        return ((TextView) page(a).findViewById(id)).getText().toString();
    }

    private void next(DeclareOnlineActivity a, int buttonId) {
        int before = a.viewPager.getCurrentItem();
        click(page(a).findViewById(buttonId));
        // The failure message carries the latest toast, which is how a page tells why it refused
        // to advance.
        assertEquals("toast: " + ShadowToast.getTextOfLatestToast(), before + 1, a.viewPager.getCurrentItem());
    }

    /** 手指点它：页面滑到它整个露出来，再点。 */
    private void click(View v) {
        scrollTo(v);
        assertTrue(app.click(v));
    }

    /** 点一下输入框，它显示着、可用（和 app.type 一样）才输入。 */
    private void type(View box, String text) {
        // The box is clicked first so that it is scrolled into view and tapped through the driver.
        // Text is set only if the box is then shown and enabled.
        click(box);
        assertTrue(box.isShown() && box.isEnabled());
        ((TextView) box).setText(text);
    }

    /** 手指在能滚动的页面上拖，直到 v 整个露出来。 */
    private static void scrollTo(View v) {
        View page = v;
        // Climbs from v to its first ancestor that can scroll either way. If none can, the climb
        // stops at the root view.
        while (page.getParent() instanceof View && !(page.canScrollVertically(1) || page.canScrollVertically(-1))) {
            page = (View) page.getParent();
        }
        android.graphics.Rect r = new android.graphics.Rect();
        // Up to ten drags, each a third of the page's visible height, until v's visible rect is as
        // tall as v. A v above the page top gets a positive dy; for example, a 900 px page moves
        // 300 px per drag.
        for (int i = 0; i < 10 && !(v.getGlobalVisibleRect(r) && r.height() == v.getHeight()); i++) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            page.getGlobalVisibleRect(r);
            drag(page, (at[1] < r.top ? 1 : -1) * r.height() / 3f);
        }
    }

    /** 屏幕停稳后（翻页滑动在绘制里走完），手指在 area 中间上下拖 dy：按下、移动、停住、抬起，经它所在的窗口。 */
    private static void drag(View area, float dy) {
        View w = area.getRootView();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        w.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(w.getWidth(), w.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
        android.graphics.Rect r = new android.graphics.Rect();
        area.getGlobalVisibleRect(r);
        // The gesture is centred on the area: for dy 300 and centre y 500 it runs from y 350 to y
        // 650.
        float x = r.exactCenterX(), y = r.exactCenterY() - dy / 2;
        long t = android.os.SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves 20 ms apart, then a last move at the same point after 500 ms, so the finger
        // rests before it lifts.
        for (int k = 1; k <= 5; k++) {
            w.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * k, MotionEvent.ACTION_MOVE, x, y + dy * k / 5, 0));
        }
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y + dy, 0));
        AppDriver.settle(100);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T nth(View root, int id, int n) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        // Counts only shown views in depth-first order, and an n past the last match throws
        // IndexOutOfBoundsException.
        return (T) out.get(n);
    }

    private static List<String> texts(View root, int id) {
        List<View> out = new ArrayList<>();
        collect(root, id, out);
        List<String> t = new ArrayList<>();
        for (View v : out) t.add(((TextView) v).getText().toString());
        return t;
    }

    private static void collect(View v, int id, List<View> out) {
        // isShown also checks ancestors, so views inside hidden rows or pages are skipped, while
        // their children are still visited.
        if (v.getId() == id && v.isShown()) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /** 文件选择（或相册）替身里勾一个文件，点确定，等上传完。 */
    private void pick(Class<? extends Activity> picker, String name) {
        Activity p = app.current();
        // The picker must already be on top. Its list is found first because the confirm button is
        // taken as the last child of the list's parent.
        assertEquals(picker, p.getClass());
        ListView lv = firstList(p.getWindow().getDecorView());
        assertTrue(app.clickText(name));
        ViewGroup root = (ViewGroup) lv.getParent();
        click(root.getChildAt(root.getChildCount() - 1));
        // The upload ends with a 上传成功 toast, and resetting afterwards stops it from satisfying the
        // next wait.
        AppDriver.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        ShadowToast.reset();
    }

    /** 扫描工具（选择模式）的PDF页里勾一个文件，点“是”，等上传完。 */
    private void pickScan(String name) {
        PhotoMainActivity p = (PhotoMainActivity) app.current();
        View pdfPage = null;
        for (android.support.v4.app.Fragment f : p.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.gx.gxonline.photo.fragment.LocationPdfFragment) pdfPage = f.getView();
        }
        android.widget.AbsListView grid = pdfPage.findViewById(R.id.gv_gridview);
        for (int i = 0; i < grid.getChildCount(); i++) {
            List<String> t = new ArrayList<>();
            collectTexts(grid.getChildAt(i), t);
            // Rows are matched on their lower-cased text, so name must be given in lower case.
            // Every matching row gets its checkbox ticked.
            if (t.toString().toLowerCase().contains(name)) click(grid.getChildAt(i).findViewById(R.id.ck));
        }
        assertTrue(app.click("btn_yes"));
        AppDriver.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        ShadowToast.reset();
    }

    private static ListView firstList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = firstList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    private static void collectTexts(View v, List<String> out) {
        // Collects every TextView in depth-first order, including subclasses and views that are
        // not shown.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static JsonObject last(List<JsonObject> l) {
        return l.get(l.size() - 1);
    }
}
