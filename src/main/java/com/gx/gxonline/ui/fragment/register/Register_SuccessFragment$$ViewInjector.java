/*
 * Binds the success fragment's views. inject fills the back, title and two result text fields, and
 * routes clicks on back and confirm to the fragment's onClick. reset, which this fragment calls
 * from onDestroyView, nulls the four fields.
 */
package com.gx.gxonline.ui.fragment.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class Register_SuccessFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Register_SuccessFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'btn_back' and method 'onClick'");
    target.btn_back = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tv_title = (TextView) finder.findRequiredView(source, R.id.bar_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.statu_tv_result, "field 'tv_result'");
    target.tv_result = (TextView) view;
    view = finder.findRequiredView(source, R.id.statu_tv_result_newHint, "field 'tv_newHint'");
    target.tv_newHint = (TextView) view;
    // Confirm is looked up only to attach its listener and is kept in no field.
    view = finder.findRequiredView(source, R.id.success_btn_confirm, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * After reset the text and image fields are null, so they must not be used until inject runs
   * again.
   */
  public static void reset(Register_SuccessFragment target) {
    target.btn_back = null;
    target.tv_title = null;
    target.tv_result = null;
    target.tv_newHint = null;
  }
}
