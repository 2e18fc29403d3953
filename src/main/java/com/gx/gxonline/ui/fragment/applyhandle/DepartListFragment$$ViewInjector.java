/*
 * Binds the list, the no-data hint and the network-error layout of a DepartListFragment to their
 * views by resource id, casting each view to its field type, and sends clicks on the retry view to
 * the fragment's onClick. reset nulls the three view fields so the fragment stops holding released
 * views; the click listener stays in place.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.widget.XExpandablelistview;

public class DepartListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DepartListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.declarecountry_el, "field 'listView'");
    target.listView = (XExpandablelistview) view;
    view = finder.findRequiredView(source, R.id.ly_noDataHint, "field 'ly_dataHint'");
    target.ly_dataHint = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.pageerrLayout, "field 'rl_netHint'");
    target.rl_netHint = (RelativeLayout) view;
    // The retry view is looked up only to attach the listener, and no field keeps it.
    view = finder.findRequiredView(source, R.id.try_agin, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(DepartListFragment target) {
    target.listView = null;
    target.ly_dataHint = null;
    target.rl_netHint = null;
  }
}
