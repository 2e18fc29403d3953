/*
 * Shows the photos passed in the intent in a grid fragment and, when the right-hand button is
 * pressed, takes the fragment's current list, asks for a file name and builds a PDF from it. The
 * name must be non-empty and differ from the base name of every regular file in the PDF directory.
 * The build runs on a worker thread: each photo is decoded, compressed into a temporary folder and
 * placed on its own A4 page with iText; then the UI thread deletes the folder, recycles the bitmap
 * and either removes the partial file or posts a success event, sets the result and finishes. An
 * App Indexing client follows the activity's start and stop.
 */
package com.gx.gxonline.photo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.gx.gxonline.R;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.photo.bean.FileBean;
import com.gx.gxonline.photo.fragment.MyGridFragment;
import com.gx.gxonline.photo.pho2pdf.PdfReportM1HeaderFooter;
import com.gx.gxonline.photo.utils.Constants;
import com.gx.gxonline.photo.utils.FileUtil;
import com.gx.gxonline.photo.utils.ImageUtils;
import com.gx.gxonline.photo.view.CustomDialog;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 拖拽排序界面，PDF的生成在当前界面
 */
public class DragPhoActivity extends BaseActivity {
    /**
     * Tag used both when adding the grid fragment and when finding it in getMyGirdFragment; the
     * two must match or the button finds no fragment.
     */
    private static final String TAG_GIRD_FRAGMENT = "101";
    @InjectView(R.id.fragment)
    FrameLayout fragment;
    @InjectView(R.id.tv_nav_title)
    TextView tvNavTitle;
    /**
     * Starts as the intent's list and is replaced by the fragment's list when the build is
     * requested; the worker thread reads it.
     */
    private ArrayList<FileBean> chenckfilesList;
    @InjectView(R.id.iv_nav_back)
    ImageView ivNavBack;
    private EditText editText;
    CustomDialog dialog;
    /**
     * Temporary folder for compressed page images; created before the build and deleted after it
     * whether it succeeds or fails.
     */
    private File newTempFileForPDF;
    private ProgressDialog showDialog;
    /**
     * Holds the latest decoded page bitmap; set on the worker thread and recycled on the UI thread
     * after the build.
     */
    private Bitmap compressBitmap;
    private FileOutputStream outputStream;
    /**
     * Set by settingImage and added to the document right after, so the loop and that method share
     * it.
     */
    private Image image;
    MyGridFragment myGirdFragment;
    private String pdfName;
    private String pdfPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dragpho_show;
    }

    @Override
    public void initData() {
        // Null when the extra is missing, which the size check below handles.
        chenckfilesList = (ArrayList<FileBean>) getIntent().getSerializableExtra("chenckfilesList");
        tvNavTitle.setText("生成材料");
        // The fragment is attached only for a non-empty list; with none attached,
        // getMyGirdFragment returns null and the generate button does nothing.
        if (myGirdFragment == null) {
            myGirdFragment = new MyGridFragment();
            if (chenckfilesList != null && chenckfilesList.size() > 0) {
                Bundle b = new Bundle();
                b.putSerializable("chenckfilesList", chenckfilesList);
                myGirdFragment.setArguments(b);
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment, myGirdFragment, TAG_GIRD_FRAGMENT).commit();
            }
        }
    }

    @OnClick({R.id.iv_nav_back, R.id.ll_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                break;
            case R.id.ll_right:
                // 生成PDF
                myGirdFragment = getMyGirdFragment();
                if (myGirdFragment == null) {
                    break;
                }
                // Re-read from the fragment so the PDF follows the entries as the fragment now
                // holds them rather than the intent's order.
                chenckfilesList = myGirdFragment.getlistDate();
                dialog();
                break;
        }
    }

    /**
     * 校验文件名
     *
     * @param dirName
     */
    private boolean renameFile(String dirName, String rootpath) {
        // Returns true only for a non-empty name with no file of the same base name in rootpath;
        // each rejection shows its own toast.
        boolean isright = true;
        if (dirName.equals("")) {
            showToast("文件名不能为空");
            isright = false;
        } else if (checkSameName(dirName, rootpath)) {
            showToast("已存在相同名字");
            isright = false;
        }
        return isright;
    }

    /**
     * 判断是否存在相同名字的文件
     */
    private boolean checkSameName(String name, String path) {
        // Compares the text before the last dot of each regular file, so "report" matches both
        // "report.pdf" and "report.txt", "a.b.pdf" gives "a.b", and files without a dot never
        // match. A path that is not a directory yields false.
        boolean result = false;
        File file = new File(path);
        if (file.isDirectory()) {
            File[] tempArry = file.listFiles();
            for (int i = 0; i < tempArry.length; i++) {
                if (tempArry[i].isFile()) {
                    String fileName = tempArry[i].getName();
                    if (fileName.contains(".")) {
                        String beforeName = fileName.substring(0, fileName.lastIndexOf("."));
                        if (beforeName.equals(name)) {
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }

    private void dialog() {
        dialog = new CustomDialog(this);
        editText = (EditText) dialog.getEditText();
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so a name of only spaces counts as empty; a rejected name leaves
                // the dialog open for another try.
                pdfName = editText.getText().toString().trim();
                boolean b = renameFile(pdfName, Constants.pdf_path);
                if (b) {
                    closeKeybord(editText, getApplicationContext());
                    dialog.dismiss();
                    he_cheng_PDF(pdfName);
                }
            }
        });
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeybord(editText, getApplicationContext());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 关闭软键盘
     *
     * @param mEditText
     * @param mContext
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        // Hides the keyboard tied to the edit text's window; flags 0 sets no hide conditions.
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 合成PDF
     */
    private void he_cheng_PDF(final String pdfName) {

        // Indeterminate and not cancelable, so the user waits until the worker thread posts its
        // outcome.
        showDialog = ProgressDialog.show(this, "", "正在生成申报材料...", true, false);
        // For the name "abc" the path is the PDF directory plus "/abc.pdf", the same directory the
        // name was checked against.
        pdfPath = Constants.pdf_path + "/" + pdfName + ".pdf";
        newTempFileForPDF = new File(Constants.phoTemp);
        if (!newTempFileForPDF.exists()) {
            newTempFileForPDF.mkdirs();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 2.1 建立一个Document对象
                Document doc = new Document(PageSize.A4, 50, 50, 50, 50);
                // Any exception in the block below, including font creation, leaves this false,
                // and the UI step then deletes the output file.
                boolean ok = true;
                try {

                    // 2.2 建立一个Writer对象
                    //     2.2 依赖于参数1：document,参数2： 写入的PDF文档URL
                    BaseFont baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
                    Font font = new Font(baseFont);
                    // Creating the writer opens the output file at once, before any page is added.
                    PdfWriter writer = PdfWriter.getInstance(doc, new FileOutputStream(pdfPath));
                    PdfReportM1HeaderFooter event = new PdfReportM1HeaderFooter();
                    writer.setPageEvent(event);
                    // 2.3打开doc文档编辑
                    doc.open();
                    for (int i = 0; i < chenckfilesList.size(); i++) {
                        FileBean bean = chenckfilesList.get(i);
                        File file = bean.file;
                        // Each photo is decoded in full, compressed into its own temp file and
                        // read back from there, so the PDF embeds the compressed copy, not the
                        // original.
                        String newTempPhoPath = FileUtil.getNewPhoPath(newTempFileForPDF);
                        // 压缩后写入临时文件
                        compressBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        ImageUtils.compressBmpToFile(compressBitmap, new File(newTempPhoPath));
                        // iText ignores newPage on a page with no content, so the first image gets
                        // no blank page before it.
                        doc.newPage();
                        settingImage(new File(newTempPhoPath));
                        doc.add(image);
                    }
                    // Closing the document finishes the PDF and closes the writer's output stream.
                    doc.close();

                } catch (Exception e) {
                    e.printStackTrace();
                    ok = false;
                }
                final boolean success = ok;
                // Dialogs, toasts, the result and finish must run on the main thread, so the
                // outcome is handed over here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Cleanup runs before the outcome check, so temp images and the last
                        // bitmap are released on both paths.
                        if (newTempFileForPDF.exists()) {
                            FileUtil.delFolder(newTempFileForPDF.getAbsolutePath());
                        }
                        if (compressBitmap != null && !compressBitmap.isRecycled()) {
                            compressBitmap.recycle();
                            compressBitmap = null;
                        }
                        if (!success) {
                            // The partial PDF is removed so the same name can be used again.
                            new File(pdfPath).delete();
                            showDialog.dismiss();
                            showToast("合成失败");
                            return;
                        }
                        ShowToast.showAnimSuccessToast(CustomApplication.context, "合成成功");
                        showDialog.dismiss();
                        EventBus.getDefault().post(new MyEvent(MyEvent.What.TO_PHO_PDF_OK, 116));
                        Intent data = new Intent();
                        // The extra fromDrag=1 lets the caller recognise a return from a
                        // successful build.
                        data.putExtra("fromDrag", 1);
                        setResult(RESULT_OK, data);
                        finish();
                        removeActivity();
                    }
                });
            }
        }).start();
    }


    public MyGridFragment getMyGirdFragment() {
        // Looks up by tag and refreshes the field; null when initData never attached the fragment.
        myGirdFragment = (MyGridFragment) getSupportFragmentManager().findFragmentByTag(TAG_GIRD_FRAGMENT);
        return myGirdFragment;
    }

    /**
     * 设置image的属性
     *
     * @param file
     * @throws BadElementException
     * @throws IOException
     */
    private void settingImage(File file) throws BadElementException, IOException {
        image = Image.getInstance(file.getAbsolutePath());
        float heigth = image.getHeight();
        float width = image.getWidth();
        int percent = getPercent2(heigth, width);
        image.setAlignment(Image.MIDDLE);
        // Each image is centred and stretched to a fixed 499.5 by 699.3 points whatever its aspect
        // ratio.
        image.scaleAbsolute(mmTopx(150), mmTopx(210));
    }

    /**
     * 毫米转换像素
     *
     * @param f
     * @return
     */
    public static float mmTopx(float f) {
        // Multiplies by 3.33: 150 gives 499.5 and 210 gives 699.3.
        return (float) (f * 3.33);
    }

    /**
     * 成像使用
     *
     * @param h
     * @param w
     * @return
     */
    public static int getPercent2(float h, float w) {
        // Uses only the width, with float division: w = 1000 gives 500 / 1000 * 78 = 39, and w = 0
        // gives infinity, which rounds to Integer.MAX_VALUE.
        float p2 = 500 / w * 78;
        return Math.round(p2);
    }

    /**
     * 成像使用
     *
     * @param h
     * @param w
     * @return
     */
    public static int getPercent(float h, float w) {
        float p2 = 0;
        // A taller image scales by its height, otherwise by its width, so a square takes the width
        // branch; h = 594, w = 420 gives 297 / 594 * 100 = 50.
        if (h > w) {
            p2 = 297 / h * 100;
        } else {
            p2 = 210 / w * 100;
        }
        return Math.round(p2);
    }

    /**
     * App Indexing API
     */
    private GoogleApiClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built here, connected in onStart and disconnected in onStop, matching the activity's
        // visible lifetime.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    public Action getIndexApiAction() {
        // Describes this page as a completed view action; an identical action is built anew for
        // start and for end.
        Thing object = new Thing.Builder()
                .setName("DragPho Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        // Ends the view before disconnecting, the reverse of the order in onStart.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }
}
