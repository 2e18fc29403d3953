/*
 * Binds ApplyHandleActivity's tab strip, pager, three title-bar texts and back image to its fields
 * by view id. It also routes clicks on the back image to the activity's onClick. findRequiredView
 * fails when an id is absent from source, so inject has to run after the activity's layout is in
 * place. reset undoes the field assignments.
 */
package com.gx.gxonline.ui.activity.apply;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.CustomViewPager;

public class ApplyHandleActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ApplyHandleActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.communication_tablayout, "field 'tabLayout'");
        target.tabLayout = (TabLayout) view;
        view = finder.findRequiredView(source, R.id.communication_viewpager, "field 'viewPager'");
        target.viewPager = (CustomViewPager) view;
        view = finder.findRequiredView(source, R.id.apply_area, "field 'tv_area'");
        target.tv_area = (TextView) view;
        view = finder.findRequiredView(source, R.id.apply_bar_title, "field 'tv_title'");
        target.tv_title = (TextView) view;
        view = finder.findRequiredView(source, R.id.apply_bar_right, "field 'tv_right'");
        target.tv_right = (TextView) view;
        view = finder.findRequiredView(source, R.id.apply_btnleft, "field 'btn_back' and method 'onClick'");
        target.btn_back = (ImageView) view;
        // The clicked view is ignored and the no-argument onClick is called, which finishes the
        // activity.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick();
                    }
                });
    }

    /**
     * Nulls every field that inject set, so the activity stops holding view references. The click
     * listener on the back image is not removed here.
     */
    public static void reset(ApplyHandleActivity target) {
        target.tabLayout = null;
        target.viewPager = null;
        target.tv_area = null;
        target.tv_title = null;
        target.tv_right = null;
        target.btn_back = null;
    }
}
