/*
 * Binds HomePageFragment's annotated view fields to views looked up in a source object. For the
 * four clickable header views it also installs listeners that route clicks into the fragment's
 * single onClick switch. inject must run before any of these fields are read, and reset clears
 * every reference inject set.
 */
package com.gx.gxonline.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.gx.gxonline.R;

/**
 * Provides static methods to inject the annotated views.
 */
public class HomePageFragment$$ViewInjector {

    /**
     * Each lookup goes through the finder, which resolves the id against source and fails, naming
     * the quoted field and method, if the view is absent; the result is then cast to the field's
     * declared type, so the layout's view class must match.
     */
    public static void inject(ButterKnife.Finder finder, final HomePageFragment target, Object source) {

        View view;

        view = finder.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
        target.backImg = (TextView) view;
        // The listener captures target, which is why that parameter is final; every click is
        // forwarded to the same onClick, which branches on the view id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.title_text, "field 'titleText' and method 'onClick'");
        target.titleText = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.right_bar_layout, "field 'rightBarLayout'");
        target.rightBarLayout = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.can_content_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) view;

        view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.refresh = (CanRefreshLayout) view;

        view = finder.findRequiredView(source, R.id.qrcode, "field 'qrcode' and method 'onClick'");
        target.qrcode = (ImageButton) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.jp_message, "field 'jpMessage' and method 'onClick'");
        target.jpMessage = (ImageButton) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.size_msg, "field 'sizeMsg'");
        target.sizeMsg = (TextView) view;
    }

    /**
     * Nulls the same eight fields that inject assigned; the click listeners set on the views are
     * not touched here.
     */
    public static void reset(HomePageFragment target) {
        target.backImg = null;
        target.titleText = null;
        target.rightBarLayout = null;
        target.mRecyclerView = null;
        target.refresh = null;
        target.qrcode = null;
        target.jpMessage = null;
        target.sizeMsg = null;
    }

}
