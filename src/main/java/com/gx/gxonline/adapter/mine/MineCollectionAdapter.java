/*
 * Lists collection entries (MyCollectionInfo.DataBean) as mine_collection_item rows built with
 * MyCollectionHolder, setting each row's content text to the entry's title. setClick stores an
 * OnClick callback that has cancel and declare actions, each keyed by an item position.
 */
package com.gx.gxonline.adapter.mine;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.m_frame.entity.Model.mine.MyCollectionInfo;
import com.gx.gxonline.R;
import com.gx.gxonline.adapter.publice.BaseRecyclerAdapter;
import com.gx.gxonline.ui.customview.mine.MyCollectionHolder;

public class MineCollectionAdapter extends BaseRecyclerAdapter<MyCollectionInfo.DataBean> {
    private OnClick onClick;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_collection_item, parent, false);
        return new MyCollectionHolder(layout);
    }

    public void setClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, MyCollectionInfo.DataBean data) {
        // Only MyCollectionHolder rows are filled; any other holder is left as is.
        if (viewHolder instanceof MyCollectionHolder){
            ((MyCollectionHolder) viewHolder).content.setText(data.getTitle());
        }
    }

    /**
     * Both actions receive the RealPosition of the item they apply to.
     */
    public interface OnClick{
        void cancel(int RealPosition);
        void declare(int RealPosition);
    }
}
