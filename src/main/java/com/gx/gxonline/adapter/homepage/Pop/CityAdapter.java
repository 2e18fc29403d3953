/*
 * Shows an array of city names as rows, one highlighted with the text_setting_text colour on
 * background_white and the rest with site colours. isClicks holds one flag per array entry; the
 * constructor and addDatas rebuild it, and a row click clears all flags, sets its own, rebinds
 * every row and then hands the city string to the setOnclick listener. So the highlight moves on
 * click without the caller having to call back in.
 */
package com.gx.gxonline.adapter.homepage.Pop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.gx.gxonline.R;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {

    private String [] data;
    private Context context;
    private List<Boolean> isClicks;
    private setOnclick setOnclick;


    /**
     * Every index starts false; cityposition 0 leaves all rows unhighlighted, while any other
     * value must be below data.length, e.g. 2 with four cities highlights the third and 4 makes
     * isClicks.set throw.
     */
    public CityAdapter(Context context, String[] data,int cityposition) {
        this.context = context;
        this.data = data;
        isClicks=new ArrayList<>();
        //点开设置默认点击事件
        for (int i=0;i<data.length;i++){
            isClicks.add(false);
        }
        if(cityposition!=0) {
            isClicks.set(cityposition, true);
        }
    }

    /**
     * Replaces the array reference and rebuilds every flag; here position 0 does highlight the
     * first row, and any position outside 0..datas.length-1 makes isClicks.set throw.
     */
    public void addDatas(String[] datas,int position) {
        data=datas;
        isClicks.clear();
        for (int i=0;i<datas.length;i++){
            isClicks.add(false);
        }
        isClicks.set(position,true);
        notifyDataSetChanged();
    }

    public void setSetOnclick(setOnclick setOnclick) {
        this.setOnclick = setOnclick;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.homepage_city_item,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The text is set before the colours, and both branches set text colour and background, so
        // a recycled row carries nothing over from its last position.
        holder.cityName.setText(data[position]);
        if(isClicks.get(position)){
            holder.cityName.setTextColor(context.getResources().getColor(R.color.text_setting_text));
            holder.itemView.setBackgroundResource(R.color.background_white);
        }else {
            holder.itemView.setBackgroundResource(R.color.background_site);
            holder.cityName.setTextColor(context.getResources().getColor(R.color.text_site));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保证一次只点击一个，其他点击事件全部取消
                for (int i=0 ;i< isClicks.size();i++){
                    isClicks.set(i,false);
                }
                //将点击的位置设置为点击事件
                isClicks.set(position,true);
                // Rebinds every row so the row that was highlighted before loses its colours too.
                notifyDataSetChanged();
                //通过接口回调点击位置的item
                setOnclick.onclick(data[position]);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.length;
    }


    static class  ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.city_name)
        TextView cityName;
        ViewHolder(View view) {
            super(view);
            // ButterKnife.inject finds CityAdapter$ViewHolder$$ViewInjector and fills cityName
            // from view.
            ButterKnife.inject(this,view);

        }
    }
    /**
     * Receives the clicked city string itself, not its index.
     */
    public  interface setOnclick{
        void onclick(String city);
    }
}
