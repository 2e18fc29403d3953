/*
 * Binds the list, the no-data hint and the network error view of a PersonalListFragment to its
 * fields by resource id. It also sends clicks on the try_agin view to the fragment's onClick.
 * reset nulls the three view fields. The click listener stays attached to its view and keeps its
 * reference to target.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.widget.XExpandablelistview;

public class PersonalListFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.fragment.applyhandle.PersonalListFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.declarecountry_el, "field 'listView'");
    target.listView = (XExpandablelistview) view;
    view = finder.findRequiredView(source, R.id.ly_noDataHint, "field 'ly_dataHint'");
    target.ly_dataHint = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.pageerrLayout, "field 'rl_netHint'");
    target.rl_netHint = (RelativeLayout) view;
    // try_agin has no field. It is looked up only to attach the listener, and the clicked view is
    // passed on so onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.try_agin, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  public static void reset(com.gx.gxonline.ui.fragment.applyhandle.PersonalListFragment target) {
    target.listView = null;
    target.ly_dataHint = null;
    target.rl_netHint = null;
  }
}
