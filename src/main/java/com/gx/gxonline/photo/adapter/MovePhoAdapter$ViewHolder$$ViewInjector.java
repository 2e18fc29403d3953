/*
 * Binds the four views of a MovePhoAdapter.ViewHolder from an inflated row, and clears them again.
 * inject looks up each view by id through the finder and casts it into the matching holder field;
 * reset sets those same fields back to null.
 */
package com.gx.gxonline.photo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class MovePhoAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MovePhoAdapter.ViewHolder target, Object source) {
    View view;
    // The quoted field name only describes this binding in any error the finder reports. Each cast
    // assumes the layout gives that id the matching widget type.
    view = finder.findRequiredView(source, R.id.tv_photo_size, "field 'tv_photo_size'");
    target.tv_photo_size = (TextView) view;
    view = finder.findRequiredView(source, R.id.file_image, "field 'fileImage'");
    target.fileImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.file_name, "field 'fileName'");
    target.fileName = (TextView) view;
    view = finder.findRequiredView(source, R.id.file_time, "field 'fileTime'");
    target.fileTime = (TextView) view;
  }

  public static void reset(MovePhoAdapter.ViewHolder target) {
    target.tv_photo_size = null;
    target.fileImage = null;
    target.fileName = null;
    target.fileTime = null;
  }
}
