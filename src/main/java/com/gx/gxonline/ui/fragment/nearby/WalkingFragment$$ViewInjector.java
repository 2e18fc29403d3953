/*
 * Binds the walking-route fragment's views by resource id onto its package-visible fields, and
 * routes clicks on the refresh image to the fragment's OnClick handler. inject must run once the
 * layout behind source exists. reset nulls the same twelve fields so the fragment stops holding
 * views after teardown.
 */
package com.gx.gxonline.ui.fragment.nearby;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.gx.gxonline.R;

public class WalkingFragment$$ViewInjector {
  /**
   * Every lookup is required, so an id missing from source makes the finder fail, and the quoted
   * field or method name says which binding broke. Each cast assumes the layout declares the
   * matching widget type, for example a MapView under R.id.map.
   */
  public static void inject(ButterKnife.Finder finder, final WalkingFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
    target.mMapView = (MapView) view;
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_route, "field 'tvRoute'");
    target.tvRoute = (TextView) view;
    view = finder.findRequiredView(source, R.id.line_walk_bottom, "field 'lineWalkBottom'");
    target.lineWalkBottom = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_logo, "field 'imgLogo'");
    target.imgLogo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.frame_bg, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.anchor_panel, "field 'anchorPanel'");
    target.anchorPanel = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.line_search_result, "field 'lineResult'");
    target.lineResult = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_search_total, "field 'tvSearchTotal'");
    target.tvSearchTotal = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'resultRecyclerview'");
    target.resultRecyclerview = (RecyclerView) view;
    // The refresh image is looked up only to attach a listener and is never stored, so reset has
    // no field to clear for it.
    view = finder.findRequiredView(source, R.id.img_refresh, "method 'OnClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.OnClick(p0);
        }
      });
  }

  /**
   * Only the stored view references are nulled here; the click listener set in inject stays on the
   * refresh view.
   */
  public static void reset(WalkingFragment target) {
    target.mMapView = null;
    target.tvHint = null;
    target.tvRoute = null;
    target.lineWalkBottom = null;
    target.tvTime = null;
    target.tvDistance = null;
    target.imgLogo = null;
    target.frameLayout = null;
    target.anchorPanel = null;
    target.lineResult = null;
    target.tvSearchTotal = null;
    target.resultRecyclerview = null;
  }
}
