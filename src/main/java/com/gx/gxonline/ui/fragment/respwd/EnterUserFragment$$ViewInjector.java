/*
 * Binds EnterUserFragment's views from a layout source and routes their clicks to its onClick, and
 * reset later clears the same fields. inject looks each view up by resource id, casts it to the
 * field's widget type and assigns it, attaching a listener only where a click handler is declared.
 * reset nulls every field that inject assigned.
 */
package com.gx.gxonline.ui.fragment.respwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class EnterUserFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EnterUserFragment target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, so the layout must contain every id used here;
    // the text names the field and method in that error.
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'btn_back' and method 'onClick'");
    target.btn_back = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.enteruser_iv_code, "field 'iv_code' and method 'onClick'");
    target.iv_code = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.enteruser_et_userName, "field 'et_userName'");
    target.et_userName = (EditText) view;
    view = finder.findRequiredView(source, R.id.enteruser_et_code, "field 'et_code'");
    target.et_code = (EditText) view;
    // The confirm button gets only a listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.enteruser_btn_confirm, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners set in inject stay on the views.
   */
  public static void reset(EnterUserFragment target) {
    target.btn_back = null;
    target.iv_code = null;
    target.tv_title = null;
    target.et_userName = null;
    target.et_code = null;
  }
}
