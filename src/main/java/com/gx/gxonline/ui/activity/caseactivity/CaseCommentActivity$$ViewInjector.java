/*
 * Binds each of the nineteen view fields of CaseCommentActivity to its layout view, wires three
 * click handlers, and can clear those fields again. inject looks up each id in the given source
 * through the ButterKnife Finder, casts the view to the field's widget type and stores it on the
 * target. The back button and the cancel and commit buttons get listeners that all forward to the
 * single target.onClick. reset sets the same nineteen fields back to null so the activity no
 * longer holds its views.
 */
package com.gx.gxonline.ui.activity.caseactivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CaseCommentActivity$$ViewInjector {
  /**
   * Takes source as the object that holds the views, and target as the activity whose fields are
   * filled; because target is final, the anonymous listeners below can keep it and call back into
   * it later. Each cast must match the widget type in the layout, or it throws ClassCastException
   * at bind time.
   */
  public static void inject(ButterKnife.Finder finder, final CaseCommentActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field and method
    // for that error message; the view is kept in a local so the listener can be attached after
    // the field is set.
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'onClick'");
    target.barBtnleft = (ImageView) view;
    // The listener only forwards the clicked view to target.onClick, which then tells the three
    // buttons apart by id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // Assigned directly because no listener is needed, so the local view variable is not used
    // here.
    target.barTitle = (TextView) finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_btnright, "field 'barBtnright'");
    target.barBtnright = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.declare_name, "field 'declareName'");
    target.declareName = (TextView) view;
    view = finder.findRequiredView(source, R.id.spinner_service_time, "field 'spinnerServiceTime'");
    target.spinnerServiceTime = (Spinner) view;
    view = finder.findRequiredView(source, R.id.radioYes, "field 'radioYes'");
    target.radioYes = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.radioNo, "field 'radioNo'");
    target.radioNo = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.is_paper, "field 'grouPage'");
    target.grouPage = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.case_guide, "field 'caseGuide'");
    target.caseGuide = (MaterialRatingBar) view;
    view = finder.findRequiredView(source, R.id.score_efficiency, "field 'score_efficiency'");
    target.score_efficiency = (MaterialRatingBar) view;
    view = finder.findRequiredView(source, R.id.service_attitude, "field 'serviceAttitude'");
    target.serviceAttitude = (MaterialRatingBar) view;
    view = finder.findRequiredView(source, R.id.edit_other_tips, "field 'editOtherTips'");
    target.editOtherTips = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_spinner, "field 'tvSpinner'");
    target.tvSpinner = (TextView) view;
    view = finder.findRequiredView(source, R.id.radioBefore, "field 'radioBefore'");
    target.radioBefore = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.radioAfter, "field 'radioAfter'");
    target.radioAfter = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.is_before, "field 'groupBefore'");
    target.groupBefore = (RadioGroup) view;
    // The cancel button goes to the same onClick as the back button.
    view = finder.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onClick'");
    target.btnCancle = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // Commit is the only button whose click starts a network submission; see doCommment.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_button, "field 'layoutButton'");
    target.layoutButton = (LinearLayout) view;
  }

  /**
   * Must clear exactly the fields that inject assigned; leaving one out keeps that view reachable
   * after the activity is gone.
   */
  public static void reset(CaseCommentActivity target) {
    target.barBtnleft = null;
    target.barTitle = null;
    target.barBtnright = null;
    target.declareName = null;
    target.spinnerServiceTime = null;
    target.radioYes = null;
    target.radioNo = null;
    target.grouPage = null;
    target.caseGuide = null;
    target.score_efficiency = null;
    target.serviceAttitude = null;
    target.editOtherTips = null;
    target.tvSpinner = null;
    target.radioBefore = null;
    target.radioAfter = null;
    target.groupBefore = null;
    target.btnCancle = null;
    target.btnCommit = null;
    target.layoutButton = null;
  }
}
