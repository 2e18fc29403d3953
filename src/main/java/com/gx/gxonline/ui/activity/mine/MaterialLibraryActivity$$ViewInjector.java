/*
 * Binds the material library screen's views into its fields and sends clicks on both title-bar
 * image buttons to the activity's onClick(View), which tells them apart by view id. inject must
 * run before any of these fields is used. Each lookup is required, so a layout missing one of the
 * ids fails here rather than leaving a null field. reset clears all six references.
 */
package com.gx.gxonline.ui.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class MaterialLibraryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.activity.mine.MaterialLibraryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'");
    target.slidingTabs = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) view;
    // The description names both the field and the handler, so a failed lookup reports which
    // binding broke.
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'onClick'");
    target.barBtnleft = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = (TextView) view;
    // The view with id bar_imgright is stored in the field barBtnright, and the activity's onClick
    // matches this button on R.id.bar_imgright.
    view = finder.findRequiredView(source, R.id.bar_imgright, "field 'barBtnright' and method 'onClick'");
    target.barBtnright = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cover, "field 'tv_cover'");
    target.tv_cover = (TextView) view;
  }

  public static void reset(com.gx.gxonline.ui.activity.mine.MaterialLibraryActivity target) {
    target.slidingTabs = null;
    target.viewpager = null;
    target.barBtnleft = null;
    target.barTitle = null;
    target.barBtnright = null;
    target.tv_cover = null;
  }
}
