/*
 * Binds the views of a LocationPdfFragment to its fields by looking each id up in the source and
 * casting it to that field's widget type. inject must run before the fragment touches any of these
 * fields, and reset nulls every field that inject assigns. The back layout and the new-file button
 * both send their clicks to the fragment's single onClick, which tells them apart by view id.
 */
package com.gx.gxonline.photo.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

@SuppressWarnings("ALL")
public class LocationPdfFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final LocationPdfFragment target, Object source) {
        View view;

    
         // Each required lookup fails with this description, rather than returning null, when the
         // id is absent from the layout, so a renamed id shows up at injection time.
         view = finder.findRequiredView(source, R.id.layout_file_back, "field 'layoutFileBack' and method 'onClick'");
        target.layoutFileBack = (LinearLayout) view ;
         view.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(final View p0)  {
        target.onClick(p0);
  }
});
    
    
         view = finder.findRequiredView(source, R.id.gv_gridview, "field 'gridView'");
        target.gridView = (GridView) view ;
    
    
         view = finder.findRequiredView(source, R.id.bt_newfile, "field 'btNewfile' and method 'onClick'");
        target.btNewfile = (Button) view ;
         view.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(final View p0)  {
        target.onClick(p0);
  }
});
    
    
         view = finder.findRequiredView(source, R.id.rl_gone, "field 'rlGone'");
        target.rlGone = (RelativeLayout) view ;
    
    
         view = finder.findRequiredView(source, R.id.lv_listview, "field 'lvListview'");
        target.lvListview = (ListView) view ;
    
    
         view = finder.findRequiredView(source, R.id.tv_file_name, "field 'tv_file_name'");
        target.tv_file_name = (TextView) view ;
    
    
         view = finder.findRequiredView(source, R.id.ll_show_file, "field 'llShowFile'");
        target.llShowFile = (LinearLayout) view ;
    
    
         view = finder.findRequiredView(source, R.id.fl_error, "field 'flError'");
        target.flError = (FrameLayout) view ;
      }

  /**
   * Clears the same eight fields inject assigns, so a field added to inject must also be added
   * here.
   */
  public static void reset(final LocationPdfFragment target) {
    target.layoutFileBack = null;
    target.gridView = null;
    target.btNewfile = null;
    target.rlGone = null;
    target.lvListview = null;
    target.tv_file_name = null;
    target.llShowFile = null;
    target.flError = null;
   }
}
