/*
 * Binds the evaluation screen's title bar, tab strip and pager into its fields, and routes clicks
 * on the back button to the activity's no-argument onClick. Each lookup is required, so a missing
 * id fails inside inject. reset clears the four references.
 */
package com.gx.gxonline.ui.activity.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class MineEvaluationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.activity.mine.MineEvaluationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'onClick'");
    target.barBtnleft = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = (TextView) view;
    // The tab strip comes from the evaluation_tabLayout id; the activity links it to the pager.
    view = finder.findRequiredView(source, R.id.evaluation_tabLayout, "field 'evaluationTabLayout'");
    target.evaluationTabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) view;
  }

  public static void reset(com.gx.gxonline.ui.activity.mine.MineEvaluationActivity target) {
    target.barBtnleft = null;
    target.barTitle = null;
    target.evaluationTabLayout = null;
    target.viewpager = null;
  }
}
