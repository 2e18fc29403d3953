/*
 * Binds the six view fields of AreaPop.ViewHolder to views found in a source by resource id, and
 * clears them again. inject looks up each id through the ButterKnife finder and casts the view to
 * the field's type. The finder uses the quoted field description in its error when a required view
 * is missing. reset nulls the same six fields so the holder drops its view references.
 */
package com.gx.gxonline.popwindow;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class AreaPop$ViewHolder$$ViewInjector {

    /**
     * Each lookup is cast to the field's declared type, so a layout whose view under that id has
     * another class throws a ClassCastException here.
     */
    public static void inject(ButterKnife.Finder finder, AreaPop.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft'");
        target.barBtnleft = (ImageView) view;
        view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
        target.barTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.bar_btnright, "field 'barBtnright'");
        target.barBtnright = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.currentregion, "field 'currentregion'");
        target.currentregion = (TextView) view;
        view = finder.findRequiredView(source, R.id.cityRecyclerView, "field 'cityRecyclerView'");
        target.cityRecyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.areaRecyclerView, "field 'areaRecyclerView'");
        target.areaRecyclerView = (RecyclerView) view;
    }

    public static void reset(AreaPop.ViewHolder target) {
        target.barBtnleft = null;
        target.barTitle = null;
        target.barBtnright = null;
        target.currentregion = null;
        target.cityRecyclerView = null;
        target.areaRecyclerView = null;
    }
}
