/*
 * Looks up each view of the apply screen by resource id in the given source and stores it in the
 * matching field of the target activity, so the activity can use its views after injection. Every
 * lookup is required, so a layout that lacks any of these ids fails here rather than later with a
 * null field. Both buttons forward their clicks to the activity's single onClick, which tells them
 * apart by view id. reset clears the same fields so the activity no longer holds its views.
 */
package com.gx.gxonline.ui.activity.esignlogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class ESignApplyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.activity.esignlogin.ESignApplyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack'");
    target.ivNavBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.editTextname1, "field 'editTextname1'");
    target.editTextname1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.editTextId2, "field 'editTextId2'");
    target.editTextId2 = (EditText) view;
    view = finder.findRequiredView(source, R.id.editTextTel3, "field 'editTextTel3'");
    target.editTextTel3 = (EditText) view;
    view = finder.findRequiredView(source, R.id.editTextdate4, "field 'editTextdate4'");
    target.editTextdate4 = (EditText) view;
    // The description string only appears in the error raised when the view is missing, and it
    // names both the field and the click method this view feeds.
    view = finder.findRequiredView(source, R.id.positiveButton, "field 'positiveButton' and method 'onClick'");
    target.positiveButton = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.negativeButton, "field 'negativeButton' and method 'onClick'");
    target.negativeButton = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }
  /**
   * Must clear exactly the fields that inject sets; a field added to inject but not here keeps its
   * view referenced.
   */
  public static void reset(com.gx.gxonline.ui.activity.esignlogin.ESignApplyActivity target) {
    target.ivNavBack = null;
    target.tvNavTitle = null;
    target.editTextname1 = null;
    target.editTextId2 = null;
    target.editTextTel3 = null;
    target.editTextdate4 = null;
    target.positiveButton = null;
    target.negativeButton = null;
  }
}
