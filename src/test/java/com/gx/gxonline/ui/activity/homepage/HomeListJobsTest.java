package com.gx.gxonline.ui.activity.homepage;

import static com.gx.gxonline.ui.fragment.HomeJobsTest.allText;
import static com.gx.gxonline.ui.fragment.HomeJobsTest.guest;
import static com.gx.gxonline.ui.fragment.HomeJobsTest.layout;
import static com.gx.gxonline.ui.fragment.HomeJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.m_frame.entity.dao.HistorySearch;
import com.example.m_frame.utils.dao.DaoUtils;
import com.gx.gxonline.R;
import com.gx.gxonline.tools.AppDriver;
import com.gx.gxonline.ui.activity.StartActivity;
import com.gx.gxonline.ui.activity.apply.GuideInfoActivity;
import com.gx.gxonline.ui.activity.homepage.IntelligentGuidance.IntelligentGuidanceActivity;
import com.gx.gxonline.ui.welcome.WelViewPagerActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Lists reached from the home tab (J9 search with history, J10 hot services) and J1 welcome pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeListJobsTest {

    @Test
    public void searchKeepsSixDistinctKeywordsOpensAGuideAndClearsHistory() {
        AppDriver app = guest();
        DaoUtils.getHistorySearchInstance().deleteAll(HistorySearch.class);
        assertTrue(app.click("title_text"));
        Activity search = app.current();
        assertEquals(Homepage_SearchActivity.class, search.getClass());

        enter(search, "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, history().size());

        for (String k : new String[]{"登记", "许可", "社会", "税务", "户", "证", "登记", "低保"}) {
            enter(search, k);
        }
        // "登记" searched twice is kept once, as the newest but one; the oldest ("许可") fell out
        assertEquals("[社会, 税务, 户, 证, 登记, 低保]", history().toString());

        RecyclerView results = search.findViewById(R.id.can_content_view);
        AppDriver.waitFor(() -> results.getAdapter().getItemCount() == 1, 10000);
        assertTrue(allText(row(results, 0)).contains("城乡低保申请"));
        row(results, 0).performClick();
        app.follow();
        assertEquals(GuideInfoActivity.class, app.current().getClass());
        assertEquals("s-006", app.current().getIntent().getStringExtra("unid"));

        // the history chips show on the next visit, and can be cleared
        app.back();
        app.back();
        app.click("title_text");
        ViewGroup chips = app.current().findViewById(R.id.search_name);
        assertEquals("社会|税务|户|证|登记|低保|", allText(chips));
        app.click("delete");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
        assertEquals(0, chips.getChildCount());
        assertEquals(0, history().size());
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

        // pulling up asks for page 2, which is empty: the list stays as it was
        pullUp(hot.findViewById(R.id.refresh));
        com.canyinghao.canrefresh.CanRefreshLayout rl = hot.findViewById(R.id.refresh);
        System.out.println("DEBUG loading=" + rl.isLoading() + " h=" + rl.getHeight() + " cs=" + list.canScrollVertically(1) + " lh=" + list.getHeight() + " child=" + rl.getChildCount());
        AppDriver.settle(1000);
        assertEquals(5, list.getAdapter().getItemCount());

        String first = allText(row(list, 0));
        assertTrue(first, first.contains("个体工商户设立登记"));
        row(list, 0).performClick();
        app.follow();
        assertEquals(GuideInfoActivity.class, app.current().getClass());
        assertEquals("s-001", app.current().getIntent().getStringExtra("unid"));
    }

    @Test
    public void welcomePagesEndOnTheStartScreen() {
        AppDriver app = AppDriver.start(WelViewPagerActivity.class, new Intent());
        ViewPager pager = app.current().findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3, false);
        layout(pager);
        ViewGroup dots = app.current().findViewById(R.id.dot);
        assertTrue(dots.getChildAt(3).isEnabled());
        assertFalse(dots.getChildAt(0).isEnabled());
        assertTrue(app.click("btnclick"));
        assertEquals(StartActivity.class, app.current().getClass());
    }

    // ---------------------------------------------------------------- helpers

    /** Types the keyword and presses the Enter key, as the soft keyboard does. */
    static void enter(Activity a, String keyword) {
        EditText et = a.findViewById(R.id.et_search);
        et.setText(keyword);
        et.requestFocus();
        // Robolectric's activity keeps its own current-focus field: tell it where the focus went
        Shadows.shadowOf(a).setCurrentFocus(et);
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        AppDriver.settle(300);
    }

    static List<String> history() {
        List<String> l = new ArrayList<>();
        for (HistorySearch h : DaoUtils.getHistorySearchInstance().QueryAll(HistorySearch.class)) {
            l.add(h.getSearch_name());
        }
        return l;
    }

    /** A finger drag from the bottom to the top of the view. */
    static void pullUp(View v) {
        layout(v);
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y0 = v.getHeight() - 5, y1 = 5;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y1, 0));
    }
}
