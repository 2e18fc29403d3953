/*
 * Fills a "mine" menu list in which each MineInfo becomes a mine_item row showing an image and the
 * item's name. Rows are produced through the onCreate and onBind hooks of BaseRecyclerAdapter, and
 * MyHolder's views are filled by ButterKnife.
 */
package com.gx.gxonline.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.m_frame.entity.Model.mine.MineInfo;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;
import com.gx.gxonline.utils.glide.ImageManager;

/**
 * 我的
 */
public class MineAdapter extends BaseRecyclerAdapter<MineInfo>{

    private Context context;
    /**
     * A single ImageManager, built from the constructor's context, loads the image for every row.
     */
    private ImageManager imageManager;

    public MineAdapter(Context context) {
        this.context = context;
        imageManager = new ImageManager(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item, parent, false);
        return new MyHolder(layout);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, MineInfo data) {
        // Only MyHolder rows are filled; a holder of any other type is left untouched.
        if (viewHolder instanceof MyHolder){
            // The item's image value is passed to loadResImage, which loads it into the row's
            // ImageView.
            imageManager.loadResImage(data.getImage() ,((MyHolder) viewHolder).mineImage);
            ((MyHolder) viewHolder).mineName.setText(data.getName());
        }
    }

    static class MyHolder extends RecyclerView.ViewHolder{
        @InjectView(R.id.mine_image)
        ImageView mineImage;
        @InjectView(R.id.mine_name)
        TextView mineName;

        MyHolder(View view){
            super(view);
            // Fills mineImage and mineName from the inflated view, so mine_item must contain both
            // ids or injection fails.
            ButterKnife.inject(this, view);
        }
    }

}
