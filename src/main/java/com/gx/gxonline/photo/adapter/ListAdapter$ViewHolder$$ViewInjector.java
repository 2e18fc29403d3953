/*
 * Binds the eight view fields of a ListAdapter row holder to the views of one inflated row, and
 * clears them again. inject looks up each view by its resource id through the ButterKnife finder
 * and casts it to the field's type. A row whose view under an id has another type therefore fails
 * with a ClassCastException. reset sets all eight fields back to null.
 */
package com.gx.gxonline.photo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class ListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListAdapter.ViewHolder target, Object source) {
    View view;
    // The text after the id names the target field, and the finder uses it in its error when the
    // row has no view with that id.
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ck, "field 'ck'");
    target.ck = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.tv_photo_name, "field 'tvPhotoName'");
    target.tvPhotoName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_photo_date, "field 'tvPhotoDate'");
    target.tvPhotoDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_photo_size, "field 'tvPhotoSize'");
    target.tvPhotoSize = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pop, "field 'tvPop'");
    target.tvPop = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = (LinearLayout) view;
  }

  public static void reset(ListAdapter.ViewHolder target) {
    target.ivPic = null;
    target.rlLayout = null;
    target.ck = null;
    target.tvPhotoName = null;
    target.tvPhotoDate = null;
    target.tvPhotoSize = null;
    target.tvPop = null;
    target.rl = null;
  }
}
