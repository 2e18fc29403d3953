/*
 * Binds NearFragment's view fields to the views found in a layout source and sends the clicks of
 * four of those views to NearFragment.OnClick; reset clears the fields again. It sits in the
 * fragment's package because the target fields are package-private.
 */
package com.gx.gxonline.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.gx.gxonline.R;

public class NearFragment$$ViewInjector {
  /**
   * Each lookup uses ButterKnife's required-view search, so a missing id fails with an error that
   * quotes the description string. Each result is then cast to the field's declared type, so a
   * view of another type throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.fragment.NearFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_btnright, "field 'barRight' and method 'OnClick'");
    target.barRight = (ImageView) view;
    // The clicked view is passed through unchanged, because OnClick tells the four click sources
    // apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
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
    view = finder.findRequiredView(source, R.id.list_near, "field 'listNear'");
    target.listNear = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_search_total, "field 'tvSearchTotal'");
    target.tvSearchTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.line_search_result, "field 'lineSearchResult'");
    target.lineSearchResult = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bar_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    // The description string uses the field name exactly as spelled in the fragment. It only
    // appears in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.line_search_total, "field 'lineSearchToal' and method 'OnClick'");
    target.lineSearchToal = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_cancle, "field 'imgSearchCancle' and method 'OnClick'");
    target.imgSearchCancle = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.anchor_panel, "field 'anchorPanel'");
    target.anchorPanel = (FrameLayout) view;
    // The location button shares the one click handler with the other three click targets, and the
    // switch in OnClick picks the action.
    view = finder.findRequiredView(source, R.id.img_location, "field 'imgLocation' and method 'OnClick'");
    target.imgLocation = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Nulls the same fourteen fields that inject assigns. The click listeners stay attached to the
   * views.
   */
  public static void reset(com.gx.gxonline.ui.fragment.NearFragment target) {
    target.barRight = null;
    target.mMapView = null;
    target.layout = null;
    target.editSearch = null;
    target.lineSearchPoi = null;
    target.listSearchPoi = null;
    target.listNear = null;
    target.tvSearchTotal = null;
    target.lineSearchResult = null;
    target.tvTitle = null;
    target.lineSearchToal = null;
    target.imgSearchCancle = null;
    target.anchorPanel = null;
    target.imgLocation = null;
  }
}
