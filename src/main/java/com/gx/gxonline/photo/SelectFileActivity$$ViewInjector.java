/*
 * Binds the views of a SelectFileActivity to its fields and later detaches them, using
 * ButterKnife's Finder. inject looks up each required view by resource id in source and casts it
 * to the field's widget type. It stores the view on the target, and for four of the views it also
 * installs a click listener that forwards to target.onClick. reset clears the same nine fields to
 * null. So inject must run before any of these fields is read, and reset runs once the views are
 * no longer needed.
 */
package com.gx.gxonline.photo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class SelectFileActivity$$ViewInjector {
    /**
     * Each lookup passes a description naming the field and method, so a missing id can be
     * reported against them. The cast must match the widget type in the layout, or a
     * ClassCastException follows.
     */
    public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.photo.SelectFileActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_file_back, "field 'layoutFileBack' and method 'onClick'");
        target.layoutFileBack = (LinearLayout) view;
        // The listener only delegates, so the action is chosen in SelectFileActivity.onClick by
        // switching on the clicked view's id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that get no listener here are only stored in their fields.
        view = finder.findRequiredView(source, R.id.can_content_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.btn_cancle, "field 'btnCancle' and method 'onClick'");
        target.btnCancle = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = (Button) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_check, "field 'layoutCheck'");
        target.layoutCheck = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'onClick'");
        target.barBtnleft = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
        target.barTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.bar_btnright, "field 'barBtnright'");
        target.barBtnright = (ImageButton) view;
        view = finder.findRequiredView(source, R.id.tv_punname, "field 'tvPunname'");
        target.tvPunname = (TextView) view;
    }

    /**
     * Sets every field that inject filled back to null, so the activity no longer holds the view
     * objects.
     */
    public static void reset(com.gx.gxonline.photo.SelectFileActivity target) {
        target.layoutFileBack = null;
        target.recyclerView = null;
        target.btnCancle = null;
        target.btnCommit = null;
        target.layoutCheck = null;
        target.barBtnleft = null;
        target.barTitle = null;
        target.barBtnright = null;
        target.tvPunname = null;
    }
}
