/*
 * Binds map suggestion results into the platform's two-line list row: text1 shows the suggestion
 * key and text2 shows the city followed by the district. The adapter keeps the caller's list
 * reference, not a copy, so changes the caller makes appear on the next refresh.
 */
package com.gx.gxonline.adapter.nearby;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;

import java.util.List;

/**
 * 关键字联想地址列表：第一行地点名，第二行所在城市、区县。
 * 列表由调用方持有并更新，之后调用 notifyDataSetChanged。
 */
public class SuggestAddressAdapter extends BaseAdapter {

    private Context context;
    private List<SuggestionResult.SuggestionInfo> list;

    public SuggestAddressAdapter(Context context, List<SuggestionResult.SuggestionInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, and getItem and getView are only reached for positions below
        // this count.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is offered. A recycled row still has both texts
            // set below, so no stale values remain.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        SuggestionResult.SuggestionInfo info = list.get(position);
        TextView name = (TextView) convertView.findViewById(android.R.id.text1);
        TextView address = (TextView) convertView.findViewById(android.R.id.text2);
        name.setText(info.key);
        // Null parts become empty and the two are joined with no separator, so city "X" with
        // district "Y" shows "XY".
        address.setText((info.city == null ? "" : info.city) + (info.district == null ? "" : info.district));
        return convertView;
    }
}
