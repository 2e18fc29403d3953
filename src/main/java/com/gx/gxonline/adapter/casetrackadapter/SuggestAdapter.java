/*
 * Draws a vertical timeline of SuggestInfo entries as item_suggest rows. Each row shows the time,
 * date, author, node name and body, plus a nested list of that entry's attachment files.
 * getItemViewType classifies each row by its place in the list, and onBindViewHolder uses that
 * class to hide the connector line above the first row and below the last row and to pick the node
 * icon. Each bind creates a new EnclosureAdapter for the nested list and gives it this adapter's
 * MyClickListenerObject, so attachment clicks reach the caller with the attachment object.
 */
package com.gx.gxonline.adapter.casetrackadapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.m_frame.entity.Model.officetracking.SuggestInfo;
import com.gx.gxonline.R;
import com.gx.gxonline.interfaces.MyClickListenerObject;

import java.util.ArrayList;

public class SuggestAdapter extends RecyclerView.Adapter<SuggestAdapter.SuggestHolder> {
    Context mContext;
    ArrayList<SuggestInfo> mlist;
    MyClickListenerObject myClickListenerObject;
    /**
     * Row classes returned by getItemViewType: ATOM for a list with a single entry, START for the
     * first row, END for the last row and NORMAL for the rows between.
     */
    private final int ATOM = 0;
    private final int START = 1;
    private final int END = 2;
    private final int NORMAL = 3;

    public SuggestAdapter(Context context, ArrayList<SuggestInfo> list) {
        this.mContext = context;
        this.mlist = list;
    }

    @Override
    public SuggestHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps the parent's context; onBindViewHolder uses it for the nested lists' layout
        // manager and adapter.
        this.mContext = parent.getContext();
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_suggest, parent, false);
        return new SuggestHolder(v);
    }

    @Override
    public void onBindViewHolder(SuggestHolder holder, int position) {
        SuggestInfo info = mlist.get(position);
        // The class is computed again here because every class shares one layout and
        // onCreateViewHolder ignores viewType.
        switch (getItemViewType(position)) {
            // With a single entry both connectors are hidden, and the begin icon is shown alone.
            case ATOM:
                holder.viewTop.setVisibility(View.INVISIBLE);
                holder.viewBottom.setVisibility(View.INVISIBLE);
                holder.imageState.setImageResource(R.mipmap.img_begin);
                break;
            // The first row has no line above it but continues below it to the next entry.
            case START:
                holder.viewTop.setVisibility(View.INVISIBLE);//上边的是否隐藏
                holder.viewBottom.setVisibility(View.VISIBLE);//下面的是否隐藏
                holder.imageState.setImageResource(R.mipmap.img_begin);
                break;
            case END:
                holder.viewTop.setVisibility(View.VISIBLE);//上边的是否隐藏
                holder.viewBottom.setVisibility(View.INVISIBLE);//下面的是否隐藏
                // The end icon is used only when the last node's name is one of these four
                // literals. Any other name, or a null one, keeps the ordinary node icon on the
                // last row.
                if ("不受理".equals(info.getNode_name()) || "不予受理".equals(info.getNode_name()) || "办结".equals(info.getNode_name()) || "退件".equals(info.getNode_name())) {
                    holder.imageState.setImageResource(R.mipmap.img_end);
                } else {
                    holder.imageState.setImageResource(R.mipmap.img_jiedian);
                }
                break;
            case NORMAL:
                holder.viewTop.setVisibility(View.VISIBLE);//上边的是否隐藏
                holder.viewBottom.setVisibility(View.VISIBLE);//下面的是否隐藏
                holder.imageState.setImageResource(R.mipmap.img_jiedian);
                break;
            default:
                break;
        }
        // The text fields are set on every bind whatever the class, so recycled rows never keep
        // old text.
        holder.tvTime.setText(info.getModified_time());
        holder.tvData.setText(info.getModified_date());
        holder.tvSuggestName.setText(info.getAuthor());
        holder.tvSuggestState.setText(info.getNode_name());
        holder.tvSuggestDesc.setText(info.getBody());
        // 该环节的附件，点击后交给页面下载
        holder.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The nested adapter is rebuilt on every bind, so a recycled row never shows the previous
        // entry's files; the position passed in is this row's index in the timeline.
        EnclosureAdapter enclosureAdapter = new EnclosureAdapter(mContext, info.getFiles(), position);
        enclosureAdapter.setMyClickListener(myClickListenerObject);
        holder.rvList.setAdapter(enclosureAdapter);

    }

    @Override
    public int getItemViewType(int position) {
        // size holds the last index, not the count. With three entries size is 2, so position 0 is
        // START, 2 is END and 1 is NORMAL; with one entry size is 0 and the row is ATOM. An empty
        // list reports zero rows, so this method is not reached for one.
        int size = mlist.size() - 1;
        if (size == 0) {
            return ATOM; // 唯一
        } else if (position == 0) { // 头
            return START;
        } else if (position == size) { // 尾
            return END;
        } else { // 中间
            return NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    /**
     * Holds the row's views, looked up once; viewTop and viewBottom are the connector segments
     * that onBindViewHolder hides at the ends of the timeline.
     */
    protected class SuggestHolder extends RecyclerView.ViewHolder {
        TextView tvTime;//时间
        TextView tvData;//日期
        View viewTop;//上边中间的分割线
        ImageView imageState;//图标
        View viewBottom;//下边中间的分割线
        TextView tvSuggestName;//人员名称
        TextView tvSuggestState;//人员状态
        TextView tvSuggestDesc;//人员内容
        RecyclerView rvList;//列表

        public SuggestHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);//时间
            tvData = (TextView) itemView.findViewById(R.id.tv_data);//日期
            viewTop = itemView.findViewById(R.id.view_top);//上边中间的分割线
            imageState = (ImageView) itemView.findViewById(R.id.image_state);//状态
            viewBottom = itemView.findViewById(R.id.view_bottom);//下边中间的分割线
            tvSuggestName = (TextView) itemView.findViewById(R.id.tv_suggest_name);//人员名称
            tvSuggestState = (TextView) itemView.findViewById(R.id.tv_suggest_state);//人员状态
            tvSuggestDesc = (TextView) itemView.findViewById(R.id.tv_suggest_desc);//人员内容
            rvList = (RecyclerView) itemView.findViewById(R.id.rv_list);//列表
        }
    }

    public MyClickListenerObject getMyClickListenerObject() {
        return myClickListenerObject;
    }

    /**
     * Each bind copies the current value into that row's new EnclosureAdapter, so rows bound
     * earlier keep the old listener until they are bound again.
     */
    public void setMyClickListenerObject(MyClickListenerObject myClickListenerObject) {
        this.myClickListenerObject = myClickListenerObject;
    }
}
