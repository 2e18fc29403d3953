/*
 * Binds the two views of a HomeServiceItemAdapter.MyHolder. inject looks up mine_image and
 * mine_name in the source through the finder, which requires both to exist, and casts them into
 * the holder's fields; reset sets those fields back to null.
 */
package com.gx.gxonline.adapter.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class HomeServiceItemAdapter$MyHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeServiceItemAdapter.MyHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_image, "field 'mineImage'");
    target.mineImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.mine_name, "field 'mineName'");
    target.mineName = (TextView) view;
  }

  public static void reset(HomeServiceItemAdapter.MyHolder target) {
    target.mineImage = null;
    target.mineName = null;
  }
}
