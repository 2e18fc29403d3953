/*
 * Lists local files and folders as rows and keeps the list sorted. Images are thumbnailed through
 * Glide, and folders show a fixed icon with their child count. Every notifyDataSetChanged, whether
 * from setfiledata or a direct call, first sorts the held list in place with a comparator from
 * FileSortFactory. Rows are recycled through a ButterKnife-injected ViewHolder stored in the row's
 * tag.
 */
package com.gx.gxonline.photo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.gx.gxonline.R;
import com.gx.gxonline.photo.bean.FileBean;
import com.gx.gxonline.photo.utils.DateFileUtil;
import com.gx.gxonline.photo.utils.FileSortFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MovePhoAdapter extends BaseAdapter {

    private ArrayList<FileBean> fileLists;
    private Context con;
    /**
     * Passed unchanged to FileSortFactory on every sort; nothing in this class changes it.
     */
    int sortWay=9;


    /**
     * The list is held by reference and not sorted here, so it shows in the caller's order until
     * the first notifyDataSetChanged.
     */
    public MovePhoAdapter(Context con, ArrayList<FileBean> fileLists) {
        this.con = con;
        this.fileLists = fileLists;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        FileBean fileBean = fileLists.get(position);
        File file = fileBean.file;
        ViewHolder viewHolder;
        // A new row is inflated only when no recycled view is offered; otherwise the holder saved
        // in its tag is reused.
        if (convertView == null) {
            convertView = View.inflate(con, R.layout.photo_list_move_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

            if (!file.isDirectory()) {
                viewHolder.tv_photo_size.setVisibility(View.GONE);
                Glide.with(con)
                        .load(fileBean.file)
                        .placeholder(R.mipmap.file)
                        .error(R.mipmap.file)
                        .crossFade(500)
                        .thumbnail(0.1f)
                        .centerCrop()
                        .into(viewHolder.fileImage);
            }
            else {
                // Cancels any Glide load left from this row's earlier use as an image row, so it
                // cannot later replace the folder icon.
                Glide.clear(viewHolder.fileImage);
                viewHolder.fileImage.setImageResource(R.mipmap.file);
                viewHolder.tv_photo_size.setVisibility(View.VISIBLE);
                // listFiles returns null when the folder cannot be read, and the count label is
                // then left blank instead of showing 0.
                File[] children = file.listFiles();
                viewHolder.tv_photo_size.setText(children == null ? "" : children.length+"");
            }
        viewHolder.fileName.setText(file.getName());
        viewHolder.fileTime.setText(DateFileUtil.getFileDate(file.lastModified()));
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tv_photo_size)
        TextView tv_photo_size;
        @InjectView(R.id.file_image)
        ImageView fileImage;
        @InjectView(R.id.file_name)
        TextView fileName;
        @InjectView(R.id.file_time)
        TextView fileTime;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Replaces the held list and refreshes, which also sorts the new list.
     */
    public void setfiledata(ArrayList<FileBean> list){
        this.fileLists=list;
        notifyDataSetChanged();
    }

    /**
     * Sorting before the base refresh means every refresh reorders the caller's list as well,
     * since it is sorted in place.
     */
    @Override
    public void notifyDataSetChanged() {
        sort();
        super.notifyDataSetChanged();
    }

    private void sort() {
        Collections.sort(fileLists, FileSortFactory.getWebFileQueryMethod(sortWay));

    }
}
