/*
 * Binds the payment confirmation screen's views. inject looks up the title-bar controls, the five
 * order text fields, the two action buttons and the button row by id, and stores each in the
 * matching activity field. The back, cancel and commit views all get listeners that forward to the
 * activity's single onClick, which tells them apart by view id. reset clears each of the thirteen
 * fields.
 */
package com.gx.gxonline.ui.activity.payment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class ConfirmActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.activity.payment.ConfirmActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when an id is not in the layout, so the
    // layout must hold every id looked up here.
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'onClick'");
    target.barBtnleft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = (TextView) view;
    // The right-hand bar views get fields only, with no listeners, so clicks on them reach nothing
    // in the activity.
    view = finder.findRequiredView(source, R.id.bar_btnright, "field 'barBtnright'");
    target.barBtnright = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.bar_imgright, "field 'barImgright'");
    target.barImgright = (ImageView) view;
    view = finder.findRequiredView(source, R.id.bar_tvright, "field 'barTvright'");
    target.barTvright = (TextView) view;
    // The five order fields are filled later from the confirm response, not here.
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_cust_id, "field 'tvCustId'");
    target.tvCustId = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject'");
    target.tvSubject = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_order_amount, "field 'tvPayOrderAmount'");
    target.tvPayOrderAmount = (TextView) view;
    // The cast must match the layout's widget type; a different class in the layout throws
    // ClassCastException here.
    view = finder.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onClick'");
    target.btnCancle = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_button, "field 'layoutButton'");
    target.layoutButton = (LinearLayout) view;
  }

  /**
   * Clears fields only; the listeners set in inject stay attached to their views.
   */
  public static void reset(com.gx.gxonline.ui.activity.payment.ConfirmActivity target) {
    target.barBtnleft = null;
    target.barTitle = null;
    target.barBtnright = null;
    target.barImgright = null;
    target.barTvright = null;
    target.tvOrderId = null;
    target.tvCustId = null;
    target.tvOrderTime = null;
    target.tvSubject = null;
    target.tvPayOrderAmount = null;
    target.btnCancle = null;
    target.btnCommit = null;
    target.layoutButton = null;
  }
}
