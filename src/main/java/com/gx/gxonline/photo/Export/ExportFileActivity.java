/*
 * Lets the user walk down folders from a root and copy the selected files and folders into the
 * folder on screen. initData reads the extras and lists the root; each row tap calls showChangge,
 * which refills the list shared with the adapter and moves _currentPath, and onBack climbs back
 * toward the root. Confirm runs doExport, which copies on a worker thread through the recursive
 * copy, then dismisses the dialog, reports failures and finishes on the UI thread. Cancel, back at
 * the root and a finished export all go through finishWithRefresh, so the event is posted before
 * the screen closes.
 */
package com.gx.gxonline.photo.Export;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gx.gxonline.R;
import com.gx.gxonline.photo.MyEvent;
import com.gx.gxonline.photo.adapter.ExportAdapter;
import com.gx.gxonline.photo.bean.FileBean;
import com.gx.gxonline.photo.utils.Constants;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 导出文件：把 PDF 页选中的文件（extra "chenckfilesList"）复制到手机存储中选定的文件夹，
 * 从 extra "rootPath" 开始逐级选择。原文件保留；结束时通知 PDF 页恢复显示（事件 55）
 */
public class ExportFileActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Bound in initData by findViewById; they are null before it runs.
     */
    TextView tvNavTitle;
    ImageView ivNavBack;
    ListView lvMove;
    TextView showtv;

    /**
     * The folder now listed and the export target; only showChangge changes it.
     */
    public String _currentPath;
    /**
     * Never null after initData; the folders in it are hidden from the listing.
     */
    public ArrayList<FileBean> chenckfilesList;
    /**
     * The same list object the adapter was built with; showChangge clears and refills it in place
     * rather than replacing it.
     */
    public ArrayList<FileBean> fileLists;
    private ExportAdapter adapter;
    /**
     * Absolute path that navigation never goes above.
     */
    public String rootPath;
    private ProgressDialog showDialog;

    @Override
    public int getLayoutId() {
        return R.layout.photo_export_activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        tvNavTitle = (TextView) findViewById(R.id.tv_nav_title);
        ivNavBack = (ImageView) findViewById(R.id.iv_nav_back);
        lvMove = (ListView) findViewById(R.id.lv_move);
        showtv = (TextView) findViewById(R.id.showtv);
        // Routes the back arrow, cancel and confirm clicks into the shared onClick switch.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExportFileActivity.this.onClick(v);
            }
        };
        ivNavBack.setOnClickListener(clickListener);
        findViewById(R.id.fl_cancel).setOnClickListener(clickListener);
        findViewById(R.id.fl_confirm).setOnClickListener(clickListener);

        Intent intent = getIntent();
        // A missing extra becomes an empty list; an export then copies nothing, still reports
        // success and closes.
        chenckfilesList = (ArrayList<FileBean>) intent.getSerializableExtra("chenckfilesList");
        if (chenckfilesList == null) {
            chenckfilesList = new ArrayList<>();
        }
        rootPath = intent.getStringExtra("rootPath");
        if (StringUtils.isEmpty(rootPath)) {
            rootPath = Constants.getSdcardDir();
        }
        // Normalised so the equals and startsWith checks against getAbsolutePath results match,
        // e.g. "/storage/emulated/0/" becomes "/storage/emulated/0".
        rootPath = new File(rootPath).getAbsolutePath();

        fileLists = new ArrayList<>();
        _currentPath = rootPath;
        adapter = new ExportAdapter(this, fileLists);
        lvMove.setAdapter(adapter);
        showChangge(_currentPath);
        lvMove.setOnItemClickListener(this);
    }

    /**
     * 列出 path 下的文件夹（要导出的文件夹本身除外）
     */
    public void showChangge(String path) {
        showtv.setText(path);
        fileLists.clear();
        // listFiles returns null for a path that is not a readable folder, which leaves the list
        // empty.
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File f : files) {
                // Only visible folders are offered, and a selected folder is left out so it can't
                // be picked as its own target; plain files never appear.
                if (f.isDirectory() && !f.getName().startsWith(".") && !isChecked(f)) {
                    fileLists.add(new FileBean(f));
                }
            }
        }
        _currentPath = path;
        // The title shows the folder's name, or the fixed storage label at the root.
        if (!rootPath.equals(path)) {
            tvNavTitle.setText(new File(path).getName());
        } else {
            tvNavTitle.setText("手机储存卡");
        }
        adapter.setfiledata(fileLists);
    }

    /**
     * Matches by absolute path; entries whose file is null are skipped.
     */
    private boolean isChecked(File file) {
        for (FileBean fileBean : chenckfilesList) {
            if (fileBean.file != null && file.getAbsolutePath().equals(fileBean.file.getAbsolutePath())) {
                return true;
            }
        }
        return false;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_confirm:
                doExport();
                break;
            case R.id.iv_nav_back:
                onBack();
                break;
            case R.id.fl_cancel:
                finishWithRefresh();
                break;
        }
    }

    /**
     * 复制到当前文件夹；文件已在该文件夹时不导出
     */
    private void doExport() {
        // If any selected item already sits in the target folder, the whole export is refused,
        // because copy would then target the item's own path.
        for (FileBean fileBean : chenckfilesList) {
            File parent = fileBean.file == null ? null : fileBean.file.getParentFile();
            if (parent != null && _currentPath.equals(parent.getAbsolutePath())) {
                showToast("文件已在当前目录中");
                return;
            }
        }
        // Indeterminate and not cancelable, so it stays up until the worker posts back.
        showDialog = ProgressDialog.show(this, "", "正在导出...", true, false);
        // Captured now, so the worker copies into the folder chosen at confirm time even if
        // _currentPath moves later.
        final String target = _currentPath;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Counts top-level items: an IOException inside a folder stops the rest of that
                // folder and counts once, e.g. three items with one failing folder toast
                // "1个文件导出失败".
                int failed = 0;
                for (FileBean fileBean : chenckfilesList) {
                    try {
                        copy(fileBean.file, new File(target));
                    } catch (IOException e) {
                        failed++;
                    }
                }
                final int failedCount = failed;
                // Dismissing the dialog, the toast and finish must run on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (showDialog != null) {
                            showDialog.dismiss();
                        }
                        showToast(failedCount == 0 ? "导出成功" : failedCount + "个文件导出失败");
                        finishWithRefresh();
                    }
                });
            }
        }).start();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores positions outside the current list.
        if (position < 0 || position >= fileLists.size()) {
            return;
        }
        File file = fileLists.get(position).file;
        if (file.isDirectory()) {
            showChangge(file.getAbsolutePath());
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * 回上一级，已在根目录则关闭
     */
    private void onBack() {
        // Climbs only while strictly below the root, e.g. with root /sdcard, being at /sdcard/a/b
        // lists /sdcard/a, while being at /sdcard closes the screen.
        if (!rootPath.equals(_currentPath) && _currentPath.startsWith(rootPath)) {
            File parent = new File(_currentPath).getParentFile();
            showChangge(parent == null ? rootPath : parent.getAbsolutePath());
        } else {
            finishWithRefresh();
        }
    }

    /**
     * Posts the event before finish, so the listener is told even when nothing was exported.
     */
    private void finishWithRefresh() {
        EventBus.getDefault().post(new MyEvent(MyEvent.What.TO_PDF_NO_DEL_PDF, 0));
        finish();
    }

    /**
     * 复制文件或文件夹到 objFolderFile 下
     */
    public static void copy(File resFile, File objFolderFile) throws IOException {
        // Null or missing sources are skipped silently, and the target folder is created if
        // needed. A file overwrites any same-named file in the target, and a folder is merged into
        // an existing same-named folder.
        if (resFile == null || !resFile.exists()) {
            return;
        }
        if (!objFolderFile.exists()) {
            objFolderFile.mkdirs();
        }
        if (resFile.isFile()) {
            File objFile = new File(objFolderFile, resFile.getName());
            InputStream ins = new FileInputStream(resFile);
            OutputStream outs = new FileOutputStream(objFile);
            try {
                // Copies in 64 KB chunks, writing only the bytes each read returned.
                byte[] buffer = new byte[64 * 1024];
                int length;
                while ((length = ins.read(buffer)) != -1) {
                    outs.write(buffer, 0, length);
                }
                outs.flush();
            } finally {
                // Both streams are closed even when a read or write throws; the IOException still
                // reaches the caller.
                ins.close();
                outs.close();
            }
        } else {
            File objFolder = new File(objFolderFile, resFile.getName());
            objFolder.mkdirs();
            // A folder that can't be listed is copied as an empty folder.
            File[] children = resFile.listFiles();
            if (children != null) {
                for (File sf : children) {
                    copy(sf, objFolder);
                }
            }
        }
    }
}
