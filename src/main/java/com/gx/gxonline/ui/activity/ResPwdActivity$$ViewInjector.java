/*
 * Binds the reset-password screen's pager: inject looks up the required view and stores it in the
 * activity, and reset clears the field so the view can be released.
 */
package com.gx.gxonline.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.CustomViewPager;

public class ResPwdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.activity.ResPwdActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_viewpager, "field 'viewPager'");
    target.viewPager = (CustomViewPager) view;
  }

  public static void reset(com.gx.gxonline.ui.activity.ResPwdActivity target) {
    target.viewPager = null;
  }
}
