/*
 * Shows hot services, each mine_item row holding a service's image and name. onCreate and onBind
 * are the BaseRecyclerAdapter overrides that build a row and fill it from the item for a position.
 * View lookup is left to ButterKnife through the annotated fields of MyHolder.
 */
package com.gx.gxonline.adapter.service;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.m_frame.entity.Model.service.HotBMService;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;
import com.gx.gxonline.utils.glide.ImageManager;

public class HomeServiceItemAdapter extends BaseRecyclerAdapter<HotBMService.HotbmfwListBean> {

    private ImageManager imageManager;
    private Context context;

    public HomeServiceItemAdapter(Context context) {
        // One ImageManager is built here and shared by every row that is bound.
        imageManager = new ImageManager(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item, parent, false);
        MyHolder holder = new MyHolder(layout);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, HotBMService.HotbmfwListBean data) {
        // Only MyHolder rows are filled; any other holder type that reaches onBind is left as it
        // is.
        if (viewHolder instanceof MyHolder) {
            // The image URL comes from the item's extension5 field.
            imageManager.loadUrlImage(data.getExtension5(), ((MyHolder) viewHolder).mineImage);
            ((MyHolder) viewHolder).mineName.setText(data.getServicename());

        }
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.mine_image)
        ImageView mineImage;
        @InjectView(R.id.mine_name)
        TextView mineName;

        MyHolder(View view) {
            super(view);
            // Assigns the two @InjectView fields from this view; they must stay non-private for
            // ButterKnife to set them.
            ButterKnife.inject(this, view);
        }
    }
}
