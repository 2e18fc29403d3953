/*
 * Lists departments from DepartServiceResult.getDeptinfo(). Each row shows the department name and
 * an icon loaded by URL through ImageManager. A tap passes the row's position to an ItemListenter.
 * setData replaces the result and redraws the list, and a null result or null list counts as
 * empty.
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
 * 在线申报----》事项清单界面---》中间部门服务leixin
 */

public class DepartServiceAdapter extends RecyclerView.Adapter<DepartServiceAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private DepartServiceResult result;
    private Context context;

    private ItemListenter listenter;

    public DepartServiceAdapter(Context context, DepartServiceResult result){
        this.context=context;
        this.result=result;
        inflater= (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(DepartServiceResult result){
        this.result=result;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.declare_child_layout,parent,false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {

        // Zero when the result or its department list is null, so onBindViewHolder is only reached
        // when the list exists.
        return result!=null && result.getDeptinfo()!=null ? result.getDeptinfo().size() : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv.setText(result.getDeptinfo().get(position).getDept_name());
        // A null icon URL is changed to an empty string before it is handed to the image loader.
        String s=result.getDeptinfo().get(position).getIcon()==null ? "" : result.getDeptinfo().get(position).getIcon();
        // A new ImageManager is made on every bind, using this adapter's context.
        ImageManager imageManager=new ImageManager(context);
        imageManager.loadUrlImage(s,holder.iv);

        // The click handler is attached only if a listener was already set when the row was bound;
        // a listener added later reaches a row only after that row is bound again.
        if (listenter!=null)
            listener(holder.itemView,position);
    }

    public void addListener(ItemListenter listenter){
        this.listenter=listenter;
    }

    public void listener(View v,final int position){
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at click time, so replacing the listener through addListener
                // changes where already-attached rows report.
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
