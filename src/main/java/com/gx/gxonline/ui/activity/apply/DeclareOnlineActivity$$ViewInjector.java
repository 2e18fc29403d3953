/*
 * Binds DeclareOnlineActivity's view fields and click handlers to the inflated layout. inject
 * looks up each required view by id in source through the finder, casts it to the field's type and
 * stores it on the target. The back button and the retry view forward their clicks to
 * target.onClick. reset clears the same nine fields afterwards.
 */
package com.gx.gxonline.ui.activity.apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.CustomViewPager;

public class DeclareOnlineActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.activity.apply.DeclareOnlineActivity target, Object source) {
    View view;
    // The description string names what the view is bound to; ButterKnife uses it in the error it
    // raises when a required view is absent from the layout.
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'btn_back' and method 'onClick'");
    target.btn_back = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // No listener is attached here, so the cast result is stored directly without keeping the view
    // in the local variable.
    target.tv_title = (TextView) finder.findRequiredView(source, R.id.bar_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rv, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.declareonline_viewPager, "field 'viewPager'");
    target.viewPager = (CustomViewPager) view;
    view = finder.findRequiredView(source, R.id.ly_noDataHint, "field 'rl_hint'");
    target.rl_hint = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.pageerrLayout, "field 'rl_netHint'");
    target.rl_netHint = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ly_noexist, "field 'ly_noexist'");
    target.ly_noexist = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.img_error_layout, "field 'img_error'");
    target.img_error = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_error_layout, "field 'tv_error'");
    target.tv_error = (TextView) view;
    // The retry view is bound only to the click method, so no field receives it and reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.try_agin, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are nulled; listeners already set on the views are not removed here.
   */
  public static void reset(com.gx.gxonline.ui.activity.apply.DeclareOnlineActivity target) {
    target.btn_back = null;
    target.tv_title = null;
    target.recyclerView = null;
    target.viewPager = null;
    target.rl_hint = null;
    target.rl_netHint = null;
    target.ly_noexist = null;
    target.img_error = null;
    target.tv_error = null;
  }
}
