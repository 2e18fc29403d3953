/*
 * Shows a list of data with an optional header view at adapter position 0 and an optional footer
 * at the last position. getItemViewType reserves types 0 and 2 for these two views. Every other
 * row is TYPE_NORMAL, created by the subclass's onCreate and bound by onBind with the header
 * offset removed. Each change calls notifyDataSetChanged, so every row is rebound.
 */
package com.gx.gxonline.adapter.publice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：可带一个头部和一个尾部，子类只需实现 onCreate/onBind。
 * 点击回调和 onBind 里的位置都是数据下标（不含头部）。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * Owned by the adapter; addDatas copies items in, so later changes to the caller's list are
     * not seen.
     */
    private ArrayList<T> mDatas = new ArrayList<>();

    private View mHeaderView;
    private View mFooterView;

    private OnItemClickListener<T> mListener;

    public void setOnItemClickListener(OnItemClickListener<T> li) {
        // The listener is read when a click happens, so setting it later also covers rows already
        // bound.
        mListener = li;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        notifyDataSetChanged();
    }

    /**
     * 追加一页数据
     */
    public void addDatas(List<T> datas) {
        addDatas(datas, false);
    }

    /**
     * isClear 为 true 时先清空再加入（刷新），否则追加（加载更多）
     */
    public void addDatas(List<T> datas, boolean isClear) {
        if (isClear) {
            mDatas.clear();
        }
        // With isClear true and a null list, the data is still cleared and the view refreshed.
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * 按数据下标删除一项
     */
    public void removeData(int position) {
        // Indices outside the data range are ignored without notice.
        if (position < 0 || position >= mDatas.size()) {
            return;
        }
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }
        // Example: with a header, three items and a footer, the count is 5. Position 0 is the
        // header, positions 1 to 3 are data 0 to 2, and position 4 is the footer.
        if (mFooterView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Each time one is created, the header and footer holders wrap the same single view
            // instance.
            return new Holder(mHeaderView);
        }
        if (viewType == TYPE_FOOTER) {
            return new Holder(mFooterView);
        }
        // Subclasses only ever receive TYPE_NORMAL here, since getItemViewType returns no other
        // type for data rows.
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) != TYPE_NORMAL) {
            return;
        }
        // Subtracts the header so the adapter position becomes a data index.
        final int pos = mHeaderView == null ? position : position - 1;
        final T data = mDatas.get(pos);
        onBind(viewHolder, pos, data);

        // A new click listener is set on each bind and keeps the index and item from that bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(pos, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        int count = mDatas.size();
        if (mHeaderView != null) {
            count++;
        }
        if (mFooterView != null) {
            count++;
        }
        return count;
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, final int viewType);

    public abstract void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, T data);

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }
}
