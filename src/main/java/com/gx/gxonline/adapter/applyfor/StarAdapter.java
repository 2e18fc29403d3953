/*
 * Shows exactly five star characters in a row. The first level of them are filled and highlighted,
 * and the rest are outlined in light grey. setLevel changes the count and rebinds all five.
 */
package com.gx.gxonline.adapter.applyfor;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 事项星级：横向一排五颗星，前 level 颗为实心。
 */
public class StarAdapter extends RecyclerView.Adapter<StarAdapter.StarHolder> {

    private static final int MAX_STAR = 5;

    private Context context;
    private int level;

    public StarAdapter(Context context, int level) {
        this.context = context;
        this.level = level;
    }

    public void setLevel(int level) {
        this.level = level;
        notifyDataSetChanged();
    }

    @Override
    public StarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are built in code rather than inflated; padding is in pixels and text size in sp.
        TextView star = new TextView(context);
        star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        star.setPadding(2, 0, 2, 0);
        return new StarHolder(star);
    }

    @Override
    public void onBindViewHolder(StarHolder holder, int position) {
        // Example: level 3 fills positions 0, 1 and 2, level 0 or below fills none, and 5 or above
        // fills all five.
        boolean on = position < level;
        holder.star.setText(on ? "★" : "☆");
        holder.star.setTextColor(on ? Color.parseColor("#FFB400") : Color.LTGRAY);
    }

    @Override
    public int getItemCount() {
        return MAX_STAR;
    }

    static class StarHolder extends RecyclerView.ViewHolder {
        TextView star;

        StarHolder(TextView view) {
            super(view);
            star = view;
        }
    }
}
