/*
 * Binds the two guide-line layouts of CameraActivity: inject looks up each required view by id in
 * the source and stores it in the activity's field, and reset sets both fields back to null.
 */
package com.gx.gxonline.camera.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

public class CameraActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final CameraActivity target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.ll_line1, "field 'llLine1'");
		target.llLine1 = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.ll_line2, "field 'llLine2'");
		target.llLine2 = (LinearLayout) view;
	}

	public static void reset(CameraActivity target) {
		target.llLine1 = null;
		target.llLine2 = null;
	}
}
