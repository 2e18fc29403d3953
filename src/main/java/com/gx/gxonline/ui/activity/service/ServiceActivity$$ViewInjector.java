/*
 * Looks up each view that ServiceActivity's annotated fields name in the given source, casts it to
 * the field's type and stores it in the target, then wires the back button's click listener to the
 * activity's onClick; reset clears the same six fields. Every lookup is required, so a layout
 * missing one of these ids fails during inject with the field description in the message.
 */
package com.gx.gxonline.ui.activity.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.error.ErrorLayout;
import com.gx.gxonline.ui.customview.mine.EmptyRecyclerView;

public class ServiceActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.activity.service.ServiceActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bar_title, "field \'barTitle\'");
        target.barTitle = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.service_recycleview, "field \'serviceRecycleview\'");
        target.serviceRecycleview = (com.gx.gxonline.ui.customview.mine.EmptyRecyclerView) view;
        view = finder.findRequiredView(source, R.id.bar_btnleft, "field \'barBtnleft\' and method \'onClick\'");
        target.barBtnleft = (android.widget.ImageView) view;
        // The listener captures the final target, so a click on the back button reaches
        // ServiceActivity.onClick with the clicked view, which finishes the activity.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_empty_hint, "field \'tvEmptyHint\'");
        target.tvEmptyHint = (android.widget.TextView) view;
        // No cast is needed here because the field is declared as a plain View.
        target.idEmptyView = finder.findRequiredView(source, R.id.id_empty_view, "field \'idEmptyView\'");
        view = finder.findRequiredView(source, R.id.error_layout, "field \'mErrorLayout\'");
        target.mErrorLayout = (com.gx.gxonline.ui.customview.error.ErrorLayout) view;
    }

    public static void reset(com.gx.gxonline.ui.activity.service.ServiceActivity target) {
        target.barTitle = null;
        target.serviceRecycleview = null;
        target.barBtnleft = null;
        target.tvEmptyHint = null;
        target.idEmptyView = null;
        target.mErrorLayout = null;
    }
}
