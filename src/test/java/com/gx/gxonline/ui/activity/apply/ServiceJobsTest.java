/*
 * Robolectric tests that drive the app through its convenience-service, appointment and
 * application screens and check what each list shows against fixed expected data. Each test gets a
 * driver from GuideJobsTest.guest or opens an activity directly. Each one waits up to 10 s for
 * asynchronous loads, then checks the activity a tap opened together with its title, extras or
 * loaded URL. Grouped lists are compared as one string of child rows joined by '|' through
 * assertRows, which polls until the list matches or time runs out.
 */
package com.gx.gxonline.ui.activity.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.example.m_frame.entity.Model.nearby.NearbyInfo;

import com.gx.gxonline.R;
import com.gx.gxonline.tools.AppDriver;
import com.gx.gxonline.ui.activity.appointment.AppointmentActivity;
import com.gx.gxonline.ui.activity.appointment.AppointmentWebActivity;
import com.gx.gxonline.ui.activity.nearby.HallDetailsActivity;
import com.gx.gxonline.ui.activity.service.ServiceActivity;
import com.gx.gxonline.ui.activity.service.ServiceWebActivity;
import com.gx.gxonline.ui.fragment.HomeJobsTest;
import com.gx.gxonline.ui.widget.XExpandablelistview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Convenience services, appointments, ApplyHandleActivity's three tabs, the lists' filters. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    @Test
    public void convenienceTabOpensTheServicesPageAndTheServiceScreenLoads() {
        AppDriver app = GuideJobsTest.guest();
        assertTrue(app.click("mainfooter_jmhd"));
        // Index 2 of the main screen's tabs holds the service grid reached by the footer click.
        RecyclerView grid = GuideJobsTest.tab(app, 2).findViewById(R.id.service_recycleview);
        // The grid fills asynchronously, so the count is polled; reading it at once would race the
        // load.
        AppDriver.waitFor(() -> grid.getAdapter().getItemCount() == 2, 10000); // the 350700 area's links
        // Row 1, the second entry, is expected to open the web page titled 违章查询.
        GuideJobsTest.clickRow(app, grid, 1);
        assertEquals(ServiceWebActivity.class, app.current().getClass());
        assertEquals("违章查询", GuideJobsTest.text(app, R.id.tv_nav_title));
        WebView web = app.current().findViewById(R.id.wb);
        // The shadow WebView records the last URL it was given, so the page is checked without
        // rendering it.
        assertEquals("http://files.stub.test/web/wz.html", Shadows.shadowOf(web).getLastLoadedUrl());

        // Back to the main screen, then ServiceActivity is opened on its own with an empty intent.
        app.back();
        GuideJobsTest.open(app, ServiceActivity.class, new Intent());
        assertEquals("便民服务", GuideJobsTest.text(app, R.id.bar_title));
        View error = app.current().findViewById(R.id.error_layout);
        // Waiting for the error layout to be GONE marks a successful answer; only then is the item
        // count meaningful.
        AppDriver.waitFor(() -> error.getVisibility() == View.GONE, 10000); // bmfw answered
        RecyclerView services = app.current().findViewById(R.id.service_recycleview);
        assertTrue(services.getAdapter().getItemCount() > 0);
    }

    @Test
    public void appointmentsListProvinceAndCityLinksThatOpenTheirPage() {
        AppDriver app = GuideJobsTest.guest();
        GuideJobsTest.open(app, AppointmentActivity.class, new Intent());
        RecyclerView groups = app.current().findViewById(R.id.recyclerView);
        // The adapter may still be null before the first answer, so the null check comes first.
        // Two groups are expected, and group row 1 holds a nested list with one link.
        AppDriver.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2, 10000);
        RecyclerView city = HomeJobsTest.row(groups, 1).findViewById(R.id.rv_list);
        assertEquals(1, city.getAdapter().getItemCount());
        GuideJobsTest.clickRow(app, city, 0);
        assertEquals(AppointmentWebActivity.class, app.current().getClass());
        // The target page is checked through its intent extras rather than its web view.
        assertEquals("市民中心预约", app.current().getIntent().getStringExtra("titlename"));
        assertEquals("http://files.stub.test/web/smzx.html", app.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void applyHandleTabsLeadToTheirServiceLists() {
        AppDriver app = GuideJobsTest.guest();
        GuideJobsTest.open(app, ApplyHandleActivity.class, new Intent());
        // The four arrays are indexed by tab: names holds the expected list title, rows the grid
        // row to tap, services the expected child rows and tabs the tab label.
        String[] names = {"社会保障", "设立变更", "市场监督管理局"}; // personal theme, organisation theme, department
        int[] rows = {1, 0, 0};
        // each list holds its theme's (or department's) services for its user type only
        String[] services = {"社会保障卡申领|城乡低保申请", "食品经营许可证核发", "个体工商户设立登记|食品经营许可证核发"};
        String[] tabs = {"个人办事", "法人办事", "部门办事"};
        for (int i = 0; i < 3; i++) {
            // Read through app.current() on each pass, after the previous pass's back press has
            // returned to the tab screen.
            ViewPager pager = app.current().findViewById(R.id.communication_viewpager);
            assertTrue(app.clickText(tabs[i]));
            // Taken from tab i's fragment only after its tab text is clicked, so the fragment's
            // view exists.
            RecyclerView grid = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView()
                    .findViewById(R.id.can_content_view);
            AppDriver.waitFor(() -> grid.getAdapter().getItemCount() > 0, 10000);
            GuideJobsTest.clickRow(app, grid, rows[i]);
            assertEquals(DeclareListActivity.class, app.current().getClass());
            assertEquals(names[i], GuideJobsTest.text(app, R.id.bar_title));
            assertRows(app, app.current().findViewById(R.id.declare_el), services[i]);
            app.back();
        }
    }

    @Test
    public void fiveStarListAndHallSearchSendTheirFilters() {
        // the home tile's five-star list: the chosen city's (350700) five-star services, page 2 empty
        AppDriver app = GuideJobsTest.guest();
        // The home tile opens the five-star list, which app.current() then returns.
        assertTrue(app.click("home_service"));
        XExpandablelistview five = app.current().findViewById(R.id.declarecountry_el);
        assertRows(app, five, "个体工商户设立登记|居民身份证换领|社会保障卡申领");
        // The footer click asks for the next page. Page 2 is empty, so the same three rows must
        // remain after a one-second settle.
        assertTrue(app.click(five.mFooterView));
        AppDriver.settle(1000);
        assertRows(app, five, "个体工商户设立登记|居民身份证换领|社会保障卡申领");

        // the hall's search lists its services that hold the typed word
        NearbyInfo.DataBean hall = new NearbyInfo.DataBean();
        hall.setDEPT_UNID("d-002");
        hall.setDEPT_NAME("公安局");
        AppDriver halls = AppDriver.start(HallDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                HallDetailsActivity.class).putExtra("NearbyBean", hall));
        ExpandableListView list = halls.current().findViewById(R.id.declare_el);
        assertRows(halls, list, "居民身份证换领|户口迁移登记");
        // bar_btnright opens the search. After typing and tapping img_search, the list must narrow
        // to rows that hold the word.
        assertTrue(halls.click("bar_btnright"));
        halls.type("search_name", "换领");
        assertTrue(halls.click("img_search"));
        assertRows(halls, list, "居民身份证换领");
    }

    /** Waits for the grouped list to show these services, in order ("a|b"). */
    private static void assertRows(AppDriver app, ExpandableListView list, String expected) {
        // Settles the looper in 100 ms steps until the rows match or 10 s pass. It then asserts
        // once more, so a failure reports the final state.
        long end = System.currentTimeMillis() + 10000;
        while (!expected.equals(rows(app, list)) && System.currentTimeMillis() < end) AppDriver.settle(100);
        assertEquals(expected, rows(app, list));
    }

    private static String rows(AppDriver app, ExpandableListView list) {
        StringBuilder sb = new StringBuilder();
        // Walks every group and child in adapter order, building each child's view through
        // GuideJobsTest.child and reading its content text.
        ExpandableListAdapter a = list.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++) {
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                String t = ((TextView) GuideJobsTest.child(app, list, g, c).findViewById(R.id.declare_tv_content)).getText().toString();
                // Drops everything up to and including the first '、', so "1、居民身份证换领" becomes
                // "居民身份证换领". A text without '、' stays whole, because indexOf returns -1 and the
                // substring starts at 0. A '|' is put only between rows.
                sb.append(sb.length() > 0 ? "|" : "").append(t.substring(t.indexOf('、') + 1));
            }
        }
        return sb.toString();
    }
}
