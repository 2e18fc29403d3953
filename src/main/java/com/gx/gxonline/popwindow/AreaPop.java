/*
 * Builds a focusable popup window that drops down below an anchor view and lists cities from a
 * string array. The constructor inflates the pop_area layout and binds its views through
 * ViewHolder. It then sets up the city list with a vertical layout manager, a divider and a
 * CityAdapter, and installs the layout as the window content. setOff stores offsets that show
 * applies later, and dismiss closes the window.
 */
package com.gx.gxonline.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.gx.gxonline.R;
import com.gx.gxonline.adapter.homepage.Pop.CityAdapter;

public class AreaPop {

    private PopupWindow window;
    /**
     * Horizontal and vertical offsets for showAsDropDown; both start at 0, so show places the
     * popup directly under the anchor until setOff changes them.
     */
    private int xOff = 0;
    private int yOff = 0;
    private ViewHolder viewHolder;
    private RecyclerView.LayoutManager mLayoutManager;
    private CityAdapter cityAdapter;

    public AreaPop(Context context, String[] listData) {

        window = new PopupWindow(context);
        // Height is fixed here at 1000 pixels, while width is only set to MATCH_PARENT in show.
        window.setHeight(1000);
        window.setFocusable(true);
        // 设置空背景，使点击外部可关闭
        window.setBackgroundDrawable(new BitmapDrawable());

        // 设置popupWindow显示的布局
        View view = LayoutInflater.from(context).inflate(R.layout.pop_area, null);
        viewHolder = new ViewHolder(view);

        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
        viewHolder.cityRecyclerView.setLayoutManager(mLayoutManager);
        viewHolder.cityRecyclerView.setItemAnimator(new DefaultItemAnimator());// 设置动画
        viewHolder.cityRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL));
        // The popup window is stored as the list's tag, so code that holds only the RecyclerView
        // can reach the window.
        viewHolder.cityRecyclerView.setTag(window);
        cityAdapter = new CityAdapter(context, listData, 0);
        viewHolder.cityRecyclerView.setAdapter(cityAdapter);

        window.setContentView(view);

    }


    public void setItemClickListener(AdapterView.OnItemClickListener listener) {

    }

    public void dismiss() {
        this.window.dismiss();
    }

    /**
     * The offsets are read only when show is called, so they must be set before show to affect
     * placement.
     */
    public void setOff(int xOff, int yOff) {
        this.xOff = xOff;
        this.yOff = yOff;
    }

    public void show(View v, int position) {
        window.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        window.showAsDropDown(v, xOff, yOff);
        // update is called after showing so the window already on screen picks up the current
        // width and offsets.
        window.update();
    }

    /**
     * Holds the views of the pop_area layout. The constructor fills every annotated field from the
     * inflated view, so AreaPop can use cityRecyclerView right after creating the holder.
     */
    static class ViewHolder {
        @InjectView(R.id.bar_btnleft)
        ImageView barBtnleft;
        @InjectView(R.id.bar_title)
        TextView barTitle;
        @InjectView(R.id.bar_btnright)
        ImageButton barBtnright;
        @InjectView(R.id.currentregion)
        TextView currentregion;
        @InjectView(R.id.cityRecyclerView)
        RecyclerView cityRecyclerView;
        @InjectView(R.id.areaRecyclerView)
        RecyclerView areaRecyclerView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
