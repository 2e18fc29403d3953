/*
 * Fills the three view fields of an AreaSlideAdapter row holder: menuItemTextview and
 * menuItemDivider as TextView and menuItemLy as LinearLayout, each a required view looked up by id
 * in source. A missing view fails with the quoted field description, and reset nulls all three
 * fields again.
 */
package com.gx.gxonline.adapter.homepage.Pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class AreaSlideAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AreaSlideAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_item_textview, "field 'menuItemTextview'");
    target.menuItemTextview = (TextView) view;
    view = finder.findRequiredView(source, R.id.menu_item_divider, "field 'menuItemDivider'");
    target.menuItemDivider = (TextView) view;
    view = finder.findRequiredView(source, R.id.menu_item_ly, "field 'menuItemLy'");
    target.menuItemLy = (LinearLayout) view;
  }

  public static void reset(AreaSlideAdapter.ViewHolder target) {
    target.menuItemTextview = null;
    target.menuItemDivider = null;
    target.menuItemLy = null;
  }
}
