/*
 * Binds the views of DriveFragment's layout to its fields by id, and routes clicks on three views
 * to the fragment's OnClick method. inject must run on the inflated layout before any bound field
 * is read. reset clears the same fields afterwards; the click listeners stay on the views.
 */
package com.gx.gxonline.ui.fragment.nearby;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.gx.gxonline.R;

public class DriveFragment$$ViewInjector {
  /**
   * Each lookup uses ButterKnife's findRequiredView, so a missing id fails at once. The quoted
   * text names the field or method in that failure message. The target is final because the
   * anonymous listeners below capture it.
   */
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.fragment.nearby.DriveFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
    target.mMapView = (MapView) view;
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_drive_time, "field 'tvDriveTime'");
    target.tvDriveTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_drive_distance, "field 'tvDriveDistance'");
    target.tvDriveDistance = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_drive_lights, "field 'tvDriveLights'");
    target.tvDriveLights = (TextView) view;
    // btn_navigation both fills a field and gets a listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.btn_navigation, "field 'btnNavigation' and method 'OnClick'");
    target.btnNavigation = (Button) view;
    // Every listener forwards the clicked view unchanged, so OnClick can tell the three sources
    // apart by getId().
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line_drive_bottom, "field 'lineDriveBottom'");
    target.lineDriveBottom = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.img_logo, "field 'imgLogo'");
    target.imgLogo = (ImageView) view;
    // frame_bg is stored in the field frameLayout, not under a name matching its id.
    view = finder.findRequiredView(source, R.id.frame_bg, "field 'frameLayout' and method 'OnClick'");
    target.frameLayout = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.anchor_panel, "field 'anchorPanel'");
    target.anchorPanel = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.line_search_result, "field 'lineResult'");
    target.lineResult = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_search_total, "field 'tvSearchTotal'");
    target.tvSearchTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'resultRecyclerview'");
    target.resultRecyclerview = (RecyclerView) view;
    // img_refresh gets only a click listener; the fragment has no field for it.
    view = finder.findRequiredView(source, R.id.img_refresh, "method 'OnClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClick(p0);
        }
      });
  }
  /**
   * Nulls exactly the thirteen fields inject assigned, so the fragment keeps no references to
   * views after teardown.
   */
  public static void reset(com.gx.gxonline.ui.fragment.nearby.DriveFragment target) {
    target.mMapView = null;
    target.tvHint = null;
    target.tvDriveTime = null;
    target.tvDriveDistance = null;
    target.tvDriveLights = null;
    target.btnNavigation = null;
    target.lineDriveBottom = null;
    target.imgLogo = null;
    target.frameLayout = null;
    target.anchorPanel = null;
    target.lineResult = null;
    target.tvSearchTotal = null;
    target.resultRecyclerview = null;
  }
}
