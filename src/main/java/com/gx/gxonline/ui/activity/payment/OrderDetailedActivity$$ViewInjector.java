/*
 * Binds OrderDetailedActivity's view fields to the views found in source by resource id. It also
 * routes clicks on the back image, the cancel button and the commit button to the activity's
 * single onClick method. inject casts each found view to the field's declared type, so a view of
 * another widget type at that id fails with a ClassCastException. reset drops every reference that
 * inject set, so inject must run before any field is read and reset only after the last use.
 */
package com.gx.gxonline.ui.activity.payment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class OrderDetailedActivity$$ViewInjector {
  /**
   * Every lookup is required, so a missing id makes findRequiredView throw, and the quoted text
   * names the field and method in the error message; finder hides whether source is searched as an
   * activity, a view or a dialog.
   */
  public static void inject(ButterKnife.Finder finder, final OrderDetailedActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'onClick'");
    target.barBtnleft = (ImageView) view;
    // The anonymous listener captures the final target, so all three clickable views share
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.barTitle = (TextView) finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_btnright, "field 'barBtnright'");
    target.barBtnright = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.bar_imgright, "field 'barImgright'");
    target.barImgright = (ImageView) view;
    view = finder.findRequiredView(source, R.id.bar_tvright, "field 'barTvright'");
    target.barTvright = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'");
    target.tvDepartment = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_people, "field 'tvPeople'");
    target.tvPeople = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_state, "field 'tvPayState'");
    target.tvPayState = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_protect_name, "field 'tvProtectName'");
    target.tvProtectName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_payment_content, "field 'tvPaymentContent'");
    target.tvPaymentContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_payment_money, "field 'tvPaymentMoney'");
    target.tvPaymentMoney = (TextView) view;
    // btnCancle and btnCommit get the same kind of listener as the back image, so one switch on
    // getId in the activity handles all three.
    view = finder.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onClick'");
    target.btnCancle = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // layoutButton and lineGroup are containers whose visibility and children the activity changes
    // after the order loads, depending on its UI type.
    view = finder.findRequiredView(source, R.id.layout_button, "field 'layoutButton'");
    target.layoutButton = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.line_group, "field 'lineGroup'");
    target.lineGroup = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.radio_value, "field 'radioValue'");
    target.radioValue = (RadioButton) view;
  }

  /**
   * Nulls the same 19 fields that inject assigns; the listeners stay attached to the views, and
   * only the activity's references are dropped.
   */
  public static void reset(OrderDetailedActivity target) {
    target.barBtnleft = null;
    target.barTitle = null;
    target.barBtnright = null;
    target.barImgright = null;
    target.barTvright = null;
    target.tvOrderId = null;
    target.tvCreateTime = null;
    target.tvDepartment = null;
    target.tvPeople = null;
    target.tvPayState = null;
    target.tvPayTime = null;
    target.tvProtectName = null;
    target.tvPaymentContent = null;
    target.tvPaymentMoney = null;
    target.btnCancle = null;
    target.btnCommit = null;
    target.layoutButton = null;
    target.lineGroup = null;
    target.radioValue = null;
  }
}
