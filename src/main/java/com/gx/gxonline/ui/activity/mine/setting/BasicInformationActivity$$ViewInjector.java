/*
 * Binds the views of BasicInformationActivity's layout to its fields, routes three of them to its
 * onClick, and clears those fields again. inject finds each id in source through the Finder, casts
 * the view to the field's widget type and stores it on target. reset nulls the same fifteen
 * fields.
 */
package com.gx.gxonline.ui.activity.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class BasicInformationActivity$$ViewInjector {
  /**
   * Every lookup is required, so the layout must already be in place in source; a missing id makes
   * findRequiredView fail, and its last argument names the field and method for that message. Each
   * cast assumes the layout declares that widget type, or it throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final BasicInformationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.basic_loginname, "field 'basicLoginname'");
    target.basicLoginname = (TextView) view;
    view = finder.findRequiredView(source, R.id.basic_fullname, "field 'basicFullname'");
    target.basicFullname = (EditText) view;
    view = finder.findRequiredView(source, R.id.btnMan, "field 'btnMan'");
    target.btnMan = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.btnWoman, "field 'btnWoman'");
    target.btnWoman = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.basic_gender, "field 'basicGender'");
    target.basicGender = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.basic_phone, "field 'basicPhone'");
    target.basicPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.basic_documenttype, "field 'basicDocumenttype' and method 'onClick'");
    target.basicDocumenttype = (TextView) view;
    // The listener only forwards the clicked view to target.onClick, which tells the three
    // clickable views apart by id; target is final so this anonymous class can capture it.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.basic_documentnumber, "field 'basicDocumentnumber'");
    target.basicDocumentnumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.basic_phonenumber, "field 'basicPhonenumber'");
    target.basicPhonenumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.basic_emailaddress, "field 'basicEmailaddress'");
    target.basicEmailaddress = (EditText) view;
    view = finder.findRequiredView(source, R.id.basic_detailedaddress, "field 'basicDetailedaddress'");
    target.basicDetailedaddress = (EditText) view;
    view = finder.findRequiredView(source, R.id.activity_basic_information, "field 'activityBasicInformation'");
    target.activityBasicInformation = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = (ImageView) view;
    // The back image shares the same onClick, handled there by its back_img case.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onClick'");
    target.rightText = (TextView) view;
    // The right text is the third view sent to onClick; there it triggers validation and the save
    // request.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are dropped; the click listeners set on the views in inject are not
   * removed here.
   */
  public static void reset(BasicInformationActivity target) {
    target.basicLoginname = null;
    target.basicFullname = null;
    target.btnMan = null;
    target.btnWoman = null;
    target.basicGender = null;
    target.basicPhone = null;
    target.basicDocumenttype = null;
    target.basicDocumentnumber = null;
    target.basicPhonenumber = null;
    target.basicEmailaddress = null;
    target.basicDetailedaddress = null;
    target.activityBasicInformation = null;
    target.backImg = null;
    target.titleText = null;
    target.rightText = null;
  }
}
