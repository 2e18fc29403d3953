/*
 * Shows SiteCityInfo.DataBean items as rows labelled by dept_name, where the index selectedPos
 * marks one row as selected. On each bind a row whose position equals selectedPos is marked
 * selected, gets the selected text colour and, when a selected background resource exists, that
 * background; the rest get the normal style. setSelectedPos and setData redraw every row, while
 * the other setters wait for the next bind. A click sends the row's name and position to the
 * listener and leaves the selection for the caller to change.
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

public class CityDialogAdapter extends RecyclerView.Adapter<CityDialogAdapter.ViewHolder> {

    private Context context;
    private List<SiteCityInfo.DataBean> data;
    /**
     * 0 means unset; while 0 the row layouts keep their inflated background.
     */
    private int mSelectedBackgroundResource;
    /**
     * If still 0 at the first bind, it becomes R.color.white.
     */
    private int mNormalBackgroundResource;
    private int selectedPos = -1;//默认选中第几个
    private boolean hasDivider=true;
    private setOnclick setOnclick;
    /**
     * cityposition is stored as selectedPos; -1 or any index past the end leaves no row selected.
     */
    public CityDialogAdapter(Context context, List<SiteCityInfo.DataBean> data,int cityposition) {
        this.context = context;
        this.data = data;
        this.selectedPos=cityposition;
    }
    /**
     *  选中状态引用的背景资源
     * @param resourceId
     */
    public void setSelectedBackgroundResource(int resourceId) {
        this.mSelectedBackgroundResource = resourceId;
    }
    /**
     * 未选中状态引用的背景资源
     * @param resourceId
     */
    public void setNormalBackgroundResource(int resourceId) {
        this.mNormalBackgroundResource = resourceId;
    }
    /**
     * 是否设置分隔线
     * @param hasDivider
     */
    public void setHasDivider(boolean hasDivider) {
        this.hasDivider = hasDivider;
    }

    /**
     * 设置选中的item，直接主动更新
     * @param selectedPos
     */
    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
        notifyDataSetChanged();
    }
    /**
     * 设置item数据，直接更新
     * @param data
     */
    public void setData(List<SiteCityInfo.DataBean> data) {
        // The given list is kept as is, so later edits to it appear on the next rebind.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * 设置点击回调
     * @param onclick
     */
    public void SetOnclick(setOnclick onclick) {
        this.setOnclick = onclick;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sitecitymore, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setSelected(selectedPos==position);
        holder.menuItemTextview.setSelected(selectedPos==position);
        // 0xFF00B4C9 for the selected row and 0xFF333333 for others are opaque ARGB colours given
        // straight to setTextColor, not resource ids.
        holder.menuItemTextview.setTextColor(selectedPos==position?0xFF00B4C9:0xFF333333);
        // The default is saved in the field, so later binds reuse it unless
        // setNormalBackgroundResource sets another value.
        if(mNormalBackgroundResource==0){
            mNormalBackgroundResource=R.color.white;
        }
        // Both backgrounds are applied only once a selected resource is set, e.g. with one set and
        // selectedPos 2, row 2 gets it and other rows the normal resource.
        if(mSelectedBackgroundResource!=0){
            holder.menuItemLy.setBackgroundResource(selectedPos==position?mSelectedBackgroundResource:mNormalBackgroundResource);
        }
        // INVISIBLE keeps the divider's space, so hiding dividers does not change row height.
        holder.menuItemDivider.setVisibility(hasDivider?View.VISIBLE:View.INVISIBLE);
        holder.menuItemTextview.setText(data.get(position).getDept_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Sends both dept_name and the index, so the caller needs no access to this
                // adapter's list; a listener must have been set through SetOnclick first.
                setOnclick.onclick(data.get(position).getDept_name(),position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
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
            // ButterKnife.inject locates CityDialogAdapter$ViewHolder$$ViewInjector and sets all
            // three fields from view.
            ButterKnife.inject(this, view);

        }
    }
    /**
     * Receives the clicked row's dept_name together with its adapter position.
     */
    public  interface setOnclick{
        void onclick(String name, int position);
    }
}
