/*
 * Binds the views of the LocationPhotoFragment layout to that fragment's fields and sends clicks
 * on the new-folder button and the back layout to its onClick. reset clears the same eight fields
 * again.
 */
package com.gx.gxonline.photo.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class LocationPhotoFragment$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final LocationPhotoFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the layout. The quoted text names the field,
    // and the method if there is one, for the error it reports.
    view = finder.findRequiredView(source, R.id.gv_gridview, "field 'gridView'");
    (target).gridView = (android.widget.GridView) view;
    view = finder.findRequiredView(source, R.id.bt_newfile, "field 'btNewfile' and method 'onClick'");
    (target).btNewfile = (android.widget.Button) view;
    // Both clickable views forward the tapped view unchanged, so the fragment's onClick must tell
    // them apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          (target).onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_gone, "field 'rlGone'");
    (target).rlGone = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.lv_listview, "field 'lvListview'");
    (target).lvListview = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.layout_file_back, "field 'layoutFileBack' and method 'onClick'");
    (target).layoutFileBack = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          (target).onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_file_name, "field 'tv_file_name'");
    (target).tv_file_name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_show_file, "field 'llShowFile'");
    (target).llShowFile = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.fl_error, "field 'flError'");
    (target).flError = (android.widget.FrameLayout) view;
  }

	/**
	 * Nulls exactly the fields that inject assigned, so the fragment keeps no views after its
	 * layout is gone. The fragment calls this from onDestroyView.
	 */
	public static void reset(LocationPhotoFragment target) {
    (target).gridView = null;
    (target).btNewfile = null;
    (target).rlGone = null;
    (target).lvListview = null;
    (target).layoutFileBack = null;
    (target).tv_file_name = null;
    (target).llShowFile = null;
    (target).flError = null;
  }
}
