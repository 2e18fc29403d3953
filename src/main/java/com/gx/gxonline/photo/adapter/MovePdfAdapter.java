/*
 * Feeds a list view with one row per FileBean. A .pdf file shows a fixed PDF icon, a .edc path a
 * fixed icon, and anything else a folder icon with its child count, each with the name and a date
 * from DateFileUtil. notifyDataSetChanged is overridden to sort the list in place with the
 * FileSortFactory comparator for sortWay. As a result setfiledata always shows sorted rows, while
 * the constructor leaves the given order until the first refresh.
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

public class MovePdfAdapter extends BaseAdapter {
    private Context con;
    private ArrayList<FileBean> fileLists;

    public MovePdfAdapter(Context con, ArrayList<FileBean> fileLists) {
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

    public void setfiledata(ArrayList<FileBean> fileLists) {
        this.fileLists = fileLists;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        FileBean fileBean = fileLists.get(position);
        File file = fileBean.file;

        if (convertView == null) {
            convertView = View.inflate(con, R.layout.photo_list_move_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A PDF gets the same bundled icon as its load, placeholder and error image, so nothing
        // from the file itself is rendered.
        if (!file.isDirectory() && fileBean.file.getPath().endsWith(".pdf")) {
            viewHolder.tv_photo_size.setVisibility(View.GONE);
            com.bumptech.glide.Glide.with(con)
                    .load(R.mipmap.pdf3x)
                    .placeholder(R.mipmap.pdf3x)
                    .error(R.mipmap.pdf3x)
                    .crossFade(500)
                    .thumbnail(0.1f)
                    .centerCrop()
                    .into(viewHolder.fileImage);

        }else if(fileBean.file.getPath().endsWith(".edc")){
            viewHolder.tv_photo_size.setVisibility(View.GONE);
            Glide.with(CustomApplication.context)
                    .load(R.mipmap.icon_edc)
                    .crossFade(500)
                    .into(viewHolder.fileImage);
        } else {
            // Folders and every other file land here; for a plain file listFiles returns null, so
            // the row shows a count of 0.
            viewHolder.tv_photo_size.setVisibility(View.VISIBLE);
            File[] children = file.listFiles();
            viewHolder.tv_photo_size.setText((children == null ? 0 : children.length) + "");
            viewHolder.fileImage.setImageResource(R.mipmap.file);
        }
        viewHolder.fileName.setText(file.getName());
        viewHolder.fileTime.setText(DateFileUtil.getFileDate(file.lastModified()));
        return convertView;
    }

    /**
     * Key handed to FileSortFactory.getWebFileQueryMethod to choose the comparator.
     */
    int sortWay = 9;

    @Override
    public void notifyDataSetChanged() {
        // Sorting before each refresh keeps rows in sortWay order whichever caller triggers it;
        // the caller's list is reordered too, being the same object.
        sort();
        super.notifyDataSetChanged();
    }

    private void sort() {
        Collections.sort(fileLists, FileSortFactory.getWebFileQueryMethod(sortWay));
    }

    /**
     * Holds one row's views, bound by ButterKnife.inject through
     * MovePdfAdapter$ViewHolder$$ViewInjector.
     */
    static class ViewHolder {
        @InjectView(R.id.file_image)
        ImageView fileImage;
        @InjectView(R.id.file_name)
        TextView fileName;
        @InjectView(R.id.file_time)
        TextView fileTime;
        @InjectView(R.id.tv_photo_size)
        TextView tv_photo_size;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
