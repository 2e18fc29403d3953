/*
 * Binds the view with id name into the Name field of a CerTypeAdapter holder, and clears that
 * field again on reset.
 */
package com.gx.gxonline.adapter.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class CerTypeAdapter$MyHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CerTypeAdapter.MyHolder target, Object source) {
    View view;
    // findRequiredView fails, naming field 'Name', if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.name, "field 'Name'");
    target.Name = (TextView) view;
  }

  public static void reset(CerTypeAdapter.MyHolder target) {
    target.Name = null;
  }
}
