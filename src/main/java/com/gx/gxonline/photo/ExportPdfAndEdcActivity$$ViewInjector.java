/*
 * Binds ExportPdfAndEdcActivity's views for ButterKnife. Each required view is fetched from source
 * by id and cast into the matching package-visible field. The back arrow and the cancel and
 * confirm frames are wired to the activity's one onClick, which tells them apart by view id. reset
 * nulls the same seven fields, so it has to list exactly what inject assigns.
 */
package com.gx.gxonline.photo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

/**
 * Method injector class for {@link ExportPdfAndEdcActivity}. Do not modify!
 */
public class ExportPdfAndEdcActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ExportPdfAndEdcActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onClick'");
    target.ivNavBack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // The title is assigned straight from the lookup because it needs no listener; the cast fails
    // at runtime if the view with this id is not a TextView.
    target.tvNavTitle = (TextView) finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    view = finder.findRequiredView(source, R.id.lv_move, "field 'lvMove'");
    target.lvMove = (ListView) view;
    // The field name differs from the id; the quoted description is only used in the message when
    // the view is missing.
    view = finder.findRequiredView(source, R.id.ll_move, "field 'llMovebuttom'");
    target.llMovebuttom = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.showtv, "field 'showtv'");
    target.showtv = (TextView) view;
    view = finder.findRequiredView(source, R.id.fl_cancel, "field 'flCancel' and method 'onClick'");
    target.flCancel = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_confirm, "field 'flConfirm' and method 'onClick'");
    target.flConfirm = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(ExportPdfAndEdcActivity target) {
    target.ivNavBack = null;
    target.tvNavTitle = null;
    target.lvMove = null;
    target.llMovebuttom = null;
    target.showtv = null;
    target.flCancel = null;
    target.flConfirm = null;
  }
}
