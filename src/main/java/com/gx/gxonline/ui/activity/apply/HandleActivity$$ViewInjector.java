/*
 * Binds the views of HandleActivity's layout onto its fields and wires the back button, then
 * clears those references again. inject must run after the layout is set, because each lookup goes
 * through the finder on source. reset nulls exactly the fields that inject assigned.
 */
package com.gx.gxonline.ui.activity.apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.error.ErrorLayout;

public class HandleActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final HandleActivity target, Object source)
  {
    // The description string only feeds the error ButterKnife raises when this id is missing from
    // the layout.
    View backView = finder.findRequiredView(source, R.id.bar_btnleft, "field 'bar_btnleft' and method 'onClick'");
    target.bar_btnleft = ((ImageView)backView);
    backView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.onClick();
      }
    });
    target.tv_title = ((TextView)finder.findRequiredView(source, R.id.bar_title, "field 'tv_title'"));
    View recyclerView = finder.findRequiredView(source, R.id.can_content_view, "field 'recyclerView'");
    target.recyclerView = ((RecyclerView)recyclerView);
    target.refresh = ((CanRefreshLayout)finder.findRequiredView(source, R.id.refresh, "field 'refresh'"));
    // The empty view is kept as a plain View, so no cast is needed here.
    target.ivEmpty = finder.findRequiredView(source, R.id.id_empty_view, "field 'ivEmpty'");
    target.errorLayout = ((ErrorLayout)finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'"));
  }
  
  public static void reset(HandleActivity target)
  {
    target.bar_btnleft = null;
    target.tv_title = null;
    target.recyclerView = null;
    target.refresh = null;
    target.ivEmpty = null;
    target.errorLayout = null;
  }
}
