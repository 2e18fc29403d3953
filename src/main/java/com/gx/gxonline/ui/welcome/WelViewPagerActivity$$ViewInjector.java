/*
 * Binds the welcome pager activity's view fields: inject finds the viewpager and dot views in the
 * source by id and casts them onto the target, and reset sets both fields back to null.
 */
package com.gx.gxonline.ui.welcome;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class WelViewPagerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WelViewPagerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.dot, "field 'dot'");
    target.dot = (LinearLayout) view;
  }

  public static void reset(WelViewPagerActivity target) {
    target.viewpager = null;
    target.dot = null;
  }
}
