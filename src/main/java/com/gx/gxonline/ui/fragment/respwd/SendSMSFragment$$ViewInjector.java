/*
 * Wires SendSMSFragment to its layout: each view is found by resource id, cast and stored in the
 * matching field. The back arrow, the seconds label and the confirm button all forward their
 * clicks to the fragment's onClick. reset nulls the four stored fields once the views are
 * released.
 */
package com.gx.gxonline.ui.fragment.respwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class SendSMSFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SendSMSFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'btn_back' and method 'onClick'");
    target.btn_back = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.sendsms_tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) view;
    // The countdown label is both a field and a click target; tapping it is how the fragment
    // requests a new code.
    view = finder.findRequiredView(source, R.id.sendsms_tv_seconds, "field 'tv_seconds' and method 'onClick'");
    target.tv_seconds = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The view with id sendsms_et_phone is bound to et_code, the field the fragment reads the
    // typed SMS code from.
    view = finder.findRequiredView(source, R.id.sendsms_et_phone, "field 'et_code'");
    target.et_code = (EditText) view;
    // Confirm is only a click target, with no field to store or reset.
    view = finder.findRequiredView(source, R.id.sendsms_btn_confirm, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(SendSMSFragment target) {
    target.btn_back = null;
    target.tv_title = null;
    target.tv_phone = null;
    target.tv_seconds = null;
    target.et_code = null;
  }
}
