/*
 * Binds ServiceWebActivity's web view, progress bar, back icon and title text from the source by
 * id, casting each to its field type. Clicks on both the back icon and the title go to the same
 * onViewClicked method, which tells them apart by view id. Each lookup is required, so a layout
 * missing one of these ids fails during inject; reset nulls all four fields.
 */
package com.gx.gxonline.ui.activity.service;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class ServiceWebActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.activity.service.ServiceWebActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wb, "field \'wb\'");
        target.wb = (android.webkit.WebView) view;
        view = finder.findRequiredView(source, R.id.pb_web, "field \'pbWeb\'");
        target.pbWeb = (android.widget.ProgressBar) view;
        view = finder.findRequiredView(source, R.id.iv_nav_back, "field \'ivNavBack\' and method \'onViewClicked\'");
        target.ivNavBack = (android.widget.ImageView) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_nav_title, "field \'tvNavTitle\' and method \'onViewClicked\'");
        target.tvNavTitle = (android.widget.TextView) view;
        // A separate listener instance is attached to the title, but it forwards to the same
        // target method as the back icon's listener.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    public static void reset(com.gx.gxonline.ui.activity.service.ServiceWebActivity target) {
        target.wb = null;
        target.pbWeb = null;
        target.ivNavBack = null;
        target.tvNavTitle = null;
    }
}
