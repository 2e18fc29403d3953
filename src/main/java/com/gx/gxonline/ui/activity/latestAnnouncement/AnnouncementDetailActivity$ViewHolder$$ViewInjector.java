/*
 * Binds the five header views into a ViewHolder from an inflated header view: title, date,
 * publisher, HTML content WebView and the attachment container. reset nulls them again. These
 * fields are what the detail screen fills once the announcement arrives.
 */
package com.gx.gxonline.ui.activity.latestAnnouncement;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class AnnouncementDetailActivity$ViewHolder$$ViewInjector {
    /**
     * source here is the inflated header view passed by the ViewHolder constructor, not the
     * activity. Each view is looked up inside that header only.
     */
    public static void inject(ButterKnife.Finder finder, final AnnouncementDetailActivity.ViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.accouncement_detail_title, "field 'accouncementDetailTitle'");
        target.accouncementDetailTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.accouncement_detail_date, "field 'accouncementDetailDate'");
        target.accouncementDetailDate = (TextView) view;
        view = finder.findRequiredView(source, R.id.accouncement_detail_articledeptname, "field 'accouncementDetailArticledeptname'");
        target.accouncementDetailArticledeptname = (TextView) view;
        view = finder.findRequiredView(source, R.id.accouncement_detail_content, "field 'accouncementDetailContent'");
        target.accouncementDetailContent = (WebView) view;
        view = finder.findRequiredView(source, R.id.down_files, "field 'downFiles'");
        target.downFiles = (LinearLayout) view;
    }

    /**
     * Clears the five holder fields; the header views themselves are not touched.
     */
    public static void reset(AnnouncementDetailActivity.ViewHolder target) {
        target.accouncementDetailTitle = null;
        target.accouncementDetailDate = null;
        target.accouncementDetailArticledeptname = null;
        target.accouncementDetailContent = null;
        target.downFiles = null;
    }
}
