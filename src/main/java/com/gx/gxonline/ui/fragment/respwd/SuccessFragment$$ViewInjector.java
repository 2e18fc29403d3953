/*
 * Connects SuccessFragment to its layout by finding the back arrow, title and result text by
 * resource id and storing them in the fragment's fields. The back arrow and the confirm button
 * forward their clicks to the fragment's onClick. reset nulls those three fields and is reached
 * from the fragment's onDestroyView through ButterKnife.reset.
 */
package com.gx.gxonline.ui.fragment.respwd;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class SuccessFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SuccessFragment target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.bar_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.statu_tv_result, "field 'tv_result'");
    target.tv_result = (TextView) view;
    // Confirm is only a click target, with no field to store or reset.
    view = finder.findRequiredView(source, R.id.success_btn_confirm, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(SuccessFragment target) {
    target.btn_back = null;
    target.tv_title = null;
    target.tv_result = null;
  }
}
