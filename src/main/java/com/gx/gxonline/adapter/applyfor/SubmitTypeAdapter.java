/*
 * Lists the savestate entries of one list bean as tappable names. A tap reports the index of the
 * parent category the adapter serves, together with the entry's dictvalue. The listener given to
 * addListener is attached to each row's view at bind time. setData replaces both the entry and
 * parentPosition, then rebinds.
 */
package com.gx.gxonline.adapter.applyfor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.m_frame.entity.PostModel.apply.OnlineResult;
import com.gx.gxonline.R;
import com.gx.gxonline.interfaces.SubmitTypeListener;

/**
 * 税务局内网上申请一级分类下的二级目录
 */
public class SubmitTypeAdapter extends RecyclerView.Adapter<SubmitTypeAdapter.MyViewHolder> {

    /**
     * Receives parentPosition and the tapped dictvalue; stays null until addListener is called.
     */
    private SubmitTypeListener listenter;
    private Context context;
    private LayoutInflater inflater;

    private OnlineResult.Json5Bean.ListBean entity;

    /**
     * Index of the enclosing first-level category, passed unchanged to each tap callback.
     */
    private int parentPosition;

    public SubmitTypeAdapter(Context context,int parentPosition) {

        this.context = context;
        this.parentPosition = parentPosition;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(OnlineResult.Json5Bean.ListBean entity,int parentPosition){

        this.entity = entity;
        this.parentPosition = parentPosition;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        View v = inflater.inflate(R.layout.submittype_child_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {

        // Only reached when getItemCount is above zero, so entity and its savestate list are
        // non-null here.
        holder.tv_name.setText(entity.getSavestate().get(position).getDictname());
        // The click handler is attached during binding, so rows bound before addListener have none
        // until they are bound again.
        if(listenter!=null){

            listener(holder.itemView,entity.getSavestate().get(position).getDictvalue());
        }

    }

    @Override
    public int getItemCount()
    {

        // A missing entity or savestate list gives zero rows instead of failing.
        if(entity==null||entity.getSavestate()==null) return 0;
        return  entity.getSavestate().size();
    }

    public void addListener(SubmitTypeListener listenter){

        this.listenter = listenter;

    }

    /**
     * keyWord is captured per row, but parentPosition is read from the field at tap time, so a
     * later setData changes the index that already-bound rows report.
     */
    public void listener(View v, final String keyWord){

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listenter.listener(parentPosition,keyWord);
            }
        });
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {

        private TextView tv_name;

        public MyViewHolder(View v){

            super(v);

            tv_name = (TextView)v.findViewById(R.id.submit_type_child_tv_name);

        }
    }

}
