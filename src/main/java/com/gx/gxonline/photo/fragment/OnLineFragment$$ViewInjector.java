/*
 * Binds OnLineFragment's annotated view fields to the views found in source through ButterKnife's
 * Finder. It also sends clicks on the back row and on the login, cancel and commit buttons to the
 * fragment's single onClick(View) handler. inject must run after the layout exists and before the
 * fragment reads any of these fields. reset nulls the same fields again so the fragment no longer
 * holds those views.
 */
package com.gx.gxonline.photo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.error.ErrorLayout;

public class OnLineFragment$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks one of these ids fails here
   * rather than leaving a null field. The description string names the field for that failure
   * message.
   */
  public static void inject(ButterKnife.Finder finder, final OnLineFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.can_content_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.layout_file_back, "field 'layoutFileBack' and method 'onClick'");
    target.layoutFileBack = (LinearLayout) view;
    // All four click listeners have this same shape and forward to target.onClick, which tells the
    // views apart by their id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recy_bottom, "field 'recyBottom'");
    target.recyBottom = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_punname, "field 'tvPunname'");
    target.tvPunname = (TextView) view;
    view = finder.findRequiredView(source, R.id.frame_tourist, "field 'frame_tourist'");
    target.frame_tourist = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_check, "field 'layoutChekc'");
    target.layoutChekc = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onClick'");
    target.btnCancle = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.id_empty_view, "field 'idEmptyView'");
    // Stored as a plain View, so no cast is applied here.
    target.idEmptyView = view;
    view = finder.findRequiredView(source, R.id.tv_empty_hint, "field 'tv_empty_hint'");
    target.tv_empty_hint = (TextView) view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = (ErrorLayout) view;
  }

  /**
   * Nulls exactly the twelve fields that inject sets. Click listeners already attached to those
   * views are not removed here.
   */
  public static void reset(OnLineFragment target) {
    target.recyclerView = null;
    target.layoutFileBack = null;
    target.recyBottom = null;
    target.tvPunname = null;
    target.frame_tourist = null;
    target.btnLogin = null;
    target.layoutChekc = null;
    target.btnCancle = null;
    target.btnCommit = null;
    target.idEmptyView = null;
    target.tv_empty_hint = null;
    target.mErrorLayout = null;
  }
}
