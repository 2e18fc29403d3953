/*
 * Shows OnlineData entries in a RecyclerView, either as rows or as grid cells, with a checkbox on
 * each item for multi-selection. adapterType gives one view type for every position, so
 * onCreateViewHolder and onBindViewHolder pick a LineHolder or a GridHolder, and both end in
 * bindBaseData. Selection lives in mapSelect, keyed by position, together with the running
 * selectCount. Checkbox clicks and checkAll update both and report the count to iShowBottom. Card
 * clicks and long clicks are handed to the registered listeners with the bound position.
 */
package com.gx.gxonline.photo.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.m_frame.entity.Model.onlinedata.OnlineData;
import com.gx.gxonline.R;
import com.gx.gxonline.interfaces.IShowBottom;
import com.gx.gxonline.interfaces.MyItemLongClickListener;
import com.gx.gxonline.utils.MyUtil;
import com.gx.gxonline.utils.glide.ImageManager;

import java.util.ArrayList;
import java.util.HashMap;

public class OnlineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<OnlineData> mlist;
    Context mContext;
    /**
     * 0 selects the row layout and 1 the grid layout.
     */
    public int adapterType = 0;
    OnViewClickListener onViewClickListener;
    public boolean flage = false;
    /**
     * Keys are list positions, so selection follows the index and not the item if the list changes
     * order or size.
     */
    public HashMap<Integer, Boolean> mapSelect = new HashMap<Integer, Boolean>();
    /**
     * Changed by one on each checkbox click and not recounted from mapSelect, except in checkAll
     * and refreshMap.
     */
    public int selectCount = 0;

    ImageManager manager;
    /**
     * When 1, only items whose extension is pdf show a checkbox.
     */
    public int typeMenu = 0;
    //设置长按监听
    MyItemLongClickListener myItemLongClickListener;

    //接受展示自定义dialog布局
    IShowBottom iShowBottom;

    /**
     * bindBaseData uses cardView, lineItem, ivPic, ck, tvPhotoName, tvPhotoDate, tvPhotoSize,
     * tvSize and linePop, so both item layouts need those ids.
     */
    class BaseHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        LinearLayout lineItem;
        ImageView ivPic;
        CheckBox ck;
        RelativeLayout rlLayout;
        TextView tvPhotoName;
        TextView tvPhotoDate;
        TextView tvPhotoSize;
        TextView tvSize;
        ImageView imgPop;
        LinearLayout linePop;


        public BaseHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.id_cardview);
            lineItem = (LinearLayout) itemView.findViewById(R.id.line_item);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            rlLayout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
            ck = (CheckBox) itemView.findViewById(R.id.ck);
            tvPhotoName = (TextView) itemView.findViewById(R.id.tv_photo_name);
            tvPhotoDate = (TextView) itemView.findViewById(R.id.tv_photo_date);
            tvPhotoSize = (TextView) itemView.findViewById(R.id.tv_photo_size);
            tvSize = (TextView) itemView.findViewById(R.id.tv_size);
            imgPop = (ImageView) itemView.findViewById(R.id.img_pop);
            linePop = (LinearLayout) itemView.findViewById(R.id.ll_pop);
        }
    }

    class LineHolder extends BaseHolder {
        public LineHolder(View itemView) {
            super(itemView);
        }
    }

    class GridHolder extends BaseHolder {
        public GridHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnViewClickListener {
        void onViewClick(View v, int postion, int type);
    }

    /**
     * Every starting index is entered as unchecked; a null list is allowed and gives an item count
     * of 0.
     */
    public OnlineAdapter(Context mContext, ArrayList<OnlineData> mlist) {
        this.mContext = mContext;
        this.mlist = mlist;
        if (mlist != null) {
            for (int i = 0; i < mlist.size(); i++) {
                mapSelect.put(i, false);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only viewType 0 (row layout) and 1 (grid layout) produce a holder.
        BaseHolder holder = null;
        //行视图
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.phone_line_item, parent, false);
                holder = new LineHolder(view);
            }
            break;
            //宫格视图
            case 1: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.phone_grid_item, parent, false);
                holder = new GridHolder(view);
            }
            break;

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        switch (itemType) {
            case 0: {
                LineHolder lineHolder = (LineHolder) holder;
                bindLineData(lineHolder, position);
            }
            break;
            case 1: {
                GridHolder gridHolder = (GridHolder) holder;
                bindGridData(gridHolder, position);
            }
            break;
        }
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Every position reports the same type, so after a refresh that follows a change of
     * adapterType, RecyclerView builds holders of the other layout.
     */
    @Override
    public int getItemViewType(int position) {
        return adapterType;
    }

    public int getAdapterType() {

        return adapterType;
    }

    /**
     * Does not refresh; the caller must notify for the layout to switch.
     */
    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

    private void bindBaseData(final BaseHolder holder, final int position) {
        OnlineData info = mlist.get(position);
        int extType;

        // The boxed position serves as the checkbox tag and as the mapSelect key in the click
        // handler.
        final Integer tag = new Integer(position);
        holder.ck.setTag(tag);
        // "0" is treated as a file and "1" as a folder. Any other value leaves the icon and size
        // views as the recycled holder last set them.
        switch (info.getFileType()) {
            case "0": {
                holder.tvPhotoSize.setVisibility(View.GONE);
                holder.tvSize.setVisibility(View.VISIBLE);
                //如果是文件,按后缀名显示对应图标

                extType = MyUtil.getImgIconByFileExt(info.getFileExt());
                holder.tvSize.setText(MyUtil.getFileStrSize(info.getFileSize()));
                holder.ivPic.setImageResource(extType);

                break;
            }
            case "1": {
                //如果是文件夹
                holder.tvSize.setVisibility(View.GONE);
                holder.tvPhotoSize.setVisibility(View.VISIBLE);
                holder.tvPhotoSize.setText(String.valueOf(info.getList() == null ? 0 : info.getList().size()));
                holder.ivPic.setImageResource(R.mipmap.fold_zx);
                // Clears any background on the icon; the file branch does not reset it.
                holder.ivPic.setBackgroundResource(0);
                break;
            }
        }
        //typeMenu 为 1 时只有 PDF 显示复选框
        if (typeMenu == 1) {
            // For example, with typeMenu 1 an extension of "PDF" shows the checkbox, while "doc"
            // hides it.
            if (info.getFileExt().equalsIgnoreCase("pdf")) {
                holder.ck.setVisibility(View.VISIBLE);
            } else {
                holder.ck.setVisibility(View.GONE);
            }

        } else {
            holder.ck.setVisibility(View.VISIBLE);

        }
        //处理复选框的变化，重用的问题
        if (mapSelect.containsKey(tag))
            holder.ck.setChecked(mapSelect.get(position));
        else
            holder.ck.setChecked(false);

        holder.tvPhotoName.setText(info.getFileName());
        holder.tvPhotoDate.setText(info.getUpdateTime());
        // Undoes the grey a long click may have left on a recycled row.
        holder.lineItem.setBackgroundResource(R.color.white);

        // Returning true consumes the long press, so the click listener does not also fire. The
        // row turns grey only when a long-click listener is set.
        holder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (myItemLongClickListener != null) {
                    holder.lineItem.setBackgroundResource(R.color.grey_400);
                    myItemLongClickListener.onItemLongClick(holder.linePop, position);
                }
                return true;
            }
        });


        // position is captured at bind time, and adapterType is passed as the type argument.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewClickListener != null) {
                    onViewClickListener.onViewClick(v, position, adapterType);
                }
            }
        });


        // A click listener is used instead of a checked-change listener, so the setChecked call
        // during binding does not change selectCount. Checking two boxes and then unchecking one
        // leaves selectCount at 1.
        holder.ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.ck.isChecked()) {
                    mapSelect.put(tag, true);
                    selectCount++;
                } else {
                    mapSelect.put(tag, false);
                    selectCount--;
                }

                if (iShowBottom != null) {
                    iShowBottom.onShowBottom(selectCount);
                }
            }
        });


    }

    private void bindLineData(LineHolder holder, int position) {
        bindBaseData(holder, position);
    }

    private void bindGridData(GridHolder holder, int position) {
        bindBaseData(holder, position);
    }

    //设置点击事件
    public OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    //清空选中状态
    public void refreshMap() {
        if (mapSelect == null) {
            mapSelect = new HashMap<Integer, Boolean>();
        }
        selectCount = 0;
        mapSelect.clear();
    }

    /*全选或全不选*/
    public void checkAll(boolean isAll) {
        // Marks every current index that shows a checkbox (only PDF rows while typeMenu is 1).
        // selectCount is then set to the number of rows marked.
        int count = 0;
        // With typeMenu 1 and three items of which one is a pdf, checkAll(true) stores true only
        // for that index and sets selectCount to 1.
        for (int i = 0; i < mlist.size(); i++) {
            boolean selectable = typeMenu != 1 || "pdf".equalsIgnoreCase(mlist.get(i).getFileExt());
            mapSelect.put(i, isAll && selectable);
            if (isAll && selectable) {
                count++;
            }
        }

        if (isAll) {
            selectCount = count;
        } else {
            selectCount = 0;
        }


        if (iShowBottom != null) {
            iShowBottom.onShowBottom(selectCount);
        }

        // Rebinds every row so that the checkboxes show the new map values.
        notifyDataSetChanged();
    }

    public MyItemLongClickListener getMyItemLongClickListener() {
        return myItemLongClickListener;
    }

    public void setMyItemLongClickListener(MyItemLongClickListener myItemLongClickListener) {
        this.myItemLongClickListener = myItemLongClickListener;
    }


    public int getTypeMenu() {
        return typeMenu;
    }

    /**
     * Does not refresh; checkbox visibility changes only as rows are rebound.
     */
    public void setTypeMenu(int typeMenu) {
        this.typeMenu = typeMenu;
    }


    public IShowBottom getiShowBottom() {
        return iShowBottom;
    }

    public void setiShowBottom(IShowBottom iShowBottom) {
        this.iShowBottom = iShowBottom;
    }

    public int getSelectCount() {
        return selectCount;
    }

    /**
     * Overwrites the count without touching mapSelect, so the two can then disagree.
     */
    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }
}
