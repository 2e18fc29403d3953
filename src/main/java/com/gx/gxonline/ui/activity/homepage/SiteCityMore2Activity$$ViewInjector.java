/*
 * Binds the views of SiteCityMore2Activity to its fields and later clears those fields. inject
 * must run first. It looks up each required view by id in source, casts it to the field's type and
 * stores it on target. It also sets a click listener on the back button. reset sets all eleven
 * bound fields back to null.
 */
package com.gx.gxonline.ui.activity.homepage;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.SiteViewPager;

public class SiteCityMore2Activity$$ViewInjector {
    /**
     * ButterKnife's findRequiredView fails with the given description when an id is absent from
     * source, so each view listed here must exist in the layout. The shared view local only
     * carries each lookup to its cast. A wrong widget type in the layout surfaces as a
     * ClassCastException here.
     */
    public static void inject(ButterKnife.Finder finder, final SiteCityMore2Activity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'onClick'");
        target.barBtnleft = (ImageView) view;
        // The listener holds target through the final parameter, so a back-button tap runs
        // target.onClick(), which finishes the activity.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClick();
            }
        });
        target.barTitle = (TextView) finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
        view = finder.findRequiredView(source, R.id.bar_btnright, "field 'barBtnright'");
        target.barBtnright = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.bar_imgright, "field 'barImgright'");
        target.barImgright = (ImageView) view;
        view = finder.findRequiredView(source, R.id.bar_tvright, "field 'barTvright'");
        target.barTvright = (TextView) view;
        view = finder.findRequiredView(source, R.id.currentregion, "field 'currentregion'");
        target.currentregion = (TextView) view;
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = (SiteViewPager) view;
        view = finder.findRequiredView(source, R.id.rootview, "field 'rootview'");
        target.rootview = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.viewPagerSilde, "field 'viewPagerSilde'");
        target.viewPagerSilde = (SiteViewPager) view;
        view = finder.findRequiredView(source, R.id.palyer_drawer_layout, "field 'palyerDrawerLayout'");
        target.palyerDrawerLayout = (DrawerLayout) view;
        view = finder.findRequiredView(source, R.id.silde_right, "field 'sildeRight'");
        target.sildeRight = (LinearLayout) view;
    }

    /**
     * Drops the references in the same order inject set them. After this call, any code touching
     * these fields sees null.
     */
    public static void reset(SiteCityMore2Activity target) {
        target.barBtnleft = null;
        target.barTitle = null;
        target.barBtnright = null;
        target.barImgright = null;
        target.barTvright = null;
        target.currentregion = null;
        target.viewpager = null;
        target.rootview = null;
        target.viewPagerSilde = null;
        target.palyerDrawerLayout = null;
        target.sildeRight = null;
    }
}
