/*
 * Binds PhotoMainActivity's layout views to its fields and connects its click handlers. inject
 * looks up each required view by id in source, casts it to the field's type and stores it. For the
 * back icon and the right title area it also installs a listener that forwards to the activity's
 * onClick. reset nulls the same ten fields, so it mirrors inject field for field. inject needs a
 * source whose layout already contains every listed id, since each lookup is required.
 */
package com.gx.gxonline.photo;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.CustomViewPager;

public class PhotoMainActivity$$ViewInjector {
    /**
     * Each findRequiredView call fails with its quoted description if the id is absent from
     * source. A layout missing any of these ids therefore stops injection at that view, and fields
     * assigned before it keep their values.
     */
    public static void inject(ButterKnife.Finder finder, final PhotoMainActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = (TabLayout) view;
        view = finder.findRequiredView(source, R.id.vp_photo, "field 'viewPager'");
        target.viewPager = (CustomViewPager) view;
        view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'iv_nav_back' and method 'onClick'");
        target.iv_nav_back = (ImageView) view;
        // Both click listeners pass the tapped view to target.onClick, which tells back and the
        // title menu apart by view id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.bT_camera, "field 'bT_camera'");
        target.bT_camera = (Button) view;
        view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tv_nav_title'");
        target.tv_nav_title = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onClick'");
        target.llRight = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_cover, "field 'tv_cover'");
        target.tv_cover = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_bottom_fl, "field 'll_bottom_fl'");
        target.ll_bottom_fl = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.ll_bottom_yes, "field 'll_bottom_yes'");
        target.ll_bottom_yes = (LinearLayout) view;
    }

    public static void reset(PhotoMainActivity target) {
        target.llBottom = null;
        target.indicator = null;
        target.viewPager = null;
        target.iv_nav_back = null;
        target.bT_camera = null;
        target.tv_nav_title = null;
        target.llRight = null;
        target.tv_cover = null;
        target.ll_bottom_fl = null;
        target.ll_bottom_yes = null;
    }
}
