/*
 * Binds a DepartServiceFragment's recycler view, refresh layout, empty view and error layout by
 * resource id, casting every view except the empty view, which stays a plain View. No click
 * handlers are attached here. reset nulls the four fields, so the fragment stops holding the
 * released views.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.error.ErrorLayout;

public class DepartServiceFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DepartServiceFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.can_content_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (CanRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.id_empty_view, "field 'ivEmpty'");
    target.ivEmpty = view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = (ErrorLayout) view;
  }

  public static void reset(DepartServiceFragment target) {
    target.recyclerView = null;
    target.refresh = null;
    target.ivEmpty = null;
    target.errorLayout = null;
  }
}
