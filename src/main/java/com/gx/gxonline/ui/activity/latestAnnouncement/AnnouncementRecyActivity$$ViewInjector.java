/*
 * Binds the announcement activity's view fields to the views found by id in source, and routes
 * clicks on the back button to the activity's onClick. reset sets the same eight fields back to
 * null. All eight lookups use findRequiredView, so each id must exist in the layout. The third
 * argument only names the field and method in the failure message.
 */
package com.gx.gxonline.ui.activity.latestAnnouncement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.error.ErrorLayout;

public class AnnouncementRecyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AnnouncementRecyActivity target, Object source) {
    View view;
    // The back button view is both stored in the field and given a listener that calls
    // target.onClick(). The clicked view passed to the listener is ignored.
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'onClick'");
    target.barBtnleft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.bar_btnright, "field 'barBtnright'");
    target.barBtnright = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.can_content_view, "field 'canContentView'");
    target.canContentView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (CanRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.activity_announcement_recy, "field 'activityAnnouncementRecy'");
    target.activityAnnouncementRecy = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.id_empty_view, "field 'ivEmpty'");
    // ivEmpty is stored as a plain View with no cast, so any widget type with this id fits.
    target.ivEmpty = view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = (ErrorLayout) view;
  }

  /**
   * Only clears the fields. The click listener set on the back button is not removed here.
   */
  public static void reset(AnnouncementRecyActivity target) {
    target.barBtnleft = null;
    target.barTitle = null;
    target.barBtnright = null;
    target.canContentView = null;
    target.refresh = null;
    target.activityAnnouncementRecy = null;
    target.ivEmpty = null;
    target.mErrorLayout = null;
  }
}
