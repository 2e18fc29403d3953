/*
 * Binds the eleven views of the guide list header into a GuideInfoActivity.ViewHolder, and clears
 * them again. inject looks up each id inside source, which is the header view that the ViewHolder
 * constructor passes in, casts the view and stores it on the holder. reset nulls the same fields.
 */
package com.gx.gxonline.ui.activity.apply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class GuideInfoActivity$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.activity.apply.GuideInfoActivity.ViewHolder target, Object source) {
    View view;
    // The lookups search only the inflated header passed as source, not the activity layout, so
    // these ids must exist in the header layout.
    view = finder.findRequiredView(source, R.id.guide_rv_star, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.guide_tv_popu, "field 'tv_popu'");
    target.tv_popu = (TextView) view;
    view = finder.findRequiredView(source, R.id.guide_tv_notice, "field 'tv_notice'");
    target.tv_notice = (TextView) view;
    view = finder.findRequiredView(source, R.id.guide_tv_notice1, "field 'tv_notice1'");
    target.tv_notice1 = (TextView) view;
    // The field name tv_totle does not match its id; the description names the field, so an error
    // for a missing view points at tv_totle.
    view = finder.findRequiredView(source, R.id.guide_tv_evaluate, "field 'tv_totle'");
    target.tv_totle = (TextView) view;
    view = finder.findRequiredView(source, R.id.guide_tv_evaluate1, "field 'tv_evaluate1'");
    target.tv_evaluate1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.guide_tv_evaluate2, "field 'tv_evEvaluate2'");
    target.tv_evEvaluate2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.guide_tv_evaluate3, "field 'tv_evEvaluate3'");
    target.tv_evEvaluate3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.guide_tv_notice2, "field 'tv_notice2'");
    target.tv_notice2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.guide_iv_notice, "field 'iv_notice'");
    target.iv_notice = (ImageView) view;
    view = finder.findRequiredView(source, R.id.guide_iv_notice2, "field 'iv_notice2'");
    target.iv_notice2 = (ImageView) view;
  }

  /**
   * Mirrors inject field for field; any field added to inject also needs a line here.
   */
  public static void reset(com.gx.gxonline.ui.activity.apply.GuideInfoActivity.ViewHolder target) {
    target.recyclerView = null;
    target.tv_popu = null;
    target.tv_notice = null;
    target.tv_notice1 = null;
    target.tv_totle = null;
    target.tv_evaluate1 = null;
    target.tv_evEvaluate2 = null;
    target.tv_evEvaluate3 = null;
    target.tv_notice2 = null;
    target.iv_notice = null;
    target.iv_notice2 = null;
  }
}
