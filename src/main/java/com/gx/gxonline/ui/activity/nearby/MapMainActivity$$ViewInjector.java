package com.gx.gxonline.ui.activity.nearby;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.gx.gxonline.R;

/**
 * Class for injecting views to MapMainActivity
 */
public class MapMainActivity$$ViewInjector {
  /**
   * Injects views to MapMainActivity
   * @param finder The finder to use to inject views
   * @param target Target of the injection
   * @param source The source of the injection
   */
  public static void inject(ButterKnife.Finder finder, final MapMainActivity target, Object source) {
    // Binds MapMainActivity's views by id; each is required, and none gets a click handler here.
    View view;

    // The MapView is found like any other view here, while its lifecycle calls are made in the
    // activity.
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
   * Clears the injected fields only; the activity keeps its map and location objects.
   */
  public static void reset(MapMainActivity target) {
    target.mMapView = null;
    target.layout = null;
    target.editSearch = null;
    target.lineSearchPoi = null;
    target.listSearchPoi = null;
  }
}
