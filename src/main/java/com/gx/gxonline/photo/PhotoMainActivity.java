/*
 * Hosts a two-tab file manager, with page 0 for local photos and page 1 for local PDFs, served
 * through MyPagerAdapter, and a shared bottom toolbar. The toolbar's actions (save to gallery,
 * move, delete, merge, share, sign and select all) act on whatever the current tab's adapter
 * reports as checked. Photos arrive from CameraActivity, from a multi-image picker, or through a
 * capture-then-3:4-crop path, and are recompressed and written under Constants.pho_path with
 * numbered names. Those flows report back through onActivityResult keyed by request code, and a
 * signed PDF comes back through onNewIntent. When launched with type 1 or 2, the PDF tab swaps the
 * toolbar for a yes/no bar that returns the checked files to the caller as FileModel entries.
 * Fields such as currentItem, chenckfilesList and the two fragment references are reassigned by
 * many handlers and read by later ones.
 */
package com.gx.gxonline.photo;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.m_frame.entity.Model.login.PersonalLoginResult;
import com.gx.gxonline.R;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.camera.activity.CameraActivity;
import com.gx.gxonline.camera.utils.SystemUtils;
import com.gx.gxonline.config.Type;
import com.gx.gxonline.entity.bean.FileModel;
import com.gx.gxonline.photo.Export.ExportFileActivity;
import com.gx.gxonline.photo.adapter.MyPagerAdapter;
import com.gx.gxonline.photo.bean.FileBean;
import com.gx.gxonline.photo.fragment.LocationPdfFragment;
import com.gx.gxonline.photo.fragment.LocationPhotoFragment;
import com.gx.gxonline.photo.fragment.OnLineFragment;
import com.gx.gxonline.photo.utils.AlertUtil;
import com.gx.gxonline.photo.utils.ApplicationInfoUtil;
import com.gx.gxonline.photo.utils.Constants;
import com.gx.gxonline.photo.utils.FileUtil;
import com.gx.gxonline.photo.utils.ImageUtils;
import com.gx.gxonline.ui.activity.BaseActivity;
import com.gx.gxonline.ui.activity.esignlogin.EsignIntroduceActivity;
import com.gx.gxonline.ui.activity.mine.setting.BasicInformationActivity;
import com.gx.gxonline.ui.customview.CustomViewPager;
import com.gx.gxonline.ui.customview.dialog.IsLoginDialog;
import com.gx.gxonline.ui.customview.toast.ShowToast;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Image;
import com.soundcloud.android.crop.Crop;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

/**
 * 拍照编辑首页
 */

public class PhotoMainActivity extends BaseActivity {

    /**
     * These ten fields are filled by inject in PhotoMainActivity$$ViewInjector and nulled again by
     * its reset, so they are only usable between those two calls.
     */
    @InjectView(R.id.ll_bottom)
    LinearLayout llBottom;
    @InjectView(R.id.indicator)
    TabLayout indicator;
    @InjectView(R.id.vp_photo)
    CustomViewPager viewPager;
    @InjectView(R.id.iv_nav_back)
    ImageView iv_nav_back;
    @InjectView(R.id.bT_camera)
    Button bT_camera;
    @InjectView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @InjectView(R.id.ll_right)
    LinearLayout llRight;
    @InjectView(R.id.tv_cover)
    TextView tv_cover;
    @InjectView(R.id.ll_bottom_fl)
    FrameLayout ll_bottom_fl;
    @InjectView(R.id.ll_bottom_yes)
    LinearLayout ll_bottom_yes;

    /**
     * Page list handed to MyPagerAdapter. Index 0 is the photo fragment and index 1 the PDF
     * fragment, and every tab-index branch and cast in this class relies on that order.
     */
    private List<Fragment> fragments;
    private MyPagerAdapter myPagerAdapter;
    /**
     * The position extra from the launching intent, copied unchanged into each FileModel that the
     * yes button returns.
     */
    private int position;
    private LocationPhotoFragment locationPhotoFragment;
    private LocationPdfFragment locationPdfFragment;
    private String[] strings;
    private   View contentView;
    /**
     * 使用照相机拍照获取图片
     */
    private static final int FROM_CAMERA = 3023;
    /**
     * 拖拽图片文字
     */
    private static final int TO_DRAG_A = 9378;
    /**
     * 图片裁剪
     */
    private static final int FROM_PHOTO_CROP = 3;
    /**
     * 从相册选择器
     */
    private static final int FROM_IMAGE_MAP = 120;
    /**
     * Request code for the storage permission asked by the camera button.
     * onRequestPermissionsResult forwards every answer to AndPermission, whose listener here
     * reacts only to code 100.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE2 =9527 ;
    private File file;
    private Bitmap photo;
    private File tempFile;
    private File newDir;

    private View choose_bottom, choose_YES_NO_bottom;
    /**
     * Holds the last checked list fetched from a fragment adapter. The sign branch leaves it
     * holding the PDF being signed, and onNewIntent reads its first entry to reopen that file's
     * folder.
     */
    private ArrayList<FileBean> chenckfilesList;
    private ArrayList<String> mSelectPath = new ArrayList<>();
    private File phofile;
    private TextView tv_checkAll;
    private TextView tv_de_checkAll;
    /**
     * Tab index stored by showChoose when the toolbar opens, and by savaToPicMap.
     * tv_onClickListener branches on this stored value, not on the live pager position.
     */
    private int currentItem;
    private String currentPath;
    private File pdffile;
    private TextView tv_save, tv_sign, tv_move, tv_put, tv_del;
    private TextView btn_share;
    private Button bt_yes, bt_no;
    private IsLoginDialog loginDialog;
    /**
     * Whether the external signing app is installed. A background thread in initGetInstall sets it
     * first, and the sign button recomputes it on the main thread on every tap.
     */
    private boolean res;
    private File saveFile;
    File firstfile;
    File firstpdffile;
    private String names;
    private String suffix = ".jpg";
    private PopupWindow popupWindow;
    /**
     * Launch mode copied from the type extra. With 0, the normal toolbar is used and
     * setDefaultChooseText may reset the select-all label; with 1 or 2, the PDF tab shows the
     * yes/no bar in openChoose.
     */
    private int type = 0;
    private ProgressDialog showDialog;
    public void setTv_nav_title(String string) {
        tv_nav_title.setText(string);
    }
    /**
     * A single Toast shared by every instance and both static helpers. A new message replaces the
     * text of the toast already on screen instead of queuing behind it.
     */
    private static Toast toast;
    private Image image;
    /**
     * Cleared when any checked item in the merge action is a folder, which keeps DragPhoActivity
     * from starting.
     */
    private boolean canMakeMaterial;
    /**
     * API level from SystemUtils, compared with 21 to choose between window dimming and the
     * tv_cover overlay while the title popup is open.
     */
    private int sdkVersion;
    private int fromtype;

    /**
     * The type_menu extra. It is also placed in the OnLineFragment arguments in initFragment and
     * exposed through getMenu_type.
     */
    private int menu_type=0;
    @Override
    public int getLayoutId() {
        return R.layout.photo_edit_home;
    }

    public LinearLayout get_llBottom() {
        return llBottom;
    }
    public FrameLayout get_ll_bottom_fl() {
        return ll_bottom_fl;
    }
    public Button get_bT_camera(){
        return bT_camera;
    }

    public int getMenu_type() {
        return menu_type;
    }

    /**
     * Setup runs in dependency order. Extras are read first because initFragment copies type,
     * menu_type and position. The fragments must exist before MyPagerAdapter is built. initchoose1
     * and initchoose2 must bind the toolbar views before any handler or setDefaultChooseText
     * touches them. The storage folders are created up front so later saves and listings find
     * them.
     */
    @Override
    public void initData() {
        //对操作系统版本进行判断，5.0以下，采用蒙版的特殊效果
        sdkVersion = SystemUtils.getSdkVersion();
        //对弹出框背景付蒙版处理
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        Intent intent = getIntent();
        // Both extras default to 0 when absent, which means the photo page and the normal toolbar.
        fromtype  = intent.getIntExtra("type", 0);
        menu_type=intent.getIntExtra("type_menu",0);
        type = fromtype;
        //清空相册数据
        position = intent.getIntExtra("position", 0);
        cleanGridle();
        setTv_nav_title("扫描材料");
        //初始化Fragment
        initFragment();
        //创建文件夹
        creatFile();
        creatFile2();
        //工具栏
        initchoose1();
        initchoose2();
        //检查E手签是否安装
        initGetInstall();
        //底部弹出整体布局gone
        ll_bottom_fl.setVisibility(View.GONE);
        // Tab titles go to MyPagerAdapter together with the fragments. setupWithViewPager then
        // creates one TabLayout tab per adapter page and keeps tab and page selection in step.
        strings = getResources().getStringArray(R.array.photo_indicate);
        myPagerAdapter = new MyPagerAdapter(fragments, strings, getSupportFragmentManager());
        viewPager.setAdapter(myPagerAdapter);
        indicator.setTabMode(TabLayout.MODE_FIXED);
        indicator.setupWithViewPager(viewPager);
        indicator.setBackgroundColor(Color.WHITE);
        indicator.setSelectedTabIndicatorHeight(4);
        indicator.setTabTextColors(Color.GRAY, getResources().getColor(R.color.mainbgcolor));
        //设置viewPager展示的页面
        if (type == 0) {
            // The type extra picks the starting page: 0 asks for photos, 1 for PDFs and 2 for page
            // 2. Any other value leaves the pager on its default page.
            viewPager.setCurrentItem(0);
        } else if (type == 1) {
            viewPager.setCurrentItem(1);
        } else if (type == 2) {
            viewPager.setCurrentItem(2);
        }

        //拍照按钮监听
        bT_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断权限写入权限是否开启
                if (ContextCompat.checkSelfPermission(PhotoMainActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Without storage write access, this tap only shows the system prompt. The
                    // answer goes through onRequestPermissionsResult to AndPermission, and nothing
                    // here starts the camera for this request code.
                    ActivityCompat.requestPermissions(PhotoMainActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_CALL_PHONE2);
                } else {
                    // Even with storage granted, getPictureFormCamera still checks the camera
                    // permission on its own.
                    getPictureFormCamera();
                }
            }
        });

        // Changing tabs drops any selection. The toolbar hides, the camera button returns, the
        // select-all label resets, and the adapter of the page now shown has its isSelected map,
        // ids and currentCount cleared before it redraws.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
               //滑动页面回到初始状态
                ll_bottom_fl.setVisibility(View.GONE);
                PhotoMainActivity.this.get_bT_camera().setVisibility(View.VISIBLE);
                setDefaultChooseText();
                // Pages 0 and 1 use different fragment classes, so each branch casts to its own
                // type. Any other position only gets the toolbar reset above.
                if(position==0){
                    locationPhotoFragment = (LocationPhotoFragment) getFragment(position);
                    locationPhotoFragment.adapter.isSelected.clear();
                    locationPhotoFragment.adapter.ids=null;
                    locationPhotoFragment.adapter.currentCount=0;
                    locationPhotoFragment.adapter.notifyDataSetChanged();
                }else if(position==1){
                    locationPdfFragment = (LocationPdfFragment) getFragment(position);
                    locationPdfFragment.adapter.isSelected.clear();
                    locationPdfFragment.adapter.ids=null;
                    locationPdfFragment.adapter.currentCount=0;
                    locationPdfFragment.adapter.notifyDataSetChanged();
                }



            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }



    /**
     * 检查E手签是否安装
     */
    private void initGetInstall() {
        // The package lookup runs off the main thread, and res reads false until this thread has
        // written it.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                res = ApplicationInfoUtil.isAppInstalled(PhotoMainActivity.this, "com.kinsec.reader");
            }
        });
        thread.start();
    }

    private void initchoose2() {
        bt_yes = (Button) findViewById(R.id.btn_yes);
        bt_no = (Button) findViewById(R.id.btn_no);
    }

    /**
     * Binds the toolbar views by id from the activity layout. initchoose_bottom attaches listeners
     * to them and setDefaultChooseText writes to tv_checkAll, so this must run first.
     */
    private void initchoose1() {
        tv_save = (TextView) findViewById(R.id.btn_b);
        tv_sign = (TextView) findViewById(R.id.btn_e);
        tv_move = (TextView) findViewById(R.id.btn_y);
        tv_del = (TextView) findViewById(R.id.btn_s);
        tv_put = (TextView) findViewById(R.id.btn_p);
        tv_checkAll = (TextView) findViewById(R.id.btn_q);
        tv_de_checkAll = (TextView) findViewById(R.id.btn_f);
        btn_share = (TextView) findViewById(R.id.btn_share);
    }

    /**
     * 清空图片内存和硬盘缓存
     */
    public void cleanGridle() {
        Glide.get(this).clearMemory();//清理内存缓存  可以在UI主线程中进行
        new Thread(new Runnable() {//清理磁盘缓存需要在子线程中执行
            @Override
            public void run() {
                Glide.get(PhotoMainActivity.this).clearDiskCache();
            }
        }).start();
    }
    /**
     * Creates the PDF root folder, including any missing parents, only when external storage is
     * mounted. Otherwise it shows a toast and pdffile stays null.
     */
    private void creatFile2() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            pdffile = new File(Constants.pdf_path);
            if (!pdffile.exists()) {
                //判断是否存在PDF_PATH
                pdffile.mkdirs();
            }
        } else {
            showToast("创建失败,请检查权限");
        }
    }

    /**
     * Same as creatFile2 for the photo root. phofile stays null when storage is not mounted.
     */
    private void creatFile() {
        //判断SD卡是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            phofile = new File(Constants.pho_path);
            if (!phofile.exists()) {
                //判断是否存在PHO_PATH
                phofile.mkdirs();
            }
        } else {
            showToast("创建失败,请检查权限");
        }
    }

    /**
     * 设置Fragment数据源
     */
    private void initFragment() {
        OnLineFragment itemFram = new OnLineFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        //面板类型  归类文件类型
        bundle.putInt("type_menu",menu_type);
        bundle.putInt("type_TWO",996);
        bundle.putInt("position",position);
        itemFram.setArguments(bundle);
        // Only two pages are registered, so fragments holds exactly the photo and PDF fragments in
        // that order.
        fragments = new ArrayList<>();
        //本地图片界面
        fragments.add(new LocationPhotoFragment());
        //本地pdf界面
        fragments.add(new LocationPdfFragment());
    }

    /**
     * Sets the window's alpha: 0.7f while the title popup is open on API 21 and later, and 1.0f
     * again on dismiss. FLAG_DIM_BEHIND is added again on every call, which has no effect once it
     * is set.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lp.alpha = bgAlpha;  //0.0-1.0
        getWindow().setAttributes(lp);
    }


    /**
     * Back finishes the activity and then calls removeActivity. The right title area inflates a
     * new popup from photo_title_pop on every tap, dims what lies behind it, and shows only the
     * entries that apply to the current tab. All popup entries share onClickListener, which
     * branches on view id.
     */
    @OnClick({R.id.iv_nav_back, R.id.ll_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_nav_back:
                finish();
                removeActivity();
                break;
            case R.id.ll_right:
                int currentItem = getCurrentItem();
                //显示标题更多的操作
                switch (currentItem) {
                    case 0:
                        // These assignments only refresh the fragment fields. The popup handlers
                        // fetch their fragment again when an entry is tapped.
                        locationPhotoFragment = (LocationPhotoFragment) getFragment(currentItem);
                        break;
                    case 1:
                        locationPdfFragment = (LocationPdfFragment) getFragment(currentItem);
                        break;
                }
                LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                contentView = mLayoutInflater.inflate(R.layout.photo_title_pop, null);
                popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //获取焦点
                popupWindow.setFocusable(true);
                //点击外部popueWindow消失
                popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                //popupWindow相对于 title_more的位置
                popupWindow.showAsDropDown(view, 0, -SystemUtils.px2dp(this,40));
                // On API 21 and later the window alpha is lowered. Older versions show the
                // tv_cover overlay instead, and the dismiss listener below undoes whichever effect
                // was applied.
                if (sdkVersion >= 21) {
                    backgroundAlpha(0.7f);
                } else {
                    if (tv_cover.getVisibility() == View.GONE) {
                        tv_cover.setVisibility(View.VISIBLE);
                    }
                }
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    //在dismiss中恢复透明度
                    public void onDismiss() {
                        if (sdkVersion >= 21) {
                            backgroundAlpha(1.0f);
                        } else {
                            if (tv_cover.getVisibility() == View.VISIBLE) {
                                tv_cover.setVisibility(View.GONE);
                            }
                        }
                    }
                });
                LinearLayout ll_new = (LinearLayout) contentView.findViewById(R.id.ll_new);
                LinearLayout ll_import_pho = (LinearLayout) contentView.findViewById(R.id.ll_import_pho);
                LinearLayout ll_list = (LinearLayout) contentView.findViewById(R.id.ll_list);
                LinearLayout ll_thumb = (LinearLayout) contentView.findViewById(R.id.ll_thumb);
                LinearLayout ll_export_file = (LinearLayout) contentView.findViewById(R.id.ll_export_file);
                // Batch photo import is offered only on page 0 and file export only on page 1. New
                // folder, grid and list are offered on both pages.
                if (getCurrentItem() != 0) {
                    //隐藏图片批量入口
                    ll_import_pho.setVisibility(View.GONE);
                } else {
                    ll_import_pho.setVisibility(View.VISIBLE);
                }
                if (getCurrentItem() != 1) {
                  //将文件导出
                  ll_export_file.setVisibility(View.GONE);
                } else {
                    ll_export_file.setVisibility(View.VISIBLE);
                }
                //监听事件
                ll_new.setOnClickListener(onClickListener);
                ll_import_pho.setOnClickListener(onClickListener);
                ll_list.setOnClickListener(onClickListener);
                ll_thumb.setOnClickListener(onClickListener);
                ll_export_file.setOnClickListener(onClickListener);
                break;
        }
    }

    String SDPATH;

    /**
     * Returns the external storage root, also cached in SDPATH, or an empty string when storage is
     * not mounted. startCamera checks the mount state itself before calling this.
     */
    private String getSdpath() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            SDPATH = Environment.getExternalStorageDirectory().getAbsolutePath();
            return SDPATH;
        } else {
            return "";
        }
    }

    /**
     * 调用照相机拍照
     */
    private void getPictureFormCamera() {
        // If the camera is already allowed, the custom camera starts at once. Otherwise
        // AndPermission asks for the camera and both storage permissions under request code 100,
        // showing rationaleListener's dialog when a rationale is due. permissionListener.onSucceed
        // then starts the camera once access is granted.
        if (AndPermission.hasPermission(PhotoMainActivity.this, Manifest.permission.CAMERA)) {
            startNewCamera();
        } else {
            AndPermission.with(PhotoMainActivity.this)
                    .requestCode(100)
                    .rationale(rationaleListener)
                    .permission(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    .send();
        }
    }

    /**
     * On the photo tab the camera saves into the folder that fragment is showing; from any other
     * tab it saves into the photo root. The path travels as the Constants.currentPath extra, and
     * request code 10000 brings the saved path back to onActivityResult.
     */
    private void startNewCamera() {
        int currentItem = getCurrentItem();
        Intent intent;
        if (currentItem==0){
            locationPhotoFragment = (LocationPhotoFragment) getFragment(currentItem);
            currentPath = locationPhotoFragment.get_currentPath();
            intent = new Intent(this, CameraActivity.class);
            intent.putExtra(Constants.currentPath, currentPath);
        }else{
            intent = new Intent(this, CameraActivity.class);
            intent.putExtra(Constants.currentPath, Constants.pho_path);
        }
        startActivityForResult(intent, 10000);

    }

    /**
     * When storage is mounted, asks the system camera to write its capture to temp.jpg in the
     * storage root. The FROM_CAMERA result branch crops data.getData() when an intent comes back
     * and tempFile otherwise.
     */
    private void startCamera() {
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            tempFile = new File(getSdpath(), "/temp.jpg");
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(takePhotoIntent, FROM_CAMERA);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Every permission answer is forwarded to AndPermission, which reports to permissionListener.
     * That listener starts the camera only for request code 100.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
    }

    /**
     * Gets the page instance from MyPagerAdapter rather than from the fragments list. Callers cast
     * it by index, so index 0 must stay a LocationPhotoFragment and index 1 a LocationPdfFragment.
     */
    private Fragment getFragment(int i) {
        Fragment fragment = myPagerAdapter.getFragment(i);
        return fragment;
    }

    private int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    /**
     * Opens the selection toolbar. It stores the live tab in currentItem, which the toolbar
     * handlers read later, and refreshes the matching fragment field. Tabs other than 0 and 1 open
     * nothing.
     */
    public void showChoose() {
        currentItem = getCurrentItem();
        switch (currentItem) {
            case 0:
                locationPhotoFragment = (LocationPhotoFragment) getFragment(currentItem);
                openChoose();
                break;
            case 1:
                locationPdfFragment = (LocationPdfFragment) getFragment(currentItem);
                openChoose();
                break;
            default:
                break;

        }
    }

    /**
     * Hides the camera button and then picks the bottom bar. In type 1 or 2 on the PDF tab, the
     * yes/no bar hands a selection back to the caller. In every other case the action toolbar is
     * shown and set up for the tab.
     */
    private void openChoose() {
        //选择按钮隐藏
        bT_camera.setVisibility(View.GONE);
        if ((type == 1 || type == 2) && currentItem == 1) {
            locationPdfFragment = (LocationPdfFragment) getFragment(currentItem);
            showYes_No();
        } else {
            ll_bottom_yes.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
            initchoose_bottom();
        }

    }

    private void showYes_No() {
        ll_bottom_yes.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.GONE);
        initchoose_bottom2();
    }

    /**
     * Both buttons share YseAndNo_onClickListener, which tells them apart by id.
     */
    private void initchoose_bottom2() {
        bt_yes.setOnClickListener(YseAndNo_onClickListener);
        bt_no.setOnClickListener(YseAndNo_onClickListener);
    }

    public static interface OnPhoListener {
        public void OnPhoClick(ArrayList<FileBean> fileBeen);
    }

    public void setOnPhoListener(OnPhoListener onPhoListener) {
        this.onPhoListener = onPhoListener;
    }

    public PhotoMainActivity.OnPhoListener onPhoListener;


    /**
     * Tab 1 shows share and hides save and merge, and tab 0 does the reverse. Move, delete and the
     * two select-all views keep their layout visibility. All eight views share tv_onClickListener,
     * which branches on view id and on the currentItem field.
     */
    private void initchoose_bottom() {
        if (currentItem == 1) {
            if (res) {
                tv_sign.setVisibility(View.GONE);
            } else {
                tv_sign.setVisibility(View.GONE);
            }
            tv_save.setVisibility(View.GONE);
            tv_put.setVisibility(View.GONE);
            btn_share.setVisibility(View.VISIBLE);
        } else if (currentItem == 0) {
            tv_sign.setVisibility(View.GONE);
            tv_save.setVisibility(View.VISIBLE);
            tv_put.setVisibility(View.VISIBLE);
            btn_share.setVisibility(View.GONE);
        }
        tv_save.setOnClickListener(tv_onClickListener);
        tv_sign.setOnClickListener(tv_onClickListener);
        tv_move.setOnClickListener(tv_onClickListener);
        tv_del.setOnClickListener(tv_onClickListener);
        tv_put.setOnClickListener(tv_onClickListener);
        tv_checkAll.setOnClickListener(tv_onClickListener);
        tv_de_checkAll.setOnClickListener(tv_onClickListener);
        btn_share.setOnClickListener(tv_onClickListener);
    }

    /**
     * Select-all toggle state. 0 means the next tap checks everything, and CHOOSE_DE_CHECKALL
     * (221) means it unchecks everything; setDefaultChooseText returns the state to 0.
     */
    public int choose_checkall_type = 0;
    public final int CHOOSE_DE_CHECKALL = 221;
    /**
     * Request code for the share chooser. onActivityResult handles it only when the result is not
     * RESULT_OK.
     */
    public final int SHARE_REQUEST_CODE = 985;

    /**
     * Resets the select-all label and state only in type 0. In types 1 and 2, the label and
     * choose_checkall_type keep their last values.
     */
    public void setDefaultChooseText() {
        if (type == 0) {
            tv_checkAll.setText("全选");
            choose_checkall_type = 0;
        }
    }

    /**
     * Of the two listeners passed to AlertUtil, one only closes the dialog and the other also
     * opens EsignIntroduceActivity.
     */
    public void showHint() {
        AlertUtil.judgeAlertDialog(this, "温馨提示", "您还未安装E手签是否跳转下载页面?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(EsignIntroduceActivity.class);
                dialog.cancel();
            }
        });

    }

    /**
     * Starts the external signing app's activity by explicit class name in a new task. The extras
     * carry the file to sign, a save path from FileUtil.getNewEDCPath, and this app's package,
     * this class and an action string for the way back. onNewIntent compares the incoming action
     * with that same literal, so the two strings must stay equal. Name, certificate number and
     * phone come from the logged-in user.
     */
    private void startSign(String absolutePath, String user_name, String user_certificate_number, String user_mobile_phone) {

        Intent intent = new Intent("android.intent.action.external1");
        intent.setClassName("com.kinsec.reader", "com.kinsec.reader.OtherGrActivity");

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("filepath", absolutePath);                   //要签名文件 路径
        intent.putExtra("savepath", FileUtil.getNewEDCPath(new File(absolutePath)));                    //签名后保存路径

        intent.putExtra("flag", "PTE");                                  //签名方式

        intent.putExtra("packagename", "com.gx.gxonline");                             //签名后调用方的包名
        intent.putExtra("classname", "com.gx.gxonline.photo.PhotoMainActivity");             //签名后调用方的类名
        intent.putExtra("actionname", "com.h3c.intent.ACTION_VIEW");      //签名后回到显示文件界面的ACTION
        intent.putExtra("yw_type", "XXZX");

        intent.putExtra("name", user_name);                             //姓名
        intent.putExtra("id", user_certificate_number);                             //身份证
        intent.putExtra("tel", user_mobile_phone);                     //电话号码
        intent.putExtra("signdata","");
        intent.putExtra("extend1","");
        intent.putExtra("extend2","");

        startActivity(intent);

    }


    /**
     * Shared by move and export. With at least one checked item it closes the toolbar and resets
     * the selection of the fragment chosen by the currentItem field. It then starts targetClass
     * with the list and rootPath. A null or empty list only shows hint. The list goes in as a
     * Serializable extra, so its elements must be Serializable.
     */
    private void toMoveActivity(ArrayList<FileBean> chenckfilesList, String rootPath, Class<?> targetClass, String hint) {
        if (chenckfilesList != null && chenckfilesList.size() > 0) {
            //当前页面隐藏二级菜单
            ll_bottom_fl.setVisibility(View.GONE);
            bT_camera.setVisibility(View.VISIBLE);
            //回到原始显示
            if (currentItem == 0) {
                locationPhotoFragment.reSettingData();
            } else if (currentItem == 1) {
                locationPdfFragment.reSettingData();
            }
            Intent intent = new Intent(getApplicationContext(), targetClass);
            intent.putExtra("chenckfilesList", chenckfilesList);
            intent.putExtra("rootPath", rootPath);
            startActivity(intent);
        } else {
            showMiddleToast(this, hint);
        }
    }

    /**
     * Loads the image at file into an iText Image, centres it, and scales it to getPercent2 plus
     * one percent. Only the width affects the scale: a 1000-wide image gives 45, so it is scaled
     * to 46 percent.
     */
    private void settingImage() throws BadElementException, IOException {
        image = Image.getInstance(file.getAbsolutePath());
        float heigth = image.getHeight();
        float width = image.getWidth();
        int percent = getPercent2(heigth, width);
        image.setAlignment(Image.MIDDLE);
        image.scalePercent(percent + 1);
    }

    /**
     * Returns round(500 / w * 90), and h is not read. For example, w = 1000 gives 45 and w = 750
     * gives 60. A w of 0 makes the float division infinite, and Math.round of positive infinity
     * gives Integer.MAX_VALUE.
     */
    public static int getPercent2(float h, float w) {
        int p = 0;
        float p2 = 0.0f;
        p2 = 500.0f / w * 90.0f;
        p = Math.round(p2);
        return p;
    }

    // 删除
    private void doDeletefile() {
        // Delete on the photo tab. One listener only clears the selection through reSettingData.
        // The other first calls delFile, which needs the selection still in place, and then clears
        // it.
        AlertUtil.judgeAlertDialog(this, "温馨提示", "确定要删除吗?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                locationPhotoFragment.reSettingData();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                locationPhotoFragment.delFile();
                locationPhotoFragment.reSettingData();
            }
        });
    }

    /**
     * 删除文件
     */
    private void doDeletefile2() {
        // Same as doDeletefile for the PDF fragment. setDefaultChooseText runs as soon as
        // judgeAlertDialog returns, whatever the user later answers.
        AlertUtil.judgeAlertDialog(this, "温馨提示", "确定要删除吗?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                locationPdfFragment.reSettingData();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                    locationPdfFragment.delFile();
                    locationPdfFragment.reSettingData();
            }
        });
        setDefaultChooseText();
    }

    /**
     * 保存选中的图片到系统图库
     */
    private void savaToPicMap() {
        // Acts only on tab 0. Each checked file is registered with the gallery through
        // ImageUtils.galleryAddPic. A checked folder adds every image getFileList finds under it,
        // and a folder with no entries only shows a toast. The success toast and adapterRefresh
        // repeat once for every image.
        currentItem = getCurrentItem();
        if (currentItem == 0) {
            locationPhotoFragment = (LocationPhotoFragment) getFragment(0);
            chenckfilesList = locationPhotoFragment.adapter.btnOperateList();
            if (chenckfilesList != null && chenckfilesList.size() > 0) {
                for (int i = 0; i < chenckfilesList.size(); i++) {
                    FileBean fileBean = chenckfilesList.get(i);
                    File file = fileBean.file;
                    if (file.isDirectory()) {
                        File[] files = file.listFiles();
                        if (files.length > 0) {
                            List<File> fileList = getFileList(file);
                            for (File f : fileList) {
                                ImageUtils.galleryAddPic(this, f.getAbsolutePath());
                                ShowToast.showAnimSuccessToast(this, "保存成功");
                                locationPhotoFragment.adapterRefresh();
                            }
                        } else {
                            showMiddleToast(this, "当前文件夹没有图片");
                        }
                    } else {
                        ImageUtils.galleryAddPic(this, file.getAbsolutePath());
                        ShowToast.showAnimSuccessToast(this, "保存成功");
                        locationPhotoFragment.adapterRefresh();
                    }
                }
            } else {
                showMiddleToast(this, "请选择需要保存的图片");
            }
        }
    }

    private List<File> filelist = new ArrayList<File>();

    /**
     * Walks the folder depth first, descending into every subfolder. It appends each file whose
     * name ends in jpg, png, .jpeg or .bmp to the filelist field and returns that field. A folder
     * that cannot be listed gives a null array and adds nothing.
     */
    private List<File> getFileList(File file) {
        //递归获取文件夹里面子文件的集合，并把路径找出来
        File[] fs = file.listFiles();
        if (fs != null) {
            for (int i = 0; i < fs.length; i++) {
                String name = fs[i].getName();
                if (fs[i].isDirectory()) {
                    getFileList(fs[i]);
                } else {
                    if (name.endsWith("jpg") || name.endsWith("png") || name.endsWith(".jpeg") || name.endsWith(".bmp")) {
                        filelist.add(fs[i]);
                    }
                }
            }
        }
        return filelist;
    }

    /**
     * Starts the crop screen for source with aspect x:y, writing into a file named cropped in the
     * app cache directory. handleCrop later locates it through Crop.getOutput.
     */
    private void beginCrop(Uri source, int x, int y) {
        Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));

        Crop.of(source, destination).withAspect(x, y).start(this);
    }

    /**
     * 裁剪结果处理
     *
     * @param resultCode
     * @param result
     */
    private void handleCrop(int resultCode, Intent result) {
        // On success, the cropped file is downscaled by getCompressBitmap and saved as JPEG
        // quality 30 under the next free number in the folder from getphoFile. The photo tab is
        // then shown at the photo root. Crop.RESULT_ERROR shows the library's error message, and
        // any other code does nothing.
        if (resultCode == RESULT_OK) {
            Uri uri = Crop.getOutput(result);
            String imgPath = uri.getPath();
            photo = getCompressBitmap(imgPath);
            File fileDir = getphoFile(Constants.pho_path);
            getCurrentItem();
            // For example, in an empty folder this yields 01.jpg, and with 01.jpg present it
            // yields 02.jpg.
            String newPhoPath = getNewPhoPath(fileDir, suffix);
            File saveFile = new File(newPhoPath);
            try {
                out = new FileOutputStream(saveFile);
                photo.compress(Bitmap.CompressFormat.JPEG, 30, out);
                viewPager.setCurrentItem(0);
                LocationPhotoFragment locationPhotoFragment = (LocationPhotoFragment) getFragment(viewPager.getCurrentItem());
                locationPhotoFragment.showChangge(Constants.pho_path);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ShowToast.showAnimSuccessToast(this, "保存相片成功至" + fileDir.getName());
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    FileOutputStream out = null;

    /**
     * Probes f/01 plus s, then f/02 plus s, and so on until a path does not exist. It returns that
     * path without creating the file. With 01.jpg and 02.jpg present and s equal to .jpg, it
     * returns f/03.jpg; after 09 the next candidate is 10.
     */
    public String getNewPhoPath(File f, String s) {
        String dir;
        String newPhoPath;
        boolean exists1;
        int num1 = 1;
        do {
            dir = f.getAbsolutePath();
            newPhoPath = dir + "/" + getNewName(num1) + s;
            File file = new File(newPhoPath);
            exists1 = file.exists();
            if (exists1) {
                num1++;
            } else {
                break;
            }
        } while (true);
        return newPhoPath;
    }

    /**
     * Same probing as getNewPhoPath with the suffix fixed to .pdf, so with 01.pdf present it
     * returns f/02.pdf.
     */
    public String getNewPdfPath(File f) {
        String dir;
        String newPdfPath;
        boolean exists1;
        int num1 = 1;
        do {
            dir = f.getAbsolutePath();
            newPdfPath = dir + "/" + getNewName(num1) + ".pdf";
            File file = new File(newPdfPath);
            exists1 = file.exists();
            if (exists1) {
                num1++;
            } else {
                break;
            }
        } while (true);
        return newPdfPath;
    }

    /**
     * Pads only numbers below 10 with a leading zero: 1 gives 01, 9 gives 09, 10 gives 10 and 123
     * gives 123. Zero also gets the prefix and becomes 00.
     */
    public String getNewName(int num1) {
        String name;
        if (num1 < 10) {
            name = "0" + num1;
        } else {
            name = num1 + "";
        }
        return name;
    }

    /**
     * 获取保存文件路径 保存在全局文件夹中
     */

    public File getphoFile(String pho_path) {
        // Creates a new numbered folder under pho_path on the first call and returns that same
        // folder afterwards. It replaces the folder only when it no longer exists on disk, so the
        // crops saved by one activity instance share one folder. The argument is only read when a
        // folder has to be created.
        File f;
        File fileDir;
        if (isfirst) {
            fileDir = createFileDir(pho_path);
            this.firstfile = fileDir;
            isfirst = false;
            f = firstfile;
        } else {
            if (!firstfile.exists()) {
                fileDir = createFileDir(pho_path);
                this.firstfile = fileDir;
            }
            f = firstfile;
        }
        return f;
    }


    /**
     * True until getphoFile has created firstfile; ispdffirst does the same for getpdfFile and
     * firstpdffile.
     */
    private boolean isfirst = true;
    private boolean ispdffirst = true;
    private int i = 1;

    /**
     * PDF counterpart of getphoFile, caching its folder in firstpdffile behind the ispdffirst
     * flag.
     */
    public File getpdfFile(String pho_path) {
        File f;
        File fileDir;
        if (ispdffirst) {
            fileDir = createFileDir(pho_path);
            this.firstpdffile = fileDir;
            ispdffirst = false;
            f = firstpdffile;
        } else {
            if (!firstpdffile.exists()) {
                fileDir = createFileDir(pho_path);
                this.firstpdffile = fileDir;
            }
            f = firstpdffile;
        }
        return f;
    }

    /**
     * 创建文件夹
     */
    public File createFileDir(String string_path) {
        // Tries string_path plus Constants.newfileName plus 1, then plus 2, and so on. It creates
        // the first folder that does not exist with mkdirs and returns it. If the folders ending
        // in 1 and 2 exist, the one ending in 3 is created.
        File file;
        int num = 1;
        while (true) {
            file = new File(string_path + "/" + Constants.newfileName + num);
            boolean exists = file.exists();
            if (!exists) {
                file.mkdirs();
                break;
            } else {
                num++;
            }
        }
        return file;
    }
    /**
     * Branches on request code, and only for RESULT_OK. SHARE_REQUEST_CODE is the exception: it is
     * handled only in the non-OK branch, where it refreshes the PDF adapter if the PDF tab is
     * showing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如果意图回调成功
        if (resultCode == RESULT_OK) {
            if (requestCode == FROM_CAMERA) {
                // A capture returned with an intent is cropped from that intent's URI. With no
                // intent, the file startCamera asked the camera to write is used. Both cases crop
                // at 3:4.
                if (data != null) {
                    Uri uri = data.getData();
                    beginCrop(uri, 3, 4);
                } else {
                    beginCrop(Uri.fromFile(tempFile), 3, 4);
                }
            } else if (requestCode == FROM_IMAGE_MAP) {
                // Paths chosen in the multi-image selector. When the photo tab is at its root, the
                // images go into a new folder from FileUtil.createFileDir; otherwise they go into
                // the folder being shown.
                paths = data.getStringArrayListExtra("select_result");
                locationPhotoFragment = (LocationPhotoFragment) getFragment(getCurrentItem());
                String currentPath = locationPhotoFragment.get_currentPath();
                if (currentPath.equals(Constants.pho_path)) {
                    newDir = FileUtil.createFileDir(currentPath);
                } else {
                    newDir = new File(currentPath);
                }
                // The progress dialog cannot be cancelled and stays up until the worker thread
                // posts back to the UI thread.
                showDialog = ProgressDialog.show(this, "", "正在导入照片中...", true, false);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Each image keeps its original extension as suffix, so /a/b.png gives
                        // .png, and numbering in newDir is checked per extension. It is compressed
                        // at quality 50. A FileNotFoundException for one image is printed, and the
                        // loop moves on to the next.
                        for (int i = 0; i < paths.size(); i++) {
                            String imgPath = paths.get(i);
                            names = imgPath.substring(imgPath.lastIndexOf("."), imgPath.length());
                            File file = new File(imgPath);
                            String newPhoPath = getNewPhoPath(newDir, names);
                            File saveFile = new File(newPhoPath);
                            try {
                                Bitmap bitmap = getCompressBitmap(imgPath);
                                out = new FileOutputStream(saveFile);
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        // Fragment and dialog updates are posted to the UI thread. currentPath
                        // here is the local captured before the thread started, so the fragment
                        // reloads the folder it was showing.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                locationPhotoFragment.showChangge2(currentPath);
                                showDialog.dismiss();
                            }
                        });
                    }
                }).start();
            } else if (requestCode == 6709) {
                //裁剪完成回调
                handleCrop(resultCode, data);
            } else if (requestCode == TO_DRAG_A) {
                //合成片回调结果  回到界面
                int _type_result = data.getExtras().getInt("fromDrag");
                // A fromDrag of 1 switches to the PDF page. 0 or any other value leaves the pager
                // where it is.
                if (_type_result != 0) {
                    if (_type_result == 1) {
                        viewPager.setCurrentItem(_type_result);
                    }
                }
            } else if (requestCode == 10000) {
                //相机返回保存的文件路径
                String form_c_p = data.getExtras().getString("form_c_p");
                // The path returned by CameraActivity is shown on the photo tab, whichever tab was
                // open when the camera started.
                viewPager.setCurrentItem(0);
                locationPhotoFragment = (LocationPhotoFragment) getFragment(0);
                locationPhotoFragment.showChangge(form_c_p);
            }
        } else if (requestCode == SHARE_REQUEST_CODE) {
            if (getCurrentItem() == 1) {
                //分享
                locationPdfFragment = (LocationPdfFragment) getFragment(getCurrentItem());
                locationPdfFragment.adapterRefresh();
            }
        }
    }

    List<String> paths;
    private int num = 1;

    /**
     * 压缩图片大小
     *
     * @param path
     * @return
     */
    private Bitmap getCompressBitmap(String path) {
        // The returned bitmap is the result of getSmallBitmap, decoded for a 720 by 1280 target.
        // BitmapFactory.decodeFile returns null when the file cannot be decoded.
        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        calculateInSampleSize(options, outWidth, outHeight);
        bitmap = getSmallBitmap(path);
        return bitmap;
    }

    /**
     * Returns 1 unless the image exceeds the target in either dimension; otherwise it returns the
     * smaller of the two rounded ratios. A 3000 by 4000 image against 720 by 1280 gives
     * round(4.17) = 4 and round(3.125) = 3, so 3. A 300 by 1300 image gives round(0.42) = 0 and
     * round(1.02) = 1, so 0, which BitmapFactory treats like 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Reads the file twice. The first pass fills only the dimensions into options; the second
     * decodes pixels with the sample size for a 720-wide, 1280-high target. BitmapFactory may
     * round a sample size that is not a power of two down to one, so the bitmap can come out
     * larger than the ratio suggests.
     */
    public Bitmap getSmallBitmap(String filePath) {
        // 通过inJustDecodeBounds=true获得图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // 计算inSampleSize的值
        options.inSampleSize = calculateInSampleSize(options, 720, 1280);
        // 根据options里面的参数解码图片
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Creates the shared Toast from the application context on first use so the static field does
     * not hold this activity. Later calls only swap its text, and any centre gravity set by
     * showMiddleToast stays.
     */
    public static void showToast(Context context, String text) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

    /**
     * Centres the shared Toast before showing it. Because the instance is shared, later showToast
     * calls keep the centred position.
     */
    public static void showMiddleToast(Context context, String text) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setText(text);
        }
        toast.show();
    }

    /**
     * super.onBackPressed is not called, so onBack alone decides whether to go up a folder or
     * finish.
     */
    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * 监听返回键
     */
    public void onBack() {
        //当前界面选择按钮显示
        bT_camera.setVisibility(View.VISIBLE);
        //当前页面隐藏二级菜单
        ll_bottom_fl.setVisibility(View.GONE);
        //回到原始显示
        int currentItem = getCurrentItem();
        // At the tab's root the activity finishes; otherwise the fragment shows the parent folder.
        // The root test is a substring check: it finishes when pho_path or pdf_path contains the
        // shown folder's absolute path. With root R, showing R itself finishes, while showing R/A
        // moves to R. Tabs other than 0 and 1 only get the toolbar reset.
        switch (currentItem) {
            case 0:
                locationPhotoFragment = (LocationPhotoFragment) getFragment(currentItem);
                File file_now = new File(locationPhotoFragment._currentPath);
                String parent = file_now.getParent();
                if (Constants.pho_path.contains(file_now.getAbsolutePath())) {
                    finish();
                    removeActivity();
                } else {
                    locationPhotoFragment.showChangge(parent);
                }
                break;
            case 1:
                locationPdfFragment = (LocationPdfFragment) getFragment(currentItem);
                File file_now2 = new File(locationPdfFragment._currentPath);
                String parent2 = file_now2.getParent();
                if (Constants.pdf_path.contains(file_now2.getAbsolutePath())) {
                    finish();
                    removeActivity();
                } else {
                    locationPdfFragment.showChangge(parent2);
                }
                break;
        }
    }

    public LinearLayout getllBottom() {
        return llBottom;
    }

    /**
     * Handles the return from the signing app. When the action matches the literal sent by
     * startSign, the intent becomes the current one and the PDF tab is shown. If a checked list is
     * still held, its first file's parent folder is reloaded, which in the sign flow is the signed
     * PDF's folder. Any other action only reaches super.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        //签名完成后通过ACTION_VIEW回到本界面，切换到PDF页面并刷新签名文件所在文件夹
        String action = intent.getAction();
        if (action != null && action.equals("com.h3c.intent.ACTION_VIEW")) {
            setIntent(intent);
            // The literal 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this,"签名成功",0).show();
            viewPager.setCurrentItem(1);
            locationPdfFragment= (LocationPdfFragment) getFragment(1) ;
            if (chenckfilesList!=null&&chenckfilesList.size()>0){
                FileBean fileBean = chenckfilesList.get(0);
                String parent = fileBean.file.getParentFile().getAbsolutePath();
                locationPdfFragment.setcurrentpath(parent);
                locationPdfFragment.reSettingData();
            }
        }
        super.onNewIntent(intent);
    }

    /**
     * 相机权限请求说明
     */
    RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            // Shows AndPermission's default rationale dialog for the pending request.
            AndPermission.rationaleDialog(PhotoMainActivity.this, rationale).show();
        }
    };

    /**
     * Success starts the camera only for request code 100. On failure, when AndPermission reports
     * an always-denied permission among the denied ones, its settings dialog is shown with code
     * 100.
     */
    public PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == 100) {
                startNewCamera();
            }
        }
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (AndPermission.hasAlwaysDeniedPermission(PhotoMainActivity.this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(PhotoMainActivity.this, 100).show();
            }
        }
    };
    /**
     * The no button finishes without setting a result. The yes button needs at least one checked
     * item and no folder among them. It then returns each file's name and absolute path as a
     * FileModel, with unid false and the launch position, in the remark extra under result code
     * 10. One folder anywhere in the selection aborts with a toast and returns nothing.
     */
    View.OnClickListener YseAndNo_onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_no://否
                    finish();
                    break;
                case R.id.btn_yes://是
                    chenckfilesList = locationPdfFragment.adapter.btnOperateList();
                    if ((chenckfilesList != null && chenckfilesList.size() > 0)) {

                        boolean isfile=true;
                        for (FileBean fileBean:chenckfilesList) {
                            File file = fileBean.file;
                            boolean directory = file.isDirectory();
                            if (directory){
                                isfile=false;
                                showMiddleToast(getApplicationContext(),"请选择正确申报材料");
                                break;
                            }
                        }
                        if (isfile){
                            ArrayList<FileModel> fileLists = new ArrayList<>();
                            for (FileBean fileBean:chenckfilesList) {
                                File file = fileBean.file;
                                String absolutePath = file.getAbsolutePath();
                                String name = file.getName();
                                FileModel fileModel = new FileModel();
                                fileModel.setFileName(name);
                                fileModel.setFileUrl(absolutePath);
                                fileModel.setUnid(false);
                                fileModel.setPosition(position);
                                fileLists.add(fileModel);
                            }
                            Intent intent = new Intent();
                            intent.putExtra("remark", fileLists);
                            setResult(10, intent);
                            finish();
                        }
                    } else {
                        showMiddleToast(getApplicationContext(), "请选择之后再确定");
                    }
                    break;
            }
        }
    };
    /**
     * 标题栏弹窗操作方法
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        // Title popup actions, each case dismissing the popup itself. The local currentItem here
        // is the live pager position and hides the field of the same name.
        @Override
        public void onClick(View v) {

            int currentItem = getCurrentItem();
            switch (v.getId()) {
                case R.id.ll_new:
                    if (currentItem == 0) {
                        locationPhotoFragment = (LocationPhotoFragment) getFragment(currentItem);
                        // toCreateFileDir reports whether a folder was made, and the list reloads
                        // only in that case.
                        boolean created = locationPhotoFragment.toCreateFileDir();
                        if (created) {
                            locationPhotoFragment.reSettingData2();
                        }
                    } else if (currentItem == 1) {
                        locationPdfFragment = (LocationPdfFragment) getFragment(currentItem);
                        boolean b = locationPdfFragment.toCreateFileDir();
                        if (b) {
                            locationPdfFragment.reSettingData2();
                        }
                    }
                    popupWindow.dismiss();
                    break;
                case R.id.ll_import_pho:
                    // The picker hides its camera entry, allows at most 20 images and preselects
                    // mSelectPath. Its result arrives in onActivityResult under FROM_IMAGE_MAP as
                    // select_result.
                    popupWindow.dismiss();
                    //照片导入
                    MultiImageSelector.create(PhotoMainActivity.this)
                            .showCamera(false)
                            .count(20)//最大选中照片数
                            .multi()
                            .origin(mSelectPath)
                            .start(PhotoMainActivity.this, FROM_IMAGE_MAP);
                    break;
                case R.id.ll_list:
                    // Both layout switches first close any open toolbar and reset the select-all
                    // label, then change the current fragment's layout.
                    ll_bottom_fl.setVisibility(View.GONE);
                    get_bT_camera().setVisibility(View.VISIBLE);
                    setDefaultChooseText();
                    if (currentItem == 0) {
                        locationPhotoFragment = (LocationPhotoFragment) getFragment(currentItem);
                        locationPhotoFragment.showGridLayout();
                    } else if (currentItem == 1) {
                        locationPdfFragment = (LocationPdfFragment) getFragment(currentItem);
                        locationPdfFragment.showGridLayout();
                    }
                    popupWindow.dismiss();
                    break;
                case R.id.ll_thumb:
                    ll_bottom_fl.setVisibility(View.GONE);
                    get_bT_camera().setVisibility(View.VISIBLE);
                    setDefaultChooseText();
                    switch (currentItem) {
                        case 0:
                            locationPhotoFragment = (LocationPhotoFragment) getFragment(currentItem);
                            locationPhotoFragment.setListLayout();
                            break;
                        case 1:
                            locationPdfFragment = (LocationPdfFragment) getFragment(currentItem);
                            locationPdfFragment.setListLayout();
                            break;
                    }
                    popupWindow.dismiss();
                    break;
                case R.id.ll_export_file:
                    // Export acts only on the PDF tab and sends the checked items to
                    // ExportFileActivity, starting from Constants.getSdcardDir().
                    if (currentItem == 1) {
                        //导出pdf
                        locationPdfFragment = (LocationPdfFragment) getFragment(currentItem);
                        chenckfilesList = locationPdfFragment.adapter.btnOperateList();
                        toMoveActivity(chenckfilesList, Constants.getSdcardDir(), ExportFileActivity.class, "请选择后导出");
                    }
                    popupWindow.dismiss();
                    break;
            }
        }
    };

    /**
     * 底部工具栏两个页面的不同视图点击方法
     */
    View.OnClickListener tv_onClickListener = new View.OnClickListener() {
        // Each case reads the currentItem field that showChoose stored. Most cases fetch the
        // fragment again before calling its adapter's btnOperateList.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_b://保存至相册
                    if (currentItem == 0) {
                        locationPhotoFragment = (LocationPhotoFragment) getFragment(currentItem);
                        savaToPicMap();
                    }
                    setDefaultChooseText();
                    break;
                case R.id.btn_share://分享  file provider
                    if (currentItem == 1) {
                        locationPdfFragment = (LocationPdfFragment) getFragment(getCurrentItem());
                        chenckfilesList = locationPdfFragment.adapter.btnOperateList();
                        if ((chenckfilesList != null && chenckfilesList.size() > 0)) {
                            // Only a single checked item that is not a folder is shared. A folder
                            // and a multi-item selection each get their own toast, and an empty
                            // selection does nothing.
                            if (chenckfilesList.size()==1){
                                FileBean fileBean = chenckfilesList.get(0);
                                File file = fileBean.file;
                                if (!file.isDirectory()){
                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                    Uri u;
                                    // From Android N, handing a file URI to another app can throw
                                    // FileUriExposedException. So a content URI from the
                                    // FileProvider authority is used with a read grant, and that
                                    // authority must match a provider declared for the app. Older
                                    // versions send the file URI directly.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        u = FileProvider.getUriForFile(getApplicationContext(), "com.gx.gxonline.fileProvider", file);
                                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    } else {
                                        u = Uri.fromFile(file);
                                        shareIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                    }
                                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    shareIntent.setType("application/*");
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, u);
                                    startActivityForResult(Intent.createChooser(shareIntent, "分享"), SHARE_REQUEST_CODE);

                                }else {
                                    showToast(getString(R.string.no_File));
                                }
                            }else {
                                showToast(getString(R.string.no_aSingle_File));
                            }
                        }
                    }
                    break;
                case R.id.btn_s://删除文件
                    // Delete opens the confirmation only when the tab's adapter has a checked
                    // item; otherwise a toast asks for a selection. Tab 2 does nothing.
                    if (currentItem == 0) {
                        locationPhotoFragment = (LocationPhotoFragment) getFragment(getCurrentItem());
                        if (locationPhotoFragment.adapter.btnOperateList() != null && locationPhotoFragment.adapter.btnOperateList().size() > 0) {
                            doDeletefile();
                        } else {
                            showMiddleToast(PhotoMainActivity.this, "请选择后删除");
                        }
                    } else if (currentItem == 1) {
                        locationPdfFragment = (LocationPdfFragment) getFragment(currentItem);
                        if (locationPdfFragment.adapter.btnOperateList() != null && locationPdfFragment.adapter.btnOperateList().size() > 0) {
                            doDeletefile2();
                        } else {
                            showMiddleToast(PhotoMainActivity.this, "请选择后删除");
                        }
                    } else if (currentItem == 2) {

                    }
                    break;
                case R.id.btn_y://移动到
                    // Move sends the checked items with the photo root or the PDF root as
                    // rootPath, then resets the select-all label.
                    if (currentItem == 0) {
                        locationPhotoFragment = (LocationPhotoFragment) getFragment(0);
                        chenckfilesList = locationPhotoFragment.adapter.btnOperateList();
                        toMoveActivity(chenckfilesList, Constants.pho_path, PhotoMovePhoActivity.class, "请选择后移动");
                    } else if (currentItem == 1) {
                        locationPdfFragment = (LocationPdfFragment) getFragment(currentItem);
                        chenckfilesList = locationPdfFragment.adapter.btnOperateList();
                        toMoveActivity(chenckfilesList, Constants.pdf_path, PhotoMovePDFActivity.class, "请选择后移动");
                    }
                    setDefaultChooseText();
                    break;
                case R.id.btn_e://E手签

                    // Installation is checked again on every tap. When Type.TYPE equals MODEL[0],
                    // only a login dialog is shown; MODEL[1] signs one checked PDF from the PDF
                    // tab. Any other value shows a notice that posts TO_PDF_REFRESH_PHO on
                    // EventBus when confirmed.
                    res = ApplicationInfoUtil.isAppInstalled(PhotoMainActivity.this, "com.kinsec.reader");
                    if (res) {
                        if (Type.TYPE.equals(Type.MODEL[0])) {
                            loginDialog = new IsLoginDialog(PhotoMainActivity.this, "温馨提示", "登录后才能使用\"E手签\"签名功能,是否登录?");
                            loginDialog.show();
                            loginDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    setDefaultChooseText();
                                    if(currentItem==1){
                                      //刷新当前页面已选Item项
                                        locationPdfFragment = (LocationPdfFragment) getFragment(currentItem);
                                        locationPdfFragment.adapterRefresh();
                                    }
                                }
                            });
                        } else if (Type.TYPE.equals(Type.MODEL[1])) {
                            if (currentItem==1){
                                locationPdfFragment = (LocationPdfFragment) getFragment(currentItem);
                                chenckfilesList = locationPdfFragment.adapter.btnOperateList();
                                if ((chenckfilesList != null && chenckfilesList.size() > 0)) {
                                    // Exactly one item must be checked, so the loop runs once.
                                    // Folders and .edc files are refused. A .pdf needs a logged-in
                                    // user with name, certificate number and phone all non-empty,
                                    // and any other extension does nothing.
                                    if ( chenckfilesList.size()==1) {
                                        for (int i = 0; i< chenckfilesList.size(); i++) {
                                            FileBean fileBeen = chenckfilesList.get(i);
                                            if (fileBeen.file.isDirectory()) {
                                                showMiddleToast(getApplicationContext(), "请选择pdf文件进行E手签签名");
                                                break;
                                            }else if (fileBeen.file.getPath().endsWith(".edc")){
                                                showMiddleToast(getApplicationContext(), "edc文件不能进行签名");
                                                break;
                                            }else if (fileBeen.file.getPath().endsWith(".pdf")) {
                                                if (CustomApplication.personalResult != null) {
                                                    PersonalLoginResult.User user = CustomApplication.personalResult.getUser();
                                                    String user_name=user.getUsername();
                                                    String user_certificate_number = user.getCertificate_number();
                                                    String user_mobile_phone = user.getMobile_phone();
                                                    if (!TextUtils.isEmpty(user_name)&&!TextUtils.isEmpty(user_certificate_number)&&!TextUtils.isEmpty(user_mobile_phone)) {
                                                        // The selection is cleared before the hand-off while
                                                        // chenckfilesList still holds the file, which
                                                        // onNewIntent needs afterwards.
                                                        setDefaultChooseText();
                                                        locationPdfFragment.reSettingData();
                                                        startSign(fileBeen.file.getAbsolutePath(),user_name,user_certificate_number,user_mobile_phone);
                                                    } else {
                                                        AlertUtil.judgeAlertDialog(PhotoMainActivity.this, "温馨提示", "请先完善个人信息", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                startActivity(BasicInformationActivity.class);
                                                                dialog.cancel();
                                                            }
                                                        }, new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.cancel();
                                                            }
                                                        });
                                                        setDefaultChooseText();
                                                        locationPdfFragment.reSettingData();
                                                    }
                                                } else {
                                                    loginDialog = new IsLoginDialog(PhotoMainActivity.this, "温馨提示", "您还未登录,是否登录?");
                                                    loginDialog.show();
                                                    loginDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                        @Override
                                                        public void onDismiss(DialogInterface dialog) {
                                                            setDefaultChooseText();
                                                            if (currentItem == 1) {
                                                                locationPdfFragment = (LocationPdfFragment) getFragment(currentItem);
                                                                locationPdfFragment.adapterRefresh();
                                                            }
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    } else {
                                        showMiddleToast(getApplicationContext(), "请选择单个pdf文件进行E手签签名");
                                    }
                                }else {
                                    showMiddleToast(getApplicationContext(), "请选择pdf文件");
                                }
                            }
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(PhotoMainActivity.this);
                            builder.setTitle("温馨提示").setMessage("目前只有个人用户才能使用该功能").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    EventBus.getDefault().post(new MyEvent(MyEvent.What.TO_PDF_REFRESH_PHO,0));
                                    dialog.cancel();
                                }
                            }).show();
                            setDefaultChooseText();
                        }
                    } else {
                        // When the app is missing, the user is offered its introduction page and
                        // the PDF adapter is refreshed.
                        showHint();
                        setDefaultChooseText();
                        locationPdfFragment.adapterRefresh();
                    }
                    break;
                case R.id.btn_p://拼图
                    // Merge works only on tab 0 and only when every checked item is a file.
                    // DragPhoActivity receives the list and reports back under TO_DRAG_A, and the
                    // selection is cleared right after launch. Tabs 1 and 2 only show an error
                    // toast.
                    switch (currentItem) {
                        case 0:
                            locationPhotoFragment = (LocationPhotoFragment) getFragment(getCurrentItem());
                            chenckfilesList = locationPhotoFragment.adapter.btnOperateList();
                            canMakeMaterial = true;
                            if (chenckfilesList != null & chenckfilesList.size() > 0) {
                                for (FileBean fileBean : chenckfilesList) {
                                    File file = fileBean.file;
                                    boolean directory = file.isDirectory();
                                    if (directory) {
                                        canMakeMaterial = false;
                                        showMiddleToast(PhotoMainActivity.this, "请选择图片文件生成材料!");
                                        break;
                                    }
                                }
                                if (canMakeMaterial) {
                                    //合成片  非文件夹才能生成
                                    Intent intent = new Intent(getApplicationContext(), DragPhoActivity.class);
                                    intent.putExtra("chenckfilesList", chenckfilesList);
                                    startActivityForResult(intent, TO_DRAG_A);
                                    locationPhotoFragment.reSettingData();
                                }
                            } else {
                                showMiddleToast(PhotoMainActivity.this, "请选择图片文件生成材料!");
                                canMakeMaterial = false;
                            }
                            break;
                        case 1:
                            ShowToast.showAnimErrorToast(PhotoMainActivity.this, "本页面不支持拼图");
                            break;
                        case 2:
                            ShowToast.showAnimErrorToast(PhotoMainActivity.this, "本页面不支持拼图");
                            break;
                    }
                    setDefaultChooseText();
                    break;
                case R.id.btn_q://全选
                    // Tabs 0 and 1 share one toggle. From state 0 it checks everything and
                    // switches the label and icon to the cancel form. From CHOOSE_DE_CHECKALL it
                    // unchecks everything, restores the label and icon, and refreshes the adapter.
                    // Any other state value does nothing.
                    if (currentItem == 0) {
                        locationPhotoFragment = (LocationPhotoFragment) getFragment(getCurrentItem());
                        if (choose_checkall_type == 0) {
                            locationPhotoFragment.adapter.checkAll();
                            tv_checkAll.setText("取消全选");
                            Drawable drawable = getResources().getDrawable(R.mipmap.bj_checkall_n);
                            tv_checkAll.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            choose_checkall_type = CHOOSE_DE_CHECKALL;
                        } else if (choose_checkall_type == CHOOSE_DE_CHECKALL) {
                            choose_checkall_type = 0;
                            locationPhotoFragment.adapter.de_checkAll();
                            tv_checkAll.setText("全选");
                            Drawable drawable = getResources().getDrawable(R.mipmap.bj_checkall);
                            tv_checkAll.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            locationPhotoFragment.adapterRefresh();
                        }
                    } else if (currentItem == 1) {
                        locationPdfFragment = (LocationPdfFragment) getFragment(getCurrentItem());
                        if (choose_checkall_type == 0) {
                            locationPdfFragment.adapter.checkAll();
                            tv_checkAll.setText("取消全选");
                            Drawable drawable = getResources().getDrawable(R.mipmap.bj_checkall_n);
                            tv_checkAll.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            choose_checkall_type = CHOOSE_DE_CHECKALL;
                        } else if (choose_checkall_type == CHOOSE_DE_CHECKALL) {
                            choose_checkall_type = 0;
                            locationPdfFragment.adapter.de_checkAll();
                            tv_checkAll.setText("全选");
                            Drawable drawable = getResources().getDrawable(R.mipmap.bj_checkall);
                            tv_checkAll.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                            locationPdfFragment.adapterRefresh();
                        }
                    }
                    break;
            }
        }
    };
}
