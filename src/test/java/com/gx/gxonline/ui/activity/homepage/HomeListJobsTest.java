package com.gx.gxonline.ui.activity.homepage;

import static com.gx.gxonline.ui.fragment.HomeJobsTest.allText;
import static com.gx.gxonline.ui.fragment.HomeJobsTest.freshInstall;
import static com.gx.gxonline.ui.fragment.HomeJobsTest.guest;
import static com.gx.gxonline.ui.fragment.HomeJobsTest.drag;
import static com.gx.gxonline.ui.fragment.HomeJobsTest.row;
import static com.gx.gxonline.ui.fragment.HomeJobsTest.swipeTo;
import static com.gx.gxonline.ui.fragment.HomeJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.example.m_frame.entity.Model.homepage.GXBannerInfo;
import com.example.m_frame.entity.MySiteInfo;
import com.example.m_frame.entity.dao.HistorySearch;
import com.example.m_frame.utils.dao.DaoUtils;
import com.google.gson.Gson;
import com.gx.gxonline.R;
import com.gx.gxonline.config.AppConfig;
import com.gx.gxonline.tools.AppDriver;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.activity.StartActivity;
import com.gx.gxonline.ui.activity.apply.GuideInfoActivity;
import com.gx.gxonline.ui.activity.apply.SearchActivity;
import com.gx.gxonline.ui.activity.homepage.IntelligentGuidance.IntelligentGuidanceActivity;
import com.gx.gxonline.ui.activity.latestAnnouncement.AnnouncementRecyActivity;
import com.gx.gxonline.ui.welcome.WelViewPagerActivity;
import com.gx.gxonline.utils.CustomSharedpreferences;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/**
 * Lists reached from the home tab (search with history, hot services), welcome pages and
 * the home variants that nothing starts.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeListJobsTest {

    @Test
    public void searchKeepsSixDistinctKeywordsOpensAGuideAndClearsHistory() {
        AppDriver app = guest();
        DaoUtils.getHistorySearchInstance().deleteAll(HistorySearch.class);
        assertTrue(app.click("title_text"));
        Activity search = app.current();
        assertEquals(Homepage_SearchActivity.class, search.getClass());

        enter(app, "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, history().size());

        for (String k : new String[]{"登记", "许可", "社会", "税务", "户", "证", "登记", "低保"}) {
            enter(app, k);
        }
        // "登记" searched twice is kept once, as the newest but one; the oldest ("许可") fell out
        assertEquals("[社会, 税务, 户, 证, 登记, 低保]", history().toString());
        assertEquals("低保", ((EditText) search.findViewById(R.id.et_search)).getText().toString());

        RecyclerView results = search.findViewById(R.id.can_content_view);
        AppDriver.waitFor(() -> results.getAdapter().getItemCount() == 1, 10000);
        assertTrue(allText(row(results, 0)).contains("城乡低保申请"));
        assertFalse(search.findViewById(R.id.delete).isShown());
        assertTrue(app.click(row(results, 0)));
        assertEquals(GuideInfoActivity.class, app.current().getClass());
        assertEquals("s-006", app.current().getIntent().getStringExtra("unid"));

        // a new search that finds nothing shows the empty view, not the last rows
        app.back();
        enter(app, "无此事项");
        AppDriver.waitFor(() -> search.findViewById(R.id.id_empty_view).getVisibility() == View.VISIBLE, 10000);
        assertEquals(0, results.getAdapter().getItemCount());

        // the history chips show on the next visit, and can be cleared
        app.back();
        assertTrue(app.click("title_text"));
        ViewGroup chips = app.current().findViewById(R.id.search_name);
        assertEquals("税务|户|证|登记|低保|无此事项|", allText(chips));
        assertTrue(app.click("delete"));
        assertTrue(app.click("btn_commit"));
        assertEquals(0, chips.getChildCount());
        assertEquals(0, history().size());
        touch(app, "et_search");
        assertTrue(app.clickText("取消"));
        assertTrue(app.current().getClass() != Homepage_SearchActivity.class);
    }

    @Test
    public void hotServicesListPagesAndOpensAGuide() {
        AppDriver app = guest();
        assertTrue(app.click("homepage_guidance_more"));
        Activity hot = app.current();
        assertEquals(IntelligentGuidanceActivity.class, hot.getClass());
        RecyclerView list = hot.findViewById(R.id.can_content_view);
        // no area chosen: the default area 350700 (with its districts) has five hot services
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == 5, 10000);

        // load more (a finger pulls the list's end up) asks for page 2, which is empty: the
        // list stays as it was, and the next load-more asks for page 2 again
        drag(list, 0, -list.getHeight() / 3f);
        AppDriver.settle(1000);
        assertEquals(5, list.getAdapter().getItemCount());
        drag(list, 0, -list.getHeight() / 3f);
        AppDriver.settle(1000);
        assertEquals(5, list.getAdapter().getItemCount());

        String first = allText(row(list, 0));
        assertTrue(first, first.contains("个体工商户设立登记"));
        assertTrue(app.click(row(list, 0)));
        assertEquals(GuideInfoActivity.class, app.current().getClass());
        assertEquals("s-001", app.current().getIntent().getStringExtra("unid"));
    }

    @Test
    public void welcomePagesEndOnTheStartScreen() {
        AppDriver app = AppDriver.start(WelViewPagerActivity.class, new Intent());
        ViewPager pager = app.current().findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        swipeTo(pager, 3);
        ViewGroup dots = app.current().findViewById(R.id.dot);
        assertTrue(dots.getChildAt(3).isEnabled());
        assertFalse(dots.getChildAt(0).isEnabled());
        assertEquals(0xFF1E6FD9, ((android.graphics.drawable.GradientDrawable) ((android.widget.ImageView) dots.getChildAt(3))
                .getDrawable().getCurrent()).getColor().getDefaultColor());
        assertTrue(app.clickText("立即体验"));
        assertEquals(StartActivity.class, app.current().getClass());
    }

    /** The home variants nothing starts, each started with the extras its code reads. */
    @Test
    public void unstartedHomeVariantsWorkWhenStarted() {
        freshInstall();
        // notice list of the stored area (default 350700): its three articles, which a
        // pull-to-refresh replaces; a tap opens the article
        AppDriver app = AppDriver.start(AnnouncementRecyActivity.class, new Intent());
        RecyclerView notices = app.current().findViewById(R.id.can_content_view);
        AppDriver.waitFor(() -> notices.getAdapter().getItemCount() == 3, 10000);
        ((CanRefreshLayout) app.current().findViewById(R.id.refresh)).autoRefresh();
        AppDriver.settle(500);
        assertEquals(3, notices.getAdapter().getItemCount());
        assertTrue(app.click(row(notices, 1)));
        Activity notice = app.current();
        AppDriver.waitFor(() -> "社会保障卡集中换发通知".equals(text(notice, R.id.accouncement_detail_title)), 10000);

        // the older search screen: a search shows its list, an unknown word the no-data hint
        app = AppDriver.start(SearchActivity.class, new Intent());
        Activity search = app.current();
        EditText et = search.findViewById(R.id.handlesearch_et);
        assertTrue(app.click(et));
        app.type("handlesearch_et", "社会");
        et.onEditorAction(4);
        // the list shows from the layout on: wait for the answer, which closes the waiting dialog
        AppDriver.waitFor(() -> !((BaseActivity) search).dialog.isShowing(), 10000);
        assertEquals(View.VISIBLE, search.findViewById(R.id.handle_search_el).getVisibility());
        app.type("handlesearch_et", "无此事项");
        et.onEditorAction(4);
        AppDriver.waitFor(() -> search.findViewById(R.id.ly_noDataHint).getVisibility() == View.VISIBLE, 10000);
        assertEquals("暂无数据|", allText(search.findViewById(R.id.ly_noDataHint)));
        assertTrue(app.clickText("取消") && search.isFinishing());

        // banner detail in a web page: the banner's url
        GXBannerInfo.DataBean banner = new Gson().fromJson("{\"id\":2,\"title\":\"t\"}", GXBannerInfo.DataBean.class);
        app = AppDriver.start(BannerDetailWebActivity.class, new Intent().putExtra("bannerInfo", banner));
        WebView wb = app.current().findViewById(R.id.wb);
        AppDriver.waitFor(() -> "http://files.stub.test/web/list.html".equals(Shadows.shadowOf(wb).getLastLoadedUrl()), 10000);

        // the three-level site picker: the cities, and beside them the chosen city's counties,
        // which getAreaCode brings
        MySiteInfo site = new MySiteInfo();
        site.setCity("北山市");
        CustomSharedpreferences.setSiteData(RuntimeEnvironment.getApplication(), site, "sitedata");
        app = AppDriver.start(SiteCityMoreActivity.class, new Intent());
        Activity more = app.current();
        View levels = more.findViewById(R.id.viewpager);
        assertEquals("北山市||东湖市||城关区||青溪县||", laidOut(levels));
        // 东湖市 in the city list: its county 湖滨区, the first, ends the pick
        assertTrue(app.clickText("东湖市"));
        assertEquals("北山市||东湖市||湖滨区||", laidOut(levels));
        assertTrue(app.clickText("湖滨区"));
        assertTrue(more.isFinishing());
        MySiteInfo chosen = (MySiteInfo) Shadows.shadowOf(more).getResultIntent()
                .getSerializableExtra(AppConfig.SITE_DATA);
        assertEquals("湖滨区|350802", chosen.getArea() + "|" + chosen.getCode());

        // the shells start without a fault
        AppDriver.start(SiteCityActivity.class, new Intent());
        AppDriver.start(QRCodeActivity.class, new Intent());
    }

    // ---------------------------------------------------------------- helpers

    /** The texts under the view once the server has answered and the lists are laid out. */
    static String laidOut(View v) {
        AppDriver.settle(300);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return allText(v);
    }

    /** Touches the box, types the keyword and presses the Enter key, as the soft keyboard does. */
    static void enter(AppDriver app, String keyword) {
        touch(app, "et_search");
        app.type("et_search", keyword);
        app.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        app.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        AppDriver.settle(300);
    }

    /** Touches the box, which takes the focus; Robolectric's activity keeps its own current-focus field: tell it. */
    static void touch(AppDriver app, String box) {
        assertTrue(app.click(box));
        Shadows.shadowOf(app.current()).setCurrentFocus(app.current().getWindow().getDecorView().findFocus());
    }

    static List<String> history() {
        List<String> l = new ArrayList<>();
        for (HistorySearch h : DaoUtils.getHistorySearchInstance().QueryAll(HistorySearch.class)) {
            l.add(h.getSearch_name());
        }
        return l;
    }
}
