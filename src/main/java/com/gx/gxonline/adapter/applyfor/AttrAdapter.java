/*
 * Lists attachment names in a RecyclerView. An empty list shows a single "no data" row instead.
 * Tapping a name sends a Message to the Handler passed in, with what set to 1 and the file model
 * as obj, and the code that owns that handler does the rest.
 */
package com.gx.gxonline.adapter.applyfor;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.m_frame.entity.PostModel.apply.GuideDetailResult;
import com.gx.gxonline.R;

import java.util.List;

public class AttrAdapter extends RecyclerView.Adapter<AttrAdapter.MyHolderView> {

    private LayoutInflater inflater;
    private Context context;
    private List<GuideDetailResult.JsonmapBean.ClassifyMaterialBean.ApasMaterial.FileModel> result;
    private Handler  handler;


    public AttrAdapter(Context context, List<GuideDetailResult.JsonmapBean.ClassifyMaterialBean.ApasMaterial.FileModel> result, Handler handler) {
        this.context = context;
        this.result = result;
        this.handler=handler;
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    public void setData(List<GuideDetailResult.JsonmapBean.ClassifyMaterialBean.ApasMaterial.FileModel> result) {
        this.result = result;
        this.notifyDataSetChanged();
    }

    @Override
    public MyHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.attr_layout, parent, false);
        AttrAdapter.MyHolderView holder = new MyHolderView(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolderView holder, int position) {
        // The placeholder row gets no click handler, since there is no model to send.
        if (result.size() == 0) {
            holder.tv.setText("暂无数据");
        } else {
            holder.tv.setText(getString(result.get(position).getName()));
            click(holder.tv, result.get(position));
        }

    }

    /**
     * Shows an empty label instead of null.
     */
    public String getString(String str){
        return str==null?"":str;
    }

    public void click(View v, final GuideDetailResult.JsonmapBean.ClassifyMaterialBean.ApasMaterial.FileModel model){
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg=new Message();
                // The receiving handler has to check for what value 1 to recognise a file tap.
                msg.what=1;
                msg.obj=model;
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 1 for an empty list so the placeholder row appears. The list must be non-null.
        return result.size() == 0 ? 1 : result.size();
    }


    public class MyHolderView extends RecyclerView.ViewHolder {
        TextView tv;

        public MyHolderView(View v) {
            super(v);
            tv = (TextView) v.findViewById(R.id.guide_tv_attr);

        }
    }

}
