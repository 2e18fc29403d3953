/*
 * Binds the phone-binding screen's views onto the activity's fields. Three of them (the back
 * image, the right-hand text and the send-code text) forward taps to the activity's single
 * onClick. The other views are only assigned. reset nulls all eleven fields, so it must stay in
 * step with inject.
 */
package com.gx.gxonline.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class PhoneBindingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.activity.setting.PhoneBindingActivity target, Object source) {
    View view;
    // Each findRequiredView call fails if the id is absent; the text names the field and method
    // for that failure message.
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = (ImageView) view;
    // The anonymous listener captures the final target; onClick separates the three clickable
    // views by their id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onClick'");
    target.rightText = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.right_bar_layout, "field 'rightBarLayout'");
    target.rightBarLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bind_thisphone, "field 'bindThisphone'");
    target.bindThisphone = (TextView) view;
    // The view with id textView is bound only as a field; it gets no listener.
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = (TextView) view;
    view = finder.findRequiredView(source, R.id.bind_newphone, "field 'bindNewphone'");
    target.bindNewphone = (EditText) view;
    view = finder.findRequiredView(source, R.id.bind_code, "field 'bindCode'");
    target.bindCode = (EditText) view;
    // The send-code text is the third view wired to onClick, where it starts a verification-code
    // request.
    view = finder.findRequiredView(source, R.id.txt_sendverigycode, "field 'txtSendverigycode' and method 'onClick'");
    target.txtSendverigycode = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // imgClear is bound without a click listener, so tapping it never reaches onClick.
    view = finder.findRequiredView(source, R.id.img_clear, "field 'imgClear'");
    target.imgClear = (ImageView) view;
    view = finder.findRequiredView(source, R.id.activity_phone_binding, "field 'activityPhoneBinding'");
    target.activityPhoneBinding = (LinearLayout) view;
  }

  /**
   * Clears each field set in inject, in the same order.
   */
  public static void reset(com.gx.gxonline.ui.activity.setting.PhoneBindingActivity target) {
    target.backImg = null;
    target.titleText = null;
    target.rightText = null;
    target.rightBarLayout = null;
    target.bindThisphone = null;
    target.textView = null;
    target.bindNewphone = null;
    target.bindCode = null;
    target.txtSendverigycode = null;
    target.imgClear = null;
    target.activityPhoneBinding = null;
  }
}
