/*
 * Lists the personal-affairs entries from result.getGerendx(), each row showing the entry's
 * dictname and its icon loaded through ImageManager. setData replaces the data and refreshes the
 * list. A listener set with addListener is told the bound position of a tapped row.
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
 * 个人办事服务-发起办事-个人事务
 */

public class PersonalHandleAdapter extends RecyclerView.Adapter<PersonalHandleAdapter.MyViewHolder> {
    private Context context;
    private HandleResult result;
    private LayoutInflater inflater;
    private ItemListenter listenter;
    public PersonalHandleAdapter(Context context, HandleResult result)
    {
        this.context=context;
        this.result=result;
        this.inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.personalhandle_child_layout,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The list is read without null checks because getItemCount reports 0 rows whenever result
        // or getGerendx() is null.
        HandleResult.Bean bean=result.getGerendx().get(position);
        holder.tv.setText(bean.getDictname());
        // Each bind creates its own ImageManager for loading the icon.
        ImageManager manager=new ImageManager(context);
        manager.loadUrlImage(bean.getIcon(),holder.iv);
        // Rows bound before addListener was called stay without a tap handler until they are bound
        // again.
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
        return result==null||result.getGerendx()==null?0:result.getGerendx().size();
    }

    public void addListener(ItemListenter listener){
        this.listenter=listener;
    }
    /**
     * The final position parameter is captured by the handler, so taps report the position from
     * the last bind.
     */
    public void listener(View v,final int position){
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
            iv= (ImageView)itemView.findViewById(R.id.personalhandle_iv_img);
            tv= (TextView) itemView.findViewById(R.id.personalhandle_tv_title);
        }
    }
}
