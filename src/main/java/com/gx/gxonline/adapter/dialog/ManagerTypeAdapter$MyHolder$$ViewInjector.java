/*
 * Binds the view with id name into the Name field of a ManagerTypeAdapter holder, and sets that
 * field back to null on reset.
 */
package com.gx.gxonline.adapter.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class ManagerTypeAdapter$MyHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ManagerTypeAdapter.MyHolder target, Object source) {
    View view;
    // findRequiredView fails, naming field 'Name', if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.name, "field 'Name'");
    target.Name = (TextView) view;
  }

  public static void reset(ManagerTypeAdapter.MyHolder target) {
    target.Name = null;
  }
}
