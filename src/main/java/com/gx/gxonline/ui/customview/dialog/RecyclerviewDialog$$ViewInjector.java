/*
 * Binds RecyclerviewDialog's title text view and list view. inject looks each one up by id in the
 * source and casts it into its field, failing with the quoted field name when an id is missing.
 * reset clears both fields.
 */
package com.gx.gxonline.ui.customview.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class RecyclerviewDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RecyclerviewDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) view;
  }

  public static void reset(RecyclerviewDialog target) {
    target.tvTitle = null;
    target.recyclerview = null;
  }
}
