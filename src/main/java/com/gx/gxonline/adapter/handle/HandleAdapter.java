/*
 * Shows a department's services as icon-and-title rows built from the deptinfo list of a
 * DepartServiceResult. The constructor or setData supplies the result, getItemCount reads the list
 * size, and onBindViewHolder fills each row. If a listener has been added, binding also wires a
 * click that reports the row position. addListener must therefore be called before rows are bound
 * for their clicks to work.
 */
package com.gx.gxonline.adapter.handle;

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
 * 服务的适配器
 */
public class HandleAdapter extends RecyclerView.Adapter<HandleAdapter.MyViewHolder> {
    private DepartServiceResult result;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Receives the position of a clicked row; it may stay null, in which case rows get no click
     * handler.
     */
    private ItemListenter listenter;

    public HandleAdapter(Context context, DepartServiceResult result) {
        this.context = context;
        this.result = result;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public void setData(DepartServiceResult result) {
        this.result = result;
        // Redraws every row because the whole result object is replaced at once.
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
        // A null result or null deptinfo yields zero rows, so onBindViewHolder is not called in
        // that case.
        return ((result != null && result.getDeptinfo() != null) ? result.getDeptinfo().size() : 0);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv.setText(result.getDeptinfo().get(position).getDept_name());
        // A null icon URL is replaced by an empty string before it is handed to the image loader.
        String icon = result.getDeptinfo().get(position).getIcon() == null ? "" : result.getDeptinfo().get(position).getIcon();
        ImageManager imageManager = new ImageManager(context);
        imageManager.loadUrlImage(icon, holder.iv);
        // The handler is set only at bind time, so a listener added later reaches only rows bound
        // after that.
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
     * 点击事件
     * @param view
     * @param position
     */
    public void listener(View view, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reports the position captured when the row was bound; for example, a row bound
                // at position 3 reports 3 until it is bound again.
                listenter.onClick(position);
            }
        });
    }

}
