/*
 * Binds the four view fields of a MoveAdapter row holder by resource id through the ButterKnife
 * finder, casting each view to its field's type, and reset sets them back to null. The string
 * passed with each id names the field for the finder's error when the row lacks that view.
 */
package com.gx.gxonline.photo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class MoveAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MoveAdapter.ViewHolder target, Object source) {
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

  public static void reset(MoveAdapter.ViewHolder target) {
    target.tv_photo_size = null;
    target.fileImage = null;
    target.fileName = null;
    target.fileTime = null;
  }
}
