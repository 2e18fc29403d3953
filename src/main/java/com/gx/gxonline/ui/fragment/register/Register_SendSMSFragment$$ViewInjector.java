/*
 * Binds the SMS-code fragment's views. inject casts the five looked-up views into their fields and
 * wires clicks on the back view, the seconds text and the confirm button to the fragment's
 * onClick. reset nulls the five fields.
 */
package com.gx.gxonline.ui.fragment.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class Register_SendSMSFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Register_SendSMSFragment target, Object source) {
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
    view = finder.findRequiredView(source, R.id.sendsms_tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) view;
    // tv_seconds is both a field and a click target, because it doubles as the resend control
    // while showing the countdown.
    view = finder.findRequiredView(source, R.id.sendsms_tv_seconds, "field 'tv_seconds' and method 'onClick'");
    target.tv_seconds = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sendsms_et_phone, "field 'et_code'");
    target.et_code = (EditText) view;
    // Confirm gets a listener but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.sendsms_btn_confirm, "method 'onClick'");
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
   * reset only nulls fields; the listeners stay attached to the views.
   */
  public static void reset(Register_SendSMSFragment target) {
    target.btn_back = null;
    target.tv_title = null;
    target.tv_phone = null;
    target.tv_seconds = null;
    target.et_code = null;
  }
}
