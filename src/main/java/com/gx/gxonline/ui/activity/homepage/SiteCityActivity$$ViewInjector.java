/*
 * Assigns SiteCityActivity's seven view fields from the layout. inject finds each id with
 * findRequiredView and casts it, and reset returns the fields to null. No click listeners are
 * attached here, so any reaction to the bar buttons must be wired up elsewhere.
 */
package com.gx.gxonline.ui.activity.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class SiteCityActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SiteCityActivity target, Object source) {
    View view;
    // Each description string appears in the failure message when its view is missing from the
    // layout.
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
    // The root layout is bound as well, under an id with the same name as the layout resource.
    view = finder.findRequiredView(source, R.id.activity_site_city, "field 'activitySiteCity'");
    target.activitySiteCity = (LinearLayout) view;
  }

  public static void reset(SiteCityActivity target) {
    target.barBtnleft = null;
    target.barTitle = null;
    target.barBtnright = null;
    target.currentregion = null;
    target.cityRecyclerView = null;
    target.areaRecyclerView = null;
    target.activitySiteCity = null;
  }
}
