package com.gx.gxonline.ui.activity.mapactivity;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.NoScrollViewPager;

public class NavigationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NavigationActivity target, Object source) {
    View view;
    // Both views are required, so a layout without either id fails here.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (NoScrollViewPager) view;
  }

  /**
   * Clears both view references; they are null after this call.
   */
  public static void reset(NavigationActivity target) {
    target.tabLayout = null;
    target.viewPager = null;
  }
}
