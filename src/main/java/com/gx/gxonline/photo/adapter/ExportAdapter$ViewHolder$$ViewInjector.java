/*
 * Binds the four view fields of ExportAdapter.ViewHolder to views found by id in a source, and
 * clears them again.
 */
package com.gx.gxonline.photo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class ExportAdapter$ViewHolder$$ViewInjector {
  /**
   * Each field is filled by findRequiredView, whose description string names that field in the
   * failure raised when the id is absent; the found view is then cast to the field's widget type.
   */
  public static void inject(ButterKnife.Finder finder, final ExportAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_photo_size, "field 'tv_photo_size'");
    target.tv_photo_size = (TextView) view;
    view = finder.findRequiredView(source, R.id.file_image, "field 'fileImage'");
    target.fileImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.file_name, "field 'fileName'");
    target.fileName = (TextView) view;
    view = finder.findRequiredView(source, R.id.file_time, "field 'fileTime'");
    target.fileTime = (TextView) view;
  }

  /**
   * Nulls every field that inject sets, so the holder stops referencing the row's views.
   */
  public static void reset(ExportAdapter.ViewHolder target) {
    target.tv_photo_size = null;
    target.fileImage = null;
    target.fileName = null;
    target.fileTime = null;
  }
}
