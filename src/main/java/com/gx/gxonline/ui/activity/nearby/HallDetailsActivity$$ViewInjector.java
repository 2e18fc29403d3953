/*
 * Binds HallDetailsActivity's views to its fields and routes their clicks to it, using
 * ButterKnife's Finder. inject looks up each view by id in the given source, casts it to the
 * field's declared type and stores it on the target. The image cancel button, the bar's left and
 * right buttons and the search icon all get click listeners that forward to the target's single
 * onClick, which tells them apart by view id. reset nulls the stored fields again.
 */
package com.gx.gxonline.ui.activity.nearby;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.widget.XExpandablelistview;

/**
 * Class for injecting views to HallDetailsActivity
 */
public class HallDetailsActivity$$ViewInjector {
  /**
   * Injects views to HallDetailsActivity
   * @param finder The finder to use to inject views
   * @param target Target of the injection
   * @param source The source of the injection
   */
  public static void inject(ButterKnife.Finder finder, final HallDetailsActivity target, Object source) {
    View view;

    // findRequiredView requires the id to be present in the source; the quoted description names
    // the field and method that need it when it is missing.
    view = finder.findRequiredView(source, R.id.img_cancle, "field 'imageCancle' and method 'onClick'");
    target.imageCancle = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });

    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'onClick'");
    target.barBtnleft = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });

    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = (TextView) view;

    view = finder.findRequiredView(source, R.id.bar_btnright, "field 'barBtnright' and method 'onClick'");
    target.barBtnright = (ImageButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });

    view = finder.findRequiredView(source, R.id.search_name, "field 'searchName'");
    target.searchName = (EditText) view;

    view = finder.findRequiredView(source, R.id.address_title_layout, "field 'addressTitleLayout'");
    target.addressTitleLayout = (LinearLayout) view;

    view = finder.findRequiredView(source, R.id.line_search, "field 'lineSearch'");
    target.lineSearch = (LinearLayout) view;

    view = finder.findRequiredView(source, R.id.declare_el, "field 'listView'");
    target.listView = (XExpandablelistview) view;

    // The search icon is bound only for its click and is not kept in any field, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_search, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });

  }

  /**
   * reset only drops the field references; listeners set in inject remain on the views.
   */
  public static void reset(HallDetailsActivity target) {
    target.imageCancle = null;
    target.barBtnleft = null;
    target.barTitle = null;
    target.barBtnright = null;
    target.searchName = null;
    target.addressTitleLayout = null;
    target.lineSearch = null;
    target.listView = null;
  }
}
