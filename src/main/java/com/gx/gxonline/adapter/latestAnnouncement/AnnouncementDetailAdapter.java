/*
 * Lists the files attached to an announcement, one row per file, through the onCreate and onBind
 * hooks of BaseRecyclerAdapter. Each row is inflated into a MyHolder, and onBind writes the file's
 * name and size into it.
 */
package com.gx.gxonline.adapter.latestAnnouncement;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.m_frame.entity.Model.latestAnnouncement.AnnouncementDetailInfo;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;

public class AnnouncementDetailAdapter extends BaseRecyclerAdapter<AnnouncementDetailInfo.FileBean> {

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.announcementdetail_item, parent, false);
        return new MyHolder(layout);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, AnnouncementDetailInfo.FileBean data) {
        // Holders of other types skip the text, so only rows made by onCreate are filled.
        if (viewHolder instanceof MyHolder) {
            ((MyHolder) viewHolder).text.setText(data.getFile_name());
            ((MyHolder) viewHolder).size.setText(data.getFile_size());
        }
    }

    /**
     * Unlike the other holders, this one is not static, so each instance keeps a reference to its
     * adapter. It extends the adapter's Holder type and injects its two views when it is
     * constructed.
     */
    class MyHolder extends AnnouncementDetailAdapter.Holder {
        @InjectView(R.id.text)
        TextView text;
        @InjectView(R.id.size)
        TextView size;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
