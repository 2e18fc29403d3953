/*
 * Wires PhotoMovePDFActivity to its layout. inject finds seven views by id, casts them into the
 * target's fields, and forwards clicks from the back icon, bt_ios, bt_move and ll_move to
 * target.onClick. reset undoes the field assignments.
 */
package com.gx.gxonline.photo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class PhotoMovePDFActivity$$ViewInjector {
  /**
   * findRequiredView gets the id plus a text naming the field and, for clickable views, the
   * onClick method. ButterKnife uses that text in the error it raises if source lacks the id, so
   * injection halts at the first missing view.
   */
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.photo.PhotoMovePDFActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onClick'");
    target.ivNavBack = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_move, "field 'lvMove'");
    target.lvMove = (ListView) view;
    view = finder.findRequiredView(source, R.id.bt_ios, "field 'btCancel' and method 'onClick'");
    target.btCancel = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_move, "field 'btMove' and method 'onClick'");
    target.btMove = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_move, "field 'llMovebuttom' and method 'onClick'");
    target.llMovebuttom = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.photo_move_activity, "field 'photoMoveActivity'");
    target.photoMoveActivity = (LinearLayout) view;
  }

  /**
   * Sets all seven injected fields back to null so the activity no longer references its views.
   * Listeners attached during inject are not removed.
   */
  public static void reset(com.gx.gxonline.photo.PhotoMovePDFActivity target) {
    target.ivNavBack = null;
    target.tvNavTitle = null;
    target.lvMove = null;
    target.btCancel = null;
    target.btMove = null;
    target.llMovebuttom = null;
    target.photoMoveActivity = null;
  }
}
