/*
 * Lists the folders and files under a root document directory in a grid, opens .pdf and .edc files
 * in other apps, creates numbered folders and deletes checked entries. showChangge is the main
 * refresh: it lists a directory, refills fileLists, passes it to the adapter and keeps the
 * returned array in files, which item clicks index by position. Selection lives both in the
 * adapter (currentCount, isSelected, ids) and in the host activity's bottom bar and camera button,
 * so the reset methods clear both. Commands from other screens arrive as EventBus events on the
 * main thread, registered in initData and unregistered in onDestroy.
 */
package com.gx.gxonline.photo.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.gx.gxonline.R;
import com.gx.gxonline.photo.MyEvent;
import com.gx.gxonline.photo.PhotoMainActivity;
import com.gx.gxonline.photo.adapter.Pdf_Adapter;
import com.gx.gxonline.photo.bean.FileBean;
import com.gx.gxonline.photo.utils.ApplicationInfoUtil;
import com.gx.gxonline.photo.utils.Constants;
import com.gx.gxonline.photo.utils.DateFileUtil;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.gx.gxonline.ui.fragment.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本地文档=》文件列表
 */
public class LocationPdfFragment extends BaseFragment implements Pdf_Adapter.OnCheckBoxListener {

    /**
     * The view fields below are filled by LocationPdfFragment$$ViewInjector.inject and set back to
     * null by its reset.
     */
    @InjectView(R.id.layout_file_back)
    LinearLayout layoutFileBack;
    @InjectView(R.id.gv_gridview)
    GridView gridView;
    @InjectView(R.id.bt_newfile)
    Button btNewfile;
    @InjectView(R.id.rl_gone)
    RelativeLayout rlGone;
    @InjectView(R.id.lv_listview)
    ListView lvListview;
    @InjectView(R.id.tv_file_name)
    TextView tv_file_name;
    @InjectView(R.id.ll_show_file)
    LinearLayout llShowFile;
    @InjectView(R.id.fl_error)
    FrameLayout flError;

    /**
     * Reused for the root directory in initUI and for the new-folder path in onClick.
     */
    private File file;
    private PhotoMainActivity activity;
    private FrameLayout ll_bottom_fl;
    private Button bT_camera;

    public static HashMap<Integer, Boolean> isSelected;
    public Pdf_Adapter adapter;
    /**
     * The same list object is passed to every Pdf_Adapter constructor and to setfiledata, and
     * showChangge clears and refills it in place.
     */
    private ArrayList<FileBean> fileLists;
    /**
     * The click listener indexes this array by grid position, and after each refresh it holds what
     * adapter.setfiledata returns, so its order must match the adapter's rows.
     */
    private File[] files;
    /**
     * Directory currently shown; initUI replaces it with the absolute form of the root, and folder
     * clicks, showChangge and setcurrentpath overwrite it.
     */
    public String _currentPath = Constants.pdf_path; //获取根路径

    @Override
    protected int getLayoutResource() {
        return R.layout.photo_location_pdf;
    }

    @Override
    protected void initUI() {
        file = new File(Constants.pdf_path);
        _currentPath = file.getAbsolutePath();
        //创建目录
        if (!file.exists()) {
            // mkdirs also creates missing parents; if creation fails, listFiles later returns null
            // and showChangge shows the error frame.
            file.mkdirs();
        }
    }

    @Override
    protected void initData() {
        //注册订阅者
        EventBus.getDefault().register(this);
        // The cast requires the host to be PhotoMainActivity, and the bottom bar and camera button
        // fetched next are kept for the selection handling.
        activity = (PhotoMainActivity) getActivity();
        //从主页面得到当前的栅格，还是列表
        int menu_type = activity.getMenu_type();
        ll_bottom_fl = activity.get_ll_bottom_fl();
        bT_camera = activity.get_bT_camera();
        fileLists = new ArrayList<>();

        gridView.setNumColumns(1);
        adapter = new Pdf_Adapter(getContext(), fileLists, this, R.layout.photo_item_icon_pdf);
        // menu_type 0 sets isfrom_menu_type false and 1 sets it true, while any other value leaves
        // the adapter's default.
        if (menu_type == 0) {
            adapter.isfrom_menu_type = false;
        } else if (menu_type == 1) {
            adapter.isfrom_menu_type = true;
        }
        // The adapter must be set before showChangge runs, because showChangge resets the
        // adapter's selection and hands it the new list.
        gridView.setAdapter(adapter);
        //显示
        showChangge(_currentPath);

        //添加物体点击监听
        gridView.setOnItemClickListener(itemClickListener);
        //长按事件
        gridView.setOnItemLongClickListener(onItemLongClickListener);

        //设置checkbox接口
        adapter.setOnCheckBoxListener(this);
    }

    @Override
    public void OnCheckBoxClick(int b) {
        // A positive b shows the bottom operation bar and the activity's choose text; otherwise
        // the bar is hidden and, once the activity's bar reads GONE, the camera button and default
        // text come back.
        if (b > 0) {
            ll_bottom_fl.setVisibility(View.VISIBLE);
            activity.showChoose();
        } else {
            ll_bottom_fl.setVisibility(View.GONE);
            //判断是否选择有文件
            if (activity.get_ll_bottom_fl().getVisibility() == View.GONE) {
                //提示已经选择几个文件
                activity.get_bT_camera().setVisibility(View.VISIBLE);
                activity.setDefaultChooseText();
            }
        }
    }


    @Override
    public void OnDoReNameListener(boolean isReName) {

    }

    @Override
    public void OnDoReMoveListener(boolean isReMove) {
        // On true, after a copy or move, clears both the multi-select count (0) and the
        // single-select marker (-1) in the adapter and redraws.
        if (isReMove) {
            //复制或移动完成，底部文件操作area隐藏，重新设置单选 多选变量
            ll_bottom_fl.setVisibility(View.GONE);
            bT_camera.setVisibility(View.VISIBLE);
            activity.setDefaultChooseText();
            adapter.currentCount = 0;
            adapter.currentItem = -1;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 新建后，判断文件创建成功与否
     */
    public boolean toCreateFileDir() {
        // Creates the next free numbered folder in the current directory and reports whether it
        // exists; the listing is not refreshed here.
        File fileDir = createFileDir(_currentPath);
        return fileDir.exists();

    }

    /**
     * 显示指定路径下的文件
     */
    public void showChangge(String path) {
        // Selection is cleared first, then the directory is listed and fileLists refilled, and
        // last the adapter's returned array replaces files so click positions map to the new rows.
        adapter.currentCount = 0;
        adapter.isSelected.clear();
        //判断是否是根目录
        if (path.equals(Constants.pdf_path)) {
            //是根目录，左上角取消显示
            layoutFileBack.setVisibility(View.GONE);
        } else {
            //是子目录，左上角改变图标显示
            layoutFileBack.setVisibility(View.VISIBLE);
        }
        File file = new File(path);
        //获取文件目录下的所有文件
        files = file.listFiles();
        // An empty folder (length 0) or an unreadable path (listFiles null) shows flError and
        // hides the grid, and fileLists ends empty.
        if (files != null && files.length > 0) {
            //如果文件数量 大于0
            flError.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        } else {
            flError.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }
        if (fileLists != null) {
            fileLists.clear();
        }
        if (files != null) {
            for (File f : files) {
                fileLists.add(new FileBean(f));
            }
        }
        _currentPath = path;
        // The title is set only for subfolders, so at the root the label keeps whatever text it
        // last had.
        if (!Constants.pdf_path.equals(path)) {
            File f = new File(path);
            String name = f.getName();
            tv_file_name.setText(name);
        }
        files = adapter.setfiledata(fileLists);
    }

    public void openPdfFileIntent(String path) {
        File file = new File(path);
        Uri getUri;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Chooses by suffix, case-sensitive, so report.PDF falls to the last branch; a .pdf that
        // does not exist is ignored without any message.
        if (path.endsWith(".pdf")) {
            //防止PDF显示不出来
            if (file.exists()) {
                if (Build.VERSION.SDK_INT >= 24) {
                    //创建URI
                    getUri = FileProvider.getUriForFile(getContext(), "com.gx.gxonline.fileProvider", file);
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    getUri = Uri.fromFile(file);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                }
                try {
                    // If no app can view PDFs, startActivity throws ActivityNotFoundException,
                    // which is caught here to show a toast.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(getUri, "application/pdf");
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getContext(), "没有安装PDF的应用程序", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (path.endsWith(".edc")) {
            //判断是否安装客户端
            if (ApplicationInfoUtil.isAppInstalled(getContext(), "com.kinsec.reader")) {
                // Only reached when the package check succeeds; otherwise the activity shows a
                // hint instead.
                startSign(path);
            } else {
                //提示文件签章
                activity.showHint();
            }
        } else {
            ShowToast.showToast(getContext(), "找不到打开该类型文件的应用");
        }
    }


    /**
     * 打开签章客户端
     */
    private void startSign(String filepath) {
        // Launches an explicit activity in the external client, passing the file path and this
        // app's package, activity and action names as extras; openPdfFileIntent calls this only
        // after checking that the package is installed.
        Intent intent = new Intent("android.intent.action.external1");
        String packageName = "com.kinsec.reader";
        String className = "com.kinsec.reader.OtherGrActivity";
        intent.setClassName(packageName, className);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("filepath", filepath);
        intent.putExtra("packagename", "com.gx.gxonline");
        intent.putExtra("classname", "com.gx.gxonline.photo.PhotoMainActivity");//在本应用中的Activity加包名
        intent.putExtra("actionname", "com.h3c.intent.ACTION_VIEW");
        intent.putExtra("yw_type", "XXZX");
        startActivity(intent);

    }

    /**
     * 按钮控制 显示gridview
     */
    public void showGridLayout() {
        //还原文件路径
        showChangge(_currentPath);
        // Relists through the old adapter first, then a new one-column adapter with the icon
        // layout replaces it over the already filled fileLists.
        gridView.setNumColumns(1);
        adapter = new Pdf_Adapter(getContext(), fileLists, this, R.layout.photo_item_icon_pdf);
        gridView.setAdapter(adapter);
        adapter.setOnCheckBoxListener(this);
    }

    /**
     * 列表的显示
     */
    public void setListLayout() {
        //还原文件路径
        showChangge(_currentPath);
        // Same sequence as showGridLayout but with three columns and the file item layout.
        gridView.setNumColumns(3);
        adapter = new Pdf_Adapter(getContext(), fileLists, this, R.layout.photo_file_item_pdf);
        gridView.setAdapter(adapter);
        adapter.setOnCheckBoxListener(this);
    }

    /**
     * Number placed in the name of a folder created with the new-file button.
     */
    private int i = 1;//新建文件的数量

    @OnClick({R.id.layout_file_back, R.id.bt_newfile})
    public void onClick(View view) {
        // Back hands control to the activity's onBack. New-file builds a name under the root from
        // this number and DateFileUtil.getdate(), creates it only if absent, and then shows the
        // grid and relists; if the name exists or mkdir fails, nothing changes.
        switch (view.getId()) {
            case R.id.layout_file_back:
                //得到当前activity主界面，用于回退
                PhotoMainActivity photoMainActivity = (PhotoMainActivity) getActivity();
                photoMainActivity.onBack();
                break;
            case R.id.bt_newfile:
                //是否存在新建文件
                file = new File(Constants.pdf_path + "/新文档(" + i + ")" + DateFileUtil.getdate());
                if (!file.exists()) {
                    boolean mkdir = file.mkdir();
                    if (mkdir) {
                        rlGone.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);
                        showChangge(_currentPath);
                    }
                }
                break;
        }
    }

    /**
     * 添加物体点击监听
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Works only while files is the array from the last refresh, so that position matches
            // the tapped row.
            File file = files[position];
            // A file is opened and the selection reset; a folder becomes the current path and is
            // listed, with the adapter's checks cleared first so they do not carry into the new
            // folder.
            if (file.isFile()) {
                openPdfFileIntent(file.getAbsolutePath());
                //设置更新数量
                activity.setDefaultChooseText();
                //其他变量的还原
                adapterRefresh();
            } else {
                //如果是文件夹继续显示文件，就应该把之前的删除
                adapter.isSelected.clear();
                adapter.ids = null;
                _currentPath = file.getAbsolutePath();
                activity.setDefaultChooseText();
                showChangge(_currentPath);
            }
            //判断设置是否隐藏
            activity.get_ll_bottom_fl().setVisibility(View.GONE);
            if (activity.get_ll_bottom_fl().getVisibility() == View.GONE) {
                //提示已经选择几个文件
                activity.get_bT_camera().setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    };


    /**
     * Position of the last long-pressed row, mirrored into the adapter with setCurrentItem; starts
     * at -1.
     */
    public int currentItem = -1;
    /**
     * 长按事件
     */
    AdapterView.OnItemLongClickListener onItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // The row's ll_pop container anchors the adapter's popup, and returning true consumes
            // the long press so the item click does not fire as well.
            LinearLayout llPop = (LinearLayout) view.findViewById(R.id.ll_pop);
            adapter.showPopu(llPop, position);
            currentItem = position;
            adapter.setCurrentItem(position);
            adapter.notifyDataSetChanged();
            return true;
        }
    };


    //接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(MyEvent event) {
        // Runs on the main thread because every branch touches views. Most events relist and clear
        // selection through reSettingData; DEL_PDF deletes the checked entries first,
        // TO_PDF_AND_PHO_RE jumps to the root, and the new-folder event creates the next numbered
        // folder and relists without clearing selection.
        switch (event.what) {
            case MyEvent.What.TO_PDF_NO_DEL_PDF: //删除
                reSettingData();
                break;
            case MyEvent.What.DEL_PDF: //删除
                delFile();
                break;
            case MyEvent.What.TO_PHO_MOVE_PHO: //重命名
                reSettingData();
                break;
            case MyEvent.What.TO_PDF_AND_PHO_RE:
                showChangge(Constants.pdf_path);//刷新
                break;
            case MyEvent.What.TO_PDF_NEW_FILE_FOR_PDF: //新建
                File fileDir = createFileDir(_currentPath);
                if (fileDir.exists()) {
                    reSettingData2();
                }
                break;
            case MyEvent.What.TO_PDF_REFRESH_PHO://复制或移动文件后重新设置参数
                reSettingData();
                break;
            case MyEvent.What.TO_PHO_PDF_OK://刷新当前页面
                reSettingData();
                break;
        }
    }

    /**
     * 文件的删除操作
     */
    public void delFile() {
        //删除文件
        //1.数据源删除
        ArrayList<FileBean> fileBeans = adapter.btnOperateList();
        if (fileBeans != null && fileBeans.size() > 0) {
            for (int i = 0; i < fileBeans.size(); i++) {
                FileBean fileBean = fileBeans.get(i);
                File file = fileBean.file;
                adapter.deleteDir(file);
                fileLists.remove(file);
            }
        }
        //刷新
        reSettingData();
    }


    /**
     * Unlike reSettingData, this leaves the adapter's selection state and the bottom bar
     * untouched.
     */
    public void reSettingData2() {
        //重新注入数据源，重新设置参数
        showChangge2(_currentPath);
    }

    /**
     * 刷新重新获取新的文件夹
     */
    public void showChangge2(String path) {
        //判断是否是根目录
        if (path.equals(Constants.pdf_path)) {
            //是根目录，左上角取消显示
            layoutFileBack.setVisibility(View.GONE);
        } else {
            //是子目录，左上角改变图标显示
            layoutFileBack.setVisibility(View.VISIBLE);
        }
        // Same listing steps as showChangge, but the adapter's count and checks are not cleared
        // first.
        File file = new File(path);
        //获取文件目录下的所有文件
        files = file.listFiles();
        if (files != null && files.length > 0) {
            //如果文件数量 大于0
            flError.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        } else {
            flError.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        }
        fileLists.clear();
        for (File f : files) {
            fileLists.add(new FileBean(f));
        }
        _currentPath = path;
        if (!Constants.pho_path.equals(path)) {
            File f = new File(path);
            String name = f.getName();
            tv_file_name.setText(name);
        }
        files = adapter.setfiledata(fileLists);
    }

    /**
     * 重新设置参数
     */
    public void reSettingData() {
        //重新注入数据源，重新设置参数
        showChangge(_currentPath);
        // After the relist, the adapter's count and checks are cleared again and ids dropped, and
        // then the bottom bar is hidden and the camera button restored.
        adapter.currentCount = 0;
        adapter.isSelected.clear();
        adapter.ids = null;
        //判断设置是否隐藏
        if (activity.get_ll_bottom_fl().getVisibility() == View.VISIBLE) {
            activity.get_ll_bottom_fl().setVisibility(View.GONE);
        }
        if (activity.get_ll_bottom_fl().getVisibility() == View.GONE) {
            //提示已经选择几个文件
            activity.get_bT_camera().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 某些变量的刷新
     */
    public void adapterRefresh() {
        // The same reset as the tail of reSettingData, without relisting; used after a file is
        // opened.
        adapter.currentCount = 0;
        adapter.isSelected.clear();
        adapter.ids = null;
        //判断设置是否隐藏
        if (activity.get_ll_bottom_fl().getVisibility() == View.VISIBLE) {
            activity.get_ll_bottom_fl().setVisibility(View.GONE);
        }
        if (activity.get_ll_bottom_fl().getVisibility() == View.GONE) {
            //提示已经选择几个文件
            activity.get_bT_camera().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 文件夹新建，按序号找到未被占用的名称
     */
    public File createFileDir(String _currentPath) {
        // The parameter shadows the field. It tries name(1), name(2) and so on, creating the first
        // that does not exist: with (1) and (2) present it creates (3). The loop also stops if
        // mkdirs fails, so callers check exists() on the result.
        int i = 1;
        File createFile;
        while (true) {
            createFile = new File(_currentPath + "/" + Constants.newfileName + "(" + i + ")");
            if (!createFile.exists()) {
                createFile.mkdirs();
                break;
            }
            i++;
        }
        return createFile;
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call in initData, so the bus stops holding this
        // fragment.
        super.onDestroy();
        //解注册订阅者
        EventBus.getDefault().unregister(this);
    }

    //设置当前路径
    public void setcurrentpath(String parent) {
        // Only stores the path; the grid changes on the next showChangge or reSettingData.
        _currentPath = parent;
    }
}
