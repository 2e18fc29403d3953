/*
 * Binds the banner detail screen's views from its layout into the activity's fields and connects
 * the back button to the activity's onClick, and reset later clears those references. inject looks
 * up each id in source through the finder and casts the result to the field's type. The order of
 * lookups does not matter, but each id must exist in the layout: ButterKnife's findRequiredView
 * raises an error when a required view is missing, and the description string names the field in
 * that error.
 */
package com.gx.gxonline.ui.activity.homepage;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class BannerDetailActivity$$ViewInjector {
  /**
   * source is the object searched for views, which is the activity itself when
   * ButterKnife.inject(this) is called, and the single view variable is reused for every lookup.
   */
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.activity.homepage.BannerDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'onClick'");
    target.barBtnleft = (ImageView) view;
    // The listener is attached to the same bar_btnleft view just assigned, so a tap on the back
    // arrow reaches the activity.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // The tapped view p0 is dropped because the activity's onClick takes no arguments.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.bar_btnright, "field 'barBtnright'");
    target.barBtnright = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.banner_image, "field 'bannerImage'");
    target.bannerImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.accouncement_detail_date, "field 'accouncementDetailDate'");
    target.accouncementDetailDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.accouncement_detail_articledeptname, "field 'accouncementDetailArticledeptname'");
    target.accouncementDetailArticledeptname = (TextView) view;
    view = finder.findRequiredView(source, R.id.activity_banner_detail, "field 'activityBannerDetail'");
    target.activityBannerDetail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bar_imgright, "field 'barImgright'");
    target.barImgright = (ImageView) view;
    view = finder.findRequiredView(source, R.id.bar_tvright, "field 'barTvright'");
    target.barTvright = (TextView) view;
    view = finder.findRequiredView(source, R.id.pb_web, "field 'pbWeb'");
    target.pbWeb = (ProgressBar) view;
    // The wb id is stored in mWebview, so the field name and the id differ here.
    view = finder.findRequiredView(source, R.id.wb, "field 'mWebview'");
    target.mWebview = (WebView) view;
    view = finder.findRequiredView(source, R.id.lin_image, "field 'linImage'");
    target.linImage = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.lin_title, "field 'linTitle'");
    target.linTitle = (LinearLayout) view;
  }

  /**
   * Nulls the same fourteen fields that inject sets, so any use of them afterwards needs inject to
   * run again first.
   */
  public static void reset(com.gx.gxonline.ui.activity.homepage.BannerDetailActivity target) {
    target.barBtnleft = null;
    target.barTitle = null;
    target.barBtnright = null;
    target.bannerImage = null;
    target.title = null;
    target.accouncementDetailDate = null;
    target.accouncementDetailArticledeptname = null;
    target.activityBannerDetail = null;
    target.barImgright = null;
    target.barTvright = null;
    target.pbWeb = null;
    target.mWebview = null;
    target.linImage = null;
    target.linTitle = null;
  }
}
