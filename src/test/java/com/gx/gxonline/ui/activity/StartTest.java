/*
 * Starts the app cold through AutoLoginActivity with no saved account, enters as a guest, and
 * checks that each footer tab of MainActivity selects its own pager item and shows the fragment
 * for it.
 */
package com.gx.gxonline.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.activity.login.AutoLoginActivity;
import com.gx.gxonline.ui.fragment.HandleFragment;
import com.gx.gxonline.ui.fragment.HomePageFragment;
import com.gx.gxonline.ui.fragment.MineFragment;
import com.gx.gxonline.ui.fragment.ServiceFragment;
import com.gx.gxonline.tools.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: launcher, entry hub, guest login, the four tabs of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherWithoutSavedAccountShowsStartThenGuestReachesTheFourTabs() {
        AppDriver app = AppDriver.start(AutoLoginActivity.class, new Intent(Intent.ACTION_MAIN));
        // With no saved account the launch stops on StartActivity, and its guest entry is clicked
        // next.
        assertEquals(StartActivity.class, app.current().getClass());

        assertTrue(app.click("start_ly_passLogin"));
        // MainActivity appears some time after the click, so the driver follows new screens for up
        // to ten seconds.
        AppDriver.waitFor(() -> app.follow() instanceof MainActivity, 10000);
        MainActivity main = (MainActivity) app.current();
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        String[] tabs = {"mainfooter_home", "mainfooter_handle", "mainfooter_jmhd", "mainfooter_mine"};
        Class<?>[] screens = {HomePageFragment.class, HandleFragment.class, ServiceFragment.class, MineFragment.class};
        // The two arrays are paired by index: tab i must select pager item i, and the adapter's
        // fragment there must have the expected class and a visible view.
        for (int i = 0; i < tabs.length; i++) {
            app.click(tabs[i]);
            assertEquals(i, pager.getCurrentItem());
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            assertEquals(screens[i], shown.getClass());
            assertTrue(shown.getView().isShown());
        }
    }
}
