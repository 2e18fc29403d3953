/*
 * Binds the operator form's eleven views for OperatorInfoFragment and hooks up its next button.
 * inject looks up each view by id through the ButterKnife finder, casts it into the matching
 * field, and sets a click listener on the button that calls target.onClick. reset nulls the same
 * eleven fields.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class OperatorInfoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.fragment.applyhandle.OperatorInfoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.operator_et_name, "field 'et_name'");
    target.et_name = (EditText) view;
    view = finder.findRequiredView(source, R.id.operator_rg, "field 'rg'");
    target.rg = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.operator_et_phone, "field 'et_phone'");
    target.et_phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.operator_sp, "field 'sp'");
    target.sp = (Spinner) view;
    view = finder.findRequiredView(source, R.id.operator_et_number, "field 'et_number'");
    target.et_number = (EditText) view;
    view = finder.findRequiredView(source, R.id.operator_et_telphone, "field 'et_telphone'");
    target.et_telphone = (EditText) view;
    view = finder.findRequiredView(source, R.id.operator_et_email, "field 'et_email'");
    target.et_email = (EditText) view;
    view = finder.findRequiredView(source, R.id.operator_et_address, "field 'et_address'");
    target.et_address = (EditText) view;
    // The remark field uses an id with the declareinfos prefix rather than operator, so the layout
    // must define that id.
    view = finder.findRequiredView(source, R.id.declareinfos_et_remark, "field 'et_remark'");
    target.et_remark = (EditText) view;
    view = finder.findRequiredView(source, R.id.operator_rb_man, "field 'rb_man'");
    target.rb_man = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.operator_rb_woman, "field 'rb_woman'");
    target.rb_woman = (RadioButton) view;
    // The next button is not kept in a field; it is looked up only so the listener can be
    // attached, and its clicks forward to onClick without passing the view.
    view = finder.findRequiredView(source, R.id.operator_info_btn_next, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Only the eleven fields are cleared; the click listener set in inject stays attached to the
   * button view.
   */
  public static void reset(com.gx.gxonline.ui.fragment.applyhandle.OperatorInfoFragment target) {
    target.et_name = null;
    target.rg = null;
    target.et_phone = null;
    target.sp = null;
    target.et_number = null;
    target.et_telphone = null;
    target.et_email = null;
    target.et_address = null;
    target.et_remark = null;
    target.rb_man = null;
    target.rb_woman = null;
  }
}
