/*
 * Shows a guide detail result's special list as numbered rows, or a single hint row when there is
 * nothing to show. getItemCount and onBindViewHolder use the same empty test on result. So a null
 * result, a null special list or an empty list yields exactly one row, with its content layout
 * hidden and its hint layout shown. setData swaps in a new result and redraws every row.
 */
package com.gx.gxonline.adapter.applyfor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.m_frame.entity.PostModel.apply.GuideDetailResult;
import com.gx.gxonline.R;

/**
 *办税指南网上申请
 */
public class SpecialAdapter extends RecyclerView.Adapter<SpecialAdapter.MyViewHolder>
{

    private Context context;
    private LayoutInflater inflater;

    /**
     * May be null; counting and binding treat null, a null special list and an empty list alike.
     */
    private GuideDetailResult.JsonmapBean result;

    public SpecialAdapter(Context context,GuideDetailResult.JsonmapBean result){

        this.context = context;
        this.result = result;
        // Built once from the constructor context and reused to inflate every row.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view = inflater.inflate(R.layout.special_layout,parent,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Same condition as getItemCount: when true the count is 1, so position 0 shows the hint
        // and the list is never indexed.
        if(result==null||result.getSpecialList()==null||result.getSpecialList().size()==0){

            holder.ly_hint.setVisibility(View.VISIBLE);
            holder.ly_content.setVisibility(View.GONE);

        }else {

            holder.ly_hint.setVisibility(View.GONE);
            holder.ly_content.setVisibility(View.VISIBLE);
            // Rows are numbered from 1, so position 0 shows "1" and position 2 shows "3".
            holder.tv_sort.setText(String.valueOf(position+1));
            // getString turns null fields into empty text, so a missing value also clears text
            // left over from a recycled row.
            holder.tv_name.setText(getString(result.getSpecialList().get(position).getSNAME()));
            holder.tv_time.setText(getString(result.getSpecialList().get(position).getSDAY()));
            holder.tv_reason.setText(getString(result.getSpecialList().get(position).getSCONENT()));

        }
    }

    public void setData(GuideDetailResult.JsonmapBean result){

         this.result = result;
        // Rebinds all rows, which also switches rows between the hint and content states.
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {

        // A list of 4 entries gives 4; a null or empty list gives 1, for the hint row.
        return (result==null||result.getSpecialList()==null||result.getSpecialList().size()==0)?1:result.getSpecialList().size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_sort;
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_reason;

        private LinearLayout ly_content;
        /**
         * Binding toggles these two so that exactly one of them is visible in each row.
         */
        private LinearLayout ly_hint;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_sort = (TextView)itemView.findViewById(R.id.guide_info_tv_sort);
            tv_name = (TextView)itemView.findViewById(R.id.guide_info_name);
            tv_time = (TextView)itemView.findViewById(R.id.guide_info_tv_time);
            tv_reason = (TextView)itemView.findViewById(R.id.guide_info_tv_reason);

            ly_content = (LinearLayout)itemView.findViewById(R.id.special_ly_content);
            ly_hint = (LinearLayout)itemView.findViewById(R.id.special_ly_hint);

        }
    }

    public String getString(String str){

        // Maps null to an empty string and returns any other string unchanged.
        return str==null?"":str;
    }

}
