/*
 * Binds the site-picker screen's views to SiteCityMoreActivity fields and clears them again.
 * inject looks up each id in source through the finder, casts it to the field's type, stores it on
 * target, and wires the back button so a tap calls target.onClick(). reset nulls the same eight
 * fields, so it pairs with inject over the target's lifetime.
 */
package com.gx.gxonline.ui.activity.homepage;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.SiteViewPager;

public class SiteCityMoreActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SiteCityMoreActivity target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is missing, so a layout lacking any
    // of these ids breaks injection before any field is set.
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'onClick'");
    target.barBtnleft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick();
        }
      });
    target.barTitle = (TextView) finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barBtnright = (ImageButton) finder.findRequiredView(source, R.id.bar_btnright, "field 'barBtnright'");
    target.barImgright = (ImageView) finder.findRequiredView(source, R.id.bar_imgright, "field 'barImgright'");
    target.barTvright = (TextView) finder.findRequiredView(source, R.id.bar_tvright, "field 'barTvright'");
    target.currentregion = (TextView) finder.findRequiredView(source, R.id.currentregion, "field 'currentregion'");
    target.viewpager = (SiteViewPager) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.rootview = (LinearLayout) finder.findRequiredView(source, R.id.rootview, "field 'rootview'");
  }

  public static void reset(SiteCityMoreActivity target) {
    target.barBtnleft = null;
    target.barTitle = null;
    target.barBtnright = null;
    target.barImgright = null;
    target.barTvright = null;
    target.currentregion = null;
    target.viewpager = null;
    target.rootview = null;
  }
}
