/*
 * Shows files as rows with a thumbnail and the file name, and supports reordering them. The list
 * passed in is used directly, not copied: onMove reorders it while a drag is in progress, and
 * getDataList hands back that same list, so the new order is read from there. MyItemTouchCallback
 * drives onMove. Each holder finds its first ImageView and TextView by a depth-first search, so
 * any row layout works.
 */
package com.gx.gxonline.photo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gx.gxonline.photo.bean.FileBean;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 可拖动排序的图片列表：每行一张缩略图和文件名。
 * 行布局由调用方给出，取其中第一个 ImageView 和第一个 TextView（没有时在代码里补上）。
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> {

    private int layoutId;
    private ArrayList<FileBean> results;

    public RecyclerAdapter(int layoutId, ArrayList<FileBean> results) {
        this.layoutId = layoutId;
        this.results = results;
    }

    public ArrayList<FileBean> getDataList() {
        return results;
    }

    /**
     * 拖动时把 from 处的项移到 to 处（直接改共享的列表）
     */
    public void onMove(int from, int to) {
        // Moves by adjacent swaps so the items in between shift by one, e.g. from 1 to 3 on
        // [A,B,C,D] gives [A,C,B,D] and then [A,C,D,B]; this matches the single notifyItemMoved.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(results, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(results, i, i - 1);
            }
        }
        notifyItemMoved(from, to);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // Runs only when the inflated root is a ViewGroup with no ImageView anywhere inside it; a
        // root that is not a group is used as it is.
        if (view instanceof ViewGroup && MyViewHolder.find(view, ImageView.class) == null) {
            // 行布局里没有图片控件时，在代码里补上“缩略图 + 文件名”
            Context context = parent.getContext();
            // 64 dp in pixels, e.g. 128 at density 2; the row padding is an eighth of that and the
            // text indent a quarter.
            int size = (int) (64 * context.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(size / 8, size / 8, size / 8, size / 8);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(image, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(context);
            name.setPadding(size / 4, 0, 0, 0);
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            ((ViewGroup) view).addView(row, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The layout params exist because inflate was given the parent; wrap_content lets the
            // added row set the height.
            view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        FileBean bean = results.get(position);
        if (holder.textView != null) {
            // The TextView used is the first one in search order, and since Button and EditText
            // extend TextView, one of those placed earlier in the layout would get the name.
            holder.textView.setText(bean.file.getName());
        }
        if (holder.imageView != null) {
            // Glide loads the file itself, and binding a reused holder issues a new request into
            // the same view.
            Glide.with(holder.imageView.getContext()).load(bean.file).into(holder.imageView);
        }
    }

    @Override
    public int getItemCount() {
        return results == null ? 0 : results.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;

        MyViewHolder(View itemView) {
            super(itemView);
            imageView = find(itemView, ImageView.class);
            textView = find(itemView, TextView.class);
        }

        /**
         * Pre-order search: the view itself is tested first, then its children in index order. It
         * returns the first match, subclasses included, or null.
         */
        static <V extends View> V find(View view, Class<V> type) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    V v = find(group.getChildAt(i), type);
                    if (v != null) {
                        return v;
                    }
                }
            }
            return null;
        }
    }
}
