/*
 * Shows one row per entry of result.getQiyezt(), each with the entry's dictname as text and its
 * icon loaded through ImageManager into the row image. setData replaces the data and refreshes the
 * whole list. addListener registers one ItemListenter, and a tapped row reports its bound position
 * to it.
 */
package com.gx.gxonline.adapter.applyfor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.m_frame.entity.PostModel.apply.HandleResult;
import com.gx.gxonline.R;
import com.gx.gxonline.interfaces.ItemListenter;
import com.gx.gxonline.utils.glide.ImageManager;

/**
 * 法人发起办事类型Adapter
 */

public class LegalPersonalHandleAdapter extends
        RecyclerView.Adapter<LegalPersonalHandleAdapter.MyViewHolder>{
    private Context context;
    private HandleResult result;
    private LayoutInflater inflater;
    private ItemListenter listenter;
    public LegalPersonalHandleAdapter(Context context, HandleResult result) {
        this.context = context;
        this.result = result;
        inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.personalhandle_child_layout,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // No null check is needed here, because getItemCount returns 0 when result or its list is
        // null, so no row is bound then.
        HandleResult.Bean bean=result.getQiyezt().get(position);
        holder.tv.setText(bean.getDictname());
        // A new ImageManager is created on every bind.
        ImageManager manager=new ImageManager(context);
        manager.loadUrlImage(bean.getIcon(),holder.iv);
        // The click handler is attached only when a listener was set before this row was bound. A
        // listener added later reaches rows only after they are bound again, for example after
        // setData.
        if (listenter!=null){
            listener(holder.itemView,position);
        }
    }

    public void setData(HandleResult result){
        this.result=result;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return result==null||result.getQiyezt()==null?0:result.getQiyezt().size();
    }

    public void addListener(ItemListenter listenter){
        this.listenter=listenter;
    }
    /**
     * The position is captured at bind time, so the callback receives the position the row had
     * when it was last bound.
     */
    public void listener(View v, final int position){
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listenter.onClick(position);
            }
        });
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView iv;
        private TextView tv;
        public MyViewHolder(View itemView) {
            super(itemView);
            iv= (ImageView) itemView.findViewById(R.id.personalhandle_iv_img);
            tv= (TextView) itemView.findViewById(R.id.personalhandle_tv_title);
        }
    }
}
