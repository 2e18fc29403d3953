/*
 * Binds the views of the guide detail screen into GuideInfoActivity's fields and wires their
 * clicks, then clears those fields again. inject looks up each view by resource id in source
 * through the finder, casts it to the field's type and stores it on target. For the back, share
 * and collection views it also installs a listener that passes the click to target.onClick, which
 * then branches on the view's id. reset sets the same eleven fields to null, so the activity stops
 * holding references to the views.
 */
package com.gx.gxonline.ui.activity.apply;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.error.ErrorLayout;

public class GuideInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.gx.gxonline.ui.activity.apply.GuideInfoActivity target, Object source) {
    View view;
    // Each description string names the field and, where present, the method; the finder uses it
    // to describe a required view that cannot be found.
    view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'btn_back' and method 'onClick'");
    target.btn_back = (ImageView) view;
    // The three listeners in this method all forward to the one onClick, so all three clickable
    // views share a single handler that switches on getId.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.bar_btnright, "field 'btn_share' and method 'onClick'");
    target.btn_share = (ImageButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.declare_el, "field 'declareEl'");
    target.declareEl = (ExpandableListView) view;
    view = finder.findRequiredView(source, R.id.declare_ly, "field 'btn_ly'");
    target.btn_ly = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.declare_btn_collection, "field 'btn_Collection' and method 'onClick'");
    target.btn_Collection = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // btn_online gets no listener here; the activity attaches its own listener to it in
    // listener().
    view = finder.findRequiredView(source, R.id.declare_btn_declareonline, "field 'btn_online'");
    target.btn_online = (Button) view;
    view = finder.findRequiredView(source, R.id.ly_content, "field 'ly_content'");
    target.ly_content = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ly_noexist, "field 'lyNoexist'");
    target.lyNoexist = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = (ErrorLayout) view;
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
    target.ivEmpty = (ImageView) view;
  }

  public static void reset(com.gx.gxonline.ui.activity.apply.GuideInfoActivity target) {
    // Must null exactly the fields that inject assigns, so that no view reference outlives the
    // activity's layout.
    target.btn_back = null;
    target.tv_title = null;
    target.btn_share = null;
    target.declareEl = null;
    target.btn_ly = null;
    target.btn_Collection = null;
    target.btn_online = null;
    target.ly_content = null;
    target.lyNoexist = null;
    target.errorLayout = null;
    target.ivEmpty = null;
  }
}
