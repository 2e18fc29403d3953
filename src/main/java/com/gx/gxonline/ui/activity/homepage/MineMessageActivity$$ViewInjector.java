/*
 * Binds MineMessageActivity's title bar, tab layout and pager to its fields. The back icon's
 * listener calls the no-argument target.onClick, and reset nulls all four fields.
 */
package com.gx.gxonline.ui.activity.homepage;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.MyViewPager;

public class MineMessageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MineMessageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'onClick'");
    target.barBtnleft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = (TextView) view;
    // The message_tabLayout id is stored in the field named evaluationTabLayout.
    view = finder.findRequiredView(source, R.id.message_tabLayout, "field 'evaluationTabLayout'");
    target.evaluationTabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    // The view is cast to MyViewPager, so the layout must use that class at this id or the cast
    // fails.
    target.viewpager = (MyViewPager) view;
  }

  public static void reset(MineMessageActivity target) {
    target.barBtnleft = null;
    target.barTitle = null;
    target.evaluationTabLayout = null;
    target.viewpager = null;
  }
}
