/*
 * Binds OrgTypeDialog's title text and list views from the inflated content, with no click
 * handlers. reset clears both references so the dialog no longer holds the views.
 */
package com.gx.gxonline.ui.customview.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gx.gxonline.R;

/** Injector for OrgTypeDialog */
public class OrgTypeDialog$$ViewInjector {

	public static void inject(final ButterKnife.Finder finder, final OrgTypeDialog target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = (TextView) view;

		view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
		target.recyclerview = (RecyclerView) view;
	}

	public static void reset(OrgTypeDialog target) {
		target.tvTitle = null;
		target.recyclerview = null;
	}

}
