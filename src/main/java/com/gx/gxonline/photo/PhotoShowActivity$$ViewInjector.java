/*
 * Binds the photo viewer's layout views to PhotoShowActivity's fields and sends clicks from six of
 * them to its single onClick. inject looks views up in source and has to finish before the
 * activity reads any of these fields. reset nulls all nine of them afterwards.
 */
package com.gx.gxonline.photo;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

/**
 * 普通相册展示页面
 */
public class PhotoShowActivity$$ViewInjector {


    /**
     * Each lookup casts the found view to its field's type. Clickable views get a listener that
     * calls target.onClick, and onClick tells them apart by id. The text with each lookup names
     * the field and method in the error ButterKnife raises if the view is missing from the layout.
     */
    public static void inject(final ButterKnife.Finder finder, final com.gx.gxonline.photo.PhotoShowActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitleName = (TextView) finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvTitleName'");
        // The edit, share, delete and rename frames each get their own listener. All of them lead
        // to the same onClick, so adding a button means adding a case there too.
        view = finder.findRequiredView(source, R.id.fl_edit, "field 'flEdit' and method 'onClick'");
        target.flEdit = (FrameLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_share, "field 'flShare' and method 'onClick'");
        target.flShare = (FrameLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_del, "field 'flDel' and method 'onClick'");
        target.flDel = (FrameLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_re, "field 'flRe' and method 'onClick'");
        target.flRe = (FrameLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        // The bottom bar is clickable as well, but in onClick it falls to the default branch,
        // which does nothing.
        view = finder.findRequiredView(source, R.id.ll_main_bottome, "field 'llMainBottome' and method 'onClick'");
        target.llMainBottome = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick(v);
            }
        });
        target.activityPhotoShow = (LinearLayout) finder.findRequiredView(source, R.id.activity_photo_show, "field 'activityPhotoShow'");
        // The pager gets no click listener. Page changes are watched by a listener the activity
        // adds itself.
        view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
        target.vp = (ViewPager) view;
    }

    /**
     * Nulls the same nine fields that inject filled. The views keep their listeners.
     */
    public static void reset(com.gx.gxonline.photo.PhotoShowActivity target) {
        target.ivBack = null;
        target.tvTitleName = null;
        target.flEdit = null;
        target.flShare = null;
        target.flDel = null;
        target.flRe = null;
        target.llMainBottome = null;
        target.activityPhotoShow = null;
        target.vp = null;
    }

}
