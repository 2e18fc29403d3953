/*
 * Opens the material library by intent through open() and checks it against the StubServer library
 * table. The first test logs in as an organisation, creates a folder and moves one unfiled
 * attachment into it, checking each step on the server. The number of unfiled attachments is taken
 * up front by unfiled(), which reads the store's files map through reflection. The second test,
 * run as a guest, checks that the library shows the tourist frame and that its login button leads
 * to login.
 */
package com.gx.gxonline.photo;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import com.gx.gxonline.R;
import com.gx.gxonline.stubserver.StubServer;
import com.gx.gxonline.tools.AppDriver;
import com.gx.gxonline.ui.activity.MainActivity;
import com.gx.gxonline.ui.activity.login.AutoLoginActivity;
import com.gx.gxonline.ui.activity.login.LoginTypeActivity;
import com.gx.gxonline.ui.activity.mine.MaterialLibraryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The online material library, started by intent (nothing in the app starts it). */
@RunWith(RobolectricTestRunner.class)
public class MaterialJobsTest {

    @Test
    public void organisationMakesFolderAndMovesAFileInThroughTheFolderPicker() throws Exception {
        StubServer.Store store = AppDriver.server().store();
        // Counted before the app runs, since other tests may already have uploaded or filed this
        // owner's attachments.
        int unfiled = unfiled(store, "u-o-0001");
        AppDriver app = AppDriver.start(AutoLoginActivity.class, new Intent(Intent.ACTION_MAIN));
        app.click("logintype_btn_legal");
        app.type("login_et_userName", "org001");
        app.type("login_et_pwd", "123456");
        app.click("login_btn_login");
        AppDriver.waitFor(() -> app.follow() instanceof MainActivity, 10000);
        MaterialLibraryActivity act = open(app);
        // originalData stays null until the online list has loaded.
        AppDriver.waitFor(() -> act.onLineFragment.originalData != null, 10000);

        // 新建文件夹（onlineSaveData）
        assertTrue(app.click("bar_imgright"));
        assertTrue(app.click("layout_new"));
        app.type("edit_content", "证照");
        assertTrue(app.click("btn_commit"));
        AppDriver.waitFor(() -> folder(store, "证照") != null, 10000);
        String folderUnid = folder(store, "证照").get("unid").getAsString();
        // Exactly one root entry afterwards means the organisation's online root held nothing
        // before the new folder.
        AppDriver.waitFor(() -> act.onLineFragment.originalData.getList().size() == 1, 10000);

        // a finger opens the folder; the back key goes up one folder, not out of the library
        RecyclerView online = act.onLineFragment.getView().findViewById(R.id.can_content_view);
        assertTrue(app.clickText("证照"));
        assertEquals(0, online.getAdapter().getItemCount());
        app.back();
        // Back inside a folder goes up one level, and the library activity stays current.
        assertSame(act, app.current());
        assertEquals(1, online.getAdapter().getItemCount());

        // 未归档的附件（notinData）：勾选一个，“移入”，在 SelectFileActivity 里选文件夹（notinMoveData）
        assertTrue(app.clickText("未入库材料"));
        View notIn = act.notInFragment.getView();
        RecyclerView files = notIn.findViewById(R.id.can_content_view);
        // The not-filed list must show exactly the attachments counted before the app started.
        AppDriver.waitFor(() -> files.getAdapter().getItemCount() == unfiled, 10000);
        assertTrue(app.click(files.getChildAt(0).findViewById(R.id.ck)));
        RecyclerView bottom = notIn.findViewById(R.id.recy_bottom);
        // Position 1 of the bottom action bar is the move action; it needs the file checked just
        // above.
        assertTrue(app.click(bottom.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.line_item)));
        Activity select = app.current();
        assertEquals(SelectFileActivity.class, select.getClass());
        RecyclerView folders = select.findViewById(R.id.can_content_view);
        // Opening the first folder, going up and opening it again exercises the picker's up
        // navigation before the choice is committed.
        assertTrue(app.click(folders.getChildAt(0).findViewById(R.id.line_item)));
        assertTrue(app.clickText("返回上一级"));
        assertTrue(app.click(folders.getChildAt(0).findViewById(R.id.line_item)));
        app.click("btn_commit");
        AppDriver.waitFor(() -> files.getAdapter().getItemCount() == unfiled - 1, 10000);
        int inFolder = 0;
        for (JsonObject o : store.table("library")) {
            // Counts file rows (fileType "0") whose parent is the new folder; exactly one means
            // the single checked file moved there.
            if (folderUnid.equals(o.get("punid").getAsString()) && "0".equals(o.get("fileType").getAsString())) {
                inFolder++;
            }
        }
        assertEquals(1, inFolder);
    }

    /** 本应用里没有入口：当前界面用 intent 打开“我的材料库”。 */
    private static MaterialLibraryActivity open(AppDriver app) {
        // Started from the current activity; follow() then yields the new MaterialLibraryActivity.
        app.current().startActivity(new Intent(app.current(), MaterialLibraryActivity.class));
        AppDriver.settle(300);
        return (MaterialLibraryActivity) app.follow();
    }

    /**
     * Library row with this name and fileType "1", the folder marker; it stays null until the
     * server has stored the folder.
     */
    private static JsonObject folder(StubServer.Store store, String name) {
        for (JsonObject o : store.table("library")) {
            if (name.equals(o.get("fileName").getAsString()) && "1".equals(o.get("fileType").getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** 该用户尚未放进材料库的附件数（种子里机构有 3 个；别的测试可能已替它上传过附件）。 */
    @SuppressWarnings("unchecked")
    private static int unfiled(StubServer.Store store, String owner) throws ReflectiveOperationException {
        // The Store's files map is read through reflection from its declared field.
        java.lang.reflect.Field files = StubServer.Store.class.getDeclaredField("files");
        files.setAccessible(true);
        int n = 0;
        for (JsonObject f : ((java.util.Map<String, JsonObject>) files.get(store)).values()) {
            boolean filed = false;
            for (JsonObject o : store.table("library")) {
                // A file counts as filed when any library row's attUnid equals its unid.
                filed |= f.get("unid").equals(o.get("attUnid"));
            }
            // Comparing as JsonPrimitive means a file with no owner simply does not match.
            n += new com.google.gson.JsonPrimitive(owner).equals(f.get("owner")) && !filed ? 1 : 0;
        }
        return n;
    }

    @Test
    public void guestGetsTheLoginButton() {
        AppDriver app = AppDriver.start(AutoLoginActivity.class, new Intent(Intent.ACTION_MAIN));
        // Skips login, so the library opens for a guest.
        app.click("start_ly_passLogin");
        AppDriver.waitFor(() -> app.follow() instanceof MainActivity, 10000);
        MaterialLibraryActivity act = open(app);
        assertEquals(View.VISIBLE, act.onLineFragment.getView().findViewById(R.id.frame_tourist).getVisibility());
        assertTrue(app.click(act.onLineFragment.getView().findViewById(R.id.btn_login)));
        assertEquals(LoginTypeActivity.class, app.follow().getClass());
    }
}
