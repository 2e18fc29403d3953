/*
 * Binds MapMainActivity's views. inject uses ButterKnife's Finder to look up each required view by
 * id in source, casts it to the field's type and stores it on the target. reset sets those same
 * five fields back to null. findRequiredView fails when an id is absent, and the quoted text names
 * the field in that error.
 */
package com.gx.gxonline.ui.activity.mapactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.gx.gxonline.R;

public class MapMainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MapMainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = (MapView) view;
    view = finder.findRequiredView(source, R.id.address_title_layout, "field 'layout'");
    target.layout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.search_name, "field 'editSearch'");
    target.editSearch = (EditText) view;
    view = finder.findRequiredView(source, R.id.line_search_poi, "field 'lineSearchPoi'");
    target.lineSearchPoi = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_search_poi, "field 'listSearchPoi'");
    target.listSearchPoi = (ListView) view;
  }

  /**
   * Clears exactly the fields inject sets, so the activity keeps no view references afterwards.
   */
  public static void reset(MapMainActivity target) {
    target.mMapView = null;
    target.layout = null;
    target.editSearch = null;
    target.lineSearchPoi = null;
    target.listSearchPoi = null;
  }
}
