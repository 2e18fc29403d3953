package com.gx.gxonline.photo;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.gx.gxonline.R;
import com.gx.gxonline.stubserver.StubServer;
import com.gx.gxonline.tools.AppDriver;
import com.gx.gxonline.ui.activity.MainActivity;
import com.gx.gxonline.ui.activity.login.AutoLoginActivity;
import com.gx.gxonline.ui.activity.login.LoginTypeActivity;
import com.gx.gxonline.ui.activity.mine.MaterialLibraryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** J30: the online material library, started by intent (nothing in the app starts it). */
@RunWith(RobolectricTestRunner.class)
public class MaterialJobsTest {

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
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

    @Test
    public void organisationFilesFolderThenMoveInThroughFolderPicker() {
        StubServer.Store store = AppDriver.server().store();
        AppDriver app = AppDriver.start(AutoLoginActivity.class, new Intent(Intent.ACTION_MAIN));
        app.click("logintype_btn_legal");
        app.type("login_et_userName", "org001");
        app.type("login_et_pwd", "123456");
        app.click("login_btn_login");
        AppDriver.settle(2000);
        System.out.println("CUR " + app.follow() + " type=" + com.gx.gxonline.config.Type.TYPE);
        AppDriver.waitFor(() -> app.follow() instanceof MainActivity, 10000);

        AppDriver lib = AppDriver.start(MaterialLibraryActivity.class, new Intent());
        MaterialLibraryActivity act = (MaterialLibraryActivity) lib.current();
        System.out.println("FRAG view=" + act.onLineFragment.getView() + " type=" + com.gx.gxonline.config.Type.TYPE + " uid=" + com.gx.gxonline.utils.MyUtil.getUserId());
        AppDriver.waitFor(() -> act.onLineFragment.originalData != null, 10000);
        // 新建文件夹（onlineSaveData）
        lib.click("bar_imgright");
        View pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.layout_new).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.edit_content)).setText("证照");
        input.findViewById(R.id.btn_commit).performClick();
        AppDriver.waitFor(() -> folder(store, "证照") != null, 10000);
        String folderUnid = folder(store, "证照").get("unid").getAsString();

        // 未归档文件（notinData）：勾选一个，移入刚建的文件夹（SelectFileActivity → notinMoveData）
        ((ViewPager) act.findViewById(R.id.viewpager)).setCurrentItem(1);
        View notIn = act.notInFragment.getView();
        RecyclerView files = notIn.findViewById(R.id.can_content_view);
        AppDriver.waitFor(() -> files.getAdapter().getItemCount() == 3, 10000);
        layout(files);
        files.getChildAt(0).findViewById(R.id.ck).performClick();
        RecyclerView bottom = notIn.findViewById(R.id.recy_bottom);
        bottom.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        bottom.layout(0, 0, 4000, 200);
        System.out.println("BOTTOM " + bottom.getVisibility() + " n=" + bottom.getAdapter().getItemCount() + " kids=" + bottom.getChildCount() + " lm=" + bottom.getLayoutManager());
        bottom.getChildAt(1).performClick();
        Activity select = lib.follow();
        assertEquals(SelectFileActivity.class, select.getClass());
        RecyclerView folders = select.findViewById(R.id.can_content_view);
        layout(folders);
        folders.getChildAt(0).findViewById(R.id.line_item).performClick();
        lib.click("btn_commit");
        AppDriver.waitFor(() -> files.getAdapter().getItemCount() == 2, 10000);
        int inFolder = 0;
        for (JsonObject o : store.table("library")) {
            if (folderUnid.equals(o.get("punid").getAsString())) {
                inFolder++;
            }
        }
        assertEquals(1, inFolder);
    }

    private static JsonObject folder(StubServer.Store store, String name) {
        for (JsonObject o : store.table("library")) {
            if (name.equals(o.get("fileName").getAsString()) && "1".equals(o.get("fileType").getAsString())) {
                return o;
            }
        }
        return null;
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 2000);
    }
}
