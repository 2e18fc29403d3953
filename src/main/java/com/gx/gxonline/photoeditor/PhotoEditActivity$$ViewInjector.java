/*
 * Binds the activity's views into its fields and sends clicks from the back arrow, the tool
 * buttons, the confirm button and btn_scrawl to the single target.onClick, which tells them apart
 * by view id. inject must run after the layout is set and before any of these fields is read;
 * reset clears the same fields again.
 */
package com.gx.gxonline.photoeditor;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class PhotoEditActivity$$ViewInjector {
  /**
   * findRequiredView fails here if source has no view with the id, and its message includes the
   * quoted description, so a layout missing any of these ids fails at bind time instead of leaving
   * a null field.
   */
  public static void inject(ButterKnife.Finder finder, final PhotoEditActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tv_nav_title'");
    target.tv_nav_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'iv_nav_back' and method 'onClick'");
    target.iv_nav_back = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_tailor, "field 'btnTailor' and method 'onClick'");
    target.btnTailor = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_rotate, "field 'btnRotate' and method 'onClick'");
    target.btnRotate = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_water, "field 'btnWater' and method 'onClick'");
    target.btnWater = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The view with id btn_enhance is stored in the field btnDelete; its clicks still reach
    // onClick with id R.id.btn_enhance, which is the id the activity's switch checks.
    view = finder.findRequiredView(source, R.id.btn_enhance, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    target.fl = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.activity_photo_edit, "field 'activityPhotoEdit'");
    target.activityPhotoEdit = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_bottom2, "field 'llBottom2'");
    target.llBottom2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.face_linear, "field 'face_linear'");
    target.face_linear = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_ok2, "field 'ivOk2' and method 'onClick'");
    target.ivOk2 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // btn_scrawl gets a click listener but no field, so the activity keeps no reference to that
    // view.
    view = finder.findRequiredView(source, R.id.btn_scrawl, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners that inject attached stay on the
   * views.
   */
  public static void reset(PhotoEditActivity target) {
    target.tv_nav_title = null;
    target.iv_nav_back = null;
    target.btnTailor = null;
    target.btnShare = null;
    target.btnRotate = null;
    target.btnWater = null;
    target.btnDelete = null;
    target.fl = null;
    target.activityPhotoEdit = null;
    target.llContainer = null;
    target.llBottom2 = null;
    target.llBottom = null;
    target.face_linear = null;
    target.ivOk2 = null;
  }
}
