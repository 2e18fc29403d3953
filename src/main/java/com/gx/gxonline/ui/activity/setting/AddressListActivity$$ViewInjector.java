/*
 * Binds the views of an AddressListActivity to its fields by resource id through the ButterKnife
 * Finder. It sends clicks on the back icon and the right-hand text to the activity's single
 * onClick handler. reset clears the same fields again.
 */
package com.gx.gxonline.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.error.ErrorLayout;
import com.gx.gxonline.ui.customview.recyclerview_swipe.SwipeMenuRecyclerView;

public class AddressListActivity$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here rather
     * than leaving a null field. The string passed with each id names the field, and the method
     * where one applies, for that failure message.
     */
    public static void inject(ButterKnife.Finder finder, final AddressListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'onClick'");
        target.barBtnleft = (ImageView) view;
        // Both clickable views share one handler, and target.onClick tells them apart by view id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.barTitle = (TextView) finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
        view = finder.findRequiredView(source, R.id.bar_tvright, "field 'bar_tvright' and method 'onClick'");
        target.bar_tvright = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The recycler view is found under the id can_content_view, the id the refresh layout
        // expects for its content.
        target.listView = (SwipeMenuRecyclerView) finder.findRequiredView(source, R.id.can_content_view, "field 'listView'");
        target.refresh = (CanRefreshLayout) finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.idEmptyView = finder.findRequiredView(source, R.id.id_empty_view, "field 'idEmptyView'");
        target.tv_empty_hint = (TextView) finder.findRequiredView(source, R.id.tv_empty_hint, "field 'tv_empty_hint'");
        target.mErrorLayout = (ErrorLayout) finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    }

    /**
     * Sets all eight fields that inject assigned back to null, so the activity no longer holds
     * references to the views.
     */
    public static void reset(AddressListActivity target) {
        target.barBtnleft = null;
        target.barTitle = null;
        target.bar_tvright = null;
        target.listView = null;
        target.refresh = null;
        target.idEmptyView = null;
        target.tv_empty_hint = null;
        target.mErrorLayout = null;
    }
}
