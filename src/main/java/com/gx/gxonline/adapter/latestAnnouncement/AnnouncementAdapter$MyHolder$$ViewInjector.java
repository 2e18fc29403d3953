/*
 * Binds the title and time text views of an announcement row holder by id, and reset sets both
 * back to null.
 */
package com.gx.gxonline.adapter.latestAnnouncement;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class AnnouncementAdapter$MyHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AnnouncementAdapter.MyHolder target, Object source) {
    View view;
    // Fails if the id is missing from the row, and the quoted text names the field in the error.
    view = finder.findRequiredView(source, R.id.accouncement_title, "field 'accouncementTitle'");
    target.accouncementTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.accouncement_time, "field 'accouncementTime'");
    target.accouncementTime = (TextView) view;
  }

  public static void reset(AnnouncementAdapter.MyHolder target) {
    target.accouncementTitle = null;
    target.accouncementTime = null;
  }
}
