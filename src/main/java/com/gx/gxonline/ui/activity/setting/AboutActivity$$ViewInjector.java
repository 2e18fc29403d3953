/*
 * Binds AboutActivity's back button, title, version text and root layout from the source by id,
 * casting each to its field type. The back button is set to call the activity's no-argument
 * onClick, and reset clears the four fields. Each view is required, so a missing id stops inject
 * with an error naming the field.
 */
package com.gx.gxonline.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class AboutActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.activity.setting.AboutActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bar_btnleft, "field \'barBtnleft\' and method \'onClick\'");
        target.barBtnleft = (android.widget.ImageView) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(
                    android.view.View p0
            ) {
                // The clicked view is dropped because the target's onClick takes no parameter.
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.bar_title, "field \'barTitle\'");
        target.barTitle = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.vision, "field \'vision\'");
        target.vision = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.activity_about, "field \'activityAbout\'");
        target.activityAbout = (android.widget.RelativeLayout) view;
    }

    public static void reset(com.gx.gxonline.ui.activity.setting.AboutActivity target) {
        target.barBtnleft = null;
        target.barTitle = null;
        target.vision = null;
        target.activityAbout = null;
    }
}
