/*
 * Binds the eleven views that SuggestActivity uses by looking up each id through the ButterKnife
 * finder and casting it to the field's type. These are the toolbar controls, the refresh layout
 * with its header, footer and RecyclerView content, the empty view with its hint text, and the
 * error layout. Only the back button gets a click listener, which forwards to target.onClick.
 * reset nulls all eleven fields.
 */
package com.gx.gxonline.ui.activity.caseactivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.google.GoogleCircleHookRefreshView;
import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.error.ErrorLayout;

public class SuggestActivity$$ViewInjector {
  /**
   * Every lookup is required, so the layout needs all eleven ids; binding stops at the first
   * missing one, with the quoted field description in the error.
   */
  public static void inject(ButterKnife.Finder finder, final SuggestActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'onClick'");
    target.barBtnleft = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    target.barTitle = (TextView) finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_btnright, "field 'barBtnright'");
    target.barBtnright = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.bar_tvright, "field 'barTvright'");
    target.barTvright = (TextView) view;
    // The refresh header, footer and content view are bound as separate fields alongside the
    // CanRefreshLayout itself, so the activity can reach each part directly.
    view = finder.findRequiredView(source, R.id.can_refresh_header, "field 'canRefreshHeader'");
    target.canRefreshHeader = (GoogleCircleHookRefreshView) view;
    view = finder.findRequiredView(source, R.id.can_refresh_footer, "field 'canRefreshFooter'");
    target.canRefreshFooter = (GoogleCircleHookRefreshView) view;
    view = finder.findRequiredView(source, R.id.can_content_view, "field 'canContentView'");
    target.canContentView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (CanRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.id_empty_view, "field 'ivEmpty'");
    // ivEmpty is stored as a plain View with no cast, so any widget type may carry id_empty_view.
    target.ivEmpty = view;
    view = finder.findRequiredView(source, R.id.tv_empty_hint, "field 'tv_empty_hint'");
    target.tv_empty_hint = (TextView) view;
    // The cast requires error_layout to be an ErrorLayout in the layout file.
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = (ErrorLayout) view;
  }

  public static void reset(SuggestActivity target) {
    target.barBtnleft = null;
    target.barTitle = null;
    target.barBtnright = null;
    target.barTvright = null;
    target.canRefreshHeader = null;
    target.canRefreshFooter = null;
    target.canContentView = null;
    target.refresh = null;
    target.ivEmpty = null;
    target.tv_empty_hint = null;
    target.mErrorLayout = null;
  }
}
