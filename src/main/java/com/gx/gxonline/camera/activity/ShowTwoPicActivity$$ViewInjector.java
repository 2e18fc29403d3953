/*
 * Binds ShowTwoPicActivity's view fields to the views of its layout and clears them again. inject
 * looks up each id in the source with finder.findRequiredView, casts the result to the field's
 * declared type and stores it on target. The five buttons for delete, edit, nav back, return and
 * save also get a listener that forwards the click to target.onClick, which tells them apart by
 * view id. reset sets all ten fields back to null, so the activity stops holding those views.
 */
package com.gx.gxonline.camera.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class ShowTwoPicActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.camera.activity.ShowTwoPicActivity target, Object source) {
    View view;
    // The description string is what findRequiredView puts in its error when the id is absent; it
    // names the field and, for buttons, the click method too.
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tvSize'");
    target.tvSize = (TextView) view;
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = (ImageView) view;
    // Each listener passes on the clicked view itself, so a single onClick on the activity serves
    // all five buttons by switching on getId.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_ivshow, "field 'ivIvshow'");
    target.ivIvshow = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onClick'");
    target.ivEdit = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.activity_show_two_pic, "field 'activityShowTwoPic'");
    target.activityShowTwoPic = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onClick'");
    target.ivNavBack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
    target.tvNavTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_save, "field 'ivSave' and method 'onClick'");
    target.ivSave = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the fields that inject assigned; the click listeners stay set on the views
   * themselves.
   */
  public static void reset(com.gx.gxonline.camera.activity.ShowTwoPicActivity target) {
    target.tvSize = null;
    target.vp = null;
    target.ivDel = null;
    target.ivIvshow = null;
    target.ivEdit = null;
    target.activityShowTwoPic = null;
    target.ivNavBack = null;
    target.tvNavTitle = null;
    target.ivReturn = null;
    target.ivSave = null;
  }
}
