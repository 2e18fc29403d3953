/*
 * Binds the view with id homepagesearch_title into the homepagesearchTitle field of a
 * HomePageSearchAdapter holder, and clears it on reset.
 */
package com.gx.gxonline.adapter.homepage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class HomePageSearchAdapter$MyHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomePageSearchAdapter.MyHolder target, Object source) {
    View view;
    // findRequiredView fails, naming the field, if the row layout lacks this id.
    view = finder.findRequiredView(source, R.id.homepagesearch_title, "field 'homepagesearchTitle'");
    target.homepagesearchTitle = (TextView) view;
  }

  public static void reset(HomePageSearchAdapter.MyHolder target) {
    target.homepagesearchTitle = null;
  }
}
