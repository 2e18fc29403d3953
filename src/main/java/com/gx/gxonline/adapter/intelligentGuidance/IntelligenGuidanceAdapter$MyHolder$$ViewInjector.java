/*
 * Binds the matter and department text views of a guidance row holder by id, and reset sets them
 * to null so the holder drops its view references.
 */
package com.gx.gxonline.adapter.intelligentGuidance;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class IntelligenGuidanceAdapter$MyHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final IntelligenGuidanceAdapter.MyHolder target, Object source) {
    View view;
    // Fails if the row layout lacks this id, and the quoted text names the field in the error.
    view = finder.findRequiredView(source, R.id.intelligenguidance_matter, "field 'intelligenguidanceMatter'");
    target.intelligenguidanceMatter = (TextView) view;
    view = finder.findRequiredView(source, R.id.intelligenguidance_company, "field 'intelligenguidanceCompany'");
    target.intelligenguidanceCompany = (TextView) view;
  }

  public static void reset(IntelligenGuidanceAdapter.MyHolder target) {
    target.intelligenguidanceMatter = null;
    target.intelligenguidanceCompany = null;
  }
}
