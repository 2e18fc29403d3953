package com.gx.gxonline.photo;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.gx.gxonline.R;
import com.gx.gxonline.tools.AppDriver;
import com.gx.gxonline.ui.activity.MainActivity;
import com.gx.gxonline.ui.activity.login.LoginTypeActivity;
import com.gx.gxonline.ui.activity.mine.MaterialLibraryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** J30: the online material library, started by intent (nothing in the app starts it). */
@RunWith(RobolectricTestRunner.class)
public class MaterialJobsTest {

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void organisationFilesFolderThenMoveIn() {
        AppDriver app = AppDriver.start(com.gx.gxonline.ui.activity.login.AutoLoginActivity.class, new Intent(Intent.ACTION_MAIN));
        app.click("logintype_btn_legal");
        app.type("login_et_userName", "org001");
        app.type("login_et_pwd", "123456");
        app.click("login_btn_login");
        AppDriver.waitFor(() -> app.follow() instanceof MainActivity, 10000);
        System.out.println("P1 " + com.gx.gxonline.config.Type.TYPE);
        AppDriver.settle(500);
        System.out.println("P2 " + com.gx.gxonline.config.Type.TYPE);
        AppDriver lib = AppDriver.start(MaterialLibraryActivity.class, new Intent());
        System.out.println("P3 " + com.gx.gxonline.config.Type.TYPE);
    }

    @Test
    public void guestGetsTheLoginButton() {
        // 从入口页以游客进入（不经自动登录，免得用上别的测试留下的账号）
        AppDriver app = AppDriver.start(com.gx.gxonline.ui.activity.StartActivity.class, new Intent());
        app.click("start_ly_passLogin");
        AppDriver.waitFor(() -> app.follow() instanceof MainActivity, 10000);
        AppDriver lib = AppDriver.start(MaterialLibraryActivity.class, new Intent());
        MaterialLibraryActivity act = (MaterialLibraryActivity) lib.current();
        assertEquals(View.VISIBLE, act.onLineFragment.getView().findViewById(R.id.frame_tourist).getVisibility());
        act.onLineFragment.getView().findViewById(R.id.btn_login).performClick();
        assertEquals(LoginTypeActivity.class, lib.follow().getClass());
    }
}
