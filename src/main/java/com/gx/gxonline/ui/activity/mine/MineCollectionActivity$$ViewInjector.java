/*
 * Binds the collection screen's views into its fields: the title bar, the refresh layout with its
 * footer and list, and the empty and error views. A click on the back button goes to the
 * activity's no-argument onClick, so the clicked view is not passed on. Every lookup is required,
 * so a layout missing any of these ids fails during inject rather than leaving a null field. reset
 * clears all nine references.
 */
package com.gx.gxonline.ui.activity.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.google.GoogleCircleHookRefreshView;
import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.error.ErrorLayout;
import com.gx.gxonline.ui.customview.mine.ItemRemoveRecyclerView;

public class MineCollectionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.activity.mine.MineCollectionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'onClick'");
    target.barBtnleft = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = (TextView) view;
    // barBtnright is only bound here; it gets no click listener.
    view = finder.findRequiredView(source, R.id.bar_btnright, "field 'barBtnright'");
    target.barBtnright = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.can_refresh_footer, "field 'canRefreshFooter'");
    target.canRefreshFooter = (GoogleCircleHookRefreshView) view;
    view = finder.findRequiredView(source, R.id.can_content_view, "field 'canContentView'");
    target.canContentView = (ItemRemoveRecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (CanRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.activity_mine_collection, "field 'activityMineCollection'");
    target.activityMineCollection = (LinearLayout) view;
    // The empty view is stored as a plain View, so no particular widget type is required for this
    // id.
    view = finder.findRequiredView(source, R.id.id_empty_view, "field 'idEmptyView'");
    target.idEmptyView = view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = (ErrorLayout) view;
  }

  public static void reset(com.gx.gxonline.ui.activity.mine.MineCollectionActivity target) {
    target.barBtnleft = null;
    target.barTitle = null;
    target.barBtnright = null;
    target.canRefreshFooter = null;
    target.canContentView = null;
    target.refresh = null;
    target.activityMineCollection = null;
    target.idEmptyView = null;
    target.mErrorLayout = null;
  }
}
