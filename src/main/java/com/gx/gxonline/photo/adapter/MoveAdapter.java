/*
 * Feeds a list view with one row per FileBean: a Glide thumbnail for each non-directory file or a
 * folder icon with its child count, plus the name and a date from DateFileUtil. Rows are recycled
 * through a ViewHolder stored as the view's tag. setfiledata swaps the backing list and refreshes
 * without sorting, so rows keep the order the caller gives.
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

import java.io.File;
import java.util.ArrayList;

public class MoveAdapter extends BaseAdapter {
    private Context con;
    private ArrayList<FileBean> fileLists;

    public MoveAdapter(Context con, ArrayList<FileBean> fileLists) {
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
        ViewHolder viewHolder;
        FileBean fileBean = fileLists.get(position);
        File file = fileBean.file;

        // Only a missing recycled view is inflated; otherwise its tag already holds the bound
        // holder.
        if (convertView == null) {
            convertView = View.inflate(con, R.layout.photo_list_move_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every non-directory file goes to Glide, whatever its extension; thumbnail(0.1f) shows a
        // tenth-size load first and then the full image.
        if (!file.isDirectory()) {
            viewHolder.tv_photo_size.setVisibility(View.GONE);
            Glide.with(con)
                    .load(fileBean.file)
                    .crossFade(500)
                    .thumbnail(0.1f)
                    .into(viewHolder.fileImage);
        } else {
            viewHolder.fileImage.setImageResource(R.mipmap.file);
            // The text shows the count of direct children, e.g. 3 for a folder holding two files
            // and one subfolder.
            viewHolder.tv_photo_size.setVisibility(View.VISIBLE);
            // Counts 0 when listFiles returns null for an unreadable directory.
            File[] children = file.listFiles();
            viewHolder.tv_photo_size.setText((children == null ? 0 : children.length) + "");
        }
        viewHolder.fileName.setText(file.getName());
        viewHolder.fileTime.setText(DateFileUtil.getFileDate(file.lastModified()));

        return convertView;
    }

    /**
     * Replaces the list reference and redraws; no sorting or selection state is involved.
     */
    public void setfiledata(ArrayList<FileBean> fileLists) {
        this.fileLists = fileLists;
        notifyDataSetChanged();
    }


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
