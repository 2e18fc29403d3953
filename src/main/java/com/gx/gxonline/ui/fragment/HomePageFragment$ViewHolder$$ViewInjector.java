/*
 * Fills HomePageFragment.ViewHolder's fields from the banner header layout passed as source: the
 * pager, its title and dot strip, four clickable entry layouts, the notice ticker and its empty
 * text, an image and a button. No click handlers are wired here, because the fragment attaches
 * them after the holder is built. reset clears all eleven references.
 */
package com.gx.gxonline.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.homepage.looper.VerticalLampView;

/**
 * Provides static methods to inject the annotated views.
 */
public class HomePageFragment$ViewHolder$$ViewInjector {

    /**
     * Each required lookup fails with its quoted field description when the header layout lacks
     * that id, so a layout edit that drops one breaks construction of the holder. Each cast must
     * also match the view type used in the layout.
     */
    public static void inject(ButterKnife.Finder finder, HomePageFragment.ViewHolder target, Object source) {

        View view;

        view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
        target.vp = (ViewPager) view;

        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) view;

        view = finder.findRequiredView(source, R.id.loop_dot, "field 'loopDot'");
        target.loopDot = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.home_scanning, "field 'homeScanning'");
        target.homeScanning = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.home_handle, "field 'homeHandle'");
        target.homeHandle = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.home_track, "field 'homeTrack'");
        target.homeTrack = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.home_service, "field 'homeService'");
        target.homeService = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.empty_list_view, "field 'emptyListView'");
        target.emptyListView = (TextView) view;

        view = finder.findRequiredView(source, R.id.announcement, "field 'announcement'");
        target.announcement = (ImageView) view;

        view = finder.findRequiredView(source, R.id.lamp_view, "field 'lampView'");
        target.lampView = (VerticalLampView) view;

        view = finder.findRequiredView(source, R.id.homepage_guidance_more, "field 'homepageGuidanceMore'");
        target.homepageGuidanceMore = (Button) view;
    }

    /**
     * Only nulls fields; listeners the fragment added to these views are left as they are.
     */
    public static void reset(HomePageFragment.ViewHolder target) {
        target.vp = null;
        target.title = null;
        target.loopDot = null;
        target.homeScanning = null;
        target.homeHandle = null;
        target.homeTrack = null;
        target.homeService = null;
        target.emptyListView = null;
        target.announcement = null;
        target.lampView = null;
        target.homepageGuidanceMore = null;
    }

}
