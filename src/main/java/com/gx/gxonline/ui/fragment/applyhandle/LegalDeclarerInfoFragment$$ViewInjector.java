/*
 * Binds the views of LegalDeclarerInfoFragment: inject looks up each required view by id from
 * source, casts it into the matching fragment field and wires the next button's click to the
 * fragment's no-argument onClick. reset nulls the same six fields, so it belongs after the views
 * go away and before a later inject fills them again.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class LegalDeclarerInfoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LegalDeclarerInfoFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.legaldeclareinfos_et_org, "field 'et_org'");
    target.et_org = (EditText) view;
    view = finder.findRequiredView(source, R.id.legaldeclareinfos_et_orgcode, "field 'et_orgCode'");
    target.et_orgCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.legaldeclareinfos_et_legalpersonal, "field 'et_legalPersonal'");
    target.et_legalPersonal = (EditText) view;
    view = finder.findRequiredView(source, R.id.legaldeclareinfos_et_postcode, "field 'et_postCode'");
    target.et_postCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.legaldeclareinfos_et_orgAddress, "field 'et_orgAddress'");
    target.et_orgAddress = (EditText) view;
    view = finder.findRequiredView(source, R.id.legaldeclareinfos_sp, "field 'sp'");
    target.sp = (Spinner) view;
    // The button is kept in no field; only its anonymous listener holds the target, which is why
    // reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.declarerinfo_btn_next, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onClick();
        }
      });
  }

  public static void reset(LegalDeclarerInfoFragment target) {
    target.et_org = null;
    target.et_orgCode = null;
    target.et_legalPersonal = null;
    target.et_postCode = null;
    target.et_orgAddress = null;
    target.sp = null;
  }
}
