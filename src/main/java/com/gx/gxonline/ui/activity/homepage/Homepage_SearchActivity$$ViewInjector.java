/*
 * Binds Homepage_SearchActivity's view fields from a layout source. inject looks up each id with
 * findRequiredView, casts the view to the field's type and stores it on target, and reset sets the
 * same eight fields back to null. The cancel text, the history chip container and the delete icon
 * also get click listeners that pass the clicked view to target.onClick, which switches on its id.
 * inject has to run after the layout exists and before the activity reads these fields.
 */
package com.gx.gxonline.ui.activity.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.homesearch.HomeSearchNextLineLinearlayout;

public class Homepage_SearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Homepage_SearchActivity target, Object source) {
    View view;
    // findRequiredView throws with this description in its message when the id is absent, so a
    // layout missing any of these views fails here rather than later.
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) view;
    view = finder.findRequiredView(source, R.id.canle, "field 'canle' and method 'onClick'");
    target.canle = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.search_name, "field 'searchName' and method 'onClick'");
    target.searchName = (HomeSearchNextLineLinearlayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.history_text, "field 'historyText'");
    target.historyText = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.can_content_view, "field 'canContentView'");
    target.canContentView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (CanRefreshLayout) view;
    // ivEmpty is declared as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.id_empty_view, "field 'ivEmpty'");
    target.ivEmpty = view;
  }

  /**
   * After reset the activity must not use these fields until inject runs again.
   */
  public static void reset(Homepage_SearchActivity target) {
    target.etSearch = null;
    target.canle = null;
    target.searchName = null;
    target.delete = null;
    target.historyText = null;
    target.canContentView = null;
    target.refresh = null;
    target.ivEmpty = null;
  }
}
