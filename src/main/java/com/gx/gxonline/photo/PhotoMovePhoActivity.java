/*
 * Lets the user pick a destination folder and move a set of already-chosen files into it. initData
 * reads the chosen files and a root path from the intent. showChangge then lists the subfolders of
 * the current path and hides any folder that is itself one of the chosen files. Tapping a row goes
 * down into that folder, and back climbs to the parent until the root is reached. The move button
 * copies each chosen entry into _currentPath and deletes the source on a worker thread, then
 * returns to the UI thread to refresh, report and close. Every path that closes the screen first
 * posts a TO_PHO_MOVE_PHO event.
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
import com.gx.gxonline.photo.adapter.MovePhoAdapter;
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

public class PhotoMovePhoActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @InjectView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @InjectView(R.id.tv_nav_title)
    TextView tvNavTitle;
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
    private MovePhoAdapter adapter;
    private File[] files;
    /**
     * Subfolders shown in the list. Handed to the adapter at creation and again through
     * setfiledata after each rebuild.
     */
    public ArrayList<FileBean> fileLists;
    /**
     * Folder currently shown and the target of a move. Updated by showChangge and by row taps.
     */
    public String _currentPath;
    /**
     * Files chosen before this screen opened. Used to hide them from the list and as the sources
     * of the move.
     */
    ArrayList<FileBean> chenckfilesList;
    /**
     * Top of navigation: back from here closes the screen, and here the title shows the fixed root
     * text.
     */
    public String rootPath;
    private ProgressDialog showDialog;

    @Override
    public int getLayoutId() {
        return R.layout.photo_move_activity;
    }

    /**
     * Order matters here: chenckfilesList, rootPath, fileLists and the adapter must all be set
     * before showChangge, which reads every one of them.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        chenckfilesList = (ArrayList<FileBean>) intent.getSerializableExtra("chenckfilesList");
        rootPath = intent.getStringExtra("rootPath");
        tvNavTitle.setText("移动图片");
        fileLists = new ArrayList<>();
        _currentPath = rootPath;
        adapter = new MovePhoAdapter(this, fileLists);
        lvMove.setAdapter(adapter);
        showChangge(_currentPath);
        lvMove.setOnItemClickListener(this);
    }


    /**
     * Rebuilds fileLists with only the subdirectories of path. It then drops entries whose
     * absolute path equals that of a chosen file, and sets _currentPath and the title. Example:
     * chosen /r/a, and path /r holds folders a and b plus the file c.jpg; the list ends as [b].
     */
    public void showChangge(String path) {


        files = new File(path).listFiles();
        fileLists.clear();
        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            if (f.isDirectory()) {
                fileLists.add(new FileBean(f));
            }
        }
        //去除掉已经在选中集合的数据
        ListIterator<FileBean> fileBeanListIterator = fileLists.listIterator();
        // Removal goes through the iterator so the list can shrink while it is walked. The inner
        // break stops at the first match.
        while (fileBeanListIterator.hasNext()) {
            FileBean next = fileBeanListIterator.next();
            File file = next.file;
            for (int i = 0; i < chenckfilesList.size(); i++) {
                FileBean fileBean = chenckfilesList.get(i);
                File checkedFile = fileBean.file;
                if (file.getAbsolutePath().equals(checkedFile.getAbsolutePath())) {
                    fileBeanListIterator.remove();
                    break;
                }

            }
        }
        _currentPath = path;
        // Below the root the title shows the folder's own name; at the root it shows the fixed
        // text.
        if (!rootPath.equals(path)) {
            File file = new File(path);
            String name = file.getName();
            tvNavTitle.setText(name);

        } else {
            tvNavTitle.setText("移动图片");
        }
        adapter.setfiledata(fileLists);
    }


    @OnClick({R.id.bt_move, R.id.bt_ios, R.id.iv_nav_back, R.id.ll_move})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                onBack();
                break;
            case R.id.bt_ios:
                EventBus.getDefault().post(new MyEvent(MyEvent.What.TO_PHO_MOVE_PHO, 0));
                finish();
                break;
            case R.id.ll_move:

                break;
            case R.id.bt_move:

                // Hides the bottom bar before the check. It comes back on the next row tap.
                llMovebuttom.setVisibility(View.GONE);
                // isNosame becomes false if any chosen file's parent equals the target, e.g.
                // moving /r/a/x.jpg while viewing /r/a. In that case nothing moves and only a
                // toast is shown.
                boolean isNosame = true;
                for (FileBean fileBean : chenckfilesList) {
                    File file = fileBean.file;
                    File externalStorageDirectory = file.getParentFile();
                    String absolutePath = externalStorageDirectory.getAbsolutePath();
                    if (_currentPath.equals(absolutePath)) {
                        isNosame = false;
                    }
                }
                if (isNosame) {
                    // Spinner that cannot be cancelled. It is dismissed on the UI thread after the
                    // worker loop ends.
                    showDialog = ProgressDialog.show(
                            this,
                            "",
                            "正在移动中...", true, false);

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // A one-element array, so the Runnable posted below can read a flag
                            // this loop changes; a plain captured local would have to stay
                            // unchanged.
                            final boolean[] failed = {false};
                            for (FileBean fileBean : chenckfilesList) {
                                File file = fileBean.file;
                                // A failed file is skipped and the rest still move; the toast
                                // reports a failure if any file could not be moved.
                                try {
                                    move(file, new File(_currentPath));
                                } catch (IOException e) {
                                    failed[0] = true;
                                }
                            }
                            // The dialog and views may only be touched on the main thread, so
                            // refresh, toast, event and finish are posted back to it.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showDialog.dismiss();
                                    showChangge(_currentPath);
                                    showToast(failed[0] ? "移动失败" : "移动成功");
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
        // Any row tap shows the bottom bar again. A directory entry becomes the current path and
        // its subfolders are listed.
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
     * Climbs one level while rootPath, as text, does not contain _currentPath; once it does, the
     * event is posted and the screen closes. Example: root /r and current /r/a gives
     * "/r".contains("/r/a") false, so /r is shown. From /r the next back closes. Arriving at
     * Constants.pho_path hides the bottom bar.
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
     * Copies first and deletes second, so if copy throws, delete is never reached and the source
     * stays in place.
     */
    public static void move(File resFile, File objFolderFile) throws IOException {

        copy(resFile, objFolderFile);
        delete(resFile);
    }

    /**
     * A file is written into objFolderFile under its own name. A directory is recreated there and
     * its children are copied by recursion. The target folder is created if absent, and a resFile
     * that does not exist is skipped without error.
     */
    public static void copy(File resFile, File objFolderFile) throws IOException {
        if (resFile.exists()) {
            if (!objFolderFile.exists()) {
                objFolderFile.mkdirs();
            }
            if (resFile.isFile()) {  //如果子文件是文件，则复制文件
                File objFile = new File(objFolderFile.getPath() + File.separator + resFile.getName());

                InputStream ins = new FileInputStream(resFile);
                FileOutputStream outs = new FileOutputStream(objFile);

                // 512 KB buffer. Each read's length is written until read returns -1 at end of
                // file.
                byte[] buffer = new byte[1024 * 512];
                int length;
                while ((length = ins.read(buffer)) != -1) {
                    outs.write(buffer, 0, length);
                }

                ins.close();
                outs.flush();
                outs.close();
            } else {  //如果子文件依然是文件夹，则创建新目录，递归复制
                String objFolder = objFolderFile.getPath() + File.separator + resFile.getName();
                File subFolderFile = new File(objFolder);
                subFolderFile.mkdirs();
                for (File sf : resFile.listFiles()) {
                    copy(sf, new File(objFolder));  //递归
                }
            }
        }
    }

    /**
     * Depth-first: children are removed before their directory, because File.delete only removes a
     * directory once it is empty.
     */
    public static void delete(File file) {
        if (file.exists()) {                    //判断文件是否存在
            if (file.isFile()) {                //判断是否是文件
                file.delete();                  //删除文件
            } else {                            //否则如果它是一个目录
                File[] files = file.listFiles(); //声明目录下所有的文件 files[];
                for (File file1 : files) {            // 遍历目录下所有的文件
                    delete(file1);            //递归
                }
                file.delete();                  //删除文件
            }
        }
    }

}
