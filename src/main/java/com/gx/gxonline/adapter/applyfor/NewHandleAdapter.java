/*
 * Lists the departments in result.getDeptinfo(), one row each, showing the department name and its
 * icon loaded through ImageManager. setData replaces the data and rebinds every row. A registered
 * ItemListenter receives the position of a tapped row.
 */
package com.gx.gxonline.adapter.applyfor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.m_frame.entity.PostModel.apply.DepartServiceResult;
import com.gx.gxonline.R;
import com.gx.gxonline.interfaces.ItemListenter;
import com.gx.gxonline.utils.glide.ImageManager;

/**
 * 法人在线申请办理单位
 */

public class NewHandleAdapter extends RecyclerView.Adapter<NewHandleAdapter.MyViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private ItemListenter listenter;
    private DepartServiceResult result;
    public NewHandleAdapter(Context context, DepartServiceResult result) {
        this.context = context;
        this.result = result;
        inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public void setData(DepartServiceResult result){
        this.result=result;
        notifyDataSetChanged();
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.personalhandle_child_layout,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // Zero rows while result or its department list is null, which is what lets
        // onBindViewHolder read the list without null checks.
        return  result==null||result.getDeptinfo()==null?0:result.getDeptinfo().size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv.setText(result.getDeptinfo().get(position).getDept_name());
        // A null icon URL becomes an empty string before it is passed to the image loader.
        String s=result.getDeptinfo().get(position).getIcon()==null?"":result.getDeptinfo().get(position).getIcon();
        ImageManager manager=new ImageManager(context);
        manager.loadUrlImage(s,holder.iv);
        // The tap handler is attached only if addListener ran before this bind; rows bound earlier
        // get it on their next rebind.
        if (listenter!=null){
            listener(holder.itemView,position);
        }
    }

    public void addListener(ItemListenter listener){
        this.listenter=listener;
    }
    /**
     * The position captured here is the one passed to the listener when the row is tapped.
     */
    public void listener(View view,final int position){
        view.setOnClickListener(new View.OnClickListener() {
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
