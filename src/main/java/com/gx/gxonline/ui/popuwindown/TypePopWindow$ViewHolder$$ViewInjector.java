/*
 * Binds and clears the RecyclerView field of TypePopWindow.ViewHolder for ButterKnife: inject
 * requires R.id.recyclerview to exist under the source and casts it, and reset sets the field to
 * null.
 */
package com.gx.gxonline.ui.popuwindown;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class TypePopWindow$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TypePopWindow.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) view;
  }

  public static void reset(TypePopWindow.ViewHolder target) {
    target.recyclerview = null;
  }
}
