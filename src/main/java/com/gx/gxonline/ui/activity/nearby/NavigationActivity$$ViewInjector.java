/*
 * Binds the navigation screen's views. inject looks up the back button, title, tab strip and pager
 * by id and casts each into the matching activity field. It also routes back-button clicks to the
 * activity's onClick, and reset nulls the same four fields.
 */
package com.gx.gxonline.ui.activity.nearby;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.NoScrollViewPager;

public class NavigationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.activity.nearby.NavigationActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is not in the layout, so
    // each id here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'imgBack' and method 'onClick'");
    target.imgBack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (NoScrollViewPager) view;
  }

  public static void reset(com.gx.gxonline.ui.activity.nearby.NavigationActivity target) {
    target.imgBack = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
