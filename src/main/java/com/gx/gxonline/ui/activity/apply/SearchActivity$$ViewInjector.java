/*
 * Binds SearchActivity's list, cancel text, search box and no-data hint onto its fields, and
 * routes taps on the cancel text to its onClick. reset clears the same four fields. Each lookup
 * fails through ButterKnife if the id is absent from the layout that source holds.
 */
package com.gx.gxonline.ui.activity.apply;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.widget.XExpandablelistview;

public class SearchActivity$$ViewInjector 
{
  public static void inject(ButterKnife.Finder finder, final SearchActivity target, Object source)
  {
    target.listView = ((XExpandablelistview)finder.findRequiredView(source, R.id.handle_search_el, "field 'listView'"));
    // The cancel text is both a field and the click target that closes the screen.
    View cancelView = finder.findRequiredView(source, R.id.handle_search_title, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = ((TextView)cancelView);
    cancelView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onClick();
      }
    });
    target.et = ((EditText)finder.findRequiredView(source, R.id.handlesearch_et, "field 'et'"));
    target.ly_hint = ((LinearLayout)finder.findRequiredView(source, R.id.ly_noDataHint, "field 'ly_hint'"));
  }
  
  public static void reset(SearchActivity target)
  {
    target.listView = null;
    target.tv_cancel = null;
    target.et = null;
    target.ly_hint = null;
  }
}
