/*
 * Binds DeclareListActivity's back image, title, expandable list, empty-data hint and
 * network-error layout to its fields. Clicks on the back image and on the retry view both go to
 * onClick(View), which tells them apart by view id. Every lookup is required, so all six ids must
 * exist in the activity's layout when inject runs. reset drops the field references afterwards.
 */
package com.gx.gxonline.ui.activity.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.widget.XExpandablelistview;

public class DeclareListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final DeclareListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'iv_back' and method 'onClick'");
        target.iv_back = (ImageView) view;
        // Passes the clicked view on, so onClick can switch on its id to choose between closing
        // and retrying.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.bar_title, "field 'tv_title'");
        target.tv_title = (TextView) view;
        view = finder.findRequiredView(source, R.id.declare_el, "field 'listView'");
        target.listView = (XExpandablelistview) view;
        view = finder.findRequiredView(source, R.id.ly_noDataHint, "field 'ly_dataHint'");
        target.ly_dataHint = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.pageerrLayout, "field 'rl_netHint'");
        target.rl_netHint = (RelativeLayout) view;
        // The retry view gets no field, only a click listener that reaches the same onClick as the
        // back image.
        view = finder.findRequiredView(source, R.id.try_agin, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Nulls the five bound fields. The retry view had no field to clear.
     */
    public static void reset(DeclareListActivity target) {
        target.iv_back = null;
        target.tv_title = null;
        target.listView = null;
        target.ly_dataHint = null;
        target.rl_netHint = null;
    }
}
