/*
 * Looks up CaseTrackActivity's tab bar, pager, back button, title and search image by id, casts
 * each to its widget type and stores it on the activity. The back button and the search image
 * forward their clicks to target.onClick. reset drops all five references.
 */
package com.gx.gxonline.ui.activity.caseactivity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class CaseTrackActivity$$ViewInjector {
  /**
   * Every lookup is required, so the layout must contain all five ids; a missing one fails with
   * the quoted field description.
   */
  public static void inject(ButterKnife.Finder finder, final CaseTrackActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'");
    target.slidingTabs = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'onClick'");
    target.barBtnleft = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    target.barTitle = (TextView) finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    // This screen binds bar_imgright as its right-hand control, and this is the id that onClick
    // switches on.
    view = finder.findRequiredView(source, R.id.bar_imgright, "field 'barImgRight' and method 'onClick'");
    target.barImgRight = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(CaseTrackActivity target) {
    target.slidingTabs = null;
    target.viewpager = null;
    target.barBtnleft = null;
    target.barTitle = null;
    target.barImgRight = null;
  }
}
