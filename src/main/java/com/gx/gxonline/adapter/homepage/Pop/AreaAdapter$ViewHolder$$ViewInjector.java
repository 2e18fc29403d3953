/*
 * Fills AreaAdapter.ViewHolder.cityName from the required view R.id.city_name in source, failing
 * with the quoted field description if it is missing; reset sets it back to null.
 */
package com.gx.gxonline.adapter.homepage.Pop;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class AreaAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AreaAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_name, "field 'cityName'");
    target.cityName = (TextView) view;
  }

  public static void reset(AreaAdapter.ViewHolder target) {
    target.cityName = null;
  }
}
