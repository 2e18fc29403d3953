/*
 * Lists announcements, one row per item, through the onCreate and onBind hooks of
 * BaseRecyclerAdapter. onCreate inflates the announcement row layout into a MyHolder, and onBind
 * shows the item's title and publish date.
 */
package com.gx.gxonline.adapter.latestAnnouncement;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.m_frame.entity.Model.homepage.BannerInfo;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;

public class AnnouncementAdapter extends BaseRecyclerAdapter<BannerInfo.DataBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.announcement_item, parent, false);
        return new MyHolder(layout);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, BannerInfo.DataBean data) {
        // Only MyHolder rows are filled; a holder of any other type passes through without text.
        if (viewHolder instanceof MyHolder) {
            ((MyHolder) viewHolder).accouncementTitle.setText(data.getTitle());
            ((MyHolder) viewHolder).accouncementTime.setText(data.getPublishdate());
        }
    }

    /**
     * Keeps the title and time views of one row, looked up by id once when the row is wrapped.
     */
    static class MyHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.accouncement_title)
        TextView accouncementTitle;
        @InjectView(R.id.accouncement_time)
        TextView accouncementTime;

        MyHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
