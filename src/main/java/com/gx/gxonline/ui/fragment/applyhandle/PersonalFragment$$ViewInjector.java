/*
 * Binds four views of a PersonalFragment layout to its fields and later clears them. inject looks
 * up each view by resource id through the finder and casts it to the field's type. reset sets the
 * same four fields back to null, so the fragment keeps no view references after it runs.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.error.ErrorLayout;

public class PersonalFragment$$ViewInjector {
  /**
   * findRequiredView gets a description string naming the field, which identifies the field when
   * no view with that id exists. Each cast assumes the element with that id has the field's type,
   * or a ClassCastException follows.
   */
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.fragment.applyhandle.PersonalFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.can_content_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (CanRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = (ErrorLayout) view;
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
    target.ivEmpty = (ImageView) view;
  }

  public static void reset(com.gx.gxonline.ui.fragment.applyhandle.PersonalFragment target) {
    target.recyclerView = null;
    target.refresh = null;
    target.errorLayout = null;
    target.ivEmpty = null;
  }
}
