/*
 * Connects every view field of LegalInformationAcitivity to its view in the layout through a
 * ButterKnife Finder, and sends clicks to the activity's single onClick(View) method. Twelve views
 * get a click listener: the back image, the right title text, the organisation type label, and the
 * look, delete and upload buttons of each of the three certificate photos. The fields stay null
 * until inject has run, so the activity may only touch them afterwards. reset clears the same
 * fields again. Both methods are static and keep no state of their own; all state lives on the
 * target.
 */
package com.gx.gxonline.ui.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.gx.gxonline.R;

public class LegalInformationAcitivity$$ViewInjector {
  /**
   * Looks up each id in source with findRequiredView, casts the view to the declared type of its
   * field and stores it on target. The description string names the field, and the method when
   * there is one, so that a failed lookup can say which binding was missing. Each cast assumes
   * that the layout uses the matching widget class, otherwise a ClassCastException stops the
   * binding partway through.
   */
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.activity.setting.LegalInformationAcitivity target, Object source) {
    // The same local view is reused for every lookup that also needs a listener, so that one
    // reference is both stored in the field and given the click handler.
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
    target.backImg = (ImageView) view;
    // Every listener in this method only forwards the clicked View to target.onClick, where the
    // activity switches on view.getId(); target is final so that the anonymous classes can capture
    // it.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Views without a click method are cast and assigned in one step, without going through the
    // shared local.
    target.titleText = (TextView) finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onClick'");
    target.rightText = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.rightBarLayout = (LinearLayout) finder.findRequiredView(source, R.id.right_bar_layout, "field 'rightBarLayout'");
    // The login name is bound as a plain TextView, which the activity uses as a label and copies
    // back into the record on confirm.
    view = finder.findRequiredView(source, R.id.mine_legal_loginname, "field 'mineLegalLoginname'");
    target.mineLegalLoginname = (TextView) view;
    view = finder.findRequiredView(source, R.id.mine_legal_mechanismname, "field 'mineLegalMechanismname'");
    target.mineLegalMechanismname = (EditText) view;
    // The type label is clickable as well as a field, because tapping it opens the organisation
    // type popup in the activity.
    view = finder.findRequiredView(source, R.id.mine_legal_mechanismtype, "field 'mineLegalMechanismtype' and method 'onClick'");
    target.mineLegalMechanismtype = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The radio buttons and groups are only bound here; the activity attaches its own
    // checked-change listener to the three groups later, in initData.
    target.btnYes = (RadioButton) finder.findRequiredView(source, R.id.btnYes, "field 'btnYes'");
    view = finder.findRequiredView(source, R.id.btnNo, "field 'btnNo'");
    target.btnNo = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.basic_code, "field 'basicCode'");
    target.basicCode = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.mine_legal_mechanismCode, "field 'mineLegalMechanismCode'");
    target.mineLegalMechanismCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.visibility_iscode, "field 'visibilityIscode'");
    target.visibilityIscode = (LinearLayout) view;
    // Each of the three certificate photos has the same look, delete and upload trio of buttons,
    // and all nine are routed to onClick; the activity tells them apart only by id.
    view = finder.findRequiredView(source, R.id.legal_codeimage_look, "field 'legalCodeimageLook' and method 'onClick'");
    target.legalCodeimageLook = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.legal_codeimage_del, "field 'legalCodeimageDel' and method 'onClick'");
    target.legalCodeimageDel = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.legal_codeimage_upload, "field 'legalCodeimageUpload' and method 'onClick'");
    target.legalCodeimageUpload = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The containers bound here are what the activity shows or hides to switch between the
    // code-certificate section and the business-licence section.
    target.visibilityIscodeIamge = (LinearLayout) finder.findRequiredView(source, R.id.visibility_iscode_iamge, "field 'visibilityIscodeIamge'");
    view = finder.findRequiredView(source, R.id.mine_legal_haveinhand, "field 'mineLegalHaveinhand'");
    target.mineLegalHaveinhand = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.mine_legal_selfemployedperson, "field 'mineLegalSelfemployedperson'");
    target.mineLegalSelfemployedperson = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.basic_select, "field 'basicSelect'");
    target.basicSelect = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.select, "field 'select'");
    target.select = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.mine_legal_registrationnumber, "field 'mineLegalRegistrationnumber'");
    target.mineLegalRegistrationnumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.registrationnumber, "field 'registrationnumber'");
    target.registrationnumber = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.legal_registrationimage_look, "field 'legalRegistrationimageLook' and method 'onClick'");
    target.legalRegistrationimageLook = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.legal_registrationimage_del, "field 'legalRegistrationimageDel' and method 'onClick'");
    target.legalRegistrationimageDel = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.legal_registrationimage_upload, "field 'legalRegistrationimageUpload' and method 'onClick'");
    target.legalRegistrationimageUpload = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The licence image row is bound separately from its number row, so the activity can toggle
    // each one on its own.
    target.registrationimage = (LinearLayout) finder.findRequiredView(source, R.id.registrationimage, "field 'registrationimage'");
    view = finder.findRequiredView(source, R.id.mine_legal_mechanismaddress, "field 'mineLegalMechanismaddress'");
    target.mineLegalMechanismaddress = (EditText) view;
    view = finder.findRequiredView(source, R.id.mine_legal_name, "field 'mineLegalName'");
    target.mineLegalName = (EditText) view;
    view = finder.findRequiredView(source, R.id.btnMan, "field 'btnMan'");
    target.btnMan = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.btnWoman, "field 'btnWoman'");
    target.btnWoman = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.mine_legal_gender, "field 'mineLegalGender'");
    target.mineLegalGender = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.mine_legal_id, "field 'mineLegalId'");
    target.mineLegalId = (EditText) view;
    view = finder.findRequiredView(source, R.id.legal_idimage_look, "field 'legalIdimageLook' and method 'onClick'");
    target.legalIdimageLook = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.legal_idimage_del, "field 'legalIdimageDel' and method 'onClick'");
    target.legalIdimageDel = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.legal_idimage_upload, "field 'legalIdimageUpload' and method 'onClick'");
    target.legalIdimageUpload = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The final bindings have no click method and are assigned directly.
    target.mineLegalPhone = (EditText) finder.findRequiredView(source, R.id.mine_legal_phone, "field 'mineLegalPhone'");
    target.activityLegalinformationAcitivity = (LinearLayout) finder.findRequiredView(source, R.id.activity_legalinformation_acitivity, "field 'activityLegalinformationAcitivity'");
    // The progress bar comes from the number progress bar library and is passed by the activity to
    // the presenter during uploads.
    target.progressBar = (NumberProgressBar) finder.findRequiredView(source, R.id.number_progress_bar, "field 'progressBar'");
  }

  /**
   * Sets to null every field that inject filled, in the same order, so that the activity no longer
   * refers to these views. Any later access to these fields from the activity would then throw a
   * NullPointerException.
   */
  public static void reset(com.gx.gxonline.ui.activity.setting.LegalInformationAcitivity target) {
    target.backImg = null;
    target.titleText = null;
    target.rightText = null;
    target.rightBarLayout = null;
    target.mineLegalLoginname = null;
    target.mineLegalMechanismname = null;
    target.mineLegalMechanismtype = null;
    target.btnYes = null;
    target.btnNo = null;
    target.basicCode = null;
    target.mineLegalMechanismCode = null;
    target.visibilityIscode = null;
    target.legalCodeimageLook = null;
    target.legalCodeimageDel = null;
    target.legalCodeimageUpload = null;
    target.visibilityIscodeIamge = null;
    target.mineLegalHaveinhand = null;
    target.mineLegalSelfemployedperson = null;
    target.basicSelect = null;
    target.select = null;
    target.mineLegalRegistrationnumber = null;
    target.registrationnumber = null;
    target.legalRegistrationimageLook = null;
    target.legalRegistrationimageDel = null;
    target.legalRegistrationimageUpload = null;
    target.registrationimage = null;
    target.mineLegalMechanismaddress = null;
    target.mineLegalName = null;
    target.btnMan = null;
    target.btnWoman = null;
    target.mineLegalGender = null;
    target.mineLegalId = null;
    target.legalIdimageLook = null;
    target.legalIdimageDel = null;
    target.legalIdimageUpload = null;
    target.mineLegalPhone = null;
    target.activityLegalinformationAcitivity = null;
    target.progressBar = null;
  }
}
