/*
 * Shows a list of image paths in a swipeable pager, opening at the index passed in, and keeps the
 * title on the current file's base name. The bottom actions can open an editor and swap the
 * current entry for the returned path, rename the file through a dialog, or delete it after
 * confirmation. The paths list is the state these actions edit. The adapter reports POSITION_NONE,
 * so the pager rebuilds its pages after each change. Deleting the last image returns the emptied
 * list as the result.
 */
package com.gx.gxonline.photo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.gx.gxonline.R;
import com.gx.gxonline.photo.utils.FileUtil;
import com.gx.gxonline.photo.view.RenameFileDialogFromPath;
import com.gx.gxonline.photoeditor.PhotoEditActivity;
import com.gx.gxonline.ui.activity.BaseActivity;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 普通相册展示页面
 */
public class PhotoShowActivity extends BaseActivity {

    @InjectView(R.id.iv_nav_back)
    ImageView ivBack;
    @InjectView(R.id.tv_nav_title)
    TextView tvTitleName;
    @InjectView(R.id.vp)
    ViewPager vp;
    @InjectView(R.id.fl_edit)
    FrameLayout flEdit;
    @InjectView(R.id.fl_share)
    FrameLayout flShare;
    @InjectView(R.id.fl_del)
    FrameLayout flDel;
    @InjectView(R.id.fl_re)
    FrameLayout flRe;
    @InjectView(R.id.ll_main_bottome)
    LinearLayout llMainBottome;
    @InjectView(R.id.activity_photo_show)
    LinearLayout activityPhotoShow;
    private ArrayList<String> paths;
    private MyShowAdapter myShowAdapter;
    private int position;
    private String substringName;
    /**
     * Path of the file acted on last. Set by delete, rename, the editor result and the edit event.
     */
    private String path;
    /**
     * Request code for the editor. onActivityResult ignores results that carry any other code.
     */
    private int RE_CODE = 8888;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_show;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        paths = intent.getStringArrayListExtra("paths");
        position = intent.getIntExtra("position", 0);
        // A missing or empty list leaves the pager without an adapter. position must be a valid
        // index into paths, or get throws.
        if (paths != null && paths.size() > 0) {
            String s = subName(paths.get(position));
            tvTitleName.setText(s);
            myShowAdapter = new MyShowAdapter();
            vp.setAdapter(myShowAdapter);
            vp.setCurrentItem(position);
        }
        vp.addOnPageChangeListener(onPageChangeListener);
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Title follows the page, e.g. "/sd/p/cat.jpg" shows "cat".
            String s = subName(paths.get(position));
            tvTitleName.setText(s);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Cuts after the last '/' and then before the last '.', so "/sd/p/a.b.png" gives "a.b". A name
     * with no dot throws, because lastIndexOf returns -1. The result is also kept in
     * substringName.
     */
    public String subName(String path) {
        substringName = path.substring(path.lastIndexOf("/") + 1);
        substringName = substringName.substring(0, substringName.lastIndexOf("."));
        return substringName;
    }

    @OnClick({R.id.fl_edit, R.id.fl_share, R.id.fl_re, R.id.fl_del, R.id.iv_nav_back, R.id.ll_main_bottome})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_edit:
                //进入编辑界面
                Intent phoIntent = new Intent(this, PhotoEditActivity.class);
                // Sends the current page's path. The edited path comes back in onActivityResult
                // under RE_CODE.
                phoIntent.putExtra("path", paths.get(vp.getCurrentItem()));
                startActivityForResult(phoIntent, RE_CODE);
                break;
            case R.id.fl_share:
                break;
            case R.id.fl_re:
                ToReName();
                break;
            case R.id.fl_del:
                doRemove();
                break;
            case R.id.iv_nav_back:
                onback();
                break;
            default:
                break;
        }
    }

    private void doRemove() {
        // The delete action sits on the negative button, labelled "确定". The positive button,
        // labelled "取消", only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("删除页面")
                .setMessage("您确认要删除此页面吗?")

                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        int currentItem = vp.getCurrentItem();
                        path = paths.get(currentItem);
                        File file = new File(path);
                        // The event and toast only happen if the file existed, but the entry is
                        // removed from paths either way.
                        if (file.exists()) {
                            file.delete();
                            EventBus.getDefault().post(new MyEvent(MyEvent.What.TO_PHO_TORAME_FROM_SHOW_ACTIVITY, 1234));
                            showToast(subName(path) + "删除成功");
                        }
                        paths.remove(currentItem);
                        // If images remain, the pager redraws and the title uses
                        // FileUtil.getPhoName for the new current page. Otherwise the empty list
                        // is handed back as the result.
                        if (paths != null && paths.size() > 0) {
                            myShowAdapter.notifyDataSetChanged();
                            tvTitleName.setText(FileUtil.getPhoName(paths.get(vp.getCurrentItem())));
                        } else {
                            onbackPhoActivity();
                        }
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .show();
    }

    /**
     * Recursive: files are deleted first, then each emptied directory on the way back up.
     */
    public static void deleteDir(File file) {
        if (file.isFile()) {
            file.delete();
        } else {
            // 递归删除目录下所有的文件
            File[] files = file.listFiles();
            for (File f : files) {
                deleteDir(f);
            }
        }
        file.delete();
    }

    private void ToReName() {
        // Stores the current path before the dialog opens. The listener below needs it to build
        // the new path.
        path = paths.get(vp.getCurrentItem());
        RenameFileDialogFromPath dialog = new RenameFileDialogFromPath(this, path);
        dialog.setOnFileRenameListener(new RenameFileDialogFromPath.OnFileRenameListener() {
            @Override
            public void onFileRenamed(boolean isRenamed, String path) {
                if (isRenamed) {
                    showToast("重命名成功");
                    // On success the title shows the name exactly as the dialog passes it back.
                    tvTitleName.setText(path);
                }
                File file = new File(PhotoShowActivity.this.path);
                // Rebuilds the stored path from the new base name plus the old extension, for
                // example "/a/cat.jpg" renamed to "dog" gives "/a/dog.jpg". After a rename the
                // current entry of the paths list is updated too.
                PhotoShowActivity.this.path = file.getParent() + "/" + path + PhotoShowActivity.this.path.substring(PhotoShowActivity.this.path.lastIndexOf("."));
                if (isRenamed) {
                    paths.set(vp.getCurrentItem(), PhotoShowActivity.this.path);
                }
                // Posted whether or not the rename succeeded.
                EventBus.getDefault().post(new MyEvent(MyEvent.What.TO_PHO_TORAME_FROM_SHOW_ACTIVITY, 1234));
            }
        });
        dialog.show();
    }

    /**
     * Runs on the main thread. An edit event only points path at the edited file; paths and the
     * pager stay as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(MyEvent event) {
        switch (event.what) {
            case MyEvent.What.FROM_EDIT_ACTIVITY:
                File data = (File) event.data;
                path = data.getAbsolutePath();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Puts the editor's returned path at the current index in place of the old one, so the
        // pager shows the edited file at the same position.
        if (requestCode == RE_CODE && resultCode == Activity.RESULT_OK) {
            path = data.getStringExtra("file");
            if (path != null) {
                paths.remove(vp.getCurrentItem());
                paths.add(vp.getCurrentItem(), path);
                myShowAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds one page per path. Returning POSITION_NONE makes notifyDataSetChanged rebuild every
     * page instead of keeping old ones.
     */
    public class MyShowAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View inflate = View.inflate(getApplicationContext(), R.layout.show_pic_vp, null);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_vp_show);
            // The file's last-modified time goes into the Glide signature. A file edited under the
            // same path is then loaded again rather than served from Glide's cache.
            long l = new File(paths.get(position)).lastModified();
            Glide.with(PhotoShowActivity.this.getApplication())
                    .load(paths.get(position))
                    .crossFade(300)
                    .signature(new StringSignature("01" + l))
                    .into(imageView);
            container.addView(inflate);
            return inflate;
        }
    }

    @Override
    public void onBackPressed() {
        onback();
    }

    /**
     * Posts the refresh event, then finishes without setting a result.
     */
    public void onback() {
        EventBus.getDefault().post(new MyEvent(MyEvent.What.TO_PHO_TORAME_FROM_SHOW_ACTIVITY, 1234));
        finish();
    }

    /**
     * Returns paths with RESULT_OK. Only called from the delete dialog, once the list has become
     * empty.
     */
    private void onbackPhoActivity() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("paths", paths);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
