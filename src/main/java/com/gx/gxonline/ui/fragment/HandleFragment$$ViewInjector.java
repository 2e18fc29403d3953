/*
 * Binds HandleFragment's title, list, refresh layout, empty view and error layout from the source
 * by id. Each lookup fails with the quoted field name when its id is missing, and reset nulls all
 * five fields.
 */
package com.gx.gxonline.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.error.ErrorLayout;

public class HandleFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HandleFragment target, Object source) {
    View view;
    // The bar_title id is bound to the field tv_title.
    view = finder.findRequiredView(source, R.id.bar_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.can_content_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (CanRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.id_empty_view, "field 'ivEmpty'");
    // The empty view is kept as a plain View, so no cast is applied.
    target.ivEmpty = view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = (ErrorLayout) view;
  }

  public static void reset(HandleFragment target) {
    target.tv_title = null;
    target.recyclerView = null;
    target.refresh = null;
    target.ivEmpty = null;
    target.errorLayout = null;
  }
}
