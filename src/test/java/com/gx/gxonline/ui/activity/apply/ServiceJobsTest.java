package com.gx.gxonline.ui.activity.apply;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.gx.gxonline.R;
import com.gx.gxonline.tools.AppDriver;
import com.gx.gxonline.ui.activity.appointment.AppointmentActivity;
import com.gx.gxonline.ui.activity.appointment.AppointmentWebActivity;
import com.gx.gxonline.ui.activity.service.ServiceActivity;
import com.gx.gxonline.ui.activity.service.ServiceWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** J33 convenience services, J34 appointments, and ApplyHandleActivity's three tabs (J36). */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    @Test
    public void convenienceTabOpensTheServicesPageAndTheServiceScreenLoads() {
        AppDriver app = GuideJobsTest.guest();
        app.click("mainfooter_jmhd");
        RecyclerView grid = GuideJobsTest.tab(app, 2).findViewById(R.id.service_recycleview);
        AppDriver.waitFor(() -> grid.getAdapter().getItemCount() == 2, 10000); // the 350700 area's links
        GuideJobsTest.clickRow(app, grid, 1);
        assertEquals(ServiceWebActivity.class, app.current().getClass());
        assertEquals("违章查询", GuideJobsTest.text(app, R.id.tv_nav_title));
        WebView web = app.current().findViewById(R.id.wb);
        assertEquals("http://files.stub.test/web/wz.html", Shadows.shadowOf(web).getLastLoadedUrl());

        app.back();
        GuideJobsTest.open(app, ServiceActivity.class, new Intent());
        assertEquals("便民服务", GuideJobsTest.text(app, R.id.bar_title));
        View error = app.current().findViewById(R.id.error_layout);
        AppDriver.waitFor(() -> error.getVisibility() == View.GONE, 10000); // bmfw answered
    }

    @Test
    public void appointmentsListProvinceAndCityLinksThatOpenTheirPage() {
        AppDriver app = GuideJobsTest.guest();
        GuideJobsTest.open(app, AppointmentActivity.class, new Intent());
        RecyclerView groups = app.current().findViewById(R.id.recyclerView);
        AppDriver.waitFor(() -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 2, 10000);
        groups.scrollToPosition(1);
        AppDriver.settle(100);
        RecyclerView city = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_list);
        assertEquals(1, city.getAdapter().getItemCount());
        GuideJobsTest.clickRow(app, city, 0);
        assertEquals(AppointmentWebActivity.class, app.current().getClass());
        assertEquals("市民中心预约", app.current().getIntent().getStringExtra("titlename"));
        assertEquals("http://files.stub.test/web/smzx.html", app.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void applyHandleTabsLeadToTheirServiceLists() {
        AppDriver app = GuideJobsTest.guest();
        GuideJobsTest.open(app, ApplyHandleActivity.class, new Intent());
        String[] names = {"生育收养", "设立变更", "市场监督管理局"}; // personal theme, organisation theme, department
        for (int i = 0; i < 3; i++) {
            ViewPager pager = app.current().findViewById(R.id.communication_viewpager);
            pager.setCurrentItem(i);
            AppDriver.settle(300);
            RecyclerView grid = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView()
                    .findViewById(R.id.can_content_view);
            AppDriver.waitFor(() -> grid.getAdapter().getItemCount() > 0, 10000);
            GuideJobsTest.clickRow(app, grid, 0);
            assertEquals(DeclareListActivity.class, app.current().getClass());
            assertEquals(names[i], GuideJobsTest.text(app, R.id.bar_title));
            app.back();
        }
    }
}
