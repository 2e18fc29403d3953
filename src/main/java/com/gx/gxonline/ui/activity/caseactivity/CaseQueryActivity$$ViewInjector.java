/*
 * Binds CaseQueryActivity's views by looking up each id through the ButterKnife finder, casting it
 * to the field's widget type and storing it on the target. The back button, the captcha image and
 * the query button also get click listeners that hand the clicked view to target.onClick. reset
 * clears the same eight fields.
 */
package com.gx.gxonline.ui.activity.caseactivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class CaseQueryActivity$$ViewInjector {
  /**
   * Every lookup is required, so the layout in source must contain all of these ids; ButterKnife
   * stops at the first missing one and puts the quoted field description in its error.
   */
  public static void inject(ButterKnife.Finder finder, final CaseQueryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'onClick'");
    // The cast must match the widget class declared in the layout, or a ClassCastException is
    // thrown here.
    target.barBtnleft = (ImageView) view;
    // All three listeners pass the clicked view on unchanged, so target.onClick tells them apart
    // only by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // The title gets no listener, so its view is cast and stored without going through the local
    // variable.
    target.barTitle = (TextView) finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_btnright, "field 'barBtnright'");
    target.barBtnright = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.edt_declare_number, "field 'edtDeclareNumber'");
    target.edtDeclareNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.edt_query_pwd, "field 'edtQueryPwd'");
    target.edtQueryPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.edt_erification_Code, "field 'edtErificationCode'");
    target.edtErificationCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.vc_image, "field 'vcImage' and method 'onClick'");
    target.vcImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_case_query, "field 'btnCaseQuery' and method 'onClick'");
    target.btnCaseQuery = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the references held by target are dropped; the listeners set in inject stay on the views.
   */
  public static void reset(CaseQueryActivity target) {
    target.barBtnleft = null;
    target.barTitle = null;
    target.barBtnright = null;
    target.edtDeclareNumber = null;
    target.edtQueryPwd = null;
    target.edtErificationCode = null;
    target.vcImage = null;
    target.btnCaseQuery = null;
  }
}
