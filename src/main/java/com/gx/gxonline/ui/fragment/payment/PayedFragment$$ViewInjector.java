/*
 * Binds the four views PayedFragment uses to its fields by resource id, and clears them again.
 * inject looks up each id in source through the finder and casts it to the field's type. reset
 * sets each of those fields back to null, which is why the fragment null-checks refresh before
 * using it.
 */
package com.gx.gxonline.ui.fragment.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.gx.gxonline.R;

public class PayedFragment$$ViewInjector {
  /**
   * Each description string names the field in the error the finder raises when that id is missing
   * from source.
   */
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.fragment.payment.PayedFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.can_content_view, "field 'listView'");
    target.listView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (CanRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.id_empty_view, "field 'idEmptyView'");
    target.idEmptyView = view;
    view = finder.findRequiredView(source, R.id.tv_empty_hint, "field 'tv_empty_hint'");
    target.tv_empty_hint = (TextView) view;
  }

  public static void reset(com.gx.gxonline.ui.fragment.payment.PayedFragment target) {
    target.listView = null;
    target.refresh = null;
    target.idEmptyView = null;
    target.tv_empty_hint = null;
  }
}
