/*
 * Shows the folders under a root path as move targets and moves the selected items into the folder
 * in view. initData reads the selection and root from the intent, sets the title and lists the
 * root. showChangge relists a path, keeping only folders and hiding selected ones, and stores it
 * in _currentPath, which drives taps, back navigation and the move. Each item is copied and
 * deleted on a worker thread, then the list is refreshed on the UI thread. Cancel and back at the
 * root post TO_PDF_NO_DEL_PDF, a successful move posts TO_PHO_MOVE_PHO, and each then finishes.
 */
package com.gx.gxonline.photo;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.gx.gxonline.R;
import com.gx.gxonline.photo.adapter.MovePdfAdapter;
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

public class PhotoMovePDFActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @InjectView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @InjectView(R.id.tv_nav_title)
    TextView tvNavTitle;
    private MovePdfAdapter adapter;

    public ArrayList<FileBean> fileLists;
    private File[] files;
    public String _currentPath;
    public String rootPath;
    @InjectView(R.id.lv_move)
    ListView lvMove;
    @InjectView(R.id.bt_ios)
    Button btCancel;
    @InjectView(R.id.bt_move)
    Button btMove;
    @InjectView(R.id.ll_move)
    LinearLayout llMovebuttom;
    @InjectView(R.id.photo_move_activity)
    LinearLayout photoMoveActivity;


    /**
     * Selected items from the intent. They are both the source of the move and the set filtered
     * out of every listing.
     */
    public ArrayList<FileBean> chenckfilesList;
    private ProgressDialog showDialog;

    @Override
    public int getLayoutId() {
        return R.layout.photo_move_activity;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        chenckfilesList = (ArrayList<FileBean>) intent.getSerializableExtra("chenckfilesList");
        rootPath = intent.getStringExtra("rootPath");
        tvNavTitle.setText("移动文件");
        fileLists = new ArrayList<>();
        _currentPath = rootPath;
        adapter = new MovePdfAdapter(this, fileLists);
        lvMove.setAdapter(adapter);
        showChangge(_currentPath);
        lvMove.setOnItemClickListener(this);
    }


    /**
     * Builds the rows from subfolders of path only, so plain files never appear as targets, and
     * removes folders that are themselves selected. It then records path and sets the title to the
     * folder's name, or to the fixed title at rootPath. Example: root /r, path /r/docs gives the
     * title docs.
     */
    public void showChangge(String path) {
        files = new File(path).listFiles();
        fileLists.clear();
        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            if(f.isDirectory()){
                fileLists.add(new FileBean(f));
            }

        }

        // Hide the folders that are being moved, so they can't be chosen as target
        for (ListIterator<FileBean> fileBeanListIterator = fileLists.listIterator(); fileBeanListIterator.hasNext(); ) {
            FileBean next = fileBeanListIterator.next();
            File file = next.file;
            for (int i = 0; i < chenckfilesList.size(); i++) {
                FileBean fileBean = chenckfilesList.get(i);
                File file1 = fileBean.file;

                if (file.getAbsolutePath().equals(file1.getAbsolutePath())) {
                    // Removal goes through the iterator to avoid a
                    // ConcurrentModificationException. The break prevents a second remove on the
                    // same element, which would throw IllegalStateException.
                    fileBeanListIterator.remove();
                    break;
                }
            }

        }
        _currentPath = path;
        if (!rootPath.equals(path)) {
            File file = new File(path);
            String name = file.getName();
            tvNavTitle.setText(name);
        } else {
            tvNavTitle.setText("移动文件");
        }
        adapter.setfiledata(fileLists);
    }

    @OnClick({R.id.iv_nav_back, R.id.bt_ios, R.id.bt_move, R.id.ll_move})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                onBack();
                break;
            case R.id.bt_ios:
                EventBus.getDefault().post(new MyEvent(MyEvent.What.TO_PDF_NO_DEL_PDF, 0));
                finish();
                break;
            case R.id.bt_move:
                llMovebuttom.setVisibility(View.GONE);
                // isSame begins true and becomes false if any selected item's parent is exactly
                // _currentPath; only then is the same-folder toast shown. Example: moving
                // /r/docs/f while viewing /r/docs blocks the move.
                boolean isSame = true;
                for (FileBean fileBean : chenckfilesList) {
                    File file = fileBean.file;
                    if (_currentPath.equals(file.getParentFile().getAbsolutePath())) {
                        isSame = false;
                    }
                }
                if (isSame) {
                    // Indeterminate and not cancelable, so the dialog stays until the worker's UI
                    // callback dismisses it.
                    showDialog = ProgressDialog.show(this, "", "正在移动中...", true, false);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // A one-element array lets the Runnable below capture a final
                            // reference whose contents the loop can still change.
                            final boolean[] failed = {false};
                            for (int i = 0; i < chenckfilesList.size(); i++) {
                                FileBean fileBean = chenckfilesList.get(i);
                                File file = fileBean.file;
                                try {
                                    // An IOException marks the move as failed; the remaining
                                    // items are still attempted.
                                    move(file, new File(_currentPath));
                                } catch (IOException e) {
                                    failed[0] = true;
                                }
                            }

                            // Dismissing the dialog, relisting and showing toasts must happen on
                            // the UI thread. The list is refreshed whether or not a move failed.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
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
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every tap shows the bar. A folder tap relists that folder, and showChangge updates
        // _currentPath along with the title.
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

    /**
     * Climbs to the parent until _currentPath is the root, where rootPath.contains(_currentPath)
     * is true, and then posts the event and closes. Example: root /r, viewing /r/a: back lists /r,
     * and a second back finishes.
     */
    private void onBack() {
        File f = new File(_currentPath);
        String parentPath = f.getParent();
        if (!rootPath.contains(_currentPath)) {
            showChangge(parentPath);
            if (parentPath.equals(Constants.pdf_path)) {
                llMovebuttom.setVisibility(View.GONE);
            }
        } else {
            EventBus.getDefault().post(new MyEvent(MyEvent.What.TO_PDF_NO_DEL_PDF, 0));
            finish();
        }

    }


    /**
     * Copy first, then delete. An IOException from copy skips the delete, leaving the source
     * intact.
     */
    public static void move(File resFile, File objFolderFile) throws IOException {
        copy(resFile, objFolderFile);
        delete(resFile);


    }


    /**
     * A missing resFile is ignored. A file is written as objFolderFile/name, overwriting any
     * same-named file. A folder is recreated under objFolderFile, and its children are copied into
     * it one by one. Example: /r/a with b.pdf into /r/t gives /r/t/a/b.pdf.
     */
    public static void copy(File resFile, File objFolderFile) throws IOException {
        if (resFile.exists()) {
            if (!objFolderFile.exists()) {
                objFolderFile.mkdirs();
            }
            if (resFile.isFile()) {
                File objFile = new File(objFolderFile.getPath() + File.separator
                        + resFile.getName());
                InputStream ins = new FileInputStream(resFile);
                FileOutputStream outs = new FileOutputStream(objFile);
                // Copies in 512 KiB chunks (524288 = 512 × 1024). A 1,200,000-byte file is read as
                // 524288, 524288 and 151424 bytes; only length bytes of each read are written.
                byte[] buffer = new byte[524288];
                int length;
                while ((length = ins.read(buffer)) != -1) {
                    outs.write(buffer, 0, length);
                }
                ins.close();
                outs.flush();
                outs.close();

            } else {
                String objFolder = objFolderFile.getPath() + File.separator
                        + resFile.getName();
                File _objFolderFile = new File(objFolder);
                _objFolderFile.mkdirs();
                File[] files = resFile.listFiles();
                for (File sf : files) {
                    copy(sf, new File(objFolder));
                }
            }
        }
    }


    /**
     * Recursive delete that empties a folder before removing it, since File.delete does not remove
     * a non-empty directory. A path that doesn't exist is ignored.
     */
    public static void delete(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else {
                File files[] = file.listFiles();
                for (File f : files) {
                    delete(f);
                }
                file.delete();
            }
        }
    }
}
