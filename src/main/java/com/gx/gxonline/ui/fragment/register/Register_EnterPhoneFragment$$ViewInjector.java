/*
 * Binds the phone-entry fragment's views. inject looks up each id in source, casts it into the
 * matching field, and routes clicks on the back and confirm views to the fragment's onClick. reset
 * nulls the three fields again.
 */
package com.gx.gxonline.ui.fragment.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class Register_EnterPhoneFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Register_EnterPhoneFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field and method
    // in that failure.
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
    view = finder.findRequiredView(source, R.id.enteruser_et_phone, "field 'et_phone'");
    target.et_phone = (EditText) view;
    // The confirm button has only a click binding, so reset has no field to clear for it.
    view = finder.findRequiredView(source, R.id.enterphone_btn_confirm, "method 'onClick'");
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

  public static void reset(Register_EnterPhoneFragment target) {
    target.btn_back = null;
    target.tv_title = null;
    target.et_phone = null;
  }
}
