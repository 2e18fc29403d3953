/*
 * Shows a list of towns, one text row each, and marks one row as selected by its position. The
 * caller passes the starting selection and can move it with setSelectedPos or replace the list
 * with setData. Both of these rebind every row, so the old and new selections are both redrawn.
 * Each bind sets the selected state, the text color, the optional backgrounds and the divider, and
 * a click passes the row position to the listener given to SetOnclick.
 */
package com.gx.gxonline.adapter.homepage.Pop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.example.m_frame.entity.Model.homepage.SiteCityInfo;
import com.gx.gxonline.R;

import java.util.List;

public class TownDialogAdapter extends RecyclerView.Adapter<TownDialogAdapter.ViewHolder> {
    private List<SiteCityInfo.DataBean> data;
    /**
     * Position of the highlighted row; a value such as -1 matches no position, so no row is
     * highlighted.
     */
    private int selectedPos = -1;

    //选中 未选中 背景色
    private int mSelectedBackgroundResource;
    private int mNormalBackgroundResource;

    private boolean hasDivider = true;

    private Context context;
    private setOnclick setOnclick;

    public TownDialogAdapter(Context context, List<SiteCityInfo.DataBean> data,int cityposition) {
        this.context = context;
        this.data = data;
        this.selectedPos=cityposition;
    }

    public void setSelectedBackgroundResource(int mSelectedBackgroundResource) {
        this.mSelectedBackgroundResource = mSelectedBackgroundResource;
    }

    public void setNormalBackgroundResource(int mNormalBackgroundResource) {
        this.mNormalBackgroundResource = mNormalBackgroundResource;
    }
    public void setHasDivider(boolean hasDivider) {
        this.hasDivider = hasDivider;
    }

    public void setSelectedPos(int position) {
        this.selectedPos = position;
        notifyDataSetChanged();
    }

    public void setData(List<SiteCityInfo.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sitecitymore, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Example: with selectedPos 2, row 2 gets the selected state, the first color and the
        // selected background, while every other row gets the second color and the normal
        // background.
        holder.itemView.setSelected(selectedPos == position);
        holder.menuItemTextview.setSelected(selectedPos == position);
        holder.menuItemTextview.setTextColor(selectedPos == position ? 0xFF00B4C9 : 0xFF333333);

        // Falls back to white the first time a row is bound without a normal background, and the
        // fallback stays stored in the field.
        if (mNormalBackgroundResource == 0) {
            mNormalBackgroundResource = R.color.white;
        }
        // Backgrounds are swapped only when a selected background was set; otherwise the row keeps
        // the background from its layout.
        if (mSelectedBackgroundResource != 0) {
            holder.menuItemLy.setBackgroundResource(selectedPos == position ? mSelectedBackgroundResource : mNormalBackgroundResource);
        }

        holder.menuItemDivider.setVisibility(hasDivider ? View.VISIBLE : View.INVISIBLE);
        holder.menuItemTextview.setText(data.get(position).getDept_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read only when the row is clicked, so SetOnclick must be called
                // before the first click.
                setOnclick.onTownClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void SetOnclick(setOnclick setOnclick) {
        this.setOnclick = setOnclick;
    }

    public interface setOnclick {
        void onTownClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.menu_item_textview)
        TextView menuItemTextview;
        @InjectView(R.id.menu_item_divider)
        TextView menuItemDivider;
        @InjectView(R.id.menu_item_ly)
        LinearLayout menuItemLy;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
