/*
 * Binds the password-change screen's views onto the activity's fields, and sends taps on the back
 * image and the right-hand text to the activity's single onClick. inject looks up each id, casts
 * the view to the field's widget type and assigns it. reset clears the same fields, so the two
 * methods must name the same set.
 */
package com.gx.gxonline.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class PassWordSettingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.activity.setting.PassWordSettingActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the inflated layout; the text names the field
    // and method for that failure message.
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = (ImageView) view;
    // The listener captures the final target and passes the tapped view through, so onClick tells
    // the two buttons apart by view id.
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
    view = finder.findRequiredView(source, R.id.setting_password_old, "field 'settingPasswordOld'");
    target.settingPasswordOld = (EditText) view;
    view = finder.findRequiredView(source, R.id.setting_password_new, "field 'settingPasswordNew'");
    target.settingPasswordNew = (EditText) view;
    view = finder.findRequiredView(source, R.id.setting_password_once, "field 'settingPasswordOnce'");
    target.settingPasswordOnce = (EditText) view;
    // The root layout is bound like any other view, although no listener is attached to it.
    view = finder.findRequiredView(source, R.id.activity_password_setting, "field 'activityPasswordSetting'");
    target.activityPasswordSetting = (LinearLayout) view;
  }

  /**
   * Every field assigned in inject is nulled here; a field added only to inject would keep holding
   * its view after reset.
   */
  public static void reset(com.gx.gxonline.ui.activity.setting.PassWordSettingActivity target) {
    target.backImg = null;
    target.titleText = null;
    target.rightText = null;
    target.rightBarLayout = null;
    target.settingPasswordOld = null;
    target.settingPasswordNew = null;
    target.settingPasswordOnce = null;
    target.activityPasswordSetting = null;
  }
}
