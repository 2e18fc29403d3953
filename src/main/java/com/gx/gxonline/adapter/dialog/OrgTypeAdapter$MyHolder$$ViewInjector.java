/*
 * Binds the view with id name into the Name field of an OrgTypeAdapter holder, and clears that
 * field again on reset.
 */
package com.gx.gxonline.adapter.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class OrgTypeAdapter$MyHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrgTypeAdapter.MyHolder target, Object source) {
    View view;
    // findRequiredView fails, naming field 'Name', if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.name, "field 'Name'");
    target.Name = (TextView) view;
  }

  public static void reset(OrgTypeAdapter.MyHolder target) {
    target.Name = null;
  }
}
