/*
 * Binds ImageDialog's image, left bar button and title views from the inflated content, and sends
 * clicks on the image and the left button to ImageDialog.onClick. findRequiredView fails when an
 * id is missing from the layout, and the description string says which field or method it was for.
 */
package com.gx.gxonline.ui.customview.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

/** Injector for ImageDialog */
public class ImageDialog$$ViewInjector {

	public static void inject(final ButterKnife.Finder finder, final ImageDialog target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iamge_view, "field 'iamgeView' and method 'onClick'");
		target.iamgeView = (ImageView) view;
		view.setOnClickListener(
			new View.OnClickListener() {
		@Override public void onClick(View view) {
			target.onClick(view);
		}
		});

		view = finder.findRequiredView(source, R.id.bar_btnleft, "field 'barBtnleft' and method 'onClick'");
		target.barBtnleft = (ImageView) view;
		view.setOnClickListener(
			new View.OnClickListener() {
		@Override public void onClick(View view) {
			target.onClick(view);
		}
		});

		view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
		target.barTitle = (TextView) view;
	}

	/**
	 * Nulls the three view fields so the dialog no longer holds references to the views.
	 */
	public static void reset(ImageDialog target) {
		target.iamgeView = null;
		target.barBtnleft = null;
		target.barTitle = null;
	}

}
