/*
 * Binds the seven views of a message row into MyMessageHolder. inject looks each id up in the
 * source view, casts it to the field's type and stores it; a missing id fails with the quoted
 * field name. reset sets every bound field back to null, so the holder drops its view references.
 */
package com.gx.gxonline.ui.customview.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class MyMessageHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyMessageHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.read_image, "field 'readImage'");
    target.readImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.message_type, "field 'messageType'");
    target.messageType = (TextView) view;
    view = finder.findRequiredView(source, R.id.message_time, "field 'messageTime'");
    target.messageTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_content, "field 'textContent'");
    target.textContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_more, "field 'textMore'");
    target.textMore = (TextView) view;
    view = finder.findRequiredView(source, R.id.show_more, "field 'showMore'");
    target.showMore = (RelativeLayout) view;
    // The item_layout view is stored in the field named layout, not in a field matching the id.
    view = finder.findRequiredView(source, R.id.item_layout, "field 'layout'");
    target.layout = (LinearLayout) view;
  }

  public static void reset(MyMessageHolder target) {
    target.readImage = null;
    target.messageType = null;
    target.messageTime = null;
    target.textContent = null;
    target.textMore = null;
    target.showMore = null;
    target.layout = null;
  }
}
