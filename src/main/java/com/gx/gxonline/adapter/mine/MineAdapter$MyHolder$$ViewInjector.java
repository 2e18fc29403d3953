/*
 * Binds MineAdapter.MyHolder for ButterKnife: inject finds mine_image and mine_name in source and
 * assigns them to the holder's fields, and reset sets both back to null.
 */
package com.gx.gxonline.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class MineAdapter$MyHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MineAdapter.MyHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mine_image, "field 'mineImage'");
    target.mineImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.mine_name, "field 'mineName'");
    target.mineName = (TextView) view;
  }

  public static void reset(MineAdapter.MyHolder target) {
    target.mineImage = null;
    target.mineName = null;
  }
}
