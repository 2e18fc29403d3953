/*
 * Binds the name and size text views of a file row holder by id, and reset sets both fields back
 * to null.
 */
package com.gx.gxonline.adapter.latestAnnouncement;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class AnnouncementDetailAdapter$MyHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AnnouncementDetailAdapter.MyHolder target, Object source) {
    View view;
    // Fails if the id is absent from the row, and names the field in the error.
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = (TextView) view;
    view = finder.findRequiredView(source, R.id.size, "field 'size'");
    target.size = (TextView) view;
  }

  public static void reset(AnnouncementDetailAdapter.MyHolder target) {
    target.text = null;
    target.size = null;
  }
}
