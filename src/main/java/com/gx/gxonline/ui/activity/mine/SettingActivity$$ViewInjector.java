/*
 * Binds SettingActivity's layout views to its fields and connects its clickable rows to a single
 * click handler. inject looks up each id through the finder and casts the view to the field's
 * declared type. For twelve of the views it also attaches a listener that forwards the clicked
 * view to target.onClick, which branches on the view id. reset nulls the same eighteen fields, so
 * inject must run before the activity touches any of them.
 */
package com.gx.gxonline.ui.activity.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class SettingActivity$$ViewInjector {
  /**
   * source is what the finder searches for views, here the activity itself. findRequiredView fails
   * with an error naming the quoted field when an id is missing, and a view of a different class
   * than the field fails at the cast, so the layout and the fields must agree.
   */
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.activity.mine.SettingActivity target, Object source) {
    View view;
    // The shared local view is reassigned for each lookup. Each anonymous listener captures the
    // final target, not view, so every listener calls onClick on the same activity.
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'onClick'");
    target.barBtnleft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // Passing p0 through lets onClick tell the source apart by getId, which is how one
          // method serves all twelve listeners.
          target.onClick(p0);
        }
      });
    // Title, right button, root layout, login label, switch and message row get a field but no
    // listener, matching the ids left out of the @OnClick list.
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.bar_btnright, "field 'barBtnright'");
    target.barBtnright = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.mine_setting_basicinformation, "field 'mineSettingBasicinformation' and method 'onClick'");
    target.mineSettingBasicinformation = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_setting_passwordsetting, "field 'mineSettingPasswordsetting' and method 'onClick'");
    target.mineSettingPasswordsetting = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_setting_phonebinding, "field 'mineSettingPhonebinding' and method 'onClick'");
    target.mineSettingPhonebinding = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_setting_receivingaddress, "field 'mineSettingReceivingaddress' and method 'onClick'");
    target.mineSettingReceivingaddress = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_setting_feedback, "field 'mineSettingFeedback' and method 'onClick'");
    target.mineSettingFeedback = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_setting_clearcache, "field 'mineSettingClearcache' and method 'onClick'");
    target.mineSettingClearcache = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_setting_checkupdate, "field 'mineSettingCheckupdate' and method 'onClick'");
    target.mineSettingCheckupdate = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_setting, "field 'activitySetting'");
    target.activitySetting = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mine_setting_about, "field 'mineSettingAbout' and method 'onClick'");
    target.mineSettingAbout = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_setting_legalinformation, "field 'legalInformation' and method 'onClick'");
    target.legalInformation = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.mine_setting_out, "field 'mineSettingOut' and method 'onClick'");
    target.mineSettingOut = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.islogin, "field 'islogin'");
    target.islogin = (TextView) view;
    view = finder.findRequiredView(source, R.id.mine_setting_local, "field 'mineSettingLocal' and method 'onClick'");
    target.mineSettingLocal = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // switch3 is cast to Switch, so the view with this id in the layout must be a Switch or a
    // subclass of it.
    view = finder.findRequiredView(source, R.id.switch3, "field 'switch3'");
    target.switch3 = (Switch) view;
    // mine_setting_message is bound only as a field, so taps on it reach no handler here, while
    // initData may hide it.
    view = finder.findRequiredView(source, R.id.mine_setting_message, "field 'mineSettingMessage'");
    target.mineSettingMessage = (RelativeLayout) view;
  }

  /**
   * Clears exactly the eighteen fields set by inject, dropping the activity's references to its
   * views; listeners already attached to those views stay attached.
   */
  public static void reset(com.gx.gxonline.ui.activity.mine.SettingActivity target) {
    target.barBtnleft = null;
    target.barTitle = null;
    target.barBtnright = null;
    target.mineSettingBasicinformation = null;
    target.mineSettingPasswordsetting = null;
    target.mineSettingPhonebinding = null;
    target.mineSettingReceivingaddress = null;
    target.mineSettingFeedback = null;
    target.mineSettingClearcache = null;
    target.mineSettingCheckupdate = null;
    target.activitySetting = null;
    target.mineSettingAbout = null;
    target.legalInformation = null;
    target.mineSettingOut = null;
    target.islogin = null;
    target.mineSettingLocal = null;
    target.switch3 = null;
    target.mineSettingMessage = null;
  }
}
