/*
 * Wires the image viewer's views into the activity: each required view is looked up by id and cast
 * to its field type, and the back button's clicks are routed to OnClick. reset nulls the four
 * fields.
 */
package com.gx.gxonline.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.gx.gxonline.R;

public class ShowImageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.activity.ShowImageActivity target, Object source) {
    View view;
    // The description string names what needs the view; the finder uses it in its failure message
    // when the id is missing from source.
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'OnClick'");
    target.barBtnleft = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.OnClick(p0);
        }
      });
    target.barTitle = (TextView) finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.bar_btnright, "field 'barBtnright'");
    target.barBtnright = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = (PhotoView) view;
  }

  public static void reset(com.gx.gxonline.ui.activity.ShowImageActivity target) {
    target.barBtnleft = null;
    target.barTitle = null;
    target.barBtnright = null;
    target.img = null;
  }
}
