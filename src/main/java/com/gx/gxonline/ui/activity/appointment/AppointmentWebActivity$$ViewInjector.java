/*
 * Binds the WebView, progress bar, back arrow and title of an AppointmentWebActivity by layout id.
 * Clicks on the back arrow and the title are routed to onViewClicked, and reset nulls the four
 * fields; findRequiredView fails when an id is absent from the source.
 */
package com.gx.gxonline.ui.activity.appointment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class AppointmentWebActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final AppointmentWebActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wb, "field 'wb'");
        target.wb = (WebView) view;
        view = finder.findRequiredView(source, R.id.pb_web, "field 'pbWeb'");
        target.pbWeb = (ProgressBar) view;
        view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
        target.ivNavBack = (ImageView) view;
        // The click forwards the view to onViewClicked, which uses the view's id to pick the
        // action.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle' and method 'onViewClicked'");
        target.tvNavTitle = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        
        
    }
    
    /**
     * Clears the same four fields that inject sets.
     */
    public static void reset(AppointmentWebActivity target) {
        target.wb = null;
        target.pbWeb = null;
        target.ivNavBack = null;
        target.tvNavTitle = null;
        
    }
    
}
