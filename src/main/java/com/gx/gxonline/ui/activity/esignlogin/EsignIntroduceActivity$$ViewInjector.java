/*
 * Binds the introduction screen's views by resource id into the activity's fields and routes
 * clicks on the button and the back icon to onViewClicked, which tells them apart by view id.
 * Every lookup is required, so a missing id fails at injection. The back icon is bound only for
 * its click and gets no field. reset nulls the fields that inject sets.
 */
package com.gx.gxonline.ui.activity.esignlogin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class EsignIntroduceActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.activity.esignlogin.EsignIntroduceActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tvShow'");
    target.tvShow = (TextView) view;
    // The view with id bt_android is stored in the field btCommit; the id and the field name
    // differ.
    view = finder.findRequiredView(source, R.id.bt_android, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_content1, "field 'tvContent1'");
    target.tvContent1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content2, "field 'tvContent2'");
    target.tvContent2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content3, "field 'tvContent3'");
    target.tvContent3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content4, "field 'tvContent4'");
    target.tvContent4 = (TextView) view;
    // No field is assigned here, so reset has nothing to clear for the back icon.
    view = finder.findRequiredView(source, R.id.iv_nav_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }
  public static void reset(com.gx.gxonline.ui.activity.esignlogin.EsignIntroduceActivity target) {
    target.tvNavTitle = null;
    target.tvShow = null;
    target.btCommit = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
    target.tvContent4 = null;
  }
}
