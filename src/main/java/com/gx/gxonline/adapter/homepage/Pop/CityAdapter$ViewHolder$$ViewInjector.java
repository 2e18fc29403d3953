/*
 * Fills CityAdapter.ViewHolder.cityName from the required view R.id.city_name in source, failing
 * with the field description if absent; reset clears it again.
 */
package com.gx.gxonline.adapter.homepage.Pop;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class CityAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CityAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_name, "field 'cityName'");
    target.cityName = (TextView) view;
  }

  public static void reset(CityAdapter.ViewHolder target) {
    target.cityName = null;
  }
}
