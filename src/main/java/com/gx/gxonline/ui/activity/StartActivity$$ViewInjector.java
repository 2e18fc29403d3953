/*
 * Routes clicks from four views on the start screen (the user and legal login-type buttons, the
 * login button and the pass-login area) to the activity's single onClick, which tells them apart
 * by id. No fields are bound, so reset has nothing to clear.
 */
package com.gx.gxonline.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class StartActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.activity.StartActivity target, Object source) {
    View view;
    // Each lookup throws through the finder if the id is absent from the layout, so all four views
    // must exist.
    view = finder.findRequiredView(source, R.id.start_btn_login, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.start_ly_passLogin, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.logintype_btn_user, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.logintype_btn_legal, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.gx.gxonline.ui.activity.StartActivity target) {
  }
}
