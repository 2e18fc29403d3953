/*
 * Binds MineEvaluationAdapter.MyHolder for ButterKnife: inject finds evaluation_code and
 * evaluation_satisfaction in source and casts them into the holder's fields, failing with the
 * quoted field name if one is missing; reset nulls both.
 */
package com.gx.gxonline.adapter.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class MineEvaluationAdapter$MyHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MineEvaluationAdapter.MyHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.evaluation_code, "field 'evaluationCode'");
    target.evaluationCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.evaluation_satisfaction, "field 'evaluationSatisfaction'");
    target.evaluationSatisfaction = (TextView) view;
  }

  public static void reset(MineEvaluationAdapter.MyHolder target) {
    target.evaluationCode = null;
    target.evaluationSatisfaction = null;
  }
}
