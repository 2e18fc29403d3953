/*
 * Binds each view field of an AppointmentActivity to the view with the matching layout id in the
 * given source, and routes clicks on the back arrow and the title to the activity's onViewClicked.
 * The inject method fills the fields and attaches listeners, and reset sets the same fields back
 * to null. ButterKnife.inject in the activity reaches inject, so the layout must already be in
 * place when that call runs, or the lookups fail.
 */
package com.gx.gxonline.ui.activity.appointment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class AppointmentActivity$$ViewInjector {
    /**
     * Each findRequiredView call fails when its id is absent from the source, and the quoted text
     * names the field and method for that failure's message. Each cast must match the widget type
     * declared in the layout, or a ClassCastException is thrown.
     */
    public static void inject(ButterKnife.Finder finder, final AppointmentActivity target, Object source) {
        View view;
        // The layout id recyclerView fills the field canContentView, so the id and the field name
        // differ here.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'canContentView'");
        target.canContentView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.iv_nav_back, "field 'ivNavBack' and method 'onViewClicked'");
        target.ivNavBack = (ImageView) view;
        // The listener captures the final target and passes it the clicked view, and onViewClicked
        // switches on that view's id to tell the back arrow from the title.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_nav_title, "field 'tvNavTitle' and method 'onViewClicked'");
        target.tvNavTitle = (TextView) view;
        // The title gets its own listener that forwards to the same onViewClicked method, so one
        // method handles both clicks.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
        target.llRight = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.rl_chat_title, "field 'rlChatTitle'");
        target.rlChatTitle = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'");
        target.refreshlayout = (SwipeRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.fl_error, "field 'flError'");
        target.flError = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.fl_success, "field 'flSuccess'");
        target.flSuccess = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
        target.tvHint = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_dot, "field 'tvDot'");
        target.tvDot = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_hint_content, "field 'tvHintContent'");
        target.tvHintContent = (TextView) view;
        view = finder.findRequiredView(source, R.id.ll_hint, "field 'llHint'");
        target.llHint = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
        target.rlContent = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.pb, "field 'pb'");
        target.pb = (ProgressBar) view;
        view = finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
        target.ivEmpty = (ImageView) view;
        
        
    }
    
    /**
     * Nulls all fifteen fields that inject sets, one for one. The listeners attached to the views
     * in inject are left on those views.
     */
    public static void reset(AppointmentActivity target) {
        target.canContentView = null;
        target.ivNavBack = null;
        target.tvNavTitle = null;
        target.llRight = null;
        target.rlChatTitle = null;
        target.refreshlayout = null;
        target.flError = null;
        target.flSuccess = null;
        target.tvHint = null;
        target.tvDot = null;
        target.tvHintContent = null;
        target.llHint = null;
        target.rlContent = null;
        target.pb = null;
        target.ivEmpty = null;
        
    }
    
}
