/*
 * Binds LegalListFragment's views: inject casts the expandable list, the no-data hint layout and
 * the network-error layout into their fields, and routes clicks on the retry view to
 * onClick(View), passing the clicked view so the fragment can switch on its id. reset nulls the
 * three fields, while the retry listener stays attached.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.widget.XExpandablelistview;

public class LegalListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LegalListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.declarecountry_el, "field 'listView'");
    target.listView = (XExpandablelistview) view;
    view = finder.findRequiredView(source, R.id.ly_noDataHint, "field 'ly_dataHint'");
    target.ly_dataHint = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.pageerrLayout, "field 'rl_netHint'");
    target.rl_netHint = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.try_agin, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onClick(v);
        }
      });
  }

  public static void reset(LegalListFragment target) {
    target.listView = null;
    target.ly_dataHint = null;
    target.rl_netHint = null;
  }
}
