/*
 * Binds SetFilePathActivity's back button, title, path selector and current-path label onto its
 * fields. Clicks on the back button, the selector and the save button all go to the single
 * onViewClicked(View) handler, which tells them apart by id. reset clears the four fields; the
 * save button has no field to clear.
 */
package com.gx.gxonline.ui.activity.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class SetFilePathActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final SetFilePathActivity target, Object source)
  {
    View backView = finder.findRequiredView(source, R.id.bar_btnleft, "field 'btn_back' and method 'onViewClicked'");
    target.btn_back = ((ImageView)backView);
    backView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    target.tv_title = ((TextView)finder.findRequiredView(source, R.id.bar_title, "field 'tv_title'"));
    View selectorView = finder.findRequiredView(source, R.id.setPath_tv_selector, "field 'tv_selector' and method 'onViewClicked'");
    target.tv_selector = ((TextView)selectorView);
    selectorView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onViewClicked(view);
      }
    });
    target.tv_set = ((TextView)finder.findRequiredView(source, R.id.setpath_tv_set, "field 'tv_set'"));
    // The save button is looked up only to attach its listener; it gets no field in the target.
    View saveView = finder.findRequiredView(source, R.id.setpath_btn, "method 'onViewClicked'");
    saveView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onViewClicked(view);
      }
    });
  }
  
  public static void reset(SetFilePathActivity target)
  {
    target.btn_back = null;
    target.tv_title = null;
    target.tv_selector = null;
    target.tv_set = null;
  }
}
