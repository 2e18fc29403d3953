/*
 * Shows a list of NotInInfo file records in a RecyclerView, as rows or as grid cards depending on
 * adapterType, each with a file-type icon, name, creation time, formatted size and a checkbox.
 * Selection lives in mapSelect (position to checked) and its running total in selectCount.
 * Checkbox clicks and checkAll update both and report the total through IShowBottom, and
 * refreshMap resets them. Card clicks forward the position and current adapterType to
 * OnViewClickListener. Every position uses the same view type, so after setAdapterType the list
 * must be refreshed before holders are rebuilt with the other layout.
 */
package com.gx.gxonline.adapter.materiallibrary;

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

import com.example.m_frame.entity.Model.onlinedata.NotInInfo;
import com.gx.gxonline.R;
import com.gx.gxonline.interfaces.IShowBottom;
import com.gx.gxonline.interfaces.MyItemLongClickListener;
import com.gx.gxonline.utils.MyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NotInAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    ArrayList<NotInInfo> mlist;
    /**
     * 0 selects the phone_line_item layout and 1 selects phone_grid_item; getItemViewType returns
     * this value for every position, so all items share one layout.
     */
    public int adapterType = 0;
    public boolean flage = false;
    /**
     * Keyed by adapter position, not by item, so entries do not follow items if the list is
     * reordered; a position with no key binds as unchecked.
     */
    public Map<Integer,Boolean> mapSelect = new HashMap<Integer,Boolean>();
    /**
     * Kept separately from mapSelect: each checkbox click adds or subtracts one, and checkAll and
     * refreshMap overwrite it.
     */
    public int selectCount = 0;

    OnViewClickListener onViewClickListener;
    MyItemLongClickListener myItemLongClickListener;
    IShowBottom iShowBottom;

    /**
     * A null list is accepted and getItemCount then reports 0; for three items the map is seeded
     * as {0:false, 1:false, 2:false}.
     */
    public NotInAdapter(Context mContext, ArrayList<NotInInfo> mlist) {
        this.mContext = mContext;
        this.mlist = mlist;

        if(this.mlist!=null){
            for (int i = 0;i<mlist.size();i++){
                mapSelect.put(i,false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any adapterType other than 0 or 1 leaves viewHolder null.
        BaseHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View line = LayoutInflater.from(mContext).inflate(R.layout.phone_line_item, parent, false);
                viewHolder = new LineHolder(line);
                break;
            case 1:
                View grid = LayoutInflater.from(mContext).inflate(R.layout.phone_grid_item, parent, false);
                viewHolder = new GridHolder(grid);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast below relies on the holder having been created while adapterType held the same
        // value.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                LineHolder lineHolder = (LineHolder) viewHolder;
                bindLineData(lineHolder, position);
                break;
            case 1:
                GridHolder gridHolder = (GridHolder) viewHolder;
                bindGridData(gridHolder,
                        position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public int getItemViewType(int position) {
        return adapterType;
    }

    public int getAdapterType() {
        return adapterType;
    }

    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

    /**
     * Adds nothing to BaseHolder; the separate class gives onBindViewHolder a type to cast to for
     * each layout.
     */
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

    /**
     * Both layouts must contain every id looked up here, because bindBaseData uses each field
     * without a null check.
     */
    class BaseHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        LinearLayout lineItem;
        ImageView ivPic;
        RelativeLayout rlLayout;
        CheckBox ck;
        TextView tvPhotoName;
        TextView tvPhotoDate;
        TextView tvPhotoSize;
        ImageView imgPop;
        LinearLayout linePop;
        TextView tvSize;

        public BaseHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.id_cardview);
            lineItem = (LinearLayout) itemView.findViewById(R.id.line_item);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            rlLayout = (RelativeLayout) itemView.findViewById(R.id.rl_layout);
            ck = (CheckBox) itemView.findViewById(R.id.ck);
            tvPhotoName = (TextView) itemView.findViewById(R.id.tv_photo_name);
            tvPhotoDate = (TextView) itemView.findViewById(R.id.tv_photo_date);;
            tvPhotoSize = (TextView) itemView.findViewById(R.id.tv_photo_size);
            imgPop = (ImageView) itemView.findViewById(R.id.img_pop);
            linePop = (LinearLayout) itemView.findViewById(R.id.ll_pop);
            tvSize = (TextView) itemView.findViewById(R.id.tv_size);
        }
    }

    /**
     * Every view is set on each bind because holders are recycled and would otherwise keep the
     * previous item's state.
     */
    private void bindBaseData(final BaseHolder holder, final int position) {
        final NotInInfo info = mlist.get(position);
        // The boxed position is the key used for mapSelect in the checkbox listener below.
        final Integer tag = new Integer(position);
        holder.ck.setTag(tag);
        // Both layouts get the same setup: the size text shown, tvPhotoSize and imgPop hidden, and
        // the checkbox visible.
        holder.tvSize.setVisibility(View.VISIBLE);
        holder.tvSize.setText(MyUtil.getFileStrSize(info.getFile_size()));
        holder.tvPhotoSize.setVisibility(View.GONE);
        int flage = MyUtil.getImgIconByFileExt(info.getFile_ext());
        holder.ivPic.setImageResource(flage);
        holder.imgPop.setVisibility(View.GONE);
        holder.ck.setVisibility(View.VISIBLE);
        // Restores the stored checked state so a recycled checkbox does not show another item's
        // tick.
        if(mapSelect.containsKey(tag)){
            holder.ck.setChecked(mapSelect.get(position));
        }else{
            holder.ck.setChecked(false);
        }
        holder.tvPhotoName.setText(info.getFile_name());
        holder.tvPhotoDate.setText(info.getFile_createtime());

        // The listener captures the position at bind time.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onViewClickListener!=null){
                    onViewClickListener.onViewClick(v,position,adapterType);
                }
            }
        });

        // An OnClickListener, unlike a checked-change listener, is not fired by the setChecked
        // call above, so binding never changes the count; by the time it runs, isChecked already
        // shows the new state.
        holder.ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, ticking two boxes makes selectCount 2, and unticking one makes it
                // 1, which is passed to onShowBottom(1).
                if(holder.ck.isChecked()){
                    mapSelect.put(tag,true);
                    selectCount++;
                }else{
                    mapSelect.put(tag,false);
                    selectCount--;
                }

                if(iShowBottom!=null){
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

    public NotInAdapter.OnViewClickListener getOnViewClickListener() {
        return onViewClickListener;
    }

    public void setOnViewClickListener(NotInAdapter.OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Clears selections and the count without calling iShowBottom or redrawing; afterwards every
     * position binds as unchecked because no key remains.
     */
    public void refreshMap(){
        if(mapSelect==null){
            mapSelect = new HashMap<Integer,Boolean>();
        }
        selectCount = 0;
        mapSelect.clear();
    }

    /**
     * adapterType is passed so the receiver knows whether the click came from the row or the grid
     * layout.
     */
    public interface OnViewClickListener{
        void onViewClick(View v,int position,int adapterType);
    }

    public MyItemLongClickListener getMyItemLongClickListener() {
        return myItemLongClickListener;
    }

    public void setMyItemLongClickListener(MyItemLongClickListener myItemLongClickListener) {
        this.myItemLongClickListener = myItemLongClickListener;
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

    public void setSelectCount(int selectCount) {
        this.selectCount = selectCount;
    }

    /**
     * For five items, checkAll(true) sets keys 0 to 4 to true, sets selectCount to 5, calls
     * onShowBottom(5), and redraws so the visible checkboxes match. A non-null list is required.
     */
    public void checkAll(boolean isAll){
        for (int i = 0;i<mlist.size();i++){
            mapSelect.put(i,isAll);
        }
        if(isAll){
            selectCount = mlist.size();
        }else{
            selectCount = 0;
        }

        if(iShowBottom!=null){
            iShowBottom.onShowBottom(selectCount);
        }
        notifyDataSetChanged();
    }

}
