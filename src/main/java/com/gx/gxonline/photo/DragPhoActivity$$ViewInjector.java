/*
 * Binds DragPhoActivity's views found in source by id: three fields are assigned, and the back
 * icon and the right-hand area both forward clicks to the activity's onClick, which tells them
 * apart by view id; reset clears the fields.
 */
package com.gx.gxonline.photo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class DragPhoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final DragPhoActivity target, Object source) {
        View view;
        // Each lookup reports the given description when the id is not found, so a layout lacking
        // any of these ids stops the binding.
        view = finder.findRequiredView(source, R.id.fragment, "field 'fragment'");
        target.fragment = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onClick'");
        target.ivNavBack = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle'");
        target.tvNavTitle = (TextView) view;
        // This area gets only a listener, so no field holds it and reset has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.ll_right, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    public static void reset(DragPhoActivity target) {
        target.fragment = null;
        target.ivNavBack = null;
        target.tvNavTitle = null;
    }
}
