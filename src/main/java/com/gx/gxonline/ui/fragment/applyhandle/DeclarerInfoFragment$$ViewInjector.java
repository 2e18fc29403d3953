/*
 * Binds DeclarerInfoFragment's ten input views and wires its next button. inject looks up each
 * required id in source, casts it to the field's type and stores it, failing with the quoted name
 * if an id is absent. The button is not stored; it gets a listener that calls target.onClick()
 * whatever view was clicked. reset clears only the ten fields, so the button keeps its listener.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class DeclarerInfoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.fragment.applyhandle.DeclarerInfoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.declareinfos_et_user, "field 'et_user'");
    target.et_user = (EditText) view;
    view = finder.findRequiredView(source, R.id.declareinfos_et_number, "field 'et_number'");
    target.et_number = (EditText) view;
    view = finder.findRequiredView(source, R.id.declareinfos_et_phone, "field 'et_phone'");
    target.et_phone = (EditText) view;
    view = finder.findRequiredView(source, R.id.declareinfos_et_telphone, "field 'et_telePhone'");
    target.et_telePhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.declareinfos_et_email, "field 'et_mail'");
    target.et_mail = (EditText) view;
    view = finder.findRequiredView(source, R.id.declareinfos_et_address, "field 'et_address'");
    target.et_address = (EditText) view;
    view = finder.findRequiredView(source, R.id.declareinfos_sp, "field 'sp'");
    target.sp = (Spinner) view;
    view = finder.findRequiredView(source, R.id.declare_rb_man, "field 'rb_man'");
    target.rb_man = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.declare_rb_woman, "field 'rb_woman'");
    target.rb_woman = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.operator_rg, "field 'rg'");
    target.rg = (RadioGroup) view;
    // The description says 'method' rather than 'field', so a missing button is reported as a
    // missing binding for onClick.
    view = finder.findRequiredView(source, R.id.declarerinfo_btn_next, "method 'onClick'");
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
   * After this call the fragment's view fields are null. DeclarerInfoFragment.save checks rb_man
   * for null and, when it is null, takes the values from the stored result.
   */
  public static void reset(com.gx.gxonline.ui.fragment.applyhandle.DeclarerInfoFragment target) {
    target.et_user = null;
    target.et_number = null;
    target.et_phone = null;
    target.et_telePhone = null;
    target.et_mail = null;
    target.et_address = null;
    target.sp = null;
    target.rb_man = null;
    target.rb_woman = null;
    target.rg = null;
  }
}
