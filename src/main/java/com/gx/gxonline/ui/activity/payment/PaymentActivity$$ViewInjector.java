/*
 * Binds PaymentActivity's title-bar views, tab strip and pager by resource id. It routes clicks on
 * the back image, the right image and the right text to target.onClick, and reset drops the seven
 * references again.
 */
package com.gx.gxonline.ui.activity.payment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class PaymentActivity$$ViewInjector {
  /**
   * Every lookup is required, so a missing id or a view of another type fails at once instead of
   * leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final PaymentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'onClick'");
    target.barBtnleft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.barTitle = (TextView) finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_btnright, "field 'barBtnright'");
    target.barBtnright = (ImageButton) view;
    // barImgright and barTvright get listeners too, but the activity's onClick switch only reacts
    // to bar_btnleft.
    view = finder.findRequiredView(source, R.id.bar_imgright, "field 'barImgright' and method 'onClick'");
    target.barImgright = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bar_tvright, "field 'barTvright' and method 'onClick'");
    target.barTvright = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'");
    target.slidingTabs = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) view;
  }

  /**
   * Nulls the seven fields set by inject; the listeners stay on the views.
   */
  public static void reset(PaymentActivity target) {
    target.barBtnleft = null;
    target.barTitle = null;
    target.barBtnright = null;
    target.barImgright = null;
    target.barTvright = null;
    target.slidingTabs = null;
    target.viewpager = null;
  }
}
