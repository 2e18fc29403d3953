/*
 * Binds the four views that LegalPersonalFragment marks with @InjectView. inject looks each one up
 * by resource id through the ButterKnife finder and casts it to the field's type, and reset sets
 * the same fields back to null. findRequiredView is given the field name for its error message, so
 * a layout that lacks one of these ids fails at binding time.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.error.ErrorLayout;

public class LegalPersonalFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.fragment.applyhandle.LegalPersonalFragment target, Object source) {
    View view;
    // The field recyclerView is filled from the view with id can_content_view, so renaming that id
    // in the layout breaks this lookup.
    view = finder.findRequiredView(source, R.id.can_content_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (CanRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
    target.ivEmpty = (ImageView) view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = (ErrorLayout) view;
  }

  /**
   * Clears exactly the fields that inject sets; a field added to inject needs a matching line
   * here.
   */
  public static void reset(com.gx.gxonline.ui.fragment.applyhandle.LegalPersonalFragment target) {
    target.recyclerView = null;
    target.refresh = null;
    target.ivEmpty = null;
    target.errorLayout = null;
  }
}
