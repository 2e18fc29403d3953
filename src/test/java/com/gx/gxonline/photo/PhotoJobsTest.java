/*
 * Tests the photo and PDF tool around PhotoMainActivity, whose ViewPager holds a picture page and
 * a PDF page. Each test builds its files under Constants.pho_path or Constants.pdf_path with png()
 * and pdf() and drives the screens through AppDriver. It then checks the files themselves: the
 * page order of a generated PDF, moved, renamed and exported files, the result a picker returns,
 * and a camera shot saved into a new folder. External storage is reported mounted before every
 * test, and JpegCamera supplies a real JPEG to the camera path.
 */
package com.gx.gxonline.photo;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gx.gxonline.R;
import com.gx.gxonline.photo.utils.Constants;
import com.gx.gxonline.tools.AppDriver;
import com.gx.gxonline.ui.activity.MainActivity;
import com.gx.gxonline.ui.activity.login.AutoLoginActivity;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The photo and PDF material tool. */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobsTest {

    /** 手机的存储卡已挂上：测试用 Constants 的目录和导出根目录之前就得是卡上的路径。 */
    @Before
    public void storageMounted() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    }

    @Test
    public void scanTileListsPicturesAndDraggedOrderBecomesThePdfPages() throws Exception {
        deleteTree(new File(Constants.pho_path));
        File dir = new File(Constants.pho_path, "scan1");
        // The widths 40, 50 and 60 identify each picture inside the generated PDF later.
        png(new File(dir, "01.png"), 40);
        png(new File(dir, "02.png"), 50);
        png(new File(dir, "03.png"), 60);
        new File(Constants.pdf_path, "材料.pdf").delete();
        AppDriver app = AppDriver.start(AutoLoginActivity.class, new Intent(Intent.ACTION_MAIN));
        app.click("start_ly_passLogin");
        AppDriver.waitFor(() -> app.follow() instanceof MainActivity, 10000);
        assertTrue(app.click("home_scanning"));
        PhotoMainActivity main = (PhotoMainActivity) app.current();

        AbsListView grid = main.findViewById(R.id.gv_gridview);
        // a finger on the folder's row opens it, on a photo's row shows the photo
        assertTrue(app.clickText("scan1"));
        assertEquals(3, grid.getAdapter().getCount());
        // The row shows the file name in capitals, 03.PNG for 03.png.
        assertTrue(app.clickText("03.PNG"));
        assertEquals(PhotoShowActivity.class, app.current().getClass());
        app.back();
        assertTrue(app.click(grid.getChildAt(0).findViewById(R.id.ck)));
        // One box is checked first, then 全选 selects the rest.
        assertTrue(app.clickText("全选"));
        assertTrue(app.click("btn_p"));
        DragPhoActivity drag = (DragPhoActivity) app.current();

        RecyclerView list = drag.findViewById(R.id.rc_view);
        List<String> order = names(list);
        // Row 0 is dragged down to position 1 and the expected list is shifted the same way, so
        // [01, 02, 03] becomes [02, 01, 03].
        dragRow(list, 0, 1);
        order.add(1, order.remove(0));
        assertEquals(order, names(list));
        assertTrue(app.clickText("生成"));
        Dialog name = ShadowDialog.getLatestDialog();
        // The name dialog holds a single EditText, and its text becomes the PDF file name.
        EditText edit = find(name.getWindow().getDecorView(), EditText.class, null);
        edit.setText("材料");
        assertTrue(app.click(find(name.getWindow().getDecorView(), Button.class, "确定")));
        File pdf = new File(Constants.pdf_path, "材料.pdf");
        // Generation is given 15 seconds before the driver must be back on PhotoMainActivity.
        AppDriver.waitFor(() -> app.follow() instanceof PhotoMainActivity, 15000);
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        assertEquals(3, reader.getNumberOfPages());
        // Each page's image width maps back to a file name: width/10 - 3 gives 1, 2 and 3 for 40,
        // 50 and 60. So after the drag, page 1 has width 50 and gives 02.png, the first entry of
        // order.
        for (int page = 1; page <= 3; page++) {
            // 01.png 宽 40，02.png 宽 50，03.png 宽 60
            assertEquals(order.get(page - 1), "0" + (imageWidth(reader, page) / 10 - 3) + ".png");
        }
        reader.close();
        // 回到 PDF 页，新材料已在列表中
        assertEquals(1, ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp_photo)).getCurrentItem());
    }

    @Test
    public void filesMoveRenameAndExport() throws Exception {
        deleteTree(new File(Constants.pho_path));
        File a = new File(Constants.pho_path, "mvA");
        File b = new File(Constants.pho_path, "mvB");
        png(new File(a, "01.png"), 40);
        b.mkdirs();
        // the newest first: mvA heads the list
        a.setLastModified(b.lastModified() + 1000);
        // Export target on the card, emptied and recreated so the export check starts clean.
        File out = new File(Constants.getSdcardDir(), "exported");
        deleteTree(out);
        out.mkdirs();
        deleteTree(new File(Constants.pdf_path, "pdfdir"));
        File pdf = pdf(new File(Constants.pdf_path, "pdfdir/申请表.pdf"), 2);

        AppDriver app = AppDriver.start(PhotoMainActivity.class, new Intent());
        PhotoMainActivity main = (PhotoMainActivity) app.current();
        // 图片：进 mvA，勾选 01.png，移动到 mvB
        AbsListView grid = page(main, 0).findViewById(R.id.gv_gridview);
        assertTrue(app.clickText("mvA"));
        assertTrue(app.click(grid.getChildAt(0).findViewById(R.id.ck)));
        assertTrue(app.click("btn_y"));
        PhotoMovePhoActivity move = (PhotoMovePhoActivity) app.current();
        // 在根目录不能移入：先点目标文件夹
        assertFalse(app.click("bt_move"));
        // The move button is refused at the root, as asserted above; opening mvB gives the move a
        // target.
        assertTrue(app.clickText("mvB"));
        assertTrue(app.click("bt_move"));
        AppDriver.waitFor(() -> app.follow() == main, 10000);
        // The file exists in mvB and no longer in mvA, so it was moved, not copied.
        assertTrue(new File(b, "01.png").isFile());
        assertFalse(new File(a, "01.png").exists());
        assertTrue(app.clickText("返回上一级"));
        assertNotNull(find(grid, TextView.class, "mvB"));

        // PDF：进 pdfdir，行的“更多”菜单改名，再导出到 exported
        assertTrue(app.clickText("PDF"));
        AbsListView pdfs = page(main, 1).findViewById(R.id.gv_gridview);
        assertTrue(app.clickText("pdfdir"));
        // Leaving pdfdir and entering it again checks that the folder still opens after going up.
        assertTrue(app.clickText("返回上一级"));
        assertTrue(app.clickText("pdfdir"));
        // tv_pop opens the row's menu, where tv_rename starts the rename dialog.
        assertTrue(app.click(pdfs.getChildAt(0).findViewById(R.id.tv_pop)));
        assertTrue(app.click("tv_rename"));
        app.type("et_dlg_rename", "申请表2");
        assertTrue(app.click("btn_dlg_rename_confirm"));
        File renamed = new File(pdf.getParentFile(), "申请表2.pdf");
        // The rename keeps the .pdf extension and replaces the old file.
        assertTrue(renamed.isFile());
        assertFalse(pdf.exists());

        assertTrue(app.click(pdfs.getChildAt(0).findViewById(R.id.ck)));
        assertTrue(app.click("ll_right"));
        assertTrue(app.click("ll_export_file"));
        assertEquals(com.gx.gxonline.photo.Export.ExportFileActivity.class, app.current().getClass());
        assertTrue(app.clickText("exported"));
        assertTrue(app.click("fl_confirm"));
        AppDriver.waitFor(() -> app.follow() == main, 10000);
        // The exported copy keeps both pages, and the next line shows the source is left in place.
        assertEquals(2, new PdfReader(new File(out, "申请表2.pdf").getAbsolutePath()).getNumberOfPages());
        assertTrue(renamed.isFile());
    }

    /**
     * Opened as a picker, the tool starts on the PDF page and shows the confirm bar once a file is
     * checked. It then finishes with result code 10 and the chosen file in the remark extra.
     */
    @Test
    public void pickerModeReturnsChosenPdfWithResultCode10() throws Exception {
        deleteTree(new File(Constants.pdf_path));
        File pdf = pdf(new File(Constants.pdf_path, "营业执照.pdf"), 1);
        Intent intent = new Intent();
        // The position extra is echoed back in the returned FileModel.
        intent.putExtra("position", 2);
        intent.putExtra("type", 1);
        intent.putExtra("type_menu", 0);
        AppDriver app = AppDriver.start(PhotoMainActivity.class, intent);
        PhotoMainActivity main = (PhotoMainActivity) app.current();
        // With these extras, the ViewPager starts on page 1, the PDF list.
        assertEquals(1, ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp_photo)).getCurrentItem());

        AbsListView pdfs = page(main, 1).findViewById(R.id.gv_gridview);
        assertTrue(app.click(pdfs.getChildAt(0).findViewById(R.id.ck)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_bottom_yes).getVisibility());
        assertTrue(app.click("btn_yes"));

        assertTrue(main.isFinishing());
        assertEquals(10, org.robolectric.Shadows.shadowOf(main).getResultCode());
        // The remark extra is a list of FileModel that holds the chosen file's path and the
        // position passed in.
        ArrayList<com.gx.gxonline.entity.bean.FileModel> remark = (ArrayList<com.gx.gxonline.entity.bean.FileModel>)
                org.robolectric.Shadows.shadowOf(main).getResultIntent().getSerializableExtra("remark");
        assertEquals(1, remark.size());
        assertEquals(pdf.getAbsolutePath(), remark.get(0).getFileUrl());
        assertEquals(2, remark.get(0).getPosition());
    }

    /**
     * With JpegCamera supplying a real JPEG, a shot from CameraActivity goes through
     * ShowTwoPicActivity and the crop editor. Saving then puts the shot into a single new folder
     * under the picture root, and the picture page shows that folder.
     */
    @Test
    @org.robolectric.annotation.Config(shadows = JpegCamera.class)
    public void cameraShotIsCroppedInTheEditorAndSavedIntoANewFolder() {
        // Permissions are granted beforehand, so the camera screen goes ahead without asking.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers one back-facing camera at index 0, so the camera screen finds a camera to
        // open.
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        deleteTree(new File(Constants.pho_path));
        AppDriver app = AppDriver.start(PhotoMainActivity.class, new Intent());
        PhotoMainActivity main = (PhotoMainActivity) app.current();
        assertTrue(app.click("bT_camera"));
        assertEquals(com.gx.gxonline.camera.activity.CameraActivity.class, app.current().getClass());
        // 取景框出现在屏幕上：设备会回调 surfaceCreated / surfaceChanged
        android.view.SurfaceView preview = find(app.current().getWindow().getDecorView(), android.view.SurfaceView.class, null);
        org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder =
                ((org.robolectric.shadows.ShadowSurfaceView) org.robolectric.shadow.api.Shadow.extract(preview)).getFakeSurfaceHolder();
        // Fires each registered callback with a 720 by 960 surface. A copy of the callback list is
        // iterated, so a callback that changes the list cannot disturb the loop.
        for (android.view.SurfaceHolder.Callback cb : new ArrayList<>(holder.getCallbacks())) {
            cb.surfaceCreated(holder);
            cb.surfaceChanged(holder, android.graphics.PixelFormat.RGBX_8888, 720, 960);
        }
        assertTrue(app.click("img_camera"));
        AppDriver.settle(300);
        assertEquals(com.gx.gxonline.camera.activity.ShowTwoPicActivity.class, app.follow().getClass());

        // 编辑：裁剪后确定，回到预览
        assertTrue(app.clickText("编辑"));
        assertEquals(com.gx.gxonline.photoeditor.PhotoEditActivity.class, app.current().getClass());
        assertTrue(app.click("btn_tailor"));
        assertTrue(app.click("iv_ok2"));
        AppDriver.waitFor(() -> app.follow() instanceof com.gx.gxonline.camera.activity.ShowTwoPicActivity, 10000);

        // 保存：照片进入图片根目录下的新文件夹，回到首页并显示该文件夹
        assertTrue(app.clickText("保存"));
        AppDriver.waitFor(() -> app.follow() == main, 10000);
        File[] dirs = new File(Constants.pho_path).listFiles();
        // The picture root was deleted at the start, so the single folder here is the one that
        // saving created.
        assertEquals(1, dirs.length);
        File[] shots = dirs[0].listFiles();
        assertEquals(1, shots.length);
        // The picture page, taken as the first attached fragment, now has the new folder as its
        // current path.
        assertEquals(dirs[0].getAbsolutePath(),
                ((com.gx.gxonline.photo.fragment.LocationPhotoFragment) main.getSupportFragmentManager().getFragments().get(0)).get_currentPath());
    }

    /** Robolectric 的相机只交回空数据；这里交回一张真的 JPEG。 */
    @org.robolectric.annotation.Implements(android.hardware.Camera.class)
    public static class JpegCamera extends org.robolectric.shadows.ShadowCamera {
        /**
         * The Camera being shadowed, handed to the picture callback as the camera that took the
         * shot.
         */
        @org.robolectric.annotation.RealObject
        android.hardware.Camera real;

        /**
         * Builds a solid 64 by 48 bitmap, compresses it to JPEG at quality 90 and passes the bytes
         * only to the jpeg callback; the shutter and raw callbacks are never called.
         */
        @org.robolectric.annotation.Implementation
        protected void takePicture(android.hardware.Camera.ShutterCallback shutter,
                android.hardware.Camera.PictureCallback raw, android.hardware.Camera.PictureCallback jpeg) {
            Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            b.eraseColor(Color.rgb(30, 120, 200));
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), real);
        }
    }

    // ---- helpers ----

    static View page(PhotoMainActivity main, int index) {
        // && binds tighter than ||, so index 0 matches the picture fragment and index 1 the PDF
        // fragment.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (index == 0 && f instanceof com.gx.gxonline.photo.fragment.LocationPhotoFragment
                    || index == 1 && f instanceof com.gx.gxonline.photo.fragment.LocationPdfFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("page " + index);
    }

    /**
     * Creates parent folders, then writes one paragraph per page; the export test relies on pages
     * = 2 reading back as two pages.
     */
    static File pdf(File f, int pages) throws Exception {
        f.getParentFile().mkdirs();
        com.lowagie.text.Document doc = new com.lowagie.text.Document();
        com.lowagie.text.pdf.PdfWriter.getInstance(doc, new FileOutputStream(f));
        doc.open();
        for (int i = 0; i < pages; i++) {
            doc.newPage();
            doc.add(new com.lowagie.text.Paragraph("page " + (i + 1)));
        }
        doc.close();
        return f;
    }


    /**
     * Writes a solid PNG, width by 60 pixels, creating parent folders first; the red channel is
     * width*3, from 120 to 180 for the widths used here.
     */
    static void png(File f, int width) throws Exception {
        f.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(width, 60, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(width * 3, 80, 120));
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Children are deleted first because a directory must be empty to delete; a missing path lists
     * as null, and its failed delete is ignored.
     */
    static void deleteTree(File f) {
        File[] kids = f.listFiles();
        if (kids != null) {
            for (File k : kids) {
                deleteTree(k);
            }
        }
        f.delete();
    }

    /** 长按第 from 行开始拖动，往下拖到它排到第 to 位时松手。 */
    static void dragRow(RecyclerView list, int from, int to) {
        // Lays the list out at a fixed size, so rows have positions the touch events can hit.
        layout(list);
        // The adapter's live data list, so indexOf tracks where the dragged item currently sits.
        java.util.List<?> data = ((com.gx.gxonline.photo.adapter.RecyclerAdapter) list.getAdapter()).getDataList();
        Object dragged = data.get(from);
        View a = list.getChildAt(from);
        float x = a.getWidth() / 2f;
        float y = (a.getTop() + a.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding the press for a second lets the long press start the drag.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Moves down a tenth of a row height per step, laying out again each time, until the
        // dragged item reaches index to or 200 steps have passed.
        for (int i = 0; i < 200 && data.indexOf(dragged) != to; i++) {
            y += a.getHeight() / 10f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            layout(list);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (com.gx.gxonline.photo.bean.FileBean f
                : ((com.gx.gxonline.photo.adapter.RecyclerAdapter) list.getAdapter()).getDataList()) {
            names.add(f.file.getName());
        }
        return names;
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 2000);
    }

    /**
     * Depth-first search for the first view of the type. When text is given, the view is cast to
     * TextView, so type must then be a TextView kind.
     */
    static <V extends View> V find(View v, Class<V> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 该页第一张图片对象的像素宽度。 */
    static int imageWidth(PdfReader reader, int page) {
        // Reads the page's XObject resources and returns the width of the first image found, or -1
        // when the page has none.
        PdfDictionary res = reader.getPageN(page).getAsDict(PdfName.RESOURCES);
        PdfDictionary xobjects = res.getAsDict(PdfName.XOBJECT);
        for (PdfName key : xobjects.getKeys()) {
            PdfDictionary x = (PdfDictionary) PdfReader.getPdfObject(xobjects.get(key));
            if (PdfName.IMAGE.equals(x.getAsName(PdfName.SUBTYPE))) {
                return x.getAsNumber(PdfName.WIDTH).intValue();
            }
        }
        return -1;
    }
}
