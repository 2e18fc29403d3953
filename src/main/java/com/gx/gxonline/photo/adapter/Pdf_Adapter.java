/*
 * Lists folders, .edc files and other files as rows, each with a checkbox and a popup that offers
 * rename and delete. Checkbox state is kept in a static map from row position to Boolean, and
 * currentCount tracks how many rows are checked. Each change to the checked rows is reported
 * through OnCheckBoxListener, so that listener must be set before any checkbox click, checkAll or
 * de_checkAll. The popup's actions call doRename or doRemove, which ask LocationPdfFragment to
 * reload the folder. notifyDataSetChanged is overridden to sort fileLists in place first, so
 * positions always refer to sorted order.
 */
package com.gx.gxonline.photo.adapter;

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
import com.gx.gxonline.R;
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.photo.PhotoMainActivity;
import com.gx.gxonline.photo.bean.FileBean;
import com.gx.gxonline.photo.fragment.LocationPdfFragment;
import com.gx.gxonline.photo.utils.AlertUtil;
import com.gx.gxonline.photo.utils.FileSortFactory;
import com.gx.gxonline.photo.utils.FileUtil;
import com.gx.gxonline.photo.view.RenameFileDialog;
import com.gx.gxonline.ui.popuwindown.Popwindow;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class Pdf_Adapter extends BaseAdapter {
    private ArrayList<FileBean> fileLists;
    private PopupWindow popupWindow;
    private FileBean fileBean;
    private Context context;
    private Integer positionTag;
    private LocationPdfFragment locationPdftoFragment;
    private PhotoMainActivity activity;
    private int photo_file_item;
    /**
     * Static, so it is shared by every instance, and each constructor replaces it with a new map.
     */
    public static HashMap<Integer, Boolean> isSelected;
    private OnCheckBoxListener onCheckBoxListener;
    public ArrayList<FileBean> ids;
    private ViewHolder viewHolder;
    private File file;
    private ArrayList<FileBean> chooseListdata;
    /**
     * Passed to FileSortFactory to choose the comparator used by sort().
     */
    int sortWay = 9;
    /**
     * Number of rows currently checked; it is changed by checkbox clicks, checkAll and
     * de_checkAll.
     */
    public int currentCount = 0;
    /**
     * Position of the row drawn highlighted; -1 means no row is highlighted.
     */
    public int currentItem = -1;
    /**
     * When true, only non-folder files whose path ends in ".pdf" show a checkbox.
     */
    public boolean isfrom_menu_type = false;

    /**
     * The list is not sorted here; the first notifyDataSetChanged sorts it. current_list_size
     * records the starting size, which setfiledata uses to shift selections.
     */
    public Pdf_Adapter(Context context, ArrayList<FileBean> fileLists, LocationPdfFragment locationPdfFragment, int photo_file_item) {
        this.fileLists = fileLists;
        this.context = context;
        locationPdftoFragment = locationPdfFragment;
        this.photo_file_item = photo_file_item;
        isSelected = new HashMap<Integer, Boolean>();
        initDate();
        current_list_size = fileLists.size();
    }
    // 初始化isSelected的数据

    public void initDate() {
        // Marks every current position as unchecked. For example, three files give the entries 0,
        // 1 and 2, all false.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (fileLists != null && fileLists.size() > 0) {
            // fileBean is a shared field that holds whichever row was bound last.
            fileBean = fileLists.get(position);
        }
        // Inflates a new row only when there is no recycled view; a recycled row reuses its holder
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(photo_file_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Rows must be reset to white on every bind, or a recycled row would keep an old
        // highlight.
        if (currentItem == position) {
            viewHolder.ll_content.setBackgroundColor(context.getResources().getColor(R.color.dividercolor));
            viewHolder.id_cardview.setCardBackgroundColor(context.getResources().getColor(R.color.dividercolor));
        } else {
            viewHolder.ll_content.setBackgroundColor(Color.WHITE);
            viewHolder.id_cardview.setCardBackgroundColor(Color.WHITE);

        }
        // Folders show their number of direct children in tvPhotoSize.
        if (fileBean.file.isDirectory()) {
            // listFiles() can return null for an unreadable folder, which is then shown as
            // empty.
            File[] children = fileBean.file.listFiles();
            int length = children == null ? 0 : children.length;
            viewHolder.tvPhotoSize.setVisibility(View.VISIBLE);
            viewHolder.tv_file_size.setVisibility(View.GONE);
            viewHolder.tvPhotoSize.setText(length + "");
            viewHolder.ivPic.setImageResource(R.mipmap.fold_sb);

        } else {
            // Files hide tvPhotoSize with INVISIBLE, which keeps its space in the layout, and show
            // the formatted byte size. A file ending in ".edc" gets the edc icon; every other file
            // gets the pdf icon.
            if (fileBean.file.getPath().endsWith(".edc")) {
                viewHolder.tvPhotoSize.setVisibility(View.INVISIBLE);
                viewHolder.tv_file_size.setVisibility(View.VISIBLE);
                long length = fileBean.file.length();
                viewHolder.tv_file_size.setText(FileUtil.FormetFileSize(length));
                Glide.with(CustomApplication.context).load(R.mipmap.icon_edc).crossFade(500).into(viewHolder.ivPic);
            } else {
                viewHolder.tvPhotoSize.setVisibility(View.INVISIBLE);
                viewHolder.tv_file_size.setVisibility(View.VISIBLE);
                long length = fileBean.file.length();
                viewHolder.tv_file_size.setText(FileUtil.FormetFileSize(length));
                Glide.with(CustomApplication.context).load(R.mipmap.pdf3x).crossFade(500).into(viewHolder.ivPic);
            }
        }
        String name = fileBean.file.getName();
        if (name.contains(".")) {
            // Only the extension is upper-cased. For example, "a.b.pdf" becomes "a.b.PDF", and
            // ".hidden" becomes ".HIDDEN".
            viewHolder.tvPhotoName.setText(name.substring(0, name.lastIndexOf(".")) + name.substring(name.lastIndexOf("."), name.length()).toUpperCase());
        } else {
            viewHolder.tvPhotoName.setText(fileBean.file.getName());
        }

        // Uses the device's default time zone and locale for the last-modified time.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        viewHolder.tvPhotoDate.setText(df.format(new Date(fileBean.file.lastModified())));

        if (isfrom_menu_type) {
            // endsWith is case-sensitive, so a file named "X.PDF" gets no checkbox in this mode.
            if (!fileBean.file.isDirectory() && fileBean.file.getAbsolutePath().endsWith(".pdf")) {
                viewHolder.ck.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ck.setVisibility(View.GONE);
            }
        } else {
            viewHolder.ck.setVisibility(View.VISIBLE);
        }
        // The row's position is stored as a tag so the one shared listener can tell which row
        // opened the popup.
        viewHolder.llPop.setTag(position);
        viewHolder.llPop.setOnClickListener(listener);
        // The handler captures this bind's position. Each click flips the entry and moves
        // currentCount by one, then reports the new count. The map entry always exists by the time
        // of a click, because the null check below fills it during binding.
        viewHolder.ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Positions added after construction have no entry yet, so they default to unchecked
        // before the unboxing below.
        if (getIsSelected().get(position) == null) {
            getIsSelected().put(position, false);
        }
        viewHolder.ck.setChecked(getIsSelected().get(position));
        // Copies the checked state into the bean so the bean matches the checkbox.
        fileBean.ischeck = getIsSelected().get(position);
        return convertView;
    }

    public void setOnCheckBoxListener(OnCheckBoxListener onCheckBoxListener) {

        this.onCheckBoxListener = onCheckBoxListener;
    }

    public interface OnCheckBoxListener {
        void OnCheckBoxClick(int position);

        void OnDoReNameListener(boolean currentIsCheck);

        void OnDoReMoveListener(boolean currentIsCheck);

    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    /**
     * Returns the FileBeans whose positions are marked true, in HashMap key order, and also keeps
     * the result in ids.
     */
    public ArrayList btnOperateList() {

        ids = new ArrayList();
        // 遍历map中的键
        for (Integer key : isSelected.keySet()) {
            if (isSelected.get(key)) {
                ids.add(fileLists.get(key));
            }
        }
        return ids;

    }

    /**
     * Returns null until showPopu has run at least once.
     */
    public PopupWindow getPopupWindow() {
        return popupWindow != null ? popupWindow : null;
    }

    /**
     * Its fields are filled by ButterKnife.inject in the constructor.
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

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Marks every position as checked and sets currentCount to the list size. The listener is
     * called once per row with that same count; with an empty list it is not called and
     * currentCount stays as it was.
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
     * Mirrors checkAll: it clears every position and reports a count of 0 once per row.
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
     * Shared by all rows; it reacts only to ll_pop and reads the row position from the tag set in
     * getView.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_pop:
                    positionTag = (Integer) v.getTag();
                    showPopu(v, positionTag);
                    break;
            }
        }
    };

    /**
     * Shows the popup anchored to the clicked view and keeps it in popupWindow. Each action
     * dismisses the popup before acting. Dismissing clears the highlight and redraws the list.
     */
    public void showPopu(View v, final int positionTag) {
        final View contentView = LayoutInflater.from(context).inflate(R.layout.popuw_content_top, null);
        Popwindow mpop = new Popwindow();
        popupWindow = mpop.showTipPopupWindow(contentView, v);
        TextView tv_name = (TextView) contentView.findViewById(R.id.tv_rename);
        TextView tv_del = (TextView) contentView.findViewById(R.id.tv_del);
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                doRename(positionTag);
            }
        });
        tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                doRemove(positionTag);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                currentItem = -1;
                notifyDataSetChanged();
            }
        });
    }


    /**
     * The file is kept in a field so the confirm callback can use it after the dialog returns.
     * Nothing is deleted until the user confirms.
     */
    private void doRemove(int positionTag) {
        file = fileLists.get(positionTag).file;
        AlertUtil.judgeAlertDialog(context, "温馨提示", "确认要删除?", null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteDir(file);
                fileLists.remove(file);
                // The fragment reloads the parent folder so the list reflects the deletion.
                locationPdftoFragment.showChangge(file.getParent());
                showToast("删除成功");
                onCheckBoxListener.OnDoReMoveListener(true);
            }
        });
    }


    //下面用于删除文件夹。。。

    public static void deleteDir(File file) {
        if (file.isFile()) {
            file.delete();
        } else {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    deleteDir(f);
                }
            }
        }
        file.delete();
    }

    /**
     * The toast and listener callback happen only on success, but the fragment reloads the parent
     * folder of the entry at positionTag in every case.
     */
    private void doRename(final int positionTag) {
        RenameFileDialog reNameDialog = new RenameFileDialog(context, fileLists, positionTag);
        reNameDialog.setOnFileRenameListener(new RenameFileDialog.OnFileRenameListener() {
            @Override
            public void onFileRenamed(boolean success) {
                if (success) {
                    showToast("重命名成功");
                    onCheckBoxListener.OnDoReNameListener(success);
                }
                String pase = fileLists.get(positionTag).file.getParent();
                locationPdftoFragment.showChangge2(pase);
            }
        });
        reNameDialog.show();
    }

    /**
     * List size seen at construction or at the last setfiledata call.
     */
    private int current_list_size = 0;

    /**
     * Replaces the list, sorts and redraws it, and returns its files in sorted order.
     */
    public File[] setfiledata(ArrayList<FileBean> fileLists) {
        this.fileLists = fileLists;
        notifyDataSetChanged();
        File[] files = new File[this.fileLists.size()];
        for (int i = 0; i < files.length; i++) {
            files[i] = this.fileLists.get(i).file;
        }
        // When the list grows, each checked position moves up by the growth. For example, with an
        // old size of 5, a new size of 7 and checked {1, 3}, the offset is 2: index 3 moves to 5,
        // then 1 moves to 3, giving {3, 5}. If the list shrinks or stays the same size, the marks
        // are left as they are.
        if (fileLists.size() > current_list_size) {
            ArrayList<Integer> list = new ArrayList<>();
            Set<Map.Entry<Integer, Boolean>> entries = isSelected.entrySet();
            Iterator<Map.Entry<Integer, Boolean>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Boolean> next = iterator.next();
                Integer key = next.getKey();
                Boolean value = next.getValue();
                if (value) {
                    list.add(key);
                }
            }
            //排序从大到小排列
            Collections.sort(list);
            Collections.reverse(list);
            int offset = fileLists.size() - current_list_size;
            for (int i = 0; i < list.size(); i++) {
                Integer index = list.get(i);
                isSelected.put(index, false);
                isSelected.put(index + offset, true);
            }
        }
        notifyDataSetChanged();
        current_list_size = fileLists.size();
        return files;
    }

    private void showToast(String tip) {
        Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
    }

    private void sort() {

        // Sorts fileLists in place. isSelected entries are not reordered with it, so each mark
        // stays tied to a position, not to a file.
        Collections.sort(fileLists, FileSortFactory.getWebFileQueryMethod(sortWay));//排序
    }

    @Override
    public void notifyDataSetChanged() {
        sort();
        super.notifyDataSetChanged();
    }
}
