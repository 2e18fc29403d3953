/*
 * Previews photos handed over from a camera screen and lets the user delete, edit, discard or save
 * them before returning a result. initData reads the camera_type, the paths list and a target
 * directory from the launching intent. Mode 1 shows the first photo in a single ImageView, and
 * mode 2 pages through all of them in a ViewPager backed by MypageAdapter, which reads the shared
 * paths list on every rebuild. Deleting and editing change paths in place and then call
 * notifyDataSetChanged, and every exit goes through setResult followed by finish. savePho moves
 * each file into the target directory on a background thread and finishes on the UI thread.
 */
package com.gx.gxonline.camera.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.gx.gxonline.R;
import com.gx.gxonline.photo.utils.Constants;
import com.gx.gxonline.photo.utils.FileUtil;
import com.gx.gxonline.photoeditor.PhotoEditActivity;
import com.gx.gxonline.ui.activity.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 书页相机预览界面的照相逻辑实现
 */

public class ShowTwoPicActivity extends BaseActivity {

    @InjectView(R.id.tv_size)
    TextView tvSize;
    @InjectView(R.id.vp)
    ViewPager vp;
    @InjectView(R.id.iv_del)
    ImageView ivDel;
    @InjectView(R.id.iv_ivshow)
    ImageView ivIvshow;
    @InjectView(R.id.iv_edit)
    ImageView ivEdit;
    @InjectView(R.id.activity_show_two_pic)
    LinearLayout activityShowTwoPic;
    @InjectView(R.id.iv_nav_back)
    ImageView ivNavBack;
    @InjectView(R.id.tv_nav_title)
    TextView tvNavTitle;
    @InjectView(R.id.iv_return)
    ImageView ivReturn;
    @InjectView(R.id.iv_save)
    ImageView ivSave;
    /**
     * Photo mode from the camera_type extra: 1 is the single page view and 2 the paged view. Any
     * other value, including the default 0, matches neither branch anywhere in this class, so back
     * and edit then do nothing.
     */
    private int type = 0;
    private MypageAdapter adapter;
    private Intent intent;
    /**
     * Photo file paths being previewed. The adapter, the page counter and the result intent all
     * read this one list, so any change to it must be followed by notifyDataSetChanged.
     */
    private ArrayList<String> paths;
    private String path;
    private File newDir;
    private FileOutputStream out;
    private Bitmap bitmap;
    private ProgressDialog showDialog;
    /**
     * Target directory passed in under Constants.currentPath; it is forwarded to the editor and
     * used by savePho as the destination.
     */
    private String currentPath;

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_two_pic;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        int intExtra = intent.getIntExtra("camera_type", 0);
        paths = intent.getStringArrayListExtra("paths");

        currentPath = intent.getStringExtra(Constants.currentPath);

        this.type = intExtra;
        if (type == 1) { // 扫描仪模式  单页相机
            tvSize.setVisibility(View.GONE);
            ivIvshow.setVisibility(View.VISIBLE);
            // Only the first path is decoded here; the single page ImageView never shows the other
            // entries.
            if (paths != null && paths.size() > 0) {
                ivIvshow.setImageBitmap(BitmapFactory.decodeFile(paths.get(0)));
            }
        } else if (type == 2) { //书页本模式 相册模式
            vp.setVisibility(View.VISIBLE);
            ivIvshow.setVisibility(View.GONE);
        }


        // The adapter is set only when there is at least one photo, so an empty or absent list
        // leaves the pager without an adapter.
        if (paths != null && paths.size() > 0) {
            tvSize.setText("1/" + paths.size());
            tvNavTitle.setText("图片预览");
            adapter = new MypageAdapter();
            vp.setAdapter(adapter);
        }

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts the zero based page to a 1 based counter; for example, position 0 of 3
                // photos shows 1/3.
                tvSize.setText((position + 1) + "/" + paths.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.iv_return, R.id.iv_del, R.id.iv_edit, R.id.iv_save, R.id.iv_nav_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                showAlertDialog();
                break;
            case R.id.iv_del:
                //删除当前显示图片
                new AlertDialog.Builder(this).setTitle("删除页面").setMessage("您确认要删除此页面吗?").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The photo deleted is the one on the current page, and its file is
                        // removed from storage before its entry leaves the list.
                        int currentItem = vp.getCurrentItem();
                        String remove = paths.get(currentItem);

                        File file = new File(remove);
                        if (file.exists()) {
                            file.delete();
                        }
                        paths.remove(currentItem);
                        // When photos remain, the pager rebuilds its pages because getItemPosition
                        // returns POSITION_NONE. The counter and title are then reread from the
                        // pager's current index, which the ViewPager moves back if it now points
                        // past the end; for example, deleting page 3 of 3 leaves 2/2. An emptied
                        // list ends the activity and returns the empty list.
                        if (paths != null && paths.size() > 0) {
                            adapter.notifyDataSetChanged();
                            tvSize.setText((vp.getCurrentItem() + 1) + "/" + paths.size());
                            tvNavTitle.setText(FileUtil.getPhoName(paths.get(vp.getCurrentItem())));
                        } else {
                            onbackCamera();
                        }
                    }
                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();

                break;
            case R.id.iv_edit:
                //跳转到编辑页面进行编辑
                if (type == 1) {
                    // 扫描仪页面编辑图片跳转到编辑页面
                    Intent intent = new Intent(getApplicationContext(), PhotoEditActivity.class);

                    if (!TextUtils.isEmpty(currentPath)) {
                        intent.putExtra(Constants.currentPath, currentPath);
                    }
                    // The editor gets the path of the page now shown, and its result comes back in
                    // onActivityResult under the same request code 10011.
                    intent.putExtra("path", paths.get(vp.getCurrentItem()));
                    intent.putExtra("camera_type", 1);//单页
                    startActivityForResult(intent, 10011);


                } else if (type == 2) {
                    // 多页图片预览 编辑
                    Intent intent = new Intent(getApplicationContext(), PhotoEditActivity.class);

                    if (!TextUtils.isEmpty(currentPath)) {
                        intent.putExtra(Constants.currentPath, currentPath);
                    }

                    intent.putExtra("path", paths.get(vp.getCurrentItem()));
                    intent.putExtra("camera_type", 2);//多页
                    startActivityForResult(intent, 10011);

                }
                break;
            case R.id.iv_save:
                //保存所有图片
                savePho();
                break;

            case R.id.iv_nav_back:
                returnCameraPage();
                break;
        }
    }

    private void showAlertDialog() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("您确认要丢弃此图片吗?").setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming discards every entry: the list is cleared and returned empty to the
                // caller. With no entries, the dialog just closes and nothing else happens.
                if (paths != null && paths.size() > 0) {
                    for (int i = 0; i < paths.size(); i++) {
                        String remove = paths.get(i);

                        File file = new File(remove);
                        if (file.exists()) {
                        }
                    }
                    paths.clear();
                    onbackCamera();
                }

            }
        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    /**
     * 接收编辑页面的数据，更新当前预览列表
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10011) {
                // The edited file replaces the current entry in place, keeping the list order; in
                // single page mode the preview image changes and paths gets the edited path.
                String file1 = data.getStringExtra("file");
                if (type == 1) {
                    ivIvshow.setImageBitmap(BitmapFactory.decodeFile(file1));
                    paths.set(vp.getCurrentItem(), file1);
                } else if (type == 2) {
                    paths.remove(vp.getCurrentItem());
                    paths.add(vp.getCurrentItem(), file1);
                    // Needed so the pager reloads the replaced page; the Glide signature built
                    // from the file's modification time keeps an older cached image from being
                    // shown.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        returnCameraPage();
    }

    /**
     * Hands the current paths list back with RESULT_OK and closes. It is used when the list
     * becomes empty, on discard, and on back in mode 2.
     */
    private void onbackCamera() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("paths", paths);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 执行返回 更具当前拍照模式执行返回相机页面
     */
    public void returnCameraPage() {
        // Back in mode 1 asks before discarding, while mode 2 returns the list as it stands, with
        // edits and deletions included.
        if (type == 1) {  //扫描仪模式 丢弃当前图片
            showAlertDialog();
        } else if (type == 2) {
            onbackCamera();
        }
    }


    /**
     * 保存预览列表所有照片到相应处理路径，返回相机页面
     */
    public void savePho() {
        // The dialog is not cancelable and is only dismissed by the worker, so it is shown only
        // when there is a list to process.
        if (paths != null && paths.size() > 0) {
            // Indeterminate and not cancelable, so the user cannot act on the list while the
            // worker moves files.
            showDialog = ProgressDialog.show(ShowTwoPicActivity.this, "", "正在处理中...", true, false);
            // The default photo directory goes through FileUtil.createFileDir; any other path is
            // used as given.
            if (currentPath.equals(Constants.pho_path)) {
                newDir = FileUtil.createFileDir(currentPath);
            } else {
                newDir = new File(currentPath);
            }
            // 把所有当前的图片都移动到指定目录
            new Thread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < paths.size(); i++) {

                        path = paths.get(i);

                        String substring = path.substring(path.lastIndexOf("."), path.length());
                        if (newDir.exists()) {
                            //表示文件存在，为图片文件。那么将新的图片写入 新的目录下
                            File oldfile = new File(path);
                            if (oldfile.exists() || oldfile.isFile()) {
                                String newPhoPath = FileUtil.getNewPhoPath(newDir);
                                File newfile = new File(newPhoPath);
                                // Tries a rename first and falls back to a copy. If both fail, the
                                // loop skips to the next photo and leaves this original in place
                                // rather than deleting its only copy.
                                if (!oldfile.renameTo(newfile) && !FileUtil.copyFile(oldfile, newfile)) {
                                    continue;
                                }
                            }
                        }
                        //处理完之后把当前的原始图片删除
                        File oldfile = new File(path);
                        if (oldfile.exists()) {
                            oldfile.delete();
                        }

                    }

                    //文件处理成功 清空列表 关闭对话框，返回当前调用拍照的页面
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread because it dismisses the dialog and finishes
                            // the activity. The list is cleared before the result is built, so the
                            // returned paths list is empty and the caller gets the saved directory
                            // instead.
                            paths.clear();
                            showDialog.dismiss();
                            // 返回到调用拍照的页面，并传回保存目录

                            if (type == 1) {
                                intent = new Intent();
                                intent.putStringArrayListExtra("paths", paths);
                                intent.putExtra(Constants.currentPath, newDir.getAbsolutePath());
                                // The extra name tells the caller which mode saved:
                                // single_page_save_type for mode 1, more_page_save_type for mode
                                // 2.
                                intent.putExtra("single_page_save_type", 1);
                                setResult(Activity.RESULT_OK, intent);
                            } else if (type == 2) {
                                intent = new Intent();
                                intent.putStringArrayListExtra("paths", paths);
                                intent.putExtra(Constants.currentPath, newDir.getAbsolutePath());
                                intent.putExtra("more_page_save_type", 2);//标记书页本模式 保存成功
                                setResult(Activity.RESULT_OK, intent);
                            }
                            // Clears the iconTemp directory under the SD card root after the move
                            // and before the activity closes.
                            delTempFile(Constants.getSdcardDir() + File.separator + "iconTemp");
                            finish();
                        }
                    });
                }
            }).start();

        }
    }

    /**
     * 删除相机拍照产生的不用的缓存文件
     */
    private void delTempFile(String currentPath) {
        // Deletes only when the path is non-empty and names an existing directory; a plain file or
        // a missing path is left alone.
        if (!TextUtils.isEmpty(currentPath)) {
            File file = new File(currentPath);
            if (file.exists()) {
                if (file.isDirectory()) {
                    FileUtil.delAllFile(file.getAbsolutePath());
                }
            }
        }
    }


    /**
     * viewpager 的适配器，进行页面的滑动显示
     */
    public class MypageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reads the shared list live, so the page count follows deletions once
            // notifyDataSetChanged runs.
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the inflated page view itself, hence the
            // identity test.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a fresh inflation of show_pic_vp added to the container, and
            // destroyItem later removes that same view.
            View inflate = View.inflate(getApplicationContext(), R.layout.show_pic_vp, null);
            ImageView iv_vp_show = (ImageView) inflate.findViewById(R.id.iv_vp_show);

            File imageFile = new File(paths.get(position));
            long lastModified = imageFile.lastModified();
            // The signature mixes in the file's last modified time, so an edited file at the same
            // path gets a new cache key and reloads.
            Glide.with(getApplication()).load(paths.get(position)).crossFade(300).signature(new StringSignature("01" + lastModified)).into(iv_vp_show);

            container.addView(inflate);
            return inflate;
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as changed, so notifyDataSetChanged drops and rebuilds all pages.
            // Without it, a page whose path was replaced or removed would keep showing the old
            // image.
            return POSITION_NONE;
        }

    }

}
