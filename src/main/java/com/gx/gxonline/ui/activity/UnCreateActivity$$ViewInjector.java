/*
 * Binds five title-bar views into the placeholder screen and routes clicks from the left button,
 * the right image and the right text to one onClick. Each view is found by id and cast to its
 * field type; a missing id makes the finder throw. reset nulls all five fields.
 */
package com.gx.gxonline.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class UnCreateActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.activity.UnCreateActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'onClick'");
    target.barBtnleft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.barTitle = (TextView) finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    // The right image button is only bound as a field; no click listener is attached to it.
    view = finder.findRequiredView(source, R.id.bar_btnright, "field 'barBtnright'");
    target.barBtnright = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.bar_imgright, "field 'barImgright' and method 'onClick'");
    target.barImgright = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bar_tvright, "field 'barTvright' and method 'onClick'");
    target.barTvright = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clearing the fields drops the activity's hold on its views.
   */
  public static void reset(com.gx.gxonline.ui.activity.UnCreateActivity target) {
    target.barBtnleft = null;
    target.barTitle = null;
    target.barBtnright = null;
    target.barImgright = null;
    target.barTvright = null;
  }
}
