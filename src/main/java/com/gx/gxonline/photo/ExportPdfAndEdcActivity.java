/*
 * Lets the user pick a destination folder under a root directory and copies a list of chosen files
 * or folders into it. initData reads the chosen list and the root from the launching intent and
 * shows the root. showChangge rebuilds the folder list for a path, onItemClick descends into a
 * folder, and onBack climbs up or leaves the screen. Confirming copies on a worker thread, then on
 * the main thread refreshes the list, reports the result, posts a MyEvent and finishes.
 * _currentPath is the shared state every step reads, and chenckfilesList must be non-null before
 * showChangge runs.
 */
package com.gx.gxonline.photo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.gx.gxonline.R;
import com.gx.gxonline.photo.adapter.ExportAdapter;
import com.gx.gxonline.photo.bean.FileBean;
import com.gx.gxonline.photo.utils.Constants;
import com.gx.gxonline.ui.activity.BaseActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.ListIterator;

import org.greenrobot.eventbus.EventBus;

public class ExportPdfAndEdcActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {

    @InjectView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @InjectView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @InjectView(R.id.lv_move)
    ListView lvMove;
    @InjectView(R.id.ll_move)
    LinearLayout llMovebuttom;
    @InjectView(R.id.showtv)
    TextView showtv;


    /**
     * Directory being browsed; showChangge sets it, and the confirm action copies into it.
     */
    public String _currentPath;
    /**
     * Items chosen by the caller; showChangge hides them from the listing, and the confirm action
     * copies each one.
     */
    public ArrayList<FileBean> chenckfilesList;
    /**
     * Backing list of the adapter, cleared and refilled in place by showChangge.
     */
    public ArrayList<FileBean> fileLists;
    private ExportAdapter adapter;
    public String rootPath;
    private File[] files;
    private ProgressDialog showDialog;
    @InjectView(R.id.fl_cancel)
    FrameLayout flCancel;
    @InjectView(R.id.fl_confirm)
    FrameLayout flConfirm;

    @Override
    public int getLayoutId() {
        return R.layout.photo_export_activity;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        chenckfilesList = (ArrayList<FileBean>) intent
                .getSerializableExtra("chenckfilesList");
        rootPath = intent.getStringExtra("rootPath");

        tvNavTitle.setText("手机储存卡");

        fileLists = new ArrayList<FileBean>();
        _currentPath = rootPath;
        adapter = new ExportAdapter(this, fileLists);
        lvMove.setAdapter(adapter);
        // Must come after the adapter is set, because showChangge fills fileLists and pushes it to
        // the adapter.
        showChangge(_currentPath);

        lvMove.setOnItemClickListener(this);
    }

    /**
     * Lists only subdirectories of path, since only folders are offered as destinations. A missing
     * or unreadable path makes listFiles return null, which is treated as an empty folder.
     */
    public void showChangge(String path) {
        showtv.setText(path);
        files = new File(path).listFiles();
        if (files == null) {
            files = new File[0];
        }
        fileLists.clear();
        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            if (f.isDirectory()) {
                fileLists.add(new FileBean(f));
            }
        }
        // Drops any listed folder whose absolute path equals one of the chosen items, so a folder
        // being moved is not offered as a destination. Using the iterator's remove avoids a
        // concurrent-modification error during the loop.
        ListIterator<FileBean> fileBeanListIterator = fileLists.listIterator();
        while (fileBeanListIterator.hasNext()) {
            FileBean next = fileBeanListIterator.next();
            File file = next.file;
            for (int i = 0; i < chenckfilesList.size(); i++) {
                FileBean fileBean = chenckfilesList.get(i);
                File file1 = fileBean.file;
                if (file.getAbsolutePath().equals(file1.getAbsolutePath())) {
                    fileBeanListIterator.remove();
                    break;
                }
            }
        }

        _currentPath = path;
        // The title is the folder's own name below the root and the fixed storage title at the
        // root itself.
        if (!rootPath.equals(path)) {
            File file = new File(path);
            String name = file.getName();
            tvNavTitle.setText(name);
        } else {
            tvNavTitle.setText("手机储存卡");
        }
        adapter.setfiledata(fileLists);
    }

    @OnClick({R.id.fl_confirm, R.id.iv_nav_back, R.id.fl_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_confirm:
                // Refuses when any chosen item's parent is the current folder, e.g. chosen /r/a/x
                // while browsing /r/a, because the copy would land in the same location.
                boolean isNosame = true;
                for (FileBean fileBean : chenckfilesList) {
                    File file = fileBean.file;
                    if (_currentPath.equals(file.getParentFile().getAbsolutePath())) {
                        isNosame = false;
                    }
                }
                if (isNosame) {
                    showDialog = ProgressDialog.show(ExportPdfAndEdcActivity.this, "",
                            "正在移动中...", true, false);
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            // A one-element array lets the inner Runnable set a flag that the
                            // later UI Runnable reads. A failure does not stop the remaining items
                            // from being copied.
                            final boolean[] failed = {false};
                            for (FileBean fileBean : chenckfilesList) {
                                File file = fileBean.file;
                                try {
                                    move(file, new File(_currentPath));
                                } catch (IOException e) {
                                    failed[0] = true;
                                }
                            }

                            ExportPdfAndEdcActivity.this
                                    .runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            // Dismisses the dialog and refreshes the listing in
                                            // both outcomes; only success posts TO_PHO_MOVE_PHO
                                            // and closes the screen.
                                            showDialog.dismiss();
                                            showChangge(_currentPath);
                                            if (failed[0]) {
                                                showToast("移动失败");
                                                return;
                                            }
                                            showToast("移动成功");
                                            EventBus.getDefault().post(new MyEvent(MyEvent.What.TO_PHO_MOVE_PHO, 0));
                                            finish();
                                        }
                                    });
                        }
                    }).start();
                } else {
                    showToast("不能移动到相同目录中");
                }

                break;
            case R.id.iv_nav_back:
                onBack();
                break;
            case R.id.fl_cancel:
                EventBus.getDefault().post(new MyEvent(MyEvent.What.TO_PDF_NO_DEL_PDF,0));
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Any tap reveals the bottom bar with cancel and confirm; onBack hides it again on
        // returning to Constants.pdf_path.
        llMovebuttom.setVisibility(View.VISIBLE);
        FileBean fileBean = fileLists.get(position);
        File file = fileBean.file;
        if (file.isDirectory()) {
            showChangge(file.getAbsolutePath());
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    private void onBack() {
        File f = new File(_currentPath);
        String parentPath = f.getParent();

        // Climbs while the root path does not contain the current path as a substring. With root
        // /r and current /r/a it climbs to /r; at /r itself the test is false, so the screen posts
        // TO_PDF_NO_DEL_PDF and closes.
        if (!rootPath.contains(_currentPath)) {
            showChangge(parentPath);
            if (parentPath.equals(Constants.pdf_path)) {
                llMovebuttom.setVisibility(View.GONE);
            }
        } else {
            EventBus.getDefault().post(new MyEvent(MyEvent.What.TO_PDF_NO_DEL_PDF,0));
            finish();
        }
    }

    /**
     * 移动文件
     *
     * @param resFile
     * @param objFolderFile
     * @throws IOException
     */
    public static void move(File resFile, File objFolderFile) throws IOException {
        // Delegates entirely to copy, so the source is left in place.
        copy(resFile, objFolderFile);
    }

    /**
     * 复制文件
     *
     * @param resFile
     * @param objFolderFile
     * @throws IOException
     */
    public static void copy(File resFile, File objFolderFile) throws IOException {
        // A missing source is silently skipped, and the destination folder is created on demand.
        if (resFile.exists()) {
            if (!objFolderFile.exists()) {
                objFolderFile.mkdirs();
            }
            if (resFile.isFile()) {
                // The copy keeps the source name, and FileOutputStream replaces any existing file
                // of that name. Data moves through a 512 KiB buffer until read returns -1.
                File objFile = new File(objFolderFile.getPath() + File.separator
                        + resFile.getName());
                InputStream ins = new FileInputStream(resFile);
                @SuppressWarnings("resource")
                FileOutputStream outs = new FileOutputStream(objFile);
                byte[] buffer = new byte[512 * 1024];
                int length = 0;
                while ((length = ins.read(buffer)) != -1) {
                    outs.write(buffer, 0, length);
                }
                ins.close();
                outs.flush();
                outs.close();
            } else {
                // A folder is recreated as objFolderFile/name, and each child is copied into it
                // recursively, so the whole tree is reproduced.
                String objFolder = objFolderFile.getPath() + File.separator
                        + resFile.getName();

                File _objFolderFile = new File(objFolder);
                _objFolderFile.mkdirs();

                for (File sf : resFile.listFiles()) {
                    copy(sf, new File(objFolder));
                }
            }
        }
    }

    /**
     * 删除文件
     *
     * @param file
     */
    @SuppressWarnings("unused")
    public static void delete(File file) {
        // Children are removed before their folder because File.delete fails on a non-empty
        // directory; the results of delete are ignored.
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else {
                for (File f : file.listFiles()) {
                    delete(f);
                }
                file.delete();
            }
        }
    }

}
