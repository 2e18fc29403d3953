/*
 * Shows a form of business-handling details as a RecyclerView list whose rows follow the
 * declare_info string array. Every row except the last is a read-only row with a title and a
 * value, and the last row is an editable field with a fixed hint. The values come from the json1
 * part of an OnlineResult, chosen by row position. setData swaps in a new result and refreshes
 * every row. No rows appear until a result has been supplied.
 */
package com.gx.gxonline.adapter.applyfor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.m_frame.entity.PostModel.apply.OnlineResult;
import com.gx.gxonline.R;

/**
 * 法人办事服务-办理单位-业务办理信息
 */

public class LegalInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * View type codes: STYLE[0] marks the read-only rows and STYLE[1] marks the single editable
     * last row. onCreateViewHolder switches on the literal values 0 and 1, so these must stay in
     * step.
     */
    private final int[] STYLE={0,1};
    private LayoutInflater inflater;
    private Context context;
    private OnlineResult result;
    private String[] titles;
    public LegalInfoAdapter(Context context, OnlineResult result) {
        this.context = context;
        this.result = result;
        this.inflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The length of declare_info fixes the row count and which rows are special: the last row
        // is editable and the one before it shows the star.
        this.titles=context.getResources().getStringArray(R.array.declare_info);
    }
    public void setData(OnlineResult result){
        this.result=result;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        int type=STYLE[0];
        if (position== titles.length-1){
            type=STYLE[1];
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A viewType other than 0 or 1 falls through the switch and returns null; getItemViewType
        // produces only those two.
        RecyclerView.ViewHolder viewHolder=null;
        View view;
        switch (viewType){
            case 0:
                view=inflater.inflate(R.layout.declare_info_text_layout,parent,false);
                viewHolder=new FirstView(view);
                break;
            case 1:
                view=inflater.inflate(R.layout.declare_info_edit_layout,parent,false);
                viewHolder=new SecondView(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // These casts rely on the same split as getItemViewType, where a position below
        // titles.length-1 is a FirstView. Changing one test without the other breaks the casts.
        if (position<titles.length-1){
            setUI(((FirstView) holder).tv_title,((FirstView) holder).tv_content,((FirstView) holder).tv_star,position);
        }else{
            setUI(((SecondView) holder).tv_title,((SecondView) holder).et,position);
        }
        if (position<titles.length-1){
            setView((FirstView) holder,position);
        }else{
            ((SecondView)holder).tv_title.setText(titles[position]);
        }
    }
    //设置第一种数据样式
    public void setView(FirstView holder, int position){
        holder.tv_title.setText(titles[position]);
        // The value is filled only when result and its json1 part exist. Positions 0 to 6 map in
        // order to fixed json1 fields, so reordering declare_info changes which field appears
        // under which title. Rows past position 6, or rows bound with no json1, keep the text
        // setUI wrote.
        if (result!=null&&result.getJson1()!=null){
            switch (position){
                case 0:
                    holder.tv_content.setText(getString(result.getJson1().getServicename()));
                    break;
                case 1:
                    holder.tv_content.setText(getString(result.getJson1().getDeptname()));
                    break;
                case 2:
                    holder.tv_content.setText(getString(result.getJson1().getServicetype()));
                    break;
                case 3:
                    holder.tv_content.setText(getString(result.getJson1().getInfoprojid()));
                    break;
                case 4:
                    holder.tv_content.setText(getString(result.getJson1().getPromiseday()));
                    break;
                case 5:
                    holder.tv_content.setText(getString(result.getJson1().getHandlestate()));
                    break;
                case 6:
                    holder.tv_content.setText(getString(result.getJson1().getProjectname()));
                    break;
            }
        }
    }
    /**
     * Maps null to an empty string; any other value, including an empty one, is returned
     * unchanged.
     */
    public String getString(String msg){
        if (msg==null){
            msg="";
        }
        return msg;
    }
    //设置第一种界面UI效果
    public void setUI(TextView tv,TextView tv_context,TextView tv_start, int position){
        tv.setText(titles[position]);
        // The value view first receives the title as well; setView then replaces it with the json1
        // field when one is available.
        tv_context.setText(titles[position]);
        // Only the second-to-last row, which is the last read-only row, shows its star. Every
        // other text row hides it with INVISIBLE, which keeps the star's space in the layout.
        if (position==titles.length-2){
            tv_start.setVisibility(View.VISIBLE);
        }else{
            tv_start.setVisibility(View.INVISIBLE);
        }
    }

    //设置第二种布局
    public void setUI(TextView tv, EditText et, int position){
        tv.setText(titles[position]);
        et.setHint(context.getString(R.string.hint_projectcode));
    }
    @Override
    public int getItemCount() {
        // Once result is non-null the count is titles.length, even if json1 is missing.
        return result==null?0:titles.length;
    }
    //第一种视图样式
    class FirstView extends RecyclerView.ViewHolder{
        /**
         * Holder for type 0 rows, holding the title, value and star views of
         * declare_info_text_layout.
         */
        private TextView tv_title,tv_content,tv_star;

        public FirstView(View v) {
            super(v);
            tv_title= (TextView) v.findViewById(R.id.declareinfo_tv_title);
            tv_content= (TextView) v.findViewById(R.id.declareinfo_tv_content);
            tv_star= (TextView) v.findViewById(R.id.declareinfo_tv_star);
        }
    }
    //第二种视图样式
    class SecondView extends RecyclerView.ViewHolder{
        /**
         * Holder for the type 1 row, holding the title and the input field of
         * declare_info_edit_layout.
         */
        private TextView tv_title;
        private EditText et;

        public SecondView(View v) {
            super(v);
            tv_title= (TextView) v.findViewById(R.id.declareinfos_tv_title);
            et= (EditText) v.findViewById(R.id.declareinfos_et_content);
        }
    }
}
