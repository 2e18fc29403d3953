/*
 * Loads the image named by the path extra and edits it with one tool at a time: crop, filter,
 * rotate/flip, saturation/brightness/contrast, stickers or text. Opening a tool records it in
 * intentType and swaps that tool's panel into llBottom2 and its preview into llContainer. Every
 * tool starts from the original bitmap, so edits do not carry from one tool to the next. Back
 * restores the original preview, or finishes when no tool is open; confirm takes the open tool's
 * result, saves it as a JPEG on a worker thread and returns a file path to the caller.
 */
package com.gx.gxonline.photoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.jarlen.photoedit.crop.CropImageType;
import cn.jarlen.photoedit.crop.CropImageView;
import cn.jarlen.photoedit.enhance.PhotoEnhance;
import cn.jarlen.photoedit.filters.NativeFilter;
import cn.jarlen.photoedit.operate.ImageObject;
import cn.jarlen.photoedit.operate.OperateUtils;
import cn.jarlen.photoedit.operate.OperateView;
import cn.jarlen.photoedit.operate.TextObject;
import cn.jarlen.photoedit.utils.PhotoUtils;

import com.gx.gxonline.R;
import com.gx.gxonline.photo.utils.Constants;
import com.gx.gxonline.ui.activity.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class PhotoEditActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    // 两次点击的最小间隔
    public static final int MIN_CLICK_TIME = 2000;

    /**
     * Tool codes kept in intentType; the confirm branch switches on them to decide which bitmap to
     * save.
     */
    private static final int PHOTO_SHARE = 1001;//分享
    private static final int PHOTO_ROTATE = 1002;//旋转
    private static final int PHOTO_WATER = 1003;//水印
    private static final int PHOTO_DEL = 1004;//删除
    private static final int PHOTO_RENAME = 1005;
    private static final int PHOTO_MOSAIC = 3025;//马赛克
    private static final int PHOTO_CROP = 2012;//裁剪
    private static final int PHOTO_DRAW = 3026;//涂鸦
    private static final int PHOTO_FILTER = 3028;//滤镜
    private static final int PHOTO_ENHANCE_WITH_DATA = 3029;//增强
    private static final int PHOTO_ADD_TEXT_DATA = 3033;//添加文字

    /**
     * Filled by PhotoEditActivity$$ViewInjector.inject, which assigns these fields directly, so
     * they must stay non-private.
     */
    @InjectView(R.id.tv_nav_title)
    TextView tv_nav_title;
    @InjectView(R.id.iv_nav_back)
    ImageView iv_nav_back;

    @InjectView(R.id.btn_tailor)
    FrameLayout btnTailor;
    @InjectView(R.id.btn_share)
    FrameLayout btnShare;
    @InjectView(R.id.btn_rotate)
    FrameLayout btnRotate;
    @InjectView(R.id.btn_water)
    FrameLayout btnWater;
    @InjectView(R.id.btn_enhance)
    FrameLayout btnDelete;

    @InjectView(R.id.fl)
    FrameLayout fl;
    @InjectView(R.id.activity_photo_edit)
    LinearLayout activityPhotoEdit;
    @InjectView(R.id.ll_container)
    LinearLayout llContainer;
    @InjectView(R.id.ll_bottom2)
    LinearLayout llBottom2;
    @InjectView(R.id.ll_bottom)
    LinearLayout llBottom;
    @InjectView(R.id.face_linear)
    LinearLayout face_linear;

    @InjectView(R.id.iv_ok2)
    ImageView ivOk2;

    /**
     * 0 means no tool is open. Back finishes the activity only in that state; otherwise it
     * restores the original preview and sets this back to 0.
     */
    private int intentType = 0;

    /**
     * Source image path. initData decodes it, saveBitmap writes next to it, and putToActivity
     * returns it when nothing was saved.
     */
    private String path;

    /**
     * Original decoded image and the starting point for every tool and for the back-arrow preview;
     * it is never reassigned after initData and is recycled only in recycle().
     */
    private Bitmap bitmap;

    /**
     * Current preview view. Most tools replace it with a new ImageView, so filter and enhance
     * results draw into whichever instance was created last.
     */
    private ImageView imageView;

    /**
     * MATCH_PARENT in both directions; shared by every preview ImageView.
     */
    private LinearLayout.LayoutParams params;
    /**
     * File name of path without its directory and extension, used by saveBitmap to name the output
     * file.
     */
    private String substringName;
    private File file;
    private File parentFile;
    private String absolutePath;
    private String currentPath;

    private View corpView;

    private CropImageView cropImage;
    /**
     * Result of the crop view, read only when confirm runs with the crop tool open.
     */
    private Bitmap cropbit;

    private View rotateView;
    /**
     * Working image of the rotate tool. Each rotate or flip tap replaces it with a bitmap built
     * from its previous value, so steps add up until reset to bitmap.
     */
    private Bitmap rotatebit;
    /**
     * Bitmap chosen on confirm; while it is null the worker thread writes nothing.
     */
    private Bitmap returnTo_Bitmap;

    /**
     * Holds the sticker or text items drawn over bitmap. fillContent creates a new one each time
     * the watermark or text tool opens, and confirm renders it through getBitmapByView.
     */
    private OperateView operateView;
    private OperateUtils operateUtils;

    private File dir;

    private FileOutputStream out;

    private View waterview;
    /**
     * Drawable ids indexed by the watermark listeners: listener k passes watermark[k] to addpic,
     * so reordering this array changes which image each button adds.
     */
    int[] watermark = new int[]{R.drawable.watermark_chunvzuo,
            R.drawable.comment,
            R.drawable.gouda,
            R.drawable.guaishushu,
            R.drawable.haoxingzuop,
            R.drawable.wanhuaile,
            R.drawable.xiangsi,
            R.drawable.xingzuokong,
            R.drawable.xinnian,
            R.drawable.zaoan,
            R.drawable.zuile,
            R.drawable.zuo,
            R.drawable.zui};

    /**
     * File written by the last save. It is set to null when writing throws an IOException, so
     * putToActivity then falls back to path.
     */
    private File savefile;

    private View fontView;
    private FrameLayout fontadd;
    private FrameLayout fontcolor;
    private FrameLayout fontfamily;

    private View enhanceView;
    /**
     * Enhancer built on bitmap each time the enhance panel opens, so earlier slider changes are
     * lost when the panel is reopened.
     */
    private PhotoEnhance pe;
    private SeekBar saturationSeekBar;
    private SeekBar brightnessSeekBar;
    private SeekBar contrastSeekBar;

    private View filterView;
    private NativeFilter nativeFilters;
    /**
     * Filter input. It is set to bitmap when the filter tool opens, so each filter is applied to
     * the original image, not to the previous filter's output.
     */
    Bitmap newfilterBitmap;
    /**
     * Size of bitmap, captured when the filter tool opens; updatePicture sizes its pixel array
     * from these two values.
     */
    private int srcWidth, srcHeight;

    /**
     * Font name given to new TextObjects: null for the default font, otherwise the asset font
     * chosen with the family buttons.
     */
    private String typeface;
    /**
     * Which family button showFontColoer highlights.
     */
    private static final int FONT_TYPE_M = 0;
    private static final int FONT_TYPE_C = 1;
    private static final int FONT_TYPE_K = 2;
    /**
     * camera_type from the intent. Values 0, 1 and 2 all lead to the same save location and the
     * same result.
     */
    private int type = 0;
    private int fontType = 0;
    private Button moren;
    private Button faceby;
    private Button facebygf;
    /**
     * Hides the family list, then opens the text input dialog.
     */
    View.OnClickListener onFontAddOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            face_linear.setVisibility(View.GONE);
            addfont();
        }
    };
    private SelectColorPopup menuWindow;

    /**
     * Creates a new SelectColorPopup on every tap and keeps it in menuWindow. addfont reads
     * menuWindow.getColor() for each new text once a popup exists; before the first tap, no color
     * is set on new text. The popup's submit button only dismisses it.
     */
    View.OnClickListener onFontcolorOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            face_linear.setVisibility(View.GONE);
            menuWindow = new SelectColorPopup(PhotoEditActivity.this, this);
            menuWindow.showAtLocation(findViewById(R.id.activity_photo_edit),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            Button submit = (Button) menuWindow.getContentView().findViewById(R.id.submit);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuWindow.dismiss();
                }
            });
        }
    };
    /**
     * Toggles the font family list between shown and hidden.
     */
    View.OnClickListener onFontfamilyOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (face_linear.getVisibility() == View.GONE) {
                face_linear.setVisibility(View.VISIBLE);
            } else {
                face_linear.setVisibility(View.GONE);
            }

        }
    };
    /**
     * Each family button records fontType and typeface, recolors the three buttons and closes the
     * list. The typeface applies only to text added afterwards; existing TextObjects keep the one
     * they were created with.
     */
    View.OnClickListener onFontmorenOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            typeface = null;
            fontType = FONT_TYPE_M;
            showFontColoer();
            face_linear.setVisibility(View.GONE);
        }
    };
    View.OnClickListener onFontfacebyOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            fontType = FONT_TYPE_C;
            showFontColoer();
            typeface = "by3500";
            face_linear.setVisibility(View.GONE);
        }
    };
    View.OnClickListener onFontfacebygfOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            fontType = FONT_TYPE_K;
            showFontColoer();
            typeface = "bygf3500";
            face_linear.setVisibility(View.GONE);
        }
    };

    /**
     * Last filter output. Confirm saves this, so confirming before any filter tap leaves
     * returnTo_Bitmap null and the caller receives the original path.
     */
    Bitmap resultfilterImg = null;
    /**
     * Filter code read by updatePicture: 1314 gray (the default), 1315 mosaic, 1316 nostalgic,
     * 1317 LOMO, 1318 comics, 1321 brown, 1322 sketch pencil.
     */
    private int filterType = 1314;
    private long lastTime = 0;
    /**
     * Every filter listener follows the same steps: throttle by MIN_CLICK_TIME, set filterType,
     * then run updatePicture at degree 1 on the UI thread.
     */
    View.OnClickListener onFilterGray = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            long currentTime = new Date().getTime();
            if (currentTime - lastTime > MIN_CLICK_TIME) {
                filterType = 1314;
                updatePicture(1f);
                lastTime = currentTime;
            }
        }
    };
    View.OnClickListener onFilterLOMO = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            long currentTime = new Date().getTime();
            if (currentTime - lastTime > MIN_CLICK_TIME) {
                filterType = 1317;
                updatePicture(1f);
                lastTime = currentTime;
            }
        }
    };
    View.OnClickListener onFilterNostalgic = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            long currentTime = new Date().getTime();
            if (currentTime - lastTime > MIN_CLICK_TIME) {
                filterType = 1316;
                updatePicture(1f);
                lastTime = currentTime;
            }
        }
    };
    View.OnClickListener onFilterMosatic = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            long currentTime = new Date().getTime();
            if (currentTime - lastTime > MIN_CLICK_TIME) {
                filterType = 1315;
                updatePicture(1f);
                lastTime = currentTime;
            }
        }
    };
    View.OnClickListener onFilterComics = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            long currentTime = new Date().getTime();
            if (currentTime - lastTime > MIN_CLICK_TIME) {
                filterType = 1318;
                updatePicture(1f);
                lastTime = currentTime;
            }
        }
    };
    View.OnClickListener onFilterBrown = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            long currentTime = new Date().getTime();
            if (currentTime - lastTime > MIN_CLICK_TIME) {
                filterType = 1321;
                updatePicture(1f);
                lastTime = currentTime;
            }
        }
    };
    View.OnClickListener onFilterSketchPencil = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            long currentTime = new Date().getTime();
            if (currentTime - lastTime > MIN_CLICK_TIME) {
                filterType = 1322;
                updatePicture(1f);
                lastTime = currentTime;
            }
        }
    };
    /**
     * Rotates the current rotatebit, not the original, so each tap builds on the previous rotation
     * or flip.
     */
    View.OnClickListener revoletest = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            rotatebit = PhotoUtils.rotateImage(rotatebit, 90);
            imageView.setImageBitmap(rotatebit);
        }
    };
    /**
     * Drops all rotations and flips by going back to the original bitmap.
     */
    View.OnClickListener unTest = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            rotatebit = bitmap;
            imageView.setImageBitmap(rotatebit);
        }
    };


    /**
     * Passes 1, -1 for the up-down flip; the left-right listener below passes -1, 1. Both work on
     * the current rotatebit, so flips combine with earlier steps.
     */
    View.OnClickListener fanTestUpDown = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //上下
            rotatebit = PhotoUtils.reverseImage(rotatebit, 1, -1);
            imageView.setImageBitmap(rotatebit);
        }
    };

    View.OnClickListener fanTestLeftRight = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            //左右

            rotatebit = PhotoUtils.reverseImage(rotatebit, -1, 1);
            imageView.setImageBitmap(rotatebit);
        }
    };

    /**
     * Lets the crop frame take any shape.
     */
    View.OnClickListener on_free = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            cropImage.setFixedAspectRatio(false);
        }
    };
    /**
     * The fixed-ratio buttons set 10:10 (1:1), 30:20 (3:2), 40:30 (4:3) and 160:90 (16:9).
     */
    View.OnClickListener on_one = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            cropImage.setFixedAspectRatio(true);
            cropImage.setAspectRatio(10, 10);
        }
    };
    View.OnClickListener on_two = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            cropImage.setFixedAspectRatio(true);
            cropImage.setAspectRatio(30, 20);
        }
    };
    View.OnClickListener on_three = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            cropImage.setFixedAspectRatio(true);
            cropImage.setAspectRatio(40, 30);
        }
    };
    View.OnClickListener on_four = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            cropImage.setFixedAspectRatio(true);
            cropImage.setAspectRatio(160, 90);
        }
    };
    /**
     * Rotates and flips happen inside the crop view itself, so they apply only to the crop tool's
     * result.
     */
    View.OnClickListener on_xuan = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            cropImage.rotateImage(90);
        }
    };
    View.OnClickListener on_up = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            cropImage.reverseImage(CropImageType.REVERSE_TYPE.UP_DOWN);
        }
    };
    View.OnClickListener on_left = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            cropImage.reverseImage(CropImageType.REVERSE_TYPE.LEFT_RIGHT);
        }
    };
    /**
     * Each watermark listener adds the drawable at a fixed index of watermark; initWaterview
     * decides which panel frame gets which listener.
     */
    View.OnClickListener chu = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            addpic(watermark[0]);
        }
    };

    View.OnClickListener shen = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            addpic(watermark[1]);
        }
    };

    View.OnClickListener qiug = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            addpic(watermark[2]);
        }
    };

    View.OnClickListener guai = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            addpic(watermark[3]);
        }
    };

    View.OnClickListener hao = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            addpic(watermark[4]);
        }
    };

    View.OnClickListener wan = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            addpic(watermark[5]);
        }
    };

    View.OnClickListener xiang = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            addpic(watermark[6]);
        }
    };

    View.OnClickListener xin = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            addpic(watermark[7]);
        }
    };

    View.OnClickListener zao = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            addpic(watermark[8]);
        }
    };

    View.OnClickListener zui = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            addpic(watermark[9]);
        }
    };

    View.OnClickListener zaol = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            addpic(watermark[10]);
        }
    };

    View.OnClickListener z = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            addpic(watermark[11]);
        }
    };

    View.OnClickListener jiu = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            addpic(watermark[12]);
        }
    };

    /**
     * Layout that contains every view id bound by the injector.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_edit;
    }

    /**
     * Reads camera_type and path, derives substringName, then shows the full-size original in
     * llContainer. path must have a '.' after its last '/'; otherwise lastIndexOf gives -1 and
     * substring(0, -1) throws.
     */
    @Override
    public void initData() {
        ivOk2.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        int intExtra = 0;
        intExtra = intent.getIntExtra("camera_type", 0);
        type = intExtra;
        // All three types read path; types 1 and 2 also read currentPath.
        if (type == 0) {
            path = intent.getStringExtra("path");
        } else if (type == 1) {
            path = intent.getStringExtra("path");
            currentPath = intent.getStringExtra(Constants.currentPath);
        } else if (type == 2) {
            path = intent.getStringExtra("path");
            currentPath = intent.getStringExtra(Constants.currentPath);
        }

        if (path != null) {
            // For example, "/sdcard/DCIM/IMG_1.png" becomes "IMG_1.png" and then "IMG_1".
            substringName = path.substring(path.lastIndexOf("/") + 1);
            substringName = substringName.substring(0, substringName.lastIndexOf("."));
            tv_nav_title.setText("图片编辑");
        }
        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // inSampleSize 1 decodes at full resolution, and RGB_565 stores 2 bytes per pixel with no
        // alpha, so a 4000x3000 photo takes about 24,000,000 bytes. decodeFile returns null when
        // path is null or cannot be decoded.
        Options options = new Options();
        options.inSampleSize = 1;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapFactory.decodeFile(path, options);
        imageView = new ImageView(this);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(bitmap);
        // llContainer holds one preview at a time; each tool removes all views before adding its
        // own.
        llContainer.addView(imageView);
    }

    /**
     * One handler for the back arrow, the six tool buttons and confirm, chosen by view id.
     */
    @OnClick({R.id.btn_share, R.id.btn_tailor, R.id.btn_water, R.id.btn_enhance, R.id.btn_rotate, R.id.btn_scrawl, R.id.iv_nav_back, R.id.iv_ok2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_nav_back://返回
                // With no tool open, back frees the bitmaps and finishes without setting a result.
                if (intentType == 0) {
                    recycle();
                    finish();
                } else {
                    if (intentType != 0) {
                        face_linear.setVisibility(View.GONE);
                        llBottom.setVisibility(View.VISIBLE);
                        llBottom2.setVisibility(View.GONE);
                        // Puts back a fresh ImageView showing the original, and frees the filter
                        // output because that preview can no longer be confirmed.
                        imageView = new ImageView(this);
                        imageView.setLayoutParams(params);
                        llContainer.removeAllViews();
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.setImageBitmap(bitmap);
                        llContainer.addView(imageView);

                        if (null != resultfilterImg && !resultfilterImg.isRecycled()) {
                            resultfilterImg.recycle();
                            resultfilterImg = null;
                        }
                        intentType = 0;
                    }
                }
                break;
            case R.id.btn_tailor://剪裁
                // The crop view is created anew on each open and starts unconstrained, showing the
                // original bitmap with crop_button as its corner handle.
                intentType = PHOTO_CROP;

                llBottom.setVisibility(View.GONE);
                llBottom2.removeAllViews();
                llBottom2.addView(showCrop());
                llBottom2.setVisibility(View.VISIBLE);

                cropImage = new CropImageView(this);
                LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                paramss.gravity = Gravity.CENTER;
                cropImage.setLayoutParams(paramss);

                // 设置裁剪区域Point样式
                Bitmap hh = BitmapFactory.decodeResource(getResources(), R.drawable.crop_button);
                cropImage.setCropOverlayCornerBitmap(hh);

                // 设置默认图像
                cropImage.setImageBitmap(bitmap);
                // 设置是否展示边界
                cropImage.setGuidelines(1);

                // 是否固定裁剪长宽比例
                cropImage.setFixedAspectRatio(false);

                llContainer.removeAllViews();
                llContainer.addView(cropImage);

                break;

            case R.id.btn_share://滤镜
                intentType = PHOTO_FILTER;
                // newfilterBitmap refers to the same object as bitmap, and the source size is
                // captured here, before any filter tap calls updatePicture.
                nativeFilters = new NativeFilter();
                llBottom.setVisibility(View.GONE);
                llBottom2.removeAllViews();
                llBottom2.addView(showfilter());
                llBottom2.setVisibility(View.VISIBLE);

                imageView = new ImageView(this);
                newfilterBitmap = bitmap;
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageBitmap(newfilterBitmap);
                srcWidth = bitmap.getWidth();
                srcHeight = bitmap.getHeight();
                llContainer.removeAllViews();
                llContainer.addView(imageView);
                break;

            case R.id.btn_rotate://旋转
                intentType = PHOTO_ROTATE;

                llBottom.setVisibility(View.GONE);
                llBottom2.removeAllViews();
                llBottom2.addView(showrotate());
                llBottom2.setVisibility(View.VISIBLE);

                // Rotation starts from the original; earlier rotate sessions are discarded.
                rotatebit = bitmap;
                imageView = new ImageView(this);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageBitmap(bitmap);
                llContainer.removeAllViews();
                llContainer.addView(imageView);

                break;
            case R.id.btn_enhance://增强
                intentType = PHOTO_ENHANCE_WITH_DATA;
                llBottom.setVisibility(View.GONE);
                llBottom2.setVisibility(View.VISIBLE);
                llBottom2.removeAllViews();
                llBottom2.addView(showEnhance());

                imageView = new ImageView(this);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageBitmap(bitmap);
                llContainer.removeAllViews();
                llContainer.addView(imageView);

                break;
            case R.id.btn_water://水印
                intentType = PHOTO_WATER;
                // fillContent replaces operateView, so stickers from an earlier session are
                // dropped.
                operateUtils = new OperateUtils(this);
                fillContent();
                llBottom.setVisibility(View.GONE);
                llBottom2.setVisibility(View.VISIBLE);
                llBottom2.removeAllViews();
                llBottom2.addView(showwater());
                break;
            case R.id.btn_scrawl://字体编辑
                intentType = PHOTO_ADD_TEXT_DATA;
                llBottom.setVisibility(View.GONE);
                llBottom2.setVisibility(View.VISIBLE);
                llBottom2.removeAllViews();
                llBottom2.addView(showfont());
                // operateUtils is reused if it exists, but fillContent still creates a new
                // operateView, so items from an earlier watermark or text session are discarded.
                if (operateUtils == null) {
                    operateUtils = new OperateUtils(this);
                }
                fillContent();
                break;


            // Picks the result bitmap for the open tool. With no tool open, or with a tool whose
            // case sets nothing, returnTo_Bitmap stays null, nothing is written and the caller
            // receives the original path.
            case R.id.iv_ok2://确定
                switch (intentType) {
                    case PHOTO_FILTER:
                        returnTo_Bitmap = resultfilterImg;
                        break;
                    case PHOTO_MOSAIC:
                        break;

                    case PHOTO_CROP:
                        cropbit = cropImage.getCroppedImage();
                        returnTo_Bitmap = cropbit;
                        break;

                    case PHOTO_DRAW:
                        break;

                    case PHOTO_ROTATE:
                        returnTo_Bitmap = rotatebit;
                        break;

                    case PHOTO_SHARE:
                        break;
                    case PHOTO_WATER:
                        operateView.save();
                        returnTo_Bitmap = getBitmapByView(operateView);
                        break;
                    case PHOTO_DEL:
                        break;
                    case PHOTO_RENAME:
                        break;
                    case PHOTO_ENHANCE_WITH_DATA:
                        returnTo_Bitmap = enhanceBitmap;
                        break;
                    case PHOTO_ADD_TEXT_DATA:
                        operateView.save();
                        returnTo_Bitmap = getBitmapByView(operateView);
                        break;
                }
                // The file write runs off the UI thread. putToActivity is posted back to the UI
                // thread only after btnSave returns, because it reads savefile, which saveBitmap
                // sets.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (returnTo_Bitmap != null) {
                            btnSave(returnTo_Bitmap);
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // All three camera types end the same way, through putToActivity.
                                intentType = 0;
                                if (type == 0) {
                                    putToActivity();
                                } else if (type == 1) {
                                    putToActivity();
                                } else if (type == 2) {
                                    putToActivity();
                                }
                            }
                        });
                    }
                }).start();

                break;
        }
    }

    /**
     * Returns the "file" extra: the saved JPEG path if a save succeeded, otherwise the original
     * path. It then frees the bitmaps and finishes.
     */
    public void putToActivity() {
        Intent data = new Intent();
        if (savefile != null) {
            data.putExtra("file", savefile.getAbsolutePath());
        } else {
            data.putExtra("file", path);
        }
        setResult(Activity.RESULT_OK, data);
        recycle();
        finish();
    }

    /**
     * Inflates the text panel; its add, color and family buttons are wired in initfontView.
     */
    private View showfont() {
        fontView = View.inflate(this, R.layout.photo_bottom_font, null);
        initfontView();
        return fontView;
    }

    private void initfontView() {
        fontadd = (FrameLayout) fontView.findViewById(R.id.addtext);
        fontcolor = (FrameLayout) fontView.findViewById(R.id.color);
        fontfamily = (FrameLayout) fontView.findViewById(R.id.family);

        fontadd.setOnClickListener(onFontAddOnclick);
        fontcolor.setOnClickListener(onFontcolorOnclick);
        fontfamily.setOnClickListener(onFontfamilyOnclick);

        // moren, faceby and facebygf are looked up in the activity layout rather than in fontView,
        // so they must exist in activity_photo_edit (the face_linear list).
        moren = (Button) findViewById(R.id.moren);
        moren.setTypeface(Typeface.DEFAULT);
        faceby = (Button) findViewById(R.id.faceby);
        // Each font is loaded from assets every time the panel opens, so fonts/by3500.ttf and
        // fonts/bygf3500.ttf must exist under assets.
        faceby.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/by3500.ttf"));
        facebygf = (Button) findViewById(R.id.facebygf);
        facebygf.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/bygf3500.ttf"));
        moren.setOnClickListener(onFontmorenOnclick);
        faceby.setOnClickListener(onFontfacebyOnclick);
        facebygf.setOnClickListener(onFontfacebygfOnclick);

        //默认的颜色
        moren.setTextColor(getResources().getColor(R.color.pixeltext));
    }

    /**
     * Colors the selected family button with pixeltext and the other two white.
     */
    private void showFontColoer() {
        if (fontType == FONT_TYPE_M) {
            moren.setTextColor(getResources().getColor(R.color.pixeltext));
            faceby.setTextColor(Color.WHITE);
            facebygf.setTextColor(Color.WHITE);
        } else if (fontType == FONT_TYPE_C) {
            faceby.setTextColor(getResources().getColor(R.color.pixeltext));
            moren.setTextColor(Color.WHITE);
            facebygf.setTextColor(Color.WHITE);
        } else if (fontType == FONT_TYPE_K) {
            facebygf.setTextColor(getResources().getColor(R.color.pixeltext));
            moren.setTextColor(Color.WHITE);
            faceby.setTextColor(Color.WHITE);
        }
    }

    /**
     * Shows an input dialog; on confirm it turns the text into a TextObject on operateView with
     * the current color and typeface. If getTextObject returns null, nothing is added. Each added
     * text gets a tap listener that opens alert to change its words.
     */
    private void addfont() {

        final EditText editText = new EditText(this);
        TextView tv = new TextView(this);
        tv.setText("请输入文字");
        tv.setTextSize(18);
        tv.setPadding(20, 30, 0, 0);
        tv.setTextColor(Color.BLACK);
        new AlertDialog.Builder(this).setCustomTitle(tv).setView(editText).setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @SuppressLint("NewApi")
                    public void onClick(DialogInterface dialog, int which) {
                        String string = editText.getText().toString();
                        TextObject textObj = operateUtils.getTextObject(string, operateView, 5, 150, 100);
                        if (textObj != null) {
                            if (menuWindow != null) {
                                textObj.setColor(menuWindow.getColor());
                            }
                            textObj.setTypeface(typeface);
                            textObj.commit();
                            operateView.addItem(textObj);
                            operateView.setOnListener(new OperateView.MyListener() {

                                @Override
                                public void onClick(TextObject tObject) {
                                    alert(tObject);
                                }
                            });
                        }
                        // 关闭软键盘
                        closeKeybord(editText, getApplicationContext());
                    }
                }).show();
    }

    /**
     * 强制隐藏输入法键盘
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        // 得到InputMethodManager的实例
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 强制隐藏键盘
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * Replaces only the text of the tapped item; its color and typeface stay as they were.
     */
    private void alert(final TextObject tObject) {
        final EditText editText = new EditText(this);

        new AlertDialog.Builder(this).setView(editText).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(DialogInterface dialog, int which) {

                String string = editText.getText().toString();

                tObject.setText(string);
                tObject.commit();
            }
        }).show();
    }

    private View showEnhance() {
        enhanceView = View.inflate(this, R.layout.photo_bottom_enhance, null);
        initenhanceView();
        return enhanceView;
    }

    /**
     * All three sliders run from 0 to 255 and start at 128, the midpoint. The listener is attached
     * after setProgress, so the initial value does not trigger a callback.
     */
    private void initenhanceView() {
        saturationSeekBar = (SeekBar) enhanceView.findViewById(R.id.saturation);
        saturationSeekBar.setMax(255);
        saturationSeekBar.setProgress(128);
        saturationSeekBar.setOnSeekBarChangeListener(this);

        brightnessSeekBar = (SeekBar) enhanceView.findViewById(R.id.brightness);
        brightnessSeekBar.setMax(255);
        brightnessSeekBar.setProgress(128);
        brightnessSeekBar.setOnSeekBarChangeListener(this);

        contrastSeekBar = (SeekBar) enhanceView.findViewById(R.id.contrast);
        contrastSeekBar.setMax(255);
        contrastSeekBar.setProgress(128);
        contrastSeekBar.setOnSeekBarChangeListener(this);

        pe = new PhotoEnhance(bitmap);
    }

    private View showfilter() {
        filterView = View.inflate(this, R.layout.photo_bottom_filter, null);
        inifilterView();
        return filterView;
    }

    /**
     * Copies srcWidth*srcHeight ARGB ints out of newfilterBitmap with row stride srcWidth, runs
     * the native filter chosen by filterType, and rebuilds the image as RGB_565. A 1000x800 image
     * needs 800,000 ints (about 3.2 MB) on each tap, on the UI thread.
     */
    private void updatePicture(float degree) {
        int[] dataResult = null;
        int[] pix = new int[srcWidth * srcHeight];
        newfilterBitmap.getPixels(pix, 0, srcWidth, 0, 0,
                srcWidth, srcHeight);
        int mosatic;
        switch (filterType) {

            case 1316:
                dataResult = nativeFilters.nostalgic(pix, srcWidth, srcHeight, degree);
                break;

            case 1317:
                dataResult = nativeFilters.lomo(pix, srcWidth, srcHeight, degree);
                break;

            case 1315:
                // The mosaic takes an integer block size instead of a float degree: degree 1 gives
                // 30.
                mosatic = (int) (degree * 30);
                dataResult = nativeFilters.mosatic(pix, srcWidth, srcHeight, mosatic);
                break;

            case 1314:
                dataResult = nativeFilters.gray(pix, srcWidth, srcHeight, degree);
                break;

            case 1321:
                dataResult = nativeFilters.brown(pix, srcWidth, srcHeight, degree);
                break;

            case 1318:
                dataResult = nativeFilters.comics(pix, srcWidth, srcHeight, degree);
                break;
            case 1322:
                dataResult = nativeFilters.sketchPencil(pix, srcWidth, srcHeight, degree);
                break;
        }

        // Each call allocates a new result bitmap and shows it in the current imageView.
        resultfilterImg = Bitmap.createBitmap(dataResult, srcWidth, srcHeight, Bitmap.Config.RGB_565);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(resultfilterImg);
    }

    /**
     * Wires each of the seven filter frames to the listener that sets its filter code.
     */
    private void inifilterView() {
        FrameLayout filterGray = (FrameLayout) filterView.findViewById(R.id.filterGray);
        FrameLayout filterMosatic = (FrameLayout) filterView.findViewById(R.id.filterMosatic);
        FrameLayout filterLOMO = (FrameLayout) filterView.findViewById(R.id.filterLOMO);
        FrameLayout filterNostalgic = (FrameLayout) filterView.findViewById(R.id.filterNostalgic);
        FrameLayout filterComics = (FrameLayout) filterView.findViewById(R.id.filterComics);
        FrameLayout filterBrown = (FrameLayout) filterView.findViewById(R.id.filterBrown);
        FrameLayout filterSketchPencil = (FrameLayout) filterView.findViewById(R.id.filterSketchPencil);

        filterGray.setOnClickListener(onFilterGray);
        filterMosatic.setOnClickListener(onFilterMosatic);
        filterLOMO.setOnClickListener(onFilterLOMO);
        filterNostalgic.setOnClickListener(onFilterNostalgic);
        filterComics.setOnClickListener(onFilterComics);
        filterBrown.setOnClickListener(onFilterBrown);
        filterSketchPencil.setOnClickListener(onFilterSketchPencil);
    }

    private View showrotate() {
        rotateView = View.inflate(this, R.layout.photo_bottom_rotate, null);
        initrotateView();
        return rotateView;
    }

    /**
     * Wires rotate 90, reset, up-down flip and left-right flip.
     */
    private void initrotateView() {
        FrameLayout bt_rotate_revoleTest = (FrameLayout) rotateView.findViewById(R.id.bt_revoleTest);
        FrameLayout bt_rotate_unTest = (FrameLayout) rotateView.findViewById(R.id.bt_unTest);
        FrameLayout bt_rotate_fanTestUpDown = (FrameLayout) rotateView.findViewById(R.id.bt_fanTestUpDown);
        FrameLayout bt_rotate_fanTestLeftRight = (FrameLayout) rotateView.findViewById(R.id.bt_fanTestLeftRight);

        bt_rotate_revoleTest.setOnClickListener(revoletest);
        bt_rotate_unTest.setOnClickListener(unTest);
        bt_rotate_fanTestUpDown.setOnClickListener(fanTestUpDown);
        bt_rotate_fanTestLeftRight.setOnClickListener(fanTestLeftRight);

    }

    private View showCrop() {
        corpView = View.inflate(this, R.layout.photo_bottom_corp, null);
        initCorpView();
        return corpView;
    }

    /**
     * Wires free crop, the four fixed ratios, and the crop view's rotate and flip.
     */
    private void initCorpView() {
        FrameLayout cropfree = (FrameLayout) corpView.findViewById(R.id.tv_free);
        FrameLayout cropone = (FrameLayout) corpView.findViewById(R.id.tv_one);
        FrameLayout croptwo = (FrameLayout) corpView.findViewById(R.id.tv_two);
        FrameLayout cropthree = (FrameLayout) corpView.findViewById(R.id.tv_three);
        FrameLayout cropfour = (FrameLayout) corpView.findViewById(R.id.tv_four);
        FrameLayout cropxuan = (FrameLayout) corpView.findViewById(R.id.tv_xuan);
        FrameLayout cropup = (FrameLayout) corpView.findViewById(R.id.tv_up);
        FrameLayout cropleft = (FrameLayout) corpView.findViewById(R.id.tv_left);

        cropfree.setOnClickListener(on_free);
        cropone.setOnClickListener(on_one);
        croptwo.setOnClickListener(on_two);
        cropthree.setOnClickListener(on_three);
        cropfour.setOnClickListener(on_four);
        cropxuan.setOnClickListener(on_xuan);
        cropup.setOnClickListener(on_up);
        cropleft.setOnClickListener(on_left);
    }

    /**
     * Runs on the worker thread; stores the path that saveBitmap returns in mPath.
     */
    private void btnSave(Bitmap bmp) {
        if (bmp != null) {
            mPath = saveBitmap(bmp, path);
        }
    }

    private String mPath;

    /**
     * Draws the view at its current on-screen size. A view not yet laid out has a width or height
     * of 0, and createBitmap then throws.
     */
    public Bitmap getBitmapByView(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Only writes when external storage is mounted. The output is the source's directory plus
     * substringName + ".jpg" at JPEG quality 100, so "/sdcard/DCIM/IMG_1.png" is saved as
     * "/sdcard/DCIM/IMG_1.jpg", and a .jpg source is overwritten. It returns the source path, not
     * savefile; putToActivity reads savefile instead.
     */
    public String saveBitmap(Bitmap bitmap, String path) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (type == 0) {
                file = new File(path);

                parentFile = file.getParentFile();
                absolutePath = parentFile.getAbsolutePath();
                savefile = new File(absolutePath + "/" + substringName + ".jpg");
            } else if (type == 1) {
                file = new File(path);

                parentFile = file.getParentFile();
                absolutePath = parentFile.getAbsolutePath();
                savefile = new File(absolutePath + "/" + substringName + ".jpg");
            } else if (type == 2) {
                file = new File(path);

                parentFile = file.getParentFile();
                absolutePath = parentFile.getAbsolutePath();
                savefile = new File(absolutePath + "/" + substringName + ".jpg");
            }

            try {
                out = new FileOutputStream(savefile);
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    out.flush();
                    out.close();
                }
                return file.getAbsolutePath();
            } catch (IOException e) {
                savefile = null;
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Creates a new OperateView over the original bitmap, centered at its own size and allowing
     * several items, and makes it the only child of llContainer.
     */
    private void fillContent() {
        llContainer.removeAllViews();
        operateView = new OperateView(this, bitmap, llContainer);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        operateView.setLayoutParams(layoutParams);
        operateView.setMultiAdd(true);// 设置可以添加多个
        llContainer.addView(operateView);
    }

    /**
     * Decodes the drawable id and adds it as an item on operateView. fillContent must have run
     * first so operateView and operateUtils exist.
     */
    private void addpic(int position) {
        Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), position);
        ImageObject imgObject = operateUtils.getImageObject(bmp, operateView, 5, 150, 100);
        operateView.addItem(imgObject);
    }

    /**
     * The panel is inflated with the application context rather than the activity.
     */
    private View showwater() {
        waterview = View.inflate(getApplicationContext(), R.layout.photo_bottom_water, null);
        initWaterview();
        return waterview;
    }

    /**
     * Each of the thirteen frames gets one listener, and each listener adds one entry of
     * watermark.
     */
    private void initWaterview() {

        FrameLayout chunvzuo = (FrameLayout) waterview.findViewById(R.id.chunvzuo);
        FrameLayout shenhuifu = (FrameLayout) waterview.findViewById(R.id.shenhuifu);
        FrameLayout qiugouda = (FrameLayout) waterview.findViewById(R.id.qiugouda);
        FrameLayout guaishushu = (FrameLayout) waterview.findViewById(R.id.guaishushu);
        FrameLayout haoxingzuo = (FrameLayout) waterview.findViewById(R.id.haoxingzuo);
        FrameLayout wanhuaile = (FrameLayout) waterview.findViewById(R.id.wanhuaile);
        FrameLayout xiangsi = (FrameLayout) waterview.findViewById(R.id.xiangsi);
        FrameLayout xingzuokong = (FrameLayout) waterview.findViewById(R.id.xingzuokong);
        FrameLayout xinnian = (FrameLayout) waterview.findViewById(R.id.xinnian);
        FrameLayout zaoan = (FrameLayout) waterview.findViewById(R.id.zaoan);
        FrameLayout zuile = (FrameLayout) waterview.findViewById(R.id.zuile);
        FrameLayout jiuyaozuo = (FrameLayout) waterview.findViewById(R.id.jiuyaozuo);
        FrameLayout zuil = (FrameLayout) waterview.findViewById(R.id.zui);

        chunvzuo.setOnClickListener(chu);
        shenhuifu.setOnClickListener(shen);
        qiugouda.setOnClickListener(qiug);
        guaishushu.setOnClickListener(guai);
        haoxingzuo.setOnClickListener(hao);
        wanhuaile.setOnClickListener(wan);
        xiangsi.setOnClickListener(xiang);
        xingzuokong.setOnClickListener(xin);
        xinnian.setOnClickListener(zao);
        zaoan.setOnClickListener(zui);
        zuile.setOnClickListener(zaol);
        jiuyaozuo.setOnClickListener(z);
        zuil.setOnClickListener(jiu);
    }

    /**
     * Last progress reported by any of the three sliders; it is applied when the touch is
     * released.
     */
    private int pregress = 0;
    /**
     * Last enhance result. Confirm saves it; it stays null until a slider has been released.
     */
    private Bitmap enhanceBitmap = null;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        pregress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * The local type is the enhance mode passed to handleImage, not the camera_type field. For
     * example, releasing brightness at 200 calls setBrightness(200) and then handleImage(1).
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        // 0: 饱和度, 1: 亮度, 2: 对比度
        int type = 0;
        switch (seekBar.getId()) {
            case R.id.saturation:
                pe.setSaturation(pregress);
                type = 0;
                break;
            case R.id.brightness:
                pe.setBrightness(pregress);
                type = 1;
                break;
            case R.id.contrast:
                pe.setContrast(pregress);
                type = 2;
                break;
        }
        enhanceBitmap = pe.handleImage(type);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageBitmap(enhanceBitmap);
    }

    /**
     * Frees every bitmap this activity holds. It is called just before finish on both exit paths,
     * so no bitmap may be used after it.
     */
    private void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
        }
        if (newfilterBitmap != null) {
            newfilterBitmap.recycle();
        }
        if (returnTo_Bitmap != null) {
            returnTo_Bitmap.recycle();
        }
        if (rotatebit != null) {
            rotatebit.recycle();
        }
        if (resultfilterImg != null) {
            resultfilterImg.recycle();
        }
        if (enhanceBitmap != null) {
            enhanceBitmap.recycle();
        }
    }
}
