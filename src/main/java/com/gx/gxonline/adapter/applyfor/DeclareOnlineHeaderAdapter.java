/*
 * Shows a list of step titles in a RecyclerView. The step at myPosition, which setStyle sets, uses
 * a "selector" layout, and every other step uses a "normal" layout; the choice is made through the
 * view type. On each row, setUI hides the left connector on the first step and the right connector
 * on the last step. It colours the round marker blue for steps up to the current one, or for every
 * step when the state is STATE_4, and gray otherwise. Taps pass the position to an ItemClick
 * listener. setStyle, setData and upState each change one input and redraw the whole list.
 */
package com.gx.gxonline.adapter.applyfor;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gx.gxonline.R;
import com.gx.gxonline.config.AppConfig;

/***
 * 我要办事在线申报界面技术申报的头部条目
 */
public class DeclareOnlineHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One entry per item; it must not be null, because getItemCount reads its length.
     */
    private String[] titles;
    private Context context;
    private LayoutInflater inflater;
    /**
     * The highlighted step; it starts at the first item.
     */
    private int myPosition=0;
    private ItemClick listener;
    /**
     * Index 0 is the view type of the highlighted step and index 1 the type of every other step;
     * onCreateViewHolder switches on these same literal values.
     */
    private int []STYLE={0,1};
    /**
     * STATE_4 makes every marker blue; any other state colours markers by their position relative
     * to myPosition.
     */
    private AppConfig.HANDLER_STATE state;


    public DeclareOnlineHeaderAdapter(Context context, AppConfig.HANDLER_STATE state, String [] titles){
        this.context=context;
        this.state=state;
        inflater= (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.titles=titles;
    }

    public void addListener(ItemClick listener){
        this.listener=listener;
    }

    public void setStyle(int position){
        this.myPosition=position;
        notifyDataSetChanged();
    }

    public void setData(String []titles){
        this.titles=titles;
        notifyDataSetChanged();
    }

    public void upState(AppConfig.HANDLER_STATE state){
        this.state=state;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With myPosition 2, position 2 gets type 0 and positions 0, 1 and 3 get type 1.
        return position==myPosition ? STYLE[0] :STYLE[1];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any other view type, but getItemViewType only returns 0 or 1.
        RecyclerView.ViewHolder holder=null;
        View view;
        switch (viewType){
            case 0:
                view=inflater.inflate(R.layout.declareonline_header_selector_layout,parent,false);
                holder=new SecondView(view);
                break;
            case 1:
                view=inflater.inflate(R.layout.declareonline_header_normal_layout,parent,false);
                holder=new FirstView(view);
                break;
        }
        return holder;
    }

    /**
     * setBackground, used in setUI, needs API level 16, hence the annotation here and on setUI.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same test as getItemViewType, so the cast always matches the holder class that
        // onCreateViewHolder built for this position.
        if (position==myPosition){
            ((SecondView)holder).tv_title.setText(titles[position]);
            setUI(position,((SecondView)holder).v_left,((SecondView)holder).v_right,((SecondView)holder).v_round,((SecondView)holder).iv);
            onclick(holder.itemView,position);

        }else {
            ((FirstView)holder).tv_title.setText(titles[position]);
            setUI(position,((FirstView)holder).v_left,((FirstView)holder).v_right,((FirstView)holder).v_round,((FirstView)holder).iv);
            onclick(holder.itemView,position);
        }
    }

    /**
     * A new handler is set on each bind, so a recycled row reports its current position; the
     * listener is read at click time and ignored while null.
     */
    public void onclick(View v,final int position){
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null)
                    listener.click(position);
            }
        });
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void setUI(int position,View left,View right,View round,ImageView iv){
        // With 4 titles, position 0 hides its left connector, position 3 hides its right one, and
        // positions 1 and 2 show both. With a single title, only the first branch runs, so its
        // right connector stays visible.
        if (position==0){
            left.setVisibility(View.INVISIBLE);
            right.setVisibility(View.VISIBLE);
        }else if (position==titles.length-1){
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.INVISIBLE);
        }else {
            left.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);
        }

        switch (state){
            case STATE_4:
                round.setBackground(ContextCompat.getDrawable(context,R.drawable.round_bluebg));
                break;

            default:
                // With myPosition 1, positions 0 and 1 get the blue marker and positions 2 and
                // later get the gray one.
                if (position<=myPosition){
                    round.setBackground(ContextCompat.getDrawable(context,R.drawable.round_bluebg));
                }else {
                    round.setBackground(ContextCompat.getDrawable(context,R.drawable.round_graybg));
                }
                break;

        }

    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    /**
     * Views of a row drawn with the normal layout.
     */
    class FirstView extends RecyclerView.ViewHolder{
        private TextView tv_title;
        private View v_round;
        private View v_left;
        private View v_right;
        private ImageView iv;

        public FirstView(View itemView) {
            super(itemView);
            tv_title= (TextView) itemView.findViewById(R.id.declareheader_tv_title);
            v_round=itemView.findViewById(R.id.declareheader_v_round);
            v_left=itemView.findViewById(R.id.declareheader_v_left);
            v_right=itemView.findViewById(R.id.declareheader_v_right);
            iv= (ImageView) itemView.findViewById(R.id.declareheader_iv);
        }
    }

    /**
     * Views of the highlighted row; it has the same fields as FirstView, but they are looked up
     * under the selector layout's ids.
     */
    class SecondView extends RecyclerView.ViewHolder{
        private TextView tv_title;
        private View v_round;
        private View v_left;
        private View v_right;
        private ImageView iv;

        public SecondView(View itemView) {
            super(itemView);
            tv_title= (TextView) itemView.findViewById(R.id.declareheader_selector_tv_title);
            v_round=itemView.findViewById(R.id.declareheader_selector_v_round);
            v_left=itemView.findViewById(R.id.declareheader_selector_v_left);
            v_right=itemView.findViewById(R.id.declareheader_selector_v_right);
            iv= (ImageView) itemView.findViewById(R.id.declareheader_selector_iv);
        }
    }


    /**
     * Receives the adapter position of a tapped row.
     */
    public interface ItemClick{
        void click(int position);
    }
}
