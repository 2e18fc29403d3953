/*
 * Lets the user browse folders below a root path and move a set of selected files or folders into
 * the folder on screen. initData reads the selection and root from the intent and lists the root.
 * showChangge rebuilds the list for a path and stores it in _currentPath, which item taps and
 * onBack use to walk down and up. The move runs copy-then-delete on a worker thread and refreshes
 * on the UI thread. Leaving through cancel, back at the root, or a successful move posts a MyEvent
 * and finishes.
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
import com.gx.gxonline.photo.adapter.MoveAdapter;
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

public class PhotoMoveActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @InjectView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @InjectView(R.id.tv_nav_title)
    TextView tvNavTitle;
    private MoveAdapter adapter;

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
     * Items chosen for moving, read from the intent. showChangge hides them from the list, and the
     * move loop walks them in order.
     */
    ArrayList<FileBean> chenckfilesList;
    private ProgressDialog showDialog;
    private boolean isSame = false;

    @Override
    public int getLayoutId() {
        return R.layout.photo_move_activity;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        chenckfilesList = (ArrayList<FileBean>) intent.getSerializableExtra("chenckfilesList");
        rootPath = intent.getStringExtra("rootPath");
        fileLists = new ArrayList<>();
        _currentPath = rootPath;
        adapter = new MoveAdapter(this, fileLists);
        lvMove.setAdapter(adapter);
        showChangge(_currentPath);
        lvMove.setOnItemClickListener(this);
    }


    /**
     * Lists every child of path as a FileBean and drops any whose absolute path equals a selected
     * item's. It then records path in _currentPath and hands the list to the adapter. Example:
     * viewing /r with children a and b while a is selected leaves only b.
     */
    public void showChangge(String path) {
        files = new File(path).listFiles();
        fileLists.clear();
        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            fileLists.add(new FileBean(f));
        }
        // Hide the entries that are being moved, so they can't be chosen as target
        for (ListIterator<FileBean> fileBeanListIterator = fileLists.listIterator(); fileBeanListIterator.hasNext(); ) {
            FileBean next = fileBeanListIterator.next();
            File file = next.file;
            for (int i = 0; i < chenckfilesList.size(); i++) {
                FileBean fileBean = chenckfilesList.get(i);
                File file1 = fileBean.file;
                   if (file.getAbsolutePath().equals(file1.getAbsolutePath())) {
                        // Removing through the iterator avoids a ConcurrentModificationException.
                        // The break matters because a second remove on the same element without
                        // next would throw IllegalStateException.
                        fileBeanListIterator.remove();
                        break;
                    }
            }

        }
        // _currentPath is set after the rows are rebuilt, so the move target follows the folder
        // whose contents are on screen.
        _currentPath = path;
        adapter.setfiledata(fileLists);
    }

    @OnClick({R.id.iv_nav_back, R.id.bt_ios, R.id.bt_move, R.id.ll_move})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                onBack();
                break;
            case R.id.bt_ios:
                EventBus.getDefault().post(new MyEvent(MyEvent.What.TO_PHO_MOVE_PHO, 0));
                finish();
                break;
            case R.id.bt_move:
                llMovebuttom.setVisibility(View.GONE);
                // This local isSame starts true and turns false when any selected item already
                // sits directly in _currentPath; true means the move may proceed. Example: moving
                // /r/x/p.jpg while viewing /r/x makes it false and shows the same-folder toast.
                boolean isSame = true;
                for (FileBean fileBean : chenckfilesList) {
                    File file = fileBean.file;
                    if (_currentPath.equals(file.getParentFile().getAbsolutePath())) {
                        isSame = false;
                    }
                }
                if(isSame){
                    showDialog = ProgressDialog.show(this, "", "正在移动中...", true, false);
                    // File work runs on a new thread so large copies don't block the UI thread,
                    // while the non-cancelable dialog keeps the user waiting.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            boolean failed = false;
                            for (int i = 0; i < chenckfilesList.size(); i++) {
                                FileBean fileBean = chenckfilesList.get(i);
                                File file = fileBean.file;
                                try {
                                    // A failing item is skipped and the loop goes on with the
                                    // rest. Any failure is reported instead of the success toast.
                                    move(file, new File(_currentPath));
                                } catch (IOException e) {
                                    failed = true;
                                }
                            }
                            // The loop changes failed, so its final value is copied into a final
                            // local that the anonymous Runnable below can capture.
                            final boolean moveFailed = failed;

                            // Dialog, list and toast work must run on the UI thread. The list is
                            // refreshed even after a failure, so it shows what was moved.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showDialog.dismiss();
                                    showChangge(_currentPath);
                                    if (moveFailed) {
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
                }else {
                    showToast("不能移动到相同目录中");
                }
                break;
        }
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any tap shows the bar, but only a tap on a directory enters it; taps on files leave the
        // listing unchanged.
        llMovebuttom.setVisibility(View.VISIBLE);
        FileBean fileBean = fileLists.get(position);
        File file = fileBean.file;
        if (file.isDirectory()) {
            _currentPath = file.getAbsolutePath();
            showChangge(_currentPath);
        }
    }


    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Walks up one level per call until the root is reached, then posts the event and closes.
     * rootPath.contains(_currentPath) is true at the root, since a string contains itself.
     * Example: root /r, viewing /r/a/b: first back lists /r/a, second lists /r, third finishes.
     */
    private void onBack() {
        File f = new File(_currentPath);
        String parentPath = f.getParent();
        if (!rootPath.contains(_currentPath)) {
            showChangge(parentPath);
            if (parentPath.equals(Constants.pho_path)) {
                llMovebuttom.setVisibility(View.GONE);
            }
        } else {
            EventBus.getDefault().post(new MyEvent(MyEvent.What.TO_PHO_MOVE_PHO, 0));
            finish();
        }

    }


    /**
     * Copies resFile into objFolderFile, then deletes the source. If copy throws, delete is not
     * reached and the source stays where it was.
     */
    public static void move(File resFile, File objFolderFile) throws IOException {
        copy(resFile, objFolderFile);
        delete(resFile);

    }


    /**
     * Does nothing when resFile doesn't exist. A file is written to objFolderFile/name, replacing
     * any file of that name. A folder is recreated as objFolderFile/name, and each child is copied
     * into it recursively. Example: folder /r/a holding b.jpg copied into /r/t gives /r/t/a/b.jpg.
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
                // Data moves in 512 KiB chunks (524288 = 512 × 1024). A 1,200,000-byte file takes
                // reads of 524288, 524288 and 151424 bytes before read returns -1; only length
                // bytes of each are written.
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
     * Removes a file, or a folder depth-first. Children go first because File.delete does not
     * remove a non-empty directory. A path that doesn't exist is ignored.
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
