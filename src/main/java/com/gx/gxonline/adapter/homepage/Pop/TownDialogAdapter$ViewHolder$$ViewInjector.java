/*
 * Binds the three views of a town-list row holder by id, and later clears them: inject fills the
 * holder's fields from the inflated row, and reset sets them back to null.
 */
package com.gx.gxonline.adapter.homepage.Pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class TownDialogAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TownDialogAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.menu_item_textview, "field 'menuItemTextview'");
    target.menuItemTextview = (TextView) view;
    view = finder.findRequiredView(source, R.id.menu_item_divider, "field 'menuItemDivider'");
    target.menuItemDivider = (TextView) view;
    view = finder.findRequiredView(source, R.id.menu_item_ly, "field 'menuItemLy'");
    target.menuItemLy = (LinearLayout) view;
  }

  public static void reset(TownDialogAdapter.ViewHolder target) {
    target.menuItemTextview = null;
    target.menuItemDivider = null;
    target.menuItemLy = null;
  }
}
