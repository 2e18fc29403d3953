/*
 * Binds the set-password fragment's views. inject fills the back, title and two password fields,
 * and sends clicks on back and confirm to the fragment's onClick. reset nulls those four fields.
 */
package com.gx.gxonline.ui.fragment.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class Register_SetPwdFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Register_SetPwdFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'btn_back' and method 'onClick'");
    target.btn_back = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tv_title = (TextView) finder.findRequiredView(source, R.id.bar_title, "field 'tv_title'");
    // The two EditTexts hold the password and its repeat, which the fragment compares before
    // registering.
    view = finder.findRequiredView(source, R.id.setpwd_et_pwd, "field 'et_pwd'");
    target.et_pwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.setpwd_et_pwdagain, "field 'et_pwdAgain'");
    target.et_pwdAgain = (EditText) view;
    // Confirm is bound only for clicks, so reset does not touch it.
    view = finder.findRequiredView(source, R.id.setpwd_btn_confirm, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * reset leaves the click listeners attached; only the field references are cleared.
   */
  public static void reset(Register_SetPwdFragment target) {
    target.btn_back = null;
    target.tv_title = null;
    target.et_pwd = null;
    target.et_pwdAgain = null;
  }
}
