/*
 * Robolectric tests that start the nearby-hall screens through AppDriver and check what a user
 * sees. They cover the hall list and map of NearbyActivity, a hall's services and their search in
 * HallDetailsActivity, and the route tabs and navigation start of NavigationActivity. They also
 * cover both MapMainActivity classes and the distance and time strings of BaiDuMapHelp and
 * BottomSheetAdapter. Before every test, place() sets the device position and city through system
 * properties and grants the storage and location permissions, so every expected distance is
 * measured from 26.64, 118.18. The private helpers build a route intent, drag the hall sheet, read
 * a TextView or the shown route page, and search the window's view tree for a visible text.
 */
package com.gx.gxonline.ui.fragment.nearby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.example.m_frame.entity.Model.nearby.NearbyInfo;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.nearby.BottomSheetAdapter;
import com.gx.gxonline.adapter.nearby.RouteLineAdapter;
import com.gx.gxonline.tools.AppDriver;
import com.gx.gxonline.ui.activity.apply.GuideInfoActivity;
import com.gx.gxonline.ui.activity.nearby.BNDemoGuideActivity;
import com.gx.gxonline.ui.activity.nearby.HallDetailsActivity;
import com.gx.gxonline.ui.activity.nearby.NavigationActivity;
import com.gx.gxonline.ui.activity.nearby.NearbyActivity;
import com.gx.gxonline.ui.fragment.HomeJobsTest;
import com.gx.gxonline.utils.BaiDuMapHelp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Nearby service halls (NearbyActivity), routes, navigation; the other map screens. */
@RunWith(RobolectricTestRunner.class)
public class NearbyJobTest {

    /**
     * Runs before each test, so every activity a test starts reads the same position and city and
     * finds the permissions already granted.
     */
    @Before
    public void place() {
        // 0.01° of latitude = 1112 m on the stand-in's sphere
        System.setProperty("stub.location.lat", "26.64");
        System.setProperty("stub.location.lng", "118.18");
        System.setProperty("stub.location.city", "南平市");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void theFixListsTheHallsNearestFirstAndAHallsTitleOnTheMapOpensItsServices() {
        // Each test starts its own activity through AppDriver; after a click, app.current()
        // follows whichever activity is in front, as the class checks below rely on.
        AppDriver app = AppDriver.start(NearbyActivity.class, new Intent(RuntimeEnvironment.getApplication(), NearbyActivity.class));

        // the stand-in's halls within 3 km of the fix (the tax office at 东湖市 is not), nearest first
        assertEquals("共搜索到\"服务大厅\"结果4个", text(app, R.id.tv_search_total));
        RecyclerView list = app.current().findViewById(R.id.list_near);
        // The rows are read only while the sheet is pulled up; pull(app, 1) lowers it again
        // afterwards so the map markers can be tapped.
        pull(app, -1);
        String[] names = {"城关区民政局", "公安局", "市场监督管理局", "人力资源和社会保障局"};
        // Each row joins the hall's address and its distance with a middle dot, in kilometres with
        // one decimal, rising from 0.5 to 2.7 km.
        String[] where = {"水南街道江南路6号·0.5km", "府前路2号·1.0km", "滨江北路12号·1.1km", "人民路88号·2.7km"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) HomeJobsTest.row(list, i).findViewById(R.id.tv_near_name)).getText().toString());
            assertEquals(where[i], ((TextView) HomeJobsTest.row(list, i).findViewById(R.id.near_desice)).getText().toString());
        }
        pull(app, 1);
        BaiduMap map = ((MapView) app.current().findViewById(R.id.bmapView)).getMap();
        // One overlay per listed hall, four in all, matching the count in the header.
        assertEquals(4, map.getOverlays().size());

        // a finger on marker 2 shows the hall's title above it; a tap on the title opens the hall
        assertTrue(app.clickText("2"));
        assertTrue(map.getShownInfoWindow() != null);
        assertTrue(app.clickText("公安局"));
        assertEquals(HallDetailsActivity.class, app.current().getClass());
        // The services load asynchronously, so the test waits up to 10000 ms for the second
        // service line; only then must the address, phone and first service all be visible.
        AppDriver.waitFor(() -> textOf(app.current().getWindow().getDecorView(), "(2)、户口迁移登记"), 10000);
        View root = app.current().getWindow().getDecorView();
        assertTrue(textOf(root, "府前路2号") && textOf(root, "0599-8000102") && textOf(root, "(1)、居民身份证换领"));

        // and searches the hall's services
        assertTrue(app.click("bar_btnright"));
        app.type("search_name", "户口");
        assertTrue(app.click("img_search"));
        // The search result is numbered from (1) again, so the old "(2)、户口迁移登记" disappearing marks
        // the filtered list as shown; the match then stands first and the ID-card service is gone.
        AppDriver.waitFor(() -> !textOf(app.current().getWindow().getDecorView(), "(2)、户口迁移登记"), 10000);
        root = app.current().getWindow().getDecorView();
        assertTrue(textOf(root, "(1)、户口迁移登记") && !textOf(root, "(1)、居民身份证换领"));
    }

    @Test
    public void searchNearbyHallThenRoutesOnFourTabsAndDriveStartsNavigation() {
        AppDriver app = AppDriver.start(NearbyActivity.class, new Intent(RuntimeEnvironment.getApplication(), NearbyActivity.class));
        BaiduMap map = ((MapView) app.current().findViewById(R.id.bmapView)).getMap();
        // The map's location data sits at the fix set in place(), to within 1e-9 degrees.
        assertEquals(26.64, map.getLocationData().latitude, 1e-9);
        assertEquals(118.18, map.getLocationData().longitude, 1e-9);

        // type, pick the suggestion, get the map search's own places (places.tsv) sorted by distance
        assertTrue(app.click("search_name"));
        app.type("search_name", "服务大厅");
        // Gives the suggestion list 200 ms to fill before its first row is read.
        AppDriver.settle(200);
        ListView sug = app.current().findViewById(R.id.list_search_poi);
        assertEquals("服务大厅", ((TextView) sug.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertTrue(app.click(sug.getChildAt(0)));
        // Picking the suggestion runs the map search, which finds three halls rather than the four
        // of the opening list.
        assertEquals("共搜索到\"服务大厅\"结果3个", text(app, R.id.tv_search_total));
        RecyclerView list = app.current().findViewById(R.id.list_near);
        // Tapping the header must leave both the cancel and the locate icons with a drawable; the
        // && chain fails at the first missing part.
        assertTrue(app.click("line_search_total") && ((ImageView) app.current().findViewById(R.id.img_cancle)).getDrawable() != null
                && ((ImageView) app.current().findViewById(R.id.img_location)).getDrawable() != null);
        pull(app, -1);
        assertEquals("水南街道便民服务大厅", ((TextView) HomeJobsTest.row(list, 0).findViewById(R.id.tv_near_name)).getText().toString());
        // The three results sit at 1.1, 1.9 and 2.4 km, so the list is ordered by distance.
        assertEquals("滨江南路1号·1.1km", ((TextView) HomeJobsTest.row(list, 0).findViewById(R.id.near_desice)).getText().toString());
        assertEquals("八一路2号·1.9km", ((TextView) HomeJobsTest.row(list, 1).findViewById(R.id.near_desice)).getText().toString());
        assertEquals("府前路3号·2.4km", ((TextView) HomeJobsTest.row(list, 2).findViewById(R.id.near_desice)).getText().toString());

        // "go here" on the nearest: the four route tabs each show the route's distance
        assertTrue(app.click("line_gohere"));
        assertEquals(NavigationActivity.class, app.current().getClass());
        // "Go here" was tapped on the 1.1 km hall; the drive tab is shown first, so its distance
        // is read from tv_drive_distance before the other tabs are visited.
        assertEquals("1.1公里", text(app, R.id.tv_drive_distance));
        String[] tabs = {"公交", "骑行", "步行"};
        for (String tab : tabs) {
            assertTrue(app.clickText(tab));
            // The tab name is the failure message, so a wrong or hidden distance (shownDistance
            // gives null then) names the tab that broke.
            assertEquals(tab, "1.1公里", shownDistance(app));
        }

        // drive: the navi stand-in plans the route and the guide screen opens from my position
        assertTrue(app.clickText("驾车"));
        assertTrue(app.click("btn_navigation"));
        assertEquals(BNDemoGuideActivity.class, app.current().getClass());
        assertTrue(textOf(app.current().getWindow().getDecorView(), "路线已规划，正在导航"));
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp")
    public void hallDetailsListsTheDepartmentsServicesAndOpensTheGuide() {
        // Only the department ID, name and address are set; the hall travels as the "NearbyBean"
        // extra, the same key routeIntent uses.
        NearbyInfo.DataBean hall = new NearbyInfo.DataBean();
        hall.setDEPT_UNID("d-002");
        hall.setDEPT_NAME("公安局");
        hall.setDEPT_ALIAS("府前路2号");
        Intent it = new Intent(RuntimeEnvironment.getApplication(), HallDetailsActivity.class);
        it.putExtra("NearbyBean", hall);
        AppDriver app = AppDriver.start(HallDetailsActivity.class, it);
        AppDriver.waitFor(() -> textOf(app.current().getWindow().getDecorView(), "(2)、户口迁移登记"), 10000);
        View root = app.current().getWindow().getDecorView();
        assertTrue(app.click("bar_btnright") && ((ImageView) root.findViewById(R.id.img_cancle)).getDrawable() != null);
        assertTrue(textOf(root, "公安局"));
        assertTrue(textOf(root, "(1)、居民身份证换领"));
        // textOf counts only shown views, so this checks that the third service line is not
        // visible.
        assertTrue(!textOf(root, "(3)、社会保障卡申领"));

        // the app's child listener answers false, so the click is not reported as taken
        app.clickText("(1)、居民身份证换领");
        assertEquals(GuideInfoActivity.class, app.current().getClass());
        // The guide screen gets the tapped service's ID as its "unid" extra.
        assertEquals("s-003", app.current().getIntent().getStringExtra("unid"));
    }

    @Test
    public void mapVariantsStartedByIntentCentreSuggestAndRoute() {
        // Two MapMainActivity classes in different packages go through the same steps, each
        // started by an empty Intent.
        Class<?>[] maps = {com.gx.gxonline.ui.activity.nearby.MapMainActivity.class,
                com.gx.gxonline.ui.activity.mapactivity.MapMainActivity.class};
        for (Class<?> cls : maps) {
            AppDriver app = AppDriver.start(cls.asSubclass(android.app.Activity.class), new Intent());
            // The map opens at zoom 18, compared with no tolerance.
            assertEquals(18f, ((MapView) app.current().findViewById(R.id.bmapView)).getMap().getMapStatus().zoom, 0f);
            assertTrue(app.click("search_name"));
            app.type("search_name", "服务大厅");
            AppDriver.settle(200);
            ListView sug = app.current().findViewById(R.id.list_search_poi);
            // The class name is the failure message, so it tells which of the two activities
            // failed.
            assertTrue(cls.getName(), sug.isShown());
            assertEquals("南平市延平区", ((TextView) sug.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());
            assertTrue(app.click(sug.getChildAt(0)));
            // Choosing a suggestion hides the list and empties the search box.
            assertTrue(!sug.isShown());
            assertEquals("", text(app, R.id.search_name));
        }

        // The route runs to the hall of routeIntent, 0.01° of latitude north, so the drive and
        // walk tabs both read 1.1 km.
        AppDriver app = AppDriver.start(com.gx.gxonline.ui.activity.mapactivity.NavigationActivity.class, routeIntent(
                com.gx.gxonline.ui.activity.mapactivity.NavigationActivity.class, LocationClient.currentFix(true)));
        assertEquals("1.1公里", text(app, R.id.tv_drive_distance));
        app.clickText("步行");
        assertEquals("1.1公里", shownDistance(app));
    }

    @Test
    public void routeWithoutLocationFixShowsErrorAndSearchesNothing() {
        // NearFragment passes a null "Mlocation" when it has no fix yet
        AppDriver app = AppDriver.start(NavigationActivity.class, routeIntent(NavigationActivity.class, null));
        // Without a fix, the screen shows this error toast and keeps the drive bottom bar hidden.
        assertEquals("数据获取有误,请返回重新选择!", ShadowToast.getTextOfLatestToast());
        assertTrue(!app.current().findViewById(R.id.line_drive_bottom).isShown());
    }

    @Test
    public void distancesAndTimesAreShownInKilometresAndHours() {
        // distChange turns metres into kilometres with one decimal, rounding half up: 250 m is
        // 0.25 km and shows 0.3, and 12345 m shows 12.3.
        assertEquals("0.3公里", BaiDuMapHelp.distChange(250));
        assertEquals("12.3公里", BaiDuMapHelp.distChange(12345));
        // timeChange takes seconds and drops leftover seconds: 4500 s is 75 minutes, shown as 1
        // hour 15 minutes, and 59 s shows 0 minutes.
        assertEquals("1小时15分钟", BaiDuMapHelp.timeChange(4500));
        assertEquals("0分钟", BaiDuMapHelp.timeChange(59));
        // The points differ by 0.01° of latitude, about 1112 m, which getDoubleDis gives as
        // exactly 1.1 km, since the delta is 0.
        assertEquals(1.1, BaiDuMapHelp.getDoubleDis(new LatLng(26.64, 118.18), new LatLng(26.65, 118.18)), 0);

        // the plan list: one row per route, time and metres as the route gives them
        DrivingRouteLine line = new DrivingRouteLine();
        // The adapter prints this distance as plain metres (1112米), not through distChange.
        line.setDistance(1112);
        line.setDuration(4500);
        // With an empty step list, the row's traffic-light count reads 0.
        line.setSteps(new ArrayList<DrivingRouteLine.DrivingStep>());
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        // The same line is given twice so that a second row exists; plans are numbered from 1, so
        // row 1 reads "方案2".
        rv.setAdapter(new BottomSheetAdapter(host, Arrays.asList(line, line), RouteLineAdapter.Type.DRIVING_ROUTE));
        host.setContentView(rv);
        // Lets layout run so that the rows exist before getChildAt reads them.
        AppDriver.settle(100);
        View row = rv.getChildAt(1);
        assertEquals("方案2", ((TextView) row.findViewById(R.id.transitName)).getText().toString());
        assertEquals("大约需要：1小时15分钟", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("路程距离：1112米", ((TextView) row.findViewById(R.id.dis)).getText().toString());
        assertEquals("红绿灯数：0", ((TextView) row.findViewById(R.id.lightNum)).getText().toString());
    }

    /**
     * Builds the extras both NavigationActivity classes read: the hall as the serializable
     * "NearbyBean" and the position as the parcelable "Mlocation", which may be null. The hall's
     * coordinates are strings at 26.65, 118.18, which is 0.01° north of the fix, so every route to
     * it is 1.1 km.
     */
    private static Intent routeIntent(Class<?> cls, BDLocation location) {
        NearbyInfo.DataBean hall = new NearbyInfo.DataBean();
        hall.setDEPT_NAME("水南服务大厅");
        hall.setLatitude("26.65");
        hall.setLongitude("118.18");
        Intent it = new Intent(RuntimeEnvironment.getApplication(), cls);
        Bundle b = new Bundle();
        b.putSerializable("NearbyBean", hall);
        b.putParcelable("Mlocation", location);
        it.putExtras(b);
        return it;
    }

    /** A finger pulls the halls' sheet by its header up (dir -1), to read the halls, or down again (1). */
    private static void pull(AppDriver app, int dir) {
        View header = app.find("line_search_total");
        android.graphics.Rect shown = new android.graphics.Rect();
        header.getGlobalVisibleRect(shown);
        // Starts at the centre of the header's visible rectangle and moves it vertically by half
        // the root view's height, up for -1 and down for 1; on a 1000 px root, pull(app, -1) drags
        // 500 px up.
        HomeJobsTest.drag(header, shown.exactCenterX(), shown.exactCenterY(), 0, dir * header.getRootView().getHeight() / 2f);
    }

    private static String text(AppDriver app, int id) {
        return ((TextView) app.current().findViewById(id)).getText().toString();
    }

    /** The distance the shown route page gives (tv_distance of the current page). */
    private static String shownDistance(AppDriver app) {
        ViewPager pager = app.current().findViewById(R.id.viewPager);
        // Asks the adapter for the fragment of the current page and reads tv_distance from its
        // view; a hidden TextView gives null, which makes the caller's assertEquals fail.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        TextView tv = page.getView().findViewById(R.id.tv_distance);
        return tv.isShown() ? tv.getText().toString() : null;
    }

    private static boolean textOf(View v, String text) {
        // Matches the whole text exactly, and only in a view that is shown, so a hidden view or a
        // longer text containing it does not count.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return true;
        }
        // Otherwise searches the children depth first and stops at the first visible match.
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (textOf(g.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
