/*
 * Binds MineFragment's view fields from a layout and clears them again. inject looks up seven
 * views by id in the source, casts each to its field type and stores it on the target, and wires
 * the settings icon and the user header to the target's onClick. reset nulls the same seven
 * fields.
 */
package com.gx.gxonline.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.mine.EmptyRecyclerView;

public class MineFragment$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing any of these ids makes injection fail with the
   * quoted field description. A view of a different type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.fragment.MineFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
    target.setting = (ImageView) view;
    // Both listeners forward the clicked view to one shared handler, which tells the two apart by
    // view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mineTitle = (TextView) finder.findRequiredView(source, R.id.mine_title, "field 'mineTitle'");
    view = finder.findRequiredView(source, R.id.user_image, "field 'userImage'");
    target.userImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = (TextView) view;
    view = finder.findRequiredView(source, R.id.user_click_image, "field 'userClickImage' and method 'onClick'");
    target.userClickImage = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.canContentView = (EmptyRecyclerView) finder.findRequiredView(source, R.id.can_content_view, "field 'canContentView'");
    view = finder.findRequiredView(source, R.id.certification, "field 'certification'");
    target.certification = (TextView) view;
  }

  /**
   * Drops every reference that inject set, so the fragment no longer points into a view tree that
   * has been torn down.
   */
  public static void reset(com.gx.gxonline.ui.fragment.MineFragment target) {
    target.setting = null;
    target.mineTitle = null;
    target.userImage = null;
    target.userName = null;
    target.userClickImage = null;
    target.canContentView = null;
    target.certification = null;
  }
}
