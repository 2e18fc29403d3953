/*
 * Shows area names from SiteListInfo items as RecyclerView rows, with at most one row drawn in the
 * highlight text colour. The data list and the parallel isClicks flags are filled together, first
 * in the constructor and later by addData, which replaces both and rebinds every row. A row click
 * only reports its position to the setOnclick listener and changes no flag, so the highlight moves
 * only when the caller calls addData again.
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

import com.example.m_frame.entity.Model.homepage.SiteListInfo;
import com.gx.gxonline.R;

import java.util.ArrayList;
import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {

    private List<SiteListInfo> data;
    private Context context;
    /**
     * One flag per data entry, in the same order; true marks the row that gets the
     * text_setting_text colour.
     */
    private List<Boolean> isClicks;
    private setOnclick setOnclick;


    /**
     * areaposition is not used here. The highlight is only set through addData; the given rows
     * start unhighlighted.
     */
    public AreaAdapter(Context context, List<SiteListInfo> data,int areaposition) {
        this.context = context;
        this.data = data;
        isClicks=new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            isClicks.add(false);
        }
    }

    /**
     * Clears and refills the list object given to the constructor, so whoever holds that list sees
     * the change too. A null postData leaves zero rows. A position below 0 highlights nothing;
     * otherwise it must be below postData.size(), e.g. 2 with three items highlights the third,
     * while 3 makes isClicks.set throw.
     */
    public void addData(List<SiteListInfo> postData,int position) {
        data.clear();
        isClicks.clear();
        if (postData!=null) {
            this.data.addAll(postData);

            for (int i = 0; i < postData.size(); i++) {
                isClicks.add(false);
            }
            if(position>=0) {
                isClicks.set(position, true);
            }

        }
        notifyDataSetChanged();
    }

    public void setSetOnclick(AreaAdapter.setOnclick setOnclick) {
        this.setOnclick = setOnclick;
    }


    @Override
    public AreaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.homepage_area_item,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final AreaAdapter.ViewHolder holder, final int position) {
        // isClicks is kept as long as data by the constructor and addData.
        if(isClicks.get(position)){
            holder.cityName.setTextColor(context.getResources().getColor(R.color.text_setting_text));
        }else {
            holder.cityName.setTextColor(context.getResources().getColor(R.color.text_site));
        }
        holder.cityName.setText(data.get(position).getArea_name());
        // The position is the one captured at bind time; addData rebinds all rows, so it matches
        // the list after each addData call.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be set with setSetOnclick before any click, as it is called
                // without a null check.
                setOnclick.onAreaClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.city_name)
        TextView cityName;
        ViewHolder(View view) {
            super(view);
            // ButterKnife.inject finds AreaAdapter$ViewHolder$$ViewInjector and fills cityName
            // from view before any bind uses it.
            ButterKnife.inject(this,view);

        }
    }
    /**
     * Receives the adapter position of the clicked row.
     */
    public  interface setOnclick{
        void onAreaClick(int position);
    }
}
