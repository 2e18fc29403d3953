/*
 * Binds the six view fields of MaterialTypeFragment to views looked up by resource id in the given
 * source, and clears them again. inject needs the fragment's layout to exist already. reset nulls
 * the same six fields so the fragment keeps no view references after its views go away.
 */
package com.gx.gxonline.ui.fragment.applyhandle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.NestedExpandaleListView;

public class MaterialTypeFragment$$ViewInjector {
  /**
   * Each cast assumes the layout inflates that id as the declared widget type. A different widget
   * type fails here with a ClassCastException. The description string passed with each lookup
   * names the field that the view is meant for.
   */
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.fragment.applyhandle.MaterialTypeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.materialtype_cb, "field 'cb'");
    target.cb = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.materialtype_listVew, "field 'listView'");
    target.listView = (NestedExpandaleListView) view;
    view = finder.findRequiredView(source, R.id.materialtype_btn_save, "field 'btn_save'");
    target.btn_save = (Button) view;
    view = finder.findRequiredView(source, R.id.materialtype_btn_submit, "field 'btn_submit'");
    target.btn_submit = (Button) view;
    view = finder.findRequiredView(source, R.id.rv_assort, "field 'rv_assort'");
    target.rv_assort = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_attrTitle, "field 'tv_attrTitle'");
    target.tv_attrTitle = (TextView) view;
  }

  /**
   * Keep this in step with inject field for field. A field bound in inject but not cleared here
   * keeps its view reachable after reset.
   */
  public static void reset(com.gx.gxonline.ui.fragment.applyhandle.MaterialTypeFragment target) {
    target.cb = null;
    target.listView = null;
    target.btn_save = null;
    target.btn_submit = null;
    target.rv_assort = null;
    target.tv_attrTitle = null;
  }
}
