/*
 * Supplies list rows for FileBean entries, each with an icon, file name and modification date,
 * plus a child count for folders and most non-PDF paths. getView reuses rows through a
 * ButterKnife-bound ViewHolder kept as the row's tag. setfiledata and notifyDataSetChanged sort
 * the list in place with a comparator picked by sortWay before the widget refreshes, so the
 * caller's own list gets reordered.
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
import com.gx.gxonline.application.CustomApplication;
import com.gx.gxonline.photo.bean.FileBean;
import com.gx.gxonline.photo.utils.DateFileUtil;
import com.gx.gxonline.photo.utils.FileSortFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ExportAdapter extends BaseAdapter {
    /**
     * Key handed to FileSortFactory.getWebFileQueryMethod to pick the comparator; nothing in this
     * class changes it.
     */
    int sortWay = 9;
    private ArrayList<FileBean> fileLists;
    private Context con;
    public ExportAdapter(Context con, ArrayList<FileBean> fileLists) {
        this.con = con;
        // The list is kept by reference and not sorted here, so rows keep the given order until
        // the first notifyDataSetChanged.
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
        // The position doubles as the id, so an entry's id changes whenever sorting moves it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        FileBean fileBean = fileLists.get(position);
        File file = fileBean.file;
        // Inflate and look up views only when no recycled row is offered; the tag carries the
        // holder so reused rows skip the lookups.
        if(convertView == null){
            convertView = View.inflate(con, R.layout.photo_list_move_item, null);
            viewHolder=new ViewHolder(convertView);//这个是butternife方法写法
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Only a plain file ending in .pdf takes the else branch; for example "report.pdf" gets
        // the PDF icon, while "notes.txt" gets the folder icon with count "0", since listFiles
        // returns null for a non-directory.
        if(file.isDirectory() ||  ! fileBean.file.getPath().endsWith(".pdf") ){
            if (fileBean.file.getPath().endsWith(".edc")){
                viewHolder.tv_photo_size.setVisibility(View.GONE);
                // A path ending in .edc, directory or not, shows its own icon with no count.
                Glide.with(CustomApplication.context).load(R.mipmap.icon_edc).crossFade(500).into(viewHolder.fileImage);
            }else {
                viewHolder.tv_photo_size.setVisibility(View.VISIBLE);
                // listFiles() returns null for a path that is not a readable directory, so that
                // case is shown as zero entries.
                File[] children = file.listFiles();
                viewHolder.tv_photo_size.setText((children == null ? 0 : children.length)+"");
                viewHolder.fileImage.setImageResource(R.mipmap.file);
            }

        }else{
            viewHolder.tv_photo_size.setVisibility(View.GONE);
            // Placeholder, error and loaded image are the same resource, so the cell shows the PDF
            // icon even if loading fails.
            Glide.with(con).load(R.mipmap.pdf3x).placeholder(R.mipmap.pdf3x).error(R.mipmap.pdf3x).crossFade(500).thumbnail(0.1f).centerCrop().into(viewHolder.fileImage);
        }
        viewHolder.fileName.setText(file.getName());
        viewHolder.fileTime.setText(DateFileUtil.getFileDate(file.lastModified()));
        return convertView;
    }

    /**
     * Replaces the list and goes through the overridden notifyDataSetChanged, so new data is
     * always sorted before display.
     */
    public void setfiledata(ArrayList<FileBean> data) {
        this.fileLists = data;
        this.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // Sorting must come before the superclass call so the widget redraws from the new order.
        sort();
        super.notifyDataSetChanged();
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



    //**************************************************************
    // 设置排序
    private void sort() {
        Collections.sort(fileLists,
                FileSortFactory.getWebFileQueryMethod(sortWay));
    };

}
