/*
 * Feeds a list view with one row per FileBean: a Glide thumbnail for image files or a folder icon
 * with its child count, plus the name and the last-modified time. Row checkboxes appear only while
 * flage is true, and their state lives in the static isSelected map keyed by position, which
 * choosedata reads back. Tapping a row outside that mode opens a popup whose rename and delete
 * actions work on positionTag, the position saved from the tapped row. Both actions then ask
 * LocationPhotoFragment to reload the parent folder. Every notifyDataSetChanged first sorts the
 * list with the comparator chosen by sortWay.
 */
package com.gx.gxonline.photo.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.gx.gxonline.R;
import com.gx.gxonline.photo.bean.FileBean;
import com.gx.gxonline.photo.fragment.LocationPhotoFragment;
import com.gx.gxonline.photo.utils.AlertUtil;
import com.gx.gxonline.photo.utils.FileSortFactory;
import com.gx.gxonline.photo.view.RenameFileDialog;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ListAdapter extends BaseAdapter {
    /**
     * Backing list, sorted in place by sort, so its order and the positions used as map keys
     * change on each refresh.
     */
    private ArrayList<FileBean> fileLists;
    private FileBean fileBean;
    private int photo_file_item;
    private Context context;
    private LocationPhotoFragment locationPhotoFragment;
    private PopupWindow popupWindow;
    /**
     * Key passed by sort to FileSortFactory.getWebFileQueryMethod to pick the comparator.
     */
    int sortWay = 9;
    /**
     * Position of the row whose popup was last opened; doRemove and doRename index fileLists with
     * it.
     */
    private Integer positionTag;
    private File file;
    private ViewHolder viewHolder;
    /**
     * Static, so every ListAdapter instance shares one selection map, and each new adapter
     * replaces it for all callers of getIsSelected. Keys are list positions, not files, so
     * setfiledata clears it when a new listing, after a removal or rename, takes the positions.
     */
    public static HashMap<Integer, Boolean> isSelected;
    private ArrayList<FileBean> chooseListdata;

    public ListAdapter(Context context, ArrayList<FileBean> fileLists, LocationPhotoFragment locationPhotoFragment, int photo_file_item) {
        this.fileLists = fileLists;
        this.context = context;
        this.locationPhotoFragment = locationPhotoFragment;
        this.photo_file_item = photo_file_item;

        // Each new adapter replaces the shared map, then initDate marks every current position
        // unchecked.
        isSelected = new HashMap<Integer, Boolean>();
        initDate();
    }

    public void initDate() {
        // For a list of three files the map becomes {0=false, 1=false, 2=false}.
        for (int i = 0; i < fileLists.size(); i++) {
            getIsSelected().put(i, false);
        }
    }

    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    @Override
    public int getCount() {
        return fileLists.size();
    }

    @Override
    public Object getItem(int position) {
        return fileLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        if (fileLists != null && fileLists.size() > 0) {

            fileBean = fileLists.get(position);
        }


        // A row is inflated only when no recycled view is offered; otherwise the holder stored as
        // its tag is reused, so every view below must be set on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.photo_item_icon, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        if (!fileBean.file.isDirectory()) {
            // endsWith is case-sensitive, so a path ending in .JPG or .PNG does not take this
            // branch.
            if (fileBean.file.getPath().endsWith(".jpg") || fileBean.file.getPath().endsWith(".png") || fileBean.file.getPath().endsWith(".jpeg") || fileBean.file.getPath().endsWith(".bmp")) {

                viewHolder.tvPhotoSize.setVisibility(View.INVISIBLE);
                // Glide loads the file asynchronously into ivPic, with a 500 ms cross-fade when it
                // arrives.
                Glide.with(context)
                        .load(fileBean.file)
                        .crossFade(500)
                        .into(viewHolder.ivPic);
            }


        } else {
            // listFiles returns null for an unreadable directory, which is counted as empty.
            File[] children = fileBean.file.listFiles();
            int listFiles = children == null ? 0 : children.length;

            // Folders show the number of direct children, e.g. 4 for a folder holding three images
            // and one subfolder.
            viewHolder.tvPhotoSize.setVisibility(View.VISIBLE);
            viewHolder.tvPhotoSize.setText(listFiles + "");
            viewHolder.ivPic.setImageResource(R.mipmap.file);


        }


        viewHolder.tvPhotoName.setText(fileBean.file.getName());

        // The pattern gives minute precision in the default locale and time zone; format accepts
        // the long from lastModified as a Number.
        DateFormat simpData = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        viewHolder.tvPhotoDate.setText(simpData.format(fileBean.file.lastModified()));
        /**
         * 选择删除功能
         */

        if (flage) {
            viewHolder.ck.setVisibility(View.VISIBLE);
        } else {

            // The checkbox still carries the listener from its previous bind here, so unchecking
            // it writes false under the position the recycled view showed before.
            viewHolder.ck.setVisibility(View.GONE);
            viewHolder.ck.setChecked(false);
        }

        // The position travels in the row's tag, since the one shared listener has no other way to
        // tell which row was tapped.
        viewHolder.rl.setTag(position);

        viewHolder.rl.setOnClickListener(listener);

        // A fresh listener per bind captures this position and replaces the one left on a recycled
        // checkbox, so toggling records under the row now shown.
        viewHolder.ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getIsSelected().put(position, isChecked);
            }
        });

        // After setfiledata clears the map, or for positions beyond those filled by initDate, the
        // entry is missing. Storing false first keeps the unboxing on the next line from throwing
        // NullPointerException.
        if (getIsSelected().get(position) == null) {
            getIsSelected().put(position, false);
        }
        // The new listener is already attached, so this call also writes the same value back into
        // the map.
        viewHolder.ck.setChecked((Boolean) getIsSelected().get(position));

        // ischeck mirrors the checkbox onto the bean, and newfileListdata reads ischeck rather
        // than the map.
        if (viewHolder.ck.isChecked()) {
            fileBean.ischeck = true;
            newfileListdata(convertView);

        } else {
            fileBean.ischeck = false;

        }
        return convertView;
    }

    /**
     * Collects the beans whose ischeck is set and toasts the first one's name. It is called only
     * from getView right after the bound bean's ischeck was set true, so with flage on the list
     * holds at least that bean when get(0) runs.
     */
    public void newfileListdata(View view) {
        List<FileBean> newfileList = new ArrayList<>();
        if (flage) {
            for (int i = 0; i < fileLists.size(); i++) {

                if (fileLists.get(i).ischeck) {
                    newfileList.add(fileLists.get(i));
                }
            }
            Toast.makeText(context, newfileList.get(0).file.getName(), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Returns the beans of every checked row, in list order.
     */
    public ArrayList<FileBean> choosedata() {
        // Boolean.TRUE.equals counts a missing key as unchecked; with {0=true, 2=true} over three
        // files it returns beans 0 and 2.
        chooseListdata = new ArrayList<>();
        for (int i = 0; i < fileLists.size(); i++) {
            if (Boolean.TRUE.equals(getIsSelected().get(i))) {
                chooseListdata.add(fileLists.get(i));
            }
        }
        return chooseListdata;
    }


    /**
     * Row view references, filled by ButterKnife.inject through
     * ListAdapter$ViewHolder$$ViewInjector and kept while the row view is recycled.
     */
    static class ViewHolder {
        @InjectView(R.id.iv_pic)
        ImageView ivPic;
        @InjectView(R.id.rl_layout)
        RelativeLayout rlLayout;
        @InjectView(R.id.ck)
        CheckBox ck;
        @InjectView(R.id.tv_photo_name)
        TextView tvPhotoName;
        @InjectView(R.id.tv_photo_date)
        TextView tvPhotoDate;

        @InjectView(R.id.tv_photo_size)
        TextView tvPhotoSize;

        @InjectView(R.id.tv_pop)
        TextView tvPop;
        @InjectView(R.id.rl)
        LinearLayout rl;


        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

    /**
     * 重命名，或删除功能
     */
    public boolean flage = false;


    /**
     * 弹窗监听
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //加载布局
            View contentView = View.inflate(context, R.layout.photo_item_pop, null);
            // Only the row layout registers this listener, so the R.id.rl case is the one that
            // runs.
            switch (v.getId()) {
                case R.id.rl:
                    //弹窗
                    positionTag = (Integer) v.getTag();//获取Setag里面添加的值
                    // In selection mode a tap only saves the position and leaves choosing to the
                    // checkboxes.
                    if (!flage) {
                        showPopu((View) v, contentView);
                    }


                    break;

            }
        }
    };

    /**
     * 显示pop
     */

    private void showPopu(View v, View contentView) {
        // item增加弹窗
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The window is built once, around the first inflated content, and reused for later rows.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView,
                    width, height);
        }
        // Being focusable with a background drawable, the popup closes on a touch outside it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Opens below the tapped row, shifted 100 pixels to the right.
        popupWindow.showAsDropDown(v, 100, 0);

        TextView tv_name = (TextView) contentView.findViewById(R.id.tv_rename);
        TextView tv_del = (TextView) contentView.findViewById(R.id.tv_del);

        // Each action dismisses the popup before it starts its own dialog.
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                doRename();
            }
        });
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                doRemove();

            }
        });

    }

    /**
     * 删除
     */
    private void doRemove() {
        // The file is kept in a field so the dialog's positive callback, which runs later, still
        // has it.
        file = fileLists.get(positionTag).file;
        AlertUtil.judgeAlertDialog(context, "提醒", "你确认删除" + file.getName() + "吗(不可逆)?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Deletion happens only in the positive callback; afterwards the fragment reloads
                // the parent folder and a toast reports the name.
                deleteDir(file);
                fileLists.remove(file);

                locationPhotoFragment.showChangge(file.getParent());
                showToast(file.getName() + "删除成功");
            }
        }, null);


    }

    /**
     * 删除目录下的文件
     *
     * @param file
     */
    public static void deleteDir(File file) {
        // Deletes depth first: for a/b/c.jpg it removes c.jpg, then b, then a, because File.delete
        // removes only an empty directory.
        if (file.isFile()) {
            file.delete();
        } else {
            File files[] = file.listFiles();
            if (files != null) {
                for (File file2 : files) {
                    deleteDir(file2);
                }
            }
        }
        // Also runs for plain files; deleting a file already removed just returns false, which is
        // ignored.
        file.delete();
    }


    /**
     * 重命名
     */
    private void doRename() {
        showToast("重命名" + positionTag);
        // The dialog receives the list and the saved position; its listener reports whether the
        // rename succeeded.
        RenameFileDialog dialog = new RenameFileDialog(context, fileLists, positionTag);

        dialog.setOnFileRenameListener(new RenameFileDialog.OnFileRenameListener() {
            @Override
            public void onFileRenamed(boolean rename) {
                // The message is a file or folder label followed by a success text, or by a
                // duplicate-name failure text when rename is false.
                String s = "";
                if (fileLists.get(positionTag).file.isFile()) {
                    s = "文件";
                } else {
                    s = "文件夹";
                }
                if (rename) {
                    s += "重命名成功";
                } else {
                    s += "重命名失败,名字重复!";
                }
                showToast(s);
            }
        });
        dialog.show();
        // dialog.show returns at once, so the parent folder is reloaded as the dialog opens,
        // before any name is entered.
        String parent = fileLists.get(positionTag).file.getParent();
        locationPhotoFragment.showChangge(parent);
    }


    /**
     * Replaces the backing list with nothing checked, sorts it (notifyDataSetChanged sorts again)
     * and returns the files in sorted order.
     */
    public File[] setfiledata(ArrayList<FileBean> fileLists) {
        this.fileLists = fileLists;
        // Old checkbox states are keyed by positions in the previous list, so they are dropped;
        // getView refills false as rows appear.
        isSelected.clear();
        sort();
        notifyDataSetChanged();
        // The files follow the sorted order, index for index with the adapter positions.
        File[] files = new File[this.fileLists.size()];
        for (int i = 0; i < files.length; i++) {
            files[i] = this.fileLists.get(i).file;
        }
        return files;
    }

    private void showToast(String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }


    private void sort() {
        // Sorts in place, so the caller's list is reordered too, since the adapter holds the same
        // reference.
        Collections.sort(fileLists, FileSortFactory.getWebFileQueryMethod(sortWay));
    }

    @Override
    public void notifyDataSetChanged() {
        // Sorting here means every refresh, whoever triggers it, shows the list in sortWay order.
        sort();
        super.notifyDataSetChanged();
    }


}
