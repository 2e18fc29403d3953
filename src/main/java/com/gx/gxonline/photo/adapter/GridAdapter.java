/*
 * Feeds a grid of FileBean entries (folders and images) to an Android AdapterView and handles each
 * row's menu. getView binds each row: folders show their entry count and a thumbnail of their
 * first file, images show their size and a thumbnail, and every row shows its name, date and a
 * checkbox. Selection lives in the static isSelected map keyed by position. The checkboxes,
 * checkAll, de_checkAll, btnOperateList and setfiledata all read and write it, and counts are
 * reported through OnCheckBoxListener. The row menu opens rename or delete dialogs whose results
 * refresh the owning LocationPhotoFragment, and every notifyDataSetChanged first re-sorts
 * fileLists in place.
 */
package com.gx.gxonline.photo.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.gx.gxonline.R;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.photo.PhotoMainActivity;
import com.gx.gxonline.photo.bean.FileBean;
import com.gx.gxonline.photo.fragment.LocationPhotoFragment;
import com.gx.gxonline.photo.utils.FileSortFactory;
import com.gx.gxonline.photo.utils.FileUtil;
import com.gx.gxonline.photo.view.RenameFileDialog;
import com.gx.gxonline.ui.popuwindown.Popwindow;
import com.itheima.roundedimageview.RoundedImageView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 适配文件内容 gridview
 */
public class GridAdapter extends BaseAdapter {

    private Context context;

    /**
     * Selection state per list position. It is static, so every GridAdapter shares one map, and
     * each constructor replaces it with a fresh one.
     */
    public static HashMap<Integer, Boolean> isSelected;
    private GridAdapter.ViewHolder viewHolder;
    /**
     * Passed to FileSortFactory.getWebFileQueryMethod to choose the comparator that sort() uses.
     */
    int sortWay = 9;
    private File file;
    private RelativeLayout.LayoutParams params;
    /**
     * List size seen by the previous setfiledata call; it starts at 0.
     */
    private int current_list_size = 0;
    public OnCheckBoxListener onCheckBoxListener;
    /**
     * Running number of checked items reported to onCheckBoxListener. Checkbox clicks change it by
     * one, while checkAll and de_checkAll set it outright.
     */
    public int currentCount = 0;
    public  ArrayList<FileBean> ids;

    private LocationPhotoFragment locationPhotoFragment;
    private int photo_file_item;
    private ArrayList<FileBean> fileLists;
    private ArrayList<FileBean> chooseListdata;//list形式目的：方便增删选中条目

    /**
     * Position drawn with the highlight colour in getView; -1 means none, and dismissing the popup
     * menu sets it back to -1.
     */
    public int currentItem = -1;

    private FileBean fileBean;

    private PopupWindow popupWindow; // 弹出菜单

    public GridAdapter(Context context, ArrayList<FileBean> fileLists, LocationPhotoFragment locationPhotoFragment, int photo_file_item) {
        super();
        this.fileLists = fileLists;
        this.context = context;
        this.locationPhotoFragment = locationPhotoFragment;
        this.photo_file_item = photo_file_item;
        isSelected = new HashMap<Integer, Boolean>();
        initDate();
    }

    /**
     * Marks positions 0 to size-1 as unchecked in the shared map; keys at or beyond the size are
     * left as they are.
     */
    public void initDate() {
        for (int i = 0; i < fileLists.size(); i++) {
            GridAdapter.getIsSelected().put(i, false);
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

    private Integer positionTag;
    private PhotoMainActivity activity;

    /**
     * 点击弹出菜单
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_pop:
                    // The row's position was stored as the tag of ll_pop in getView.
                    positionTag = (Integer) v.getTag();
                    showPopu(v, positionTag);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // fileBean is a field that is overwritten on each call; the rest of getView assumes it now
        // holds the item at position.
        if (fileLists != null && fileLists.size() > 0) {
            fileBean = fileLists.get(position);
        }
        // A new row is inflated from the layout id given to the constructor and keeps its holder
        // as the tag, while a recycled row hands its holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(photo_file_item, parent, false);
            viewHolder = new GridAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GridAdapter.ViewHolder) convertView.getTag();
        }

        // Only the row equal to currentItem gets the divider colour; every other row is reset to
        // white, so recycled views drop an old highlight.
        if (currentItem == position) {
            viewHolder.ll_content.setBackgroundColor(context.getResources().getColor(R.color.dividercolor));
            viewHolder.id_cardview.setCardBackgroundColor(context.getResources().getColor(R.color.dividercolor));
        }else{
            viewHolder.ll_content.setBackgroundColor(Color.WHITE);
            viewHolder.id_cardview.setCardBackgroundColor(Color.WHITE);
        }

        // For a folder, listFiles() is called once, and the badge shows the raw entry
        // count, subfolders included.
        if (fileBean.file.isDirectory()) {
            viewHolder.ivPic.setVisibility(View.VISIBLE);
            File[] files = fileBean.file.listFiles();
            int fileSize = files == null ? 0 : files.length;
            viewHolder.tvPhotoSize.setVisibility(View.VISIBLE);
            viewHolder.tv_file_size.setVisibility(View.GONE);
            viewHolder.tvPhotoSize.setText(fileSize + "");
            //如果文件夹为空则显示默认图
            if (files == null || files.length <= 0) {
                Glide.with(CustomApplication.context).load(R.mipmap.pic).placeholder(R.mipmap.icon_stub).thumbnail(0.1f).signature(new StringSignature("01")).dontAnimate().into(viewHolder.ivPic_icon);

            } else {
                // Glide loads into the same icon view each time, so the last request wins. For
                // entries [sub, sub, a.jpg] the default folder icon is requested twice and then
                // replaced by a.jpg, and the loop stops at the first regular file. With only
                // subfolders, the default icon stays.
                for (File file1 : files) {
                    if (file1.isFile()) {
                        // The modification time is the cache signature, so an edited file gets a
                        // fresh thumbnail instead of a cached one.
                        long value = file1.lastModified();
                        //显示文件图标
                        Glide.with(CustomApplication.context).load(file1).placeholder(R.mipmap.icon_stub).thumbnail(0.1f).signature(new StringSignature(value + "")).dontAnimate().into(viewHolder.ivPic_icon);

                        break;
                    } else {
                        //显示文件夹默认图标
                        Glide.with(CustomApplication.context).load(R.mipmap.pic).placeholder(R.mipmap.icon_stub).thumbnail(0.1f).signature(new StringSignature("01")).dontAnimate().into(viewHolder.ivPic_icon);

                    }
                }
            }

        } else if (fileBean.file.getPath().endsWith(".jpg") || fileBean.file.getPath().endsWith(".png") || fileBean.file.getPath().endsWith(".jpeg") || fileBean.file.getPath().endsWith(".bmp")) {
            // For image files matched by lower-case suffix, the folder count is hidden with
            // INVISIBLE, which keeps its space, and the formatted byte length is shown instead.
            viewHolder.tvPhotoSize.setVisibility(View.INVISIBLE);
            viewHolder.tv_file_size.setVisibility(View.VISIBLE);
            long length = fileBean.file.length();
            viewHolder.tv_file_size.setText(FileUtil.FormetFileSize(length));
            viewHolder.ivPic.setVisibility(View.GONE);
            viewHolder.ivPic_icon.setVisibility(View.VISIBLE);
            long value = fileBean.file.lastModified();
            Glide.with(CustomApplication.context).load(fileBean.file).placeholder(R.mipmap.icon_stub).thumbnail(0.1f).signature(new StringSignature(value + "")).dontAnimate().into(viewHolder.ivPic_icon);

        }
        String name = fileBean.file.getName();
        // Only the extension is upper-cased, from the last dot on: 'photo.final.jpg' becomes
        // 'photo.final.JPG'. Names without a dot are shown unchanged.
        if (name.contains(".")) {
            viewHolder.tvPhotoName.setText(name.substring(0, name.lastIndexOf(".")) + name.substring(name.lastIndexOf("."), name.length()).toUpperCase());

        } else {
            String name1 = fileBean.file.getName();
            viewHolder.tvPhotoName.setText(name1);

        }
        // Formats lastModified, in milliseconds since the epoch, as year-month-day hours:minutes
        // in the default time zone.
        DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        viewHolder.tvPhotoDate.setText(mDateFormat.format(fileBean.file.lastModified()));
        viewHolder.llPop.setOnClickListener(listener);
        // The tag carries the position to the shared listener, which passes it to showPopu.
        viewHolder.llPop.setTag(position);
        //选中状态设置
        viewHolder.ck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A click toggles this row's map entry and moves currentCount by one;
                // onCheckBoxListener must be set by then. The entry exists because the lines below
                // insert it during binding.
                if (getIsSelected().get(position)) {
                    getIsSelected().put(position, false);
                    currentCount--;
                    onCheckBoxListener.OnCheckBoxClick(currentCount);

                } else {
                    getIsSelected().put(position, true);
                    currentCount++;
                    onCheckBoxListener.OnCheckBoxClick(currentCount);

                }
            }
        });
        // Positions added after construction have no entry yet; without this default, unboxing
        // null for setChecked would throw.
        if (getIsSelected().get(position) == null) {
            getIsSelected().put(position, false);

        }

        viewHolder.ck.setChecked(getIsSelected().get(position));
        // Copies the selection into the bean so it matches what the checkbox shows.
        fileBean.ischeck = getIsSelected().get(position);
        return convertView;
    }

    /**
     * Marks every position checked, sets currentCount to the list size and reports it once per
     * position; with an empty list nothing is reported. The refresh then redraws all checkboxes.
     */
    public void checkAll() {
        for (int i = 0; i < fileLists.size(); i++) {
            getIsSelected().put(i, true);
            currentCount = fileLists.size();

            onCheckBoxListener.OnCheckBoxClick(currentCount);

        }

        notifyDataSetChanged();


    }

    /**
     * Mirror of checkAll: clears every position and reports a count of 0, once per position.
     */
    public void de_checkAll() {
        for (int i = 0; i < fileLists.size(); i++) {
            getIsSelected().put(i, false);
            currentCount = 0;
            onCheckBoxListener.OnCheckBoxClick(currentCount);
        }
        notifyDataSetChanged();


    }

    /**
     * Callbacks to the host: the checked count after each change, and the outcome of a rename or a
     * delete.
     */
    public interface OnCheckBoxListener {
        void OnCheckBoxClick(int count);

        void OnDoReNameListener(boolean ifDoEvent);

        void OnDoReMoveListener(boolean ifDoEvent);

    }

    public void setOnCheckBoxListener(OnCheckBoxListener onCheckBoxListener) {
        this.onCheckBoxListener = onCheckBoxListener;
    }


    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;

    }

    /**
     * Like getrlLayout and getll_pop, this returns a view from the holder bound by the latest
     * getView call, so it is not tied to any particular row.
     */
    public LinearLayout getll_content() {

        return viewHolder.ll_content;
    }

    public RelativeLayout getrlLayout() {

        return viewHolder.rlLayout;
    }

    /**
     * Collects the FileBean at each position whose map entry is true into ids and returns it. The
     * order follows HashMap key iteration, and an empty list comes back when nothing is checked.
     */
    public ArrayList btnOperateList() {
        ids = new ArrayList<FileBean>();
        for (Integer key : isSelected.keySet()) {
            if (isSelected.get(key)) {
                ids.add(fileLists.get(key));
            }
        }
        return ids;

    }

    /**
     * Returns the window created by the latest showPopu, or null if none has been shown.
     */
    public PopupWindow getPopupWindow() {
        if (popupWindow != null)
            return popupWindow;
        return null;
    }

    /**
     * 根据主动手动布局菜单<br>
     */
    public void showPopu(View v, int position) {
        /** 根据主动手动布局菜单 */
        final int positionTag = position;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popuw_content_top, null);// 实例化PopupWindow指向的布局
        Popwindow mpop = new Popwindow();
        // The window is kept in the field so that the two menu handlers and getPopupWindow can
        // reach it.
        popupWindow = mpop.showTipPopupWindow(contentView, v);
        TextView tv_name = (TextView) contentView.findViewById(R.id.tv_rename);
        TextView tv_del = (TextView) contentView.findViewById(R.id.tv_del);

        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler dismisses first, which also fires the dismiss listener below. It
                // then opens its dialog for the position captured when the menu was shown.
                popupWindow.dismiss();
                // 重命名
                doRename(positionTag);


            }
        });
        // 删除
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // 删除
                doRemove(positionTag);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // Closing the menu clears the highlight and refreshes, which also re-sorts the
                // list.
                currentItem = -1;

                notifyDataSetChanged();
            }
        });


    }


    public LinearLayout getll_pop() {
        return viewHolder.llPop;
    }

    private void doRemove(final int positionTag) {
        // The target is kept in the field file so the dialog callback can reach it.
        file = fileLists.get(positionTag).file;
        // The null listener goes to the negative 取消 button, which just closes the dialog; deletion
        // runs only from the positive 确定 button.
        judgeAlertDialog(context, "温馨提示", "确定要删除?", null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Removes the file, or the whole folder tree, from disk. It then asks the fragment
                // to reload the parent folder and reports the delete to the host.
                deleteDir(file);
                fileLists.remove(file);// 从列表移除
                locationPhotoFragment.showChangge(file.getParent());
                GridAdapter.this.showToast("删除成功");
                onCheckBoxListener.OnDoReMoveListener(true);


            }
        });

    }


    /**
     * @param title   出现的title
     */
    public static AlertDialog judgeAlertDialog(Context context, String title, String message, DialogInterface.OnClickListener okListener,
                                               DialogInterface.OnClickListener cancleListener) {
        // Despite the parameter names, okListener is attached to the negative 取消 button and
        // cancleListener to the positive 确定 button. The dialog is shown before it is returned.
        AlertDialog aDialog = new AlertDialog.Builder(context).setTitle(title)
                .setMessage(message).setNegativeButton("取消", okListener)
                .setPositiveButton("确定", cancleListener).show();
        return aDialog;
    }

    /**
     * 删除文件夹及内部文件
     */
    public static void deleteDir(File dir) {

        // A directory cannot be deleted while it has entries, so children are removed first, depth
        // first. listFiles returns null when the folder cannot be read, and then only the final
        // delete is tried.
        if (dir.isFile()) {
            dir.delete();
        } else {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    deleteDir(file);

                }
            }

        }

        dir.delete();
    }

    private void doRename(int positionTag) {
        final int position = positionTag;
        // The dialog gets the list and the position so it can locate the file being renamed.
        RenameFileDialog dialog = new RenameFileDialog(context, fileLists, positionTag);
        dialog.setOnFileRenameListener(new RenameFileDialog.OnFileRenameListener() {

            @Override
            public void onFileRenamed(boolean isSuccess) {
                if (isSuccess) {
                    GridAdapter.this.showToast("重命名成功");

                    onCheckBoxListener.OnDoReNameListener(isSuccess);

                }


                // Runs whether or not the rename succeeded: the fragment reloads the folder that
                // holds the item at the captured position.
                String parent = fileLists.get(position).file.getParent();
                locationPhotoFragment.showChangge2(parent);
            }

        });

        dialog.show();
    }

    /**
     * 更新adapter中的file数据列表
     */
    public File[] setfiledata(ArrayList<FileBean> lists) {
        // The refresh re-sorts the new list in place before the array is built, so files[i]
        // matches sorted position i.
        this.fileLists = lists;
        notifyDataSetChanged();
        File[] files = new File[fileLists.size()];
        for (int i = 0; i < files.length; i++) {
            files[i] = fileLists.get(i).file;
        }


        //点击之前是多选状态的要保留选中状态
        if (lists.size() > current_list_size) {
            // When the list grows by add_number, each checked position moves up by that amount.
            // Keys are handled from highest to lowest so a move never clears a key set earlier in
            // the same pass. With 0 and 1 checked and one item added, 1 moves to 2 and then 0
            // moves to 1, leaving 1 and 2 checked.
            ArrayList<Integer> sorted_list = new ArrayList();

            Set<Map.Entry<Integer, Boolean>> entries = isSelected.entrySet();

            Iterator<Map.Entry<Integer, Boolean>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Boolean> next = iterator.next();
                Integer key = next.getKey();
                Boolean aBoolean = next.getValue();
                if (aBoolean) {
                    sorted_list.add(key);
                }
            }

            Collections.sort(sorted_list);

            Collections.reverse(sorted_list);


            int current_size = lists.size();

            int add_number = current_size - current_list_size;


            for (int j = 0; j < sorted_list.size(); j++) {

                Integer integer = sorted_list.get(j);

                isSelected.put(integer, false);
                isSelected.put(integer+add_number, true);


            }

        }

        // Remembered for the next call's growth check. When the list shrinks or stays the same
        // size, checked keys are left where they are.
        current_list_size = lists.size();

        return files;
    }

    static class ViewHolder {
        @InjectView(R.id.iv_pic)
        ImageView ivPic;
        @InjectView(R.id.iv_pic_icon)
        RoundedImageView ivPic_icon;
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
        @InjectView(R.id.ll_pop)
        LinearLayout llPop;
        @InjectView(R.id.ch)
        Button button;
        @InjectView(R.id.tv_size)
        TextView tv_file_size;
        @InjectView(R.id.ll_content)
        LinearLayout ll_content;
        @InjectView(R.id.id_cardview)
        CardView id_cardview;


        /**
         * ButterKnife fills the annotated fields from the row view using the ids above.
         */
        ViewHolder(View view) {

            ButterKnife.inject(this, view);
        }
    }

    private void showToast(String hint) {
        Toast.makeText(context, hint, Toast.LENGTH_SHORT).show();
    }

    private void sort() {
        // Sorts fileLists in place, so positions, and with them the keys of isSelected, refer to
        // the sorted order.
        Collections.sort(fileLists, FileSortFactory.getWebFileQueryMethod(sortWay));
    }

    @Override
    public void notifyDataSetChanged() {
        // Every refresh, including those from checkAll, popup dismissal and setfiledata, re-sorts
        // before the AdapterView redraws.
        sort();
        super.notifyDataSetChanged();
    }


}
