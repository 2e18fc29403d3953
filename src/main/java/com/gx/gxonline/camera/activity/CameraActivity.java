/*
 * Runs a full-screen camera screen on android.hardware.Camera: it opens the camera when resumed,
 * binds it to a SurfaceView through the SurfaceHolder callbacks, and releases it when paused or
 * when the surface is destroyed. Taps on the preview meter and focus at that point, and popups
 * change the flash mode and picture resolution; setupCamera rewrites the shared Camera.Parameters
 * for focus, preview size and picture size. A capture rotates, scales and writes a JPEG into a
 * temporary folder and adds its path to arrayList. In single-page mode each shot opens
 * ShowTwoPicActivity at once; in multi-page mode shots pile up behind a thumbnail until they are
 * moved to the target folder and that folder path is returned as the result.
 */
package com.gx.gxonline.camera.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;
import com.gx.gxonline.R;
import com.gx.gxonline.camera.bean.MyRadioGroup;
import com.gx.gxonline.camera.fragment.LevelFragment;
import com.gx.gxonline.camera.utils.BitmapUtils;
import com.gx.gxonline.camera.utils.CameraUtil;
import com.gx.gxonline.camera.utils.SPUtil;
import com.gx.gxonline.camera.utils.SystemUtils;
import com.gx.gxonline.camera.view.ShowPop;
import com.gx.gxonline.photo.bean.PixelBean;
import com.gx.gxonline.photo.utils.AlertUtil;
import com.gx.gxonline.photo.utils.Constants;
import com.gx.gxonline.photo.utils.FileUtil;
import com.gx.gxonline.photo.utils.ImageUtils;
import com.gx.gxonline.ui.customview.dialog.CustomProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CameraActivity extends AppCompatActivity implements SurfaceHolder.Callback, View.OnClickListener {
    /**
     * Null whenever the camera is released or Camera.open failed; onResume and switchCamera reopen
     * it, and startPreview, autoFocus and the flash listener check for null before using it.
     */
    private Camera mCamera;
    /**
     * Index passed to Camera.open; switchCamera cycles it through Camera.getNumberOfCameras(), and
     * CameraUtil also uses it to rotate the preview and the captured picture.
     */
    private int mCameraId = 0;
    private SurfaceView surfaceView;
    private SurfaceHolder mHolder;
    private ImageView img_camera;
    private Bitmap bitmap;
    private Intent intent;
    private FrameLayout fl_level;
    private FrameLayout fl_layout_ok;
    private LinearLayout fl_one;
    private ImageView camera_close, iv_setting;
    /**
     * Shared state: setupCamera and pointFocus refresh it from the camera before editing it, and
     * showPoint edits the copy pointFocus has just fetched.
     */
    private Camera.Parameters parameters;
    private LinearLayout home_custom_top_relative;
    private RelativeLayout homecamera_bottom_relative;
    private LevelFragment levelFragment;
    private static final String TAG_LEVEL = "tag_level";
    private Bitmap saveBitmap;
    /**
     * Path of the JPEG written by the latest capture, inside the iconTemp folder.
     */
    private String img_path;
    private FileOutputStream out;
    private Button camera_frontback;
    private CheckBox camera_level,camera_square;
    private Button iv_pixel;
    /**
     * Picture size chosen in setupCamera; its width-to-height ratio sets picHeight.
     */
    private Camera.Size pictrueSize;
    private RadioButton rb_g, rb_m, rb_s, rb_z;
    private MyRadioGroup rg_radioGroup;
    private int screenWidth, screenHeight;
    private int menuPopviewHeight;
    private ImageView iv_one, iv_two;
    private Context context;
    private ImageView iv_show;
    private TextView tv_size;
    /**
     * Paths of captured JPEGs not yet saved; onActivityResult replaces it with the list
     * ShowTwoPicActivity returns, and savePho empties it after moving the files.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8;
    private TextView tv_one, tv_two;
    private Button flash_light;
    private ProgressDialog showDialog;
    private LinearLayout ll_up, ll_down;
    private int childCount, childCount1;//记录父容器里面有多少个字控件
    private PopupWindow popupWindow;
    private SPUtil spUtil;
    static final int FOCUS = 1;
    private int mode;
    View focusIndex;
    /**
     * Last touch-down position in view pixels, written by the touch listener and read by the click
     * listener that fires after it.
     */
    private float pointX, pointY;
    private String currentPath;
    private Dialog mDialog;
    private File file;
    /**
     * Temporary capture folder, set on the first capture; delTempFile empties it when the screen
     * closes and does nothing while this is still null.
     */
    private String iconTemp;
    private int index;
    private final int SINGLE_PAGE = 9378;//单页拍照
    private final int MORE_PAGE = 9379;//多页拍照
    /**
     * Current capture mode, stored under the key "more" in onPause and read back in onResume, so
     * the chosen mode survives leaving the screen.
     */
    private int pageType = SINGLE_PAGE;
    private boolean isview = false;
    //多页拍照后的保存路径
    private String currentNewSavePath;
    //像素控制
    private int pixel = 1000;
    /**
     * Index into pixel_item of the chosen resolution: 0 to 3 belong to the ll_up row of the popup,
     * 4 to 7 to the ll_down row; the default 1 matches pixel 1000.
     */
    private int pixel_type = 1;
    /**
     * The three arrays are parallel by index: pixel_item holds the value handed to setupCamera,
     * while wight and height are paired into PixelBean entries in initData.
     */
    private int[] pixel_item = new int[]{800, 1000, 1200, 1400, 1600, 1800, 2000, 2200};
    private int[] wight = new int[]{768, 960, 1080, 1200, 1536, 1944, 2400, 2448};
    private int[] height = new int[]{1024, 1280, 1440, 1600, 2048, 2592, 3200, 3264};
    /**
     * initData fills pixelBeen1 from indexes 0 to 3 and pixelBeen2 from indexes 4 to 7.
     */
    private ArrayList<PixelBean> pixelBeen1 = new ArrayList<>();
    private ArrayList<PixelBean> pixelBeen2 = new ArrayList<>();
    /**
     * Height a captured picture is scaled to at screen width, keeping the picture size's aspect
     * ratio; set in setupCamera.
     */
    private int picHeight;
    private File newDir;
    private Handler handler = new Handler();
    private String path;
    /**
     * Gate for the shutter: set when a surface change starts the preview and again after each
     * picture is handled, cleared when a capture begins, so a second tap during takePicture does
     * not start another capture.
     */
    private boolean safeToTakePicture = false;

    /**
     * Bottom row of the resolution popup: the tapped child's position picks the entry, both rows
     * are recoloured, the open camera is reconfigured and the popup closes.
     */
    public View.OnClickListener ll_down_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int indexOfChild = ll_down.indexOfChild(v);
            ll_down_changeUI2(indexOfChild);
            ll_down_changePixel2(indexOfChild);
            popupWindow.dismiss();
        }
    };
    /**
     * Same as ll_down_listener for the top row, whose child positions are pixel_item indexes 0 to
     * 3 directly.
     */
    public View.OnClickListener ll_up_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int indexOfChild = ll_up.indexOfChild(v);
            ll_up_changeUI(indexOfChild);
            ll_up_changePixel(indexOfChild);
            popupWindow.dismiss();
        }
    };
    /**
     * Flash states remembered across popups so initInflate can highlight the matching radio
     * button; light_state starts at 0, which matches none, until initView sets LIGHT_G.
     */
    private final int LIGHT_M = 1;
    private final int LIGHT_Z = 2;
    private final int LIGHT_G = 3;
    private final int LIGHT_S = 4;
    private int light_state = 0;
    /**
     * Filled by CameraActivity$$ViewInjector through ButterKnife.inject in onCreate; the
     * camera_square checkbox shows or hides them.
     */
    @InjectView(R.id.ll_line1)
    LinearLayout llLine1;
    @InjectView(R.id.ll_line2)
    LinearLayout llLine2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which is why it comes first here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_camera);
        // Fills llLine1 and llLine2, so it must follow setContentView.
        ButterKnife.inject(this);
        context = this;
        spUtil = new SPUtil(getApplicationContext());
        pageType = SINGLE_PAGE;
        Intent intent = getIntent();
        // Destination folder for saved photos; savePho moves files there and it is passed on to
        // ShowTwoPicActivity.
        currentPath = intent.getStringExtra(Constants.currentPath);
        // initView registers the SurfaceHolder callback so the preview starts once the surface
        // exists; initData relies on context, assigned above.
        initView();
        initData();

    }

    private void initView() {
        fl_level = (FrameLayout) findViewById(R.id.fl_level);
        initFragment();
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        //得到holder对象
        mHolder = surfaceView.getHolder();
        //监听（这里也就回调surfaceCreated方法，平时可以在里面初始化摄像头，释放摄像头）
        mHolder.addCallback(this);
        img_camera = (ImageView) findViewById(R.id.img_camera);
        img_camera.setOnClickListener(this);

        camera_square = (CheckBox) findViewById(R.id.camera_square);
        camera_square.setOnClickListener(this);
        fl_one = (LinearLayout) findViewById(R.id.fl_one);
        camera_close = (ImageView) findViewById(R.id.camera_close);
        camera_close.setOnClickListener(this);
        home_custom_top_relative = (LinearLayout) findViewById(R.id.home_custom_top_relative);
        camera_frontback = (Button) findViewById(R.id.camera_frontback);
        camera_frontback.setOnClickListener(this);
        iv_setting = (ImageView) findViewById(R.id.iv_setting);
        iv_setting.setOnClickListener(this);
        fl_layout_ok = (FrameLayout) findViewById(R.id.fl_layout_ok);
        //水平
        camera_level = (CheckBox) findViewById(R.id.camera_level);
        camera_level.setOnClickListener(this);
        iv_pixel = (Button) findViewById(R.id.iv_pixel);
        iv_pixel.setOnClickListener(this);
        //两个按钮，带两个点击状态
        tv_one = (TextView) findViewById(R.id.tv_one);
        tv_two = (TextView) findViewById(R.id.tv_two);
        iv_one = (ImageView) findViewById(R.id.iv_one);
        iv_two = (ImageView) findViewById(R.id.iv_two);
        iv_one.setOnClickListener(this);
        iv_two.setOnClickListener(this);
        iv_show = (ImageView) findViewById(R.id.iv_show);
        tv_size = (TextView) findViewById(R.id.tv_size);
        iv_show.setOnClickListener(this);
        //闪光
        flash_light = (Button) findViewById(R.id.flash_light);
        // Flash starts in the off state with its matching icon; the camera itself is not changed
        // here.
        light_state = LIGHT_G;
        flash_light.setBackgroundResource(R.drawable.c_flash_off_selector);
        flash_light.setOnClickListener(this);
        homecamera_bottom_relative = (RelativeLayout) findViewById(R.id.homecamera_bottom_relative);
        focusIndex = findViewById(R.id.focus_index);
        // Records where the finger went down; returning false leaves the event unconsumed, so the
        // click listener below still fires and can read pointX and pointY.
        surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        pointX = event.getX();
                        pointY = event.getY();
                        mode = FOCUS;
                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                        mode = FOCUS;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        if (mode == FOCUS) {

                        }
                        break;
                }
                return false;
            }
        });
        // A tap meters and focuses at the touch point, then shows focusIndex offset from it by 60
        // px to the left and 84 px down, shrinking it from 3x to 1x over 500 ms and hiding it
        // after the same 500 ms. Focus errors are caught, so the marker still appears.
        surfaceView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    pointFocus((int) pointX, (int) pointY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(focusIndex.getLayoutParams());
                layout.setMargins((int) pointX - 60, (int) pointY + 84, 0, 0);

                focusIndex.setLayoutParams(layout);
                focusIndex.setVisibility(View.VISIBLE);
                ScaleAnimation sa = new ScaleAnimation(3f, 1f, 3f, 1f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                sa.setDuration(500);
                focusIndex.startAnimation(sa);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        focusIndex.setVisibility(View.INVISIBLE);

                    }
                }, 500);
            }
        });

    }

    /**
     * Converts a touch point in screen pixels into the camera's -1000 to 1000 area space with the
     * axes swapped: screen y becomes area x and screen x becomes a reversed area y. It then builds
     * a square of up to 200 units around that point. Example on a 1080x1920 screen: x=540, y=960
     * gives rectX=0, rectY=0 and the area (-100,-100,100,100); x=0, y=0 gives rectX=-1000,
     * rectY=1000 and the area (-1000,900,-900,1000).
     */
    private void showPoint(int x, int y) {
        if (parameters.getMaxNumMeteringAreas() > 0) {
            List<Camera.Area> areas = new ArrayList<Camera.Area>();
            // Multiplying by 2000 before dividing keeps precision in integer math.
            int rectY = -x * 2000 / screenWidth + 1000;
            int rectX = y * 2000 / screenHeight - 1000;

            // Near an edge a 100-unit half-width would leave the valid range, so that side is
            // pinned to -1000 or 1000. Example: rectX=-950 gives left=-1000 and right=-850, a
            // width of 150.
            int left = rectX < -900 ? -1000 : rectX - 100;
            int top = rectY < -900 ? -1000 : rectY - 100;
            int right = rectX > 900 ? 1000 : rectX + 100;
            int bottom = rectY > 900 ? 1000 : rectY + 100;
            Rect areaRect1 = new Rect(left, top, right, bottom);// 区域
            // Single area with weight 800; the Camera API accepts weights from 1 to 1000.
            areas.add(new Camera.Area(areaRect1, 800));// 权重
            parameters.setMeteringAreas(areas);
        }

        // Set even when the camera offers no metering areas; this only edits the parameter copy,
        // which pointFocus applies.
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    }

    /**
     * Cancels any running focus, fetches fresh parameters, adds the metering area on API 14 and
     * later, where metering areas exist, applies them and then starts autofocus. With mCamera null
     * the first call throws, and the click listener catches that.
     */
    private void pointFocus(int x, int y) {
        mCamera.cancelAutoFocus();
        parameters = mCamera.getParameters();
        if (Build.VERSION.SDK_INT >= 14) {
            showPoint(x, y);
        }
        mCamera.setParameters(parameters);
        autoFocus();
    }


    /**
     * Waits 100 ms on a new thread and then, if the camera is still open, runs autofocus. A
     * successful focus reapplies setupCamera with the current pixel value, which sets
     * continuous-picture focus again when it is supported.
     */
    private void autoFocus() {
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (mCamera != null) {
                    mCamera.autoFocus(new Camera.AutoFocusCallback() {
                        public void onAutoFocus(boolean success, Camera camera) {
                            if (success) {
                                setupCamera(camera, pixel);//实现相机的参数初始化
                            }
                        }
                    });
                }
            }
        }.start();

    }

    /**
     * The fragment is added only while the field is null, so once per activity instance, under
     * TAG_LEVEL.
     */
    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        if (levelFragment == null) {
            levelFragment = new LevelFragment();
            beginTransaction.replace(R.id.fl_level, levelFragment, TAG_LEVEL);
            beginTransaction.commit();
        }
    }

    /**
     * Splits the eight width/height pairs into two lists of four and caches the screen size that
     * showPoint and the capture scaling read.
     */
    private void initData() {
        for (int i = 0; i < 4; i++) {
            PixelBean pixelBean = new PixelBean(wight[i], height[i]);
            pixelBeen1.add(pixelBean);
        }
        for (int i = 0; i < 4; i++) {
            PixelBean pixelBean = new PixelBean(wight[i + 4], height[i + 4]);
            pixelBeen2.add(pixelBean);
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // Screen height left below a 4:3 area at full width, minus 44 dp in pixels. Example:
        // 1080x1920 gives 1920 - 1440 = 480 px before the 44 dp are taken off.
        menuPopviewHeight = screenHeight - screenWidth * 4 / 3 - SystemUtils.dp2px(context, 44);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the review screen for the multi-page batch; its result comes back under
            // request 1000.
            case R.id.iv_show:
                intent = new Intent(this, ShowTwoPicActivity.class);
                intent.putStringArrayListExtra("paths", arrayList);
                intent.putExtra("currentPath", currentPath);
                intent.putExtra("camera_type", 2);
                startActivityForResult(intent, 1000);
                break;
            // The flag blocks a second capture until the picture callback restores it. In
            // single-page mode the button also stays disabled until onActivityResult re-enables it
            // after the review screen returns.
            case R.id.img_camera:
                if (safeToTakePicture) {
                    captrue();
                    safeToTakePicture = false;
                }
                if (pageType == SINGLE_PAGE) {
                    img_camera.setEnabled(false);
                }
                break;
            case R.id.iv_setting:
                savePho();
                break;
            // pageType becomes SINGLE_PAGE before the dialog appears; only the negative button
            // clears the pending shots and resets the icons, and the positive one leaves both as
            // they are.
            case R.id.iv_one:
                pageType = SINGLE_PAGE;
                if (arrayList != null && arrayList.size() > 0) {
                    new AlertDialog.Builder(this).setTitle("警告!").setMessage("切换模式将删除已拍相片,请先保存!").setNegativeButton("确定", new
                            DialogInterface
                                    .OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            arrayList.clear();
                            showSiagleIcon();
                        }
                    })
                            .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).show();
                } else {
                    showSiagleIcon();
                }
                break;
            case R.id.iv_two:
                pageType = MORE_PAGE;
                showMoreIcon();
                break;
            case R.id.camera_close:
                onBack();
                break;
            //侧边线
            case R.id.camera_square:
                if(camera_square.isChecked()){
                    llLine1.setVisibility(View.VISIBLE);
                    llLine2.setVisibility(View.VISIBLE);
                }else {
                    llLine1.setVisibility(View.INVISIBLE);
                    llLine2.setVisibility(View.INVISIBLE);
                }

                break;
            //闪光

            case R.id.flash_light:
                // The popup is shown first and then wired by initInflate; the dismiss listener and
                // the isShowing check keep the button's selected state in step with the popup.
                View lightView = LayoutInflater.from(this).inflate(R.layout.pop_light, null);
                popupWindow = showPopwindow(v, lightView);
                initInflate(lightView);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        flash_light.setSelected(false);
                    }
                });
                if (popupWindow != null && popupWindow.isShowing()) {
                    if (!flash_light.isSelected()) {
                        flash_light.setSelected(true);
                    }
                } else {
                    flash_light.setSelected(false);
                }


                break;
            case R.id.camera_level:
                if (fl_level.getVisibility() == View.VISIBLE) {
                    fl_level.setVisibility(View.INVISIBLE);
                } else {
                    fl_level.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_pixel://分辨率
                // Unlike the flash popup, the views are wired before the popup is shown; both
                // paths store the popup in popupWindow, which the row listeners dismiss.
                View pixelView = LayoutInflater.from(this).inflate(R.layout.pop_pixel_choose, null);
                initInflate2(pixelView);
                popupWindow = showPopwindow(v, pixelView);

                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        iv_pixel.setSelected(false);
                    }
                });
                if (popupWindow != null && popupWindow.isShowing()) {
                    if (!iv_pixel.isSelected()) {
                        iv_pixel.setSelected(true);
                    }
                } else {
                    iv_pixel.setSelected(false);
                }
                break;

            case R.id.camera_frontback:
                switchCamera();
                break;
        }
    }


    /**
     * Highlights the entry for pixel_type and attaches the row listeners to every child; each
     * child is cast to TextView, so both rows must hold only TextViews. Example: pixel_type 1
     * marks ll_up child 1, and pixel_type 6 marks ll_down child 2.
     */
    private void initInflate2(View pixelView) {

        ll_up = (LinearLayout) pixelView.findViewById(R.id.ll_up);
        ll_down = (LinearLayout) pixelView.findViewById(R.id.ll_down);
        tv1 = (TextView) pixelView.findViewById(R.id.tv1);
        tv2 = (TextView) pixelView.findViewById(R.id.tv2);
        tv3 = (TextView) pixelView.findViewById(R.id.tv3);
        tv4 = (TextView) pixelView.findViewById(R.id.tv4);
        tv5 = (TextView) pixelView.findViewById(R.id.tv5);
        tv6 = (TextView) pixelView.findViewById(R.id.tv6);
        tv7 = (TextView) pixelView.findViewById(R.id.tv7);
        tv8 = (TextView) pixelView.findViewById(R.id.tv8);
        childCount = ll_up.getChildCount();
        childCount1 = ll_down.getChildCount();
        // Both bounds are evaluated before they are combined; values 4 to 7 fall to the else
        // branch and are shifted down by four.
        boolean b1 = pixel_type >= 0;
        boolean b2 = pixel_type <= 3;
        if (b1 & b2) {
            TextView childAt = (TextView) ll_up.getChildAt(pixel_type);
            childAt.setTextColor(getResources().getColor(R.color.pixeltext));
        } else {
            TextView childAt = (TextView) ll_down.getChildAt(pixel_type - 4);
            childAt.setTextColor(getResources().getColor(R.color.pixeltext));
        }

        for (int i = 0; i < childCount; i++) {
            TextView childAt = (TextView) ll_up.getChildAt(i);
            childAt.setOnClickListener(ll_up_listener);
        }
        for (int i = 0; i < childCount1; i++) {
            TextView childAt = (TextView) ll_down.getChildAt(i);
            childAt.setOnClickListener(ll_down_listener);
        }
    }

    /**
     * Bottom-row child n maps to entry n + 4. Example: the third child, n = 2, sets pixel to
     * pixel_item[6] = 2200 and pixel_type to 6, then reconfigures the open camera.
     */
    private void ll_down_changePixel2(int indexOfChild) {
        pixel = pixel_item[indexOfChild + 4];
        pixel_type = indexOfChild + 4;
        setupCamera(mCamera, pixel);
    }

    /**
     * On each pass it also resets the same position in the top row, so only the tapped entry keeps
     * #1fa7fd. The rows need matching child counts for every entry to be reset; a missing child is
     * skipped by setColor.
     */
    private void ll_down_changeUI2(int indexOfChild) {
        for (int i = 0; i < ll_down.getChildCount(); i++) {
            View view = ll_down.getChildAt(i);
            View upView = ll_up.getChildAt(i);
            setColor(upView, "#d3d2d2");
            if (i == indexOfChild) {
                setColor(view, "#1fa7fd");
            } else {
                setColor(view, "#d3d2d2");
            }
        }
    }

    /**
     * Top-row positions are pixel_item indexes directly, for example child 0 gives 800 and
     * pixel_type 0.
     */
    private void ll_up_changePixel(int indexOfChild) {
        pixel = pixel_item[indexOfChild];
        pixel_type = indexOfChild;
        setupCamera(mCamera, pixel);
    }

    private void ll_up_changeUI(int indexOfChild) {
        for (int i = 0; i < ll_up.getChildCount(); i++) {
            View view = ll_up.getChildAt(i);
            View downView = ll_down.getChildAt(i);
            setColor(downView, "#d3d2d2");
            if (i == indexOfChild) {
                setColor(view, "#1fa7fd");
            } else {
                setColor(view, "#d3d2d2");
            }
        }
    }


    /**
     * Views that are not TextViews, including a null child, are left unchanged because instanceof
     * is false for them.
     */
    private void setColor(View view, String color) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * Shows a non-cancelable progress dialog, then on a worker thread moves each pending JPEG into
     * the destination folder. Back on the UI thread it clears the list, returns the folder path
     * under "form_c_p", deletes the temporary folder and finishes. When the list is empty, nothing
     * after the dialog runs.
     */
    public void savePho() {

        showDialog = ProgressDialog.show(this, "", "正在处理中...", true, false);
        if (arrayList != null && arrayList.size() > 0) {

            // The default photo path goes through FileUtil.createFileDir; any other path is used
            // as given, and files are moved only if that folder exists.
            if (currentPath.equals(Constants.pho_path)) {
                newDir = FileUtil.createFileDir(currentPath);
            } else {
                newDir = new File(currentPath);
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < arrayList.size(); i++) {
                        File file;
                        path = arrayList.get(i);
                        String imgType = path.substring(path.lastIndexOf("."), path.length());

                        if (newDir.exists()) {//如果存在此目录图片，需要复制到此目录下
                            file = new File(path);
                            if (file.exists() || file.isFile()) {
                                // FileUtil.getNewPhoPath picks the target file name inside newDir.
                                String newPhoPath = FileUtil.getNewPhoPath(newDir);
                                File newfile = new File(newPhoPath);
                                // The file is moved by renaming, or copied when renaming fails.
                                // If neither works the source is kept.
                                if (!file.renameTo(newfile) && !FileUtil.copyFile(file, newfile)) {
                                    continue;
                                }
                            }
                            //删除原文件
                            File pathFile = new File(path);
                            if (pathFile.exists()) {
                                pathFile.delete();
                            }
                        }


                    }

                    // The list, dialog, result and finish are handled on the main thread; the
                    // folder path uses the same key that backUpPage sets.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            arrayList.clear();
                            showDialog.dismiss();
                            Intent data = new Intent();
                            data.putExtra("form_c_p", newDir.getAbsolutePath());
                            setResult(RESULT_OK, data);
                            //删除临时文件
                            delTempFile(iconTemp);
                            finish();
                        }
                    });
                }
            }).start();
        }
    }

    //删除临时文件
    private void delTempFile(String iconTemp) {
        // iconTemp is null or empty until something has been captured; otherwise only an existing
        // directory is emptied through FileUtil.delAllFile.
        if (TextUtils.isEmpty(iconTemp))
            return;
        File file = new File(iconTemp);
        if ((file.exists()) && (file.isDirectory())) {
            FileUtil.delAllFile(file.getAbsolutePath());
        }
    }


    //单页
    public void showSiagleIcon() {
        // Also hides the save button and the thumbnail block, which only a multi-page capture
        // brings back.
        iv_one.setImageResource(R.drawable.dzps_h);
        tv_one.setTextColor(getResources().getColor(R.color.photext1));
        iv_setting.setVisibility(View.INVISIBLE);
        fl_layout_ok.setVisibility(View.INVISIBLE);
        iv_two.setImageResource(R.drawable.lxps);
        tv_two.setTextColor(getResources().getColor(R.color.photext2));
    }

    public void showMoreIcon() {
        // Leaves the save button and thumbnail visibility unchanged; the first multi-page capture
        // shows them.
        iv_two.setImageResource(R.drawable.lxps_h);
        tv_two.setTextColor(getResources().getColor(R.color.photext1));
        iv_one.setImageResource(R.drawable.dzpss);
        tv_one.setTextColor(getResources().getColor(R.color.photext2));
    }

    /**
     * Marks the radio button for light_state, then applies the chosen flash mode when the camera
     * and its flash-mode list are available. On and auto are applied only if the current mode is
     * torch or the target mode is supported; otherwise state, icon and camera stay as they were,
     * while the popup still closes.
     */
    private void initInflate(View lightView) {
        rg_radioGroup = (MyRadioGroup) lightView.findViewById(R.id.rg_radioGroup);
        rb_m = (RadioButton) lightView.findViewById(R.id.rb_m);
        rb_z = (RadioButton) lightView.findViewById(R.id.rb_z);
        rb_g = (RadioButton) lightView.findViewById(R.id.rb_g);
        rb_s = (RadioButton) lightView.findViewById(R.id.rb_s);
        switch (light_state) {
            case LIGHT_M:
                rb_m.setBackgroundResource(R.drawable.tk_flash_h);
                break;
            case LIGHT_Z:
                rb_z.setBackgroundResource(R.drawable.tk_auto_h);
                break;
            case LIGHT_G:
                rb_g.setBackgroundResource(R.drawable.tk_off_h);
                break;
            case LIGHT_S:
                rb_s.setBackgroundResource(R.drawable.tk_torch_h);
                break;
        }
        rg_radioGroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                // With no camera or no flash-mode list nothing happens, and the popup stays open.
                if (mCamera != null && mCamera.getParameters() != null && mCamera.getParameters().getSupportedFlashModes() != null) {
                    Camera.Parameters parameters = mCamera.getParameters();
                    String flashMode = mCamera.getParameters().getFlashMode();
                    List<String> supportedModes = mCamera.getParameters().getSupportedFlashModes();


                    if (checkedId == rb_m.getId()) {
                        // Applying OFF with its own setParameters before the target mode means a
                        // lit torch is switched off first.
                        if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode) || supportedModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            mCamera.setParameters(parameters);
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                            mCamera.setParameters(parameters);
                            flash_light.setBackgroundResource(R.drawable.c_flash_selector);
                            light_state = LIGHT_M;
                        }
                    }
                    if (checkedId == rb_z.getId()) {

                        if (Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode) || supportedModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {

                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            mCamera.setParameters(parameters);

                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                            mCamera.setParameters(parameters);
                            light_state = LIGHT_Z;
                            flash_light.setBackgroundResource(R.drawable.c_flash_auto_selector);
                        }
                    }
                    if (checkedId == rb_g.getId()) {
                        // Off and torch are set without checking the supported list.
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        mCamera.setParameters(parameters);
                        light_state = LIGHT_G;
                        flash_light.setBackgroundResource(R.drawable.c_flash_off_selector);
                    }
                    if (checkedId == rb_s.getId()) {

                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        mCamera.setParameters(parameters);
                        light_state = LIGHT_S;
                        flash_light.setBackgroundResource(R.drawable.c_flash_torch_selector);
                    }
                    flash_light.setSelected(false);
                    popupWindow.dismiss();
                }

            }
        });
    }

    public PopupWindow showPopwindow(View view, View menuView) {

        // Delegates to the ShowPop singleton and keeps the popup in the field, which the listeners
        // dismiss later.
        popupWindow = ShowPop.getShowPop().showDownPopwindow(view, menuView);
        return popupWindow;

    }


    /**
     * Releases the current camera, then opens the next index modulo the camera count: with two
     * cameras 0 becomes 1 and 1 becomes 0, and with one camera it stays 0. A failed open leaves
     * mCamera null, and startPreview returns early.
     */
    public void switchCamera() {
        releaseCamera();
        mCameraId = (mCameraId + 1) % Camera.getNumberOfCameras();
        mCamera = getCamera(mCameraId);
        if (mHolder != null) {
            startPreview(mCamera, mHolder);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Restores the saved mode first, then reopens the camera if onPause released it; the
        // preview starts here only when mHolder is set, and surfaceCreated starts it again for a
        // new surface.
        setSingleAndMorePage();
        if (mCamera == null) {
            mCamera = getCamera(mCameraId);
            if (mHolder != null) {
                startPreview(mCamera, mHolder);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the mode before releasing the camera so onResume can restore both.
        spUtil.putInt("more", pageType);
        releaseCamera();
    }

    private void setSingleAndMorePage() {
        if (spUtil != null) {
            // 9378 equals SINGLE_PAGE and is the default before anything is saved; any other
            // stored value leaves the icons unchanged.
            pageType = spUtil.getInt("more", 9378);
            if (pageType == SINGLE_PAGE) {
                showSiagleIcon();
            } else if (pageType == MORE_PAGE) {
                showMoreIcon();
            }
        }
    }

    private Camera getCamera(int id) {
        Camera camera = null;
        try {
            // Camera.open throws when the camera cannot be opened; the exception is logged and
            // null is returned, which startPreview treats as no camera.
            camera = Camera.open(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return camera;
    }

    private void startPreview(Camera camera, SurfaceHolder holder) {
        // Applies focus and sizes, binds the surface, rotates the preview to the display through
        // CameraUtil and then starts it. Only IOException from setPreviewDisplay is caught.
        if (camera == null) {
            return;
        }
        try {
            setupCamera(camera, pixel);
            camera.setPreviewDisplay(holder);
            CameraUtil.getInstance().setCameraDisplayOrientation(this, mCameraId, camera);
            camera.startPreview();
            isview = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //拍照
    private void captrue() {

        // Only the JPEG callback is passed. In single-page mode the callback writes the file and
        // opens the review screen under request 10010; in multi-page mode it adds the file to the
        // batch and updates the count and thumbnail. Either way the preview restarts, since
        // takePicture stops it, and the shutter is re-armed; a failed decode skips straight to
        // that step.
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                isview = false;
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    if (pageType == SINGLE_PAGE) {
                        showProgress();
                        getBitmap2();
                        // The decoded and processed bitmaps are recycled once the JPEG is on disk;
                        // only its path is kept.
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                            bitmap = null;
                        }
                        if (!saveBitmap.isRecycled()) {
                            saveBitmap.recycle();
                            saveBitmap = null;
                        }
                        if (img_path != null) {
                            arrayList.add(img_path);
                        }

                        // camera_type 1 marks the single-page launch, and the list passed already
                        // includes the new shot.
                        Intent intent = new Intent(getApplicationContext(), ShowTwoPicActivity.class);
                        intent.putStringArrayListExtra("paths", arrayList);
                        intent.putExtra("camera_type", 1);
                        intent.putExtra(Constants.currentPath, currentPath);
                        startActivityForResult(intent, 10010);
                    } else if (pageType == MORE_PAGE) {
                        showProgress();
                        getBitmap();
                        if (bitmap != null) {
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                                bitmap = null;
                            }
                        }
                        if (saveBitmap != null) {
                            if (!saveBitmap.isRecycled()) {
                                saveBitmap.recycle();
                                saveBitmap = null;
                            }
                        }
                        if (img_path != null) {
                            arrayList.add(img_path);
                        }
                        // Shows the save button and the count, loads the latest file into iv_show
                        // and hides fl_one.
                        if (arrayList != null && arrayList.size() > 0) {
                            fl_layout_ok.setVisibility(View.VISIBLE);
                            tv_size.setText("" + arrayList.size());
                            iv_setting.setVisibility(View.VISIBLE);
                            Glide.with(context).load(img_path).crossFade(300).thumbnail(0.2f).centerCrop().into(iv_show);
                            fl_one.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                if (mHolder != null) {
                    startPreview(mCamera, mHolder);
                }
                safeToTakePicture = true;
            }
        });
    }

    /**
     * Shows a loading dialog and dismisses it after 500 ms from a java.util.Timer thread;
     * setCancelable lets the user close it sooner.
     */
    public void showProgress() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mDialog = CustomProgressDialog.createLoadingDialog(CameraActivity.this, "");
                mDialog.setCancelable(true);
                mDialog.show();
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        mDialog.dismiss();
                    }
                };
                Timer timer = new Timer();
                timer.schedule(timerTask, 500);
            }
        });
    }

    /**
     * Rotates the decoded picture for mCameraId, scales it to screenWidth x picHeight and writes
     * it as a timestamped .jpg in the iconTemp folder. It reads the file back through
     * ImageUtils.getCompressBitmap and writes that result over the same file at JPEG quality 100.
     * It returns the reloaded bitmap, and img_path names the file.
     */
    public Bitmap getBitmap2() {
        saveBitmap = CameraUtil.getInstance().setTakePicktrueOrientation(mCameraId, bitmap);
        // With a 1600x1200 picture size and a 1080-pixel-wide screen, picHeight is 1440, so the
        // output is 1080x1440.
        saveBitmap = Bitmap.createScaledBitmap(saveBitmap, screenWidth, picHeight, true);
        iconTemp = Constants.getSdcardDir() + File.separator + "iconTemp";
        img_path = iconTemp + File.separator + System.currentTimeMillis() + ".jpg";
        BitmapUtils.saveJPGE_After(context, saveBitmap, img_path, 100);
        saveBitmap = ImageUtils.getCompressBitmap(img_path);
        File newfile = new File(img_path);
        try {
            out = new FileOutputStream(newfile);
            saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return saveBitmap;
    }

    public Bitmap getBitmap() {

        saveBitmap = CameraUtil.getInstance().setTakePicktrueOrientation(mCameraId, bitmap);
        saveBitmap = Bitmap.createScaledBitmap(saveBitmap, screenWidth, picHeight, true);
        iconTemp = Constants.getSdcardDir() + File.separator + "iconTemp";
        img_path = iconTemp + File.separator + System.currentTimeMillis() + ".jpg";
        BitmapUtils.saveJPGE_After(context, saveBitmap, img_path, 100);
        saveBitmap = ImageUtils.getCompressBitmap(img_path);
        File newfile = new File(img_path);
        //再次压缩
        try {
            out = new FileOutputStream(newfile);
            saveBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return saveBitmap;
    }

    //设置相机的参数
    private void setupCamera(Camera camera, int pixel) {

        // Called from startPreview, after a successful autofocus and when a resolution is picked,
        // so each of these resets focus mode, preview size and picture size; getPropPictureSize
        // chooses from the supported list for the given pixel value.
        parameters = camera.getParameters();

        //自动对焦

        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        // The preview size request uses 1000 regardless of the chosen resolution.
        Camera.Size previewSize = CameraUtil.getInstance().getPropPreviewSize(parameters.getSupportedPreviewSizes(), 1000);
        parameters.setPreviewSize(previewSize.width, previewSize.height);


        pictrueSize = CameraUtil.getInstance().getPropPictureSize(parameters.getSupportedPictureSizes(), pixel);
        parameters.setPictureSize(pictrueSize.width, pictrueSize.height);


        camera.setParameters(parameters);

        // Picture width over height, times the screen width, gives the scaled height: 1080 * 1600
        // / 1200 = 1440. Multiplying first keeps integer precision.
        picHeight = screenWidth * pictrueSize.width / pictrueSize.height;

    }

    //释放相机
    private void releaseCamera() {
        // Clearing the preview callback and stopping the preview before release, then nulling the
        // field, lets onResume reopen the camera and keeps the later null checks accurate.
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // mCamera is null if the open failed, and startPreview then returns without doing
        // anything.
        startPreview(mCamera, holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Restarts the preview for the new surface and arms the shutter; this is the first point
        // where safeToTakePicture becomes true.
        if (mCamera == null) {
            return;
        }
        mCamera.stopPreview();//停掉原来摄像头的预览
        startPreview(mCamera, holder);
        safeToTakePicture = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is also released in onPause; releaseCamera's null check makes the second call
        // do nothing.
        releaseCamera();
    }


    @Override
    public void onBackPressed() {
        // Back goes through the same save-or-discard prompt as the close button.
        onBack();
    }

    private void onBack() {
        // With pending shots it asks through AlertUtil: the first listener saves them via savePho,
        // and the second deletes each file and the temporary folder and finishes. With no pending
        // shots it only cleans up and finishes, without setting a result.
        if (arrayList != null && arrayList.size() > 0) {
            AlertUtil.judgeAlertDialog(this, "警告", "您需要保存已拍摄的图片吗?", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    savePho();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (arrayList != null && arrayList.size() > 0) {
                        for (int i = 0; i < arrayList.size(); i++) {
                            String s = arrayList.get(i);
                            File file = new File(s);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                        //删除iconTemp文件夹
                        delTempFile(iconTemp);
                        finish();
                    }
                }
            });

        } else {
            //删除iconTemp文件夹
            delTempFile(iconTemp);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned list replaces arrayList. save_type 2 means the photos were
        // saved, so this screen returns the saved path and closes.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            arrayList = data.getStringArrayListExtra("paths");//路径
            int save_type = data.getIntExtra("more_page_save_type", 0);
            if (save_type == 2) {

                currentNewSavePath = data.getStringExtra(Constants.currentPath);
                if (!TextUtils.isEmpty(currentNewSavePath)) {
                    backUpPage();
                }

            } else {
                if (arrayList != null && arrayList.size() > 0) {
                    tv_size.setText("" + arrayList.size());
                    // Shows the new count and the last file in the list, with Glide's disk and
                    // memory caches skipped so the image is read from the file each time.
                    Glide.with(context).load(arrayList.get(arrayList.size() - 1)).crossFade(300).thumbnail(0.1f).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).signature(new StringSignature("01")).into(iv_show);
                } else {
                    // An empty batch brings back fl_one and the single-page look.
                    fl_one.setVisibility(View.VISIBLE);
                    showSiagleIcon();
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == 10010) {
            // Request 10010 comes from a single-page capture; single_page_save_type 1 means the
            // shot was saved, and the returned path is passed back through backUpPage.
            arrayList = data.getStringArrayListExtra("paths");//路径
            int single_page_save_type = data.getIntExtra("single_page_save_type", 0);
            if (single_page_save_type == 1) {
                currentNewSavePath = data.getStringExtra(Constants.currentPath);
                if (!TextUtils.isEmpty(currentNewSavePath)) {
                    backUpPage();
                }
            } else if (arrayList == null || arrayList.size() == 0) {
                showSiagleIcon();
            }
        }
        // Runs for every result, a cancel included, and re-enables the shutter button that
        // single-page captures disable.
        img_camera.setEnabled(true);
    }

    //保存成功后返回保存路径
    private void backUpPage() {
        // Uses the "form_c_p" key that savePho also sets.
        Intent intent = new Intent();
        intent.putExtra("form_c_p", currentNewSavePath);//路径
        setResult(RESULT_OK, intent);
        finish();
    }
}
