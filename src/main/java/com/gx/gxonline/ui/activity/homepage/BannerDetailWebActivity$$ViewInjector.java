/*
 * Binds the web banner screen's views into the activity's fields. Both the back icon and the title
 * text route their clicks to onViewClicked, and reset clears the five references again.
 */
package com.gx.gxonline.ui.activity.homepage;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class BannerDetailWebActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.activity.homepage.BannerDetailWebActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb, "field 'wb'");
    target.wb = (WebView) view;
    view = finder.findRequiredView(source, R.id.pb_web, "field 'pbWeb'");
    target.pbWeb = (ProgressBar) view;
    // The clicked view is passed through so onViewClicked can tell the back icon from the title by
    // id.
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Shares the same handler as the back icon, so a tap here also reaches onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle' and method 'onViewClicked'");
    target.tvNavTitle = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_chat_title, "field 'rlChatTitle'");
    target.rlChatTitle = (RelativeLayout) view;
  }

  /**
   * Nulls exactly the five fields that inject sets.
   */
  public static void reset(com.gx.gxonline.ui.activity.homepage.BannerDetailWebActivity target) {
    target.wb = null;
    target.pbWeb = null;
    target.ivNavBack = null;
    target.tvNavTitle = null;
    target.rlChatTitle = null;
  }
}
