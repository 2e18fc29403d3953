/*
 * Binds PhotoMoveActivity's views. inject looks up seven views by id in source, casts each into
 * the matching target field, and routes clicks on four of them (back icon, bt_ios, bt_move,
 * ll_move) to target.onClick. reset clears the same fields again.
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

public class PhotoMoveActivity$$ViewInjector {
  /**
   * Each findRequiredView call takes the id and a description naming the field and, where one is
   * wired, the onClick method. ButterKnife puts that description in the error it raises when the
   * id is absent from source, so a missing view stops injection at that point.
   */
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.photo.PhotoMoveActivity target, Object source) {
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
   * Nulls every field that inject filled, so the activity stops holding its views. The click
   * listeners that inject set stay on the views themselves.
   */
  public static void reset(com.gx.gxonline.photo.PhotoMoveActivity target) {
    target.ivNavBack = null;
    target.tvNavTitle = null;
    target.lvMove = null;
    target.btCancel = null;
    target.btMove = null;
    target.llMovebuttom = null;
    target.photoMoveActivity = null;
  }
}
