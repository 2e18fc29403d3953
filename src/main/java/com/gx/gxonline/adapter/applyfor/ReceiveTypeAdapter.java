/*
 * Lists the pickup options from entity.getFinish_gettype() as radio rows, where only the row at
 * index position is checked. Checking a row, directly or by tapping its title, stores its index in
 * position. It then sends message 1 to the handler when the row's dictvalue equals address and
 * message 2 otherwise, and rebinds every row so the earlier choice is cleared. setPosition and
 * getPosition set the initial choice, and setEnable locks the list.
 */
package com.gx.gxonline.adapter.applyfor;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.m_frame.entity.PostModel.apply.OnlineResult;
import com.gx.gxonline.R;
import com.gx.gxonline.interfaces.ItemListenter;

/**
 * 法人申办件领取方式
 */

public class ReceiveTypeAdapter extends RecyclerView.Adapter<ReceiveTypeAdapter.HolderView>{
    private Context context;
    private LayoutInflater inflater;
    private OnlineResult.Json4Bean entity;
    private ItemListenter listenter;
    private Handler handle;
    private boolean isEnable=true;
    /**
     * Index of the checked row, shared by binding and all listeners. It starts at 0, so the first
     * row is checked until something sets it.
     */
    public int position;
    /**
     * Dictvalue of the option that shows the extra content line and sends handler message 1.
     */
    public final String address="02";
    /**
     * getSelected value that marks the preselected option in getPosition.
     */
    private final String select="1";
    public ReceiveTypeAdapter(Context context, OnlineResult.Json4Bean entity,Handler handle) {
        this.context = context;
        this.entity = entity;
        this.handle=handle;
        this.inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public void setData(OnlineResult.Json4Bean entity){
        this.entity=entity;
        notifyDataSetChanged();
    }
    public void setPosition(int position){
        this.position=position;
        notifyDataSetChanged();
    }
    @Override
    public HolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=inflater.inflate(R.layout.receivetype_layout,parent,false);
        HolderView holder=new HolderView(v);
        return holder;
    }
    /**
     * Turns editing off; no shown code sets isEnable back to true. After the rebind every radio
     * button is disabled, and title and content taps do nothing.
     */
    public void setEnable(){
        isEnable=false;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(final HolderView holder, final int pos) {
        if (entity!=null&&entity.getFinish_gettype()!=null){
            holder.tv_title.setText(entity.getFinish_gettype().get(pos).getDictname());
            // This compares against the same literal as address, so the content line appears on
            // exactly the rows that send message 1.
            if (entity.getFinish_gettype().get(pos).getDictvalue().equals("02")){
                holder.tv_content.setVisibility(View.VISIBLE);
            }else{
                holder.tv_content.setVisibility(View.GONE);
            }
            holder.rb.setOnCheckedChangeListener(null);
            // Checked state comes from position alone, so a recycled holder does not carry over an
            // old check.
            if (position==pos){
                holder.rb.setChecked(true);
            }else{
                holder.rb.setChecked(false);
            }
            // The old listener is cleared before setChecked and the new one attached after it, so
            // the setChecked above fires no listener for this row.
            rbListener(holder.rb,pos,holder.tv_title);
            //点击内容区域，仅对当前选中项生效
            holder.tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (position==pos&&listenter!=null&&isEnable){
                        listenter.onClick(pos);
                    }
                }
            });
        }
        // When locked, the radio button is disabled so it can't be toggled; title and content taps
        // are blocked separately by their isEnable tests.
        if (!isEnable){
            holder.rb.setEnabled(false);
        }
    }
    /**
     * Scans for the first option whose getSelected equals select, stores its index in position and
     * returns it. For example, selected values "0","1","1" give 1. With no match it returns 0 but
     * leaves position unchanged. It triggers no rebind itself.
     */
    public int getPosition(){
        for (int i=0;i<entity.getFinish_gettype().size();i++){
            if (entity.getFinish_gettype().get(i).getSelected().equals(select)){
                position=i;
                return i;
            }
        }
        return 0;
    }
    @Override
    public int getItemCount() {
        return entity==null||entity.getFinish_gettype()==null?0:entity.getFinish_gettype().size();
    }
    public void rbListener(final RadioButton rb, final int pos, TextView tv){
        // A title tap checks the radio button. That runs the checked listener below only if the
        // button was unchecked, so tapping the already checked row changes nothing.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEnable){
                    position=pos;
                    rb.setChecked(true);
                }
            }
        });
        rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only becoming checked is handled; the previous row is unchecked by the rebind,
                // since each row's button is a separate view.
                if (b){
                    position=pos;
                    if (entity.getFinish_gettype().get(pos).getDictvalue().equals(address)){
                        handle.sendEmptyMessage(1);
                    }else{
                        handle.sendEmptyMessage(2);
                    }
                    notifyDataSetChanged();
                }
            }
        });
    }
    public void addListener(ItemListenter listenter){
        this.listenter=listenter;
    }
    /**
     * Attaches a tap handler that passes the captured position to the registered listener.
     */
    public void itemClick(View v,final int position){
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listenter.onClick(position);
            }
        });
    }
    /**
     * Row holder with the option title, the extra content line and the radio button.
     */
    class HolderView extends RecyclerView.ViewHolder{
        private TextView tv_title,tv_content;
        private RadioButton rb;
        public HolderView(View v) {
            super(v);
            tv_title= (TextView) v.findViewById(R.id.declarerinfo_tv_typeTitle);
            tv_content= (TextView) v.findViewById(R.id.declareinfo_tv_content);
            rb= (RadioButton) v.findViewById(R.id.declarerinfo_rb_type);
        }
    }
}
