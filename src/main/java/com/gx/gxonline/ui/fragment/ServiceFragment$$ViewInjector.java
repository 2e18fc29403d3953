/*
 * Binds the views of ServiceFragment's layout to its fields and clears them again. inject looks up
 * each required id in source, casts it to the field's type and stores it; the quoted field name is
 * what ButterKnife reports if an id is missing. reset sets the same four fields back to null, and
 * ServiceFragment.onDestroyView calls it.
 */
package com.gx.gxonline.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.error.ErrorLayout;
import com.gx.gxonline.ui.customview.mine.EmptyRecyclerView;

public class ServiceFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.fragment.ServiceFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.service_recycleview, "field 'serviceRecycleview'");
    target.serviceRecycleview = (EmptyRecyclerView) view;
    view = finder.findRequiredView(source, R.id.id_empty_view, "field 'idEmptyView'");
    target.idEmptyView = view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = (ErrorLayout) view;
  }

  public static void reset(com.gx.gxonline.ui.fragment.ServiceFragment target) {
    target.barTitle = null;
    target.serviceRecycleview = null;
    target.idEmptyView = null;
    target.mErrorLayout = null;
  }
}
