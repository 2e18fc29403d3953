/*
 * Lists the services held in a BMService result, one personalhandle_child_layout row per entry of
 * its data list, showing the service alias and its linked image. setData swaps the result and
 * redraws every row. Click handling is optional: a listener added with addListener is attached to
 * each row as it is bound, and it reports only the row position.
 */
package com.gx.gxonline.adapter.service;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.m_frame.entity.Model.service.BMService;
import com.gx.gxonline.R;
import com.gx.gxonline.interfaces.ItemListenter;
import com.gx.gxonline.utils.glide.ImageManager;

/**
 * 该类内容：首页服务办理适配器
 *
 */
public class MainServiceAdapter extends RecyclerView.Adapter<MainServiceAdapter.MyViewHolder> {

    private Context context;
    private BMService result;
    private LayoutInflater inflater;
    private ItemListenter listenter;

    public MainServiceAdapter(Context context, BMService result) {
        this.context = context;
        this.result = result;
        // The inflater is taken from the constructor's context and reused for every row.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(BMService result) {
        this.result = result;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.personalhandle_child_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public int getItemCount() {
        // A missing result or a missing data list gives zero rows, so onBindViewHolder is never
        // reached with null data.
        return result!=null && result.getData()!=null ? result.getData().size() : 0;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        //设置标题
        holder.tv.setText(result.getData().get(position).getServiceAlias());

        //设置ImageView的URL地址
        String imageUrl = result.getData().get(position).getLinkImage() == null ? "" : result.getData().get(position).getLinkImage();
        // Loads the URL worked out above, where a null link has already become an empty string; a
        // new ImageManager is made on each bind.
        ImageManager manager = new ImageManager(context);
        manager.loadUrlImage(imageUrl,holder.iv);

        // Rows bound before addListener is called get no click handler until they are bound again,
        // so the listener has to be added before the data is shown.
        if (listenter != null) {
            listener(holder.itemView, position);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.personalhandle_iv_img);
            tv = (TextView) itemView.findViewById(R.id.personalhandle_tv_title);
        }
    }

    public void addListener(ItemListenter listenter) {
        this.listenter = listenter;
    }

    /**
     * The position is fixed when the row is bound. The click calls listenter without a null check,
     * so it relies on the check made in onBindViewHolder.
     */
    public void listener(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listenter.onClick(position);
            }
        });
    }
}
