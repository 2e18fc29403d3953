/*
 * Binds MainActivity's fields to views in its layout and routes their clicks. inject looks up each
 * view by id, casts it to the field's type and stores it, and reset clears the same fields. All
 * six lookups use findRequiredView, so a layout missing any of these ids fails there; the text
 * passed with each lookup names the field and method involved.
 */
package com.gx.gxonline.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.CustomBottomView;
import com.gx.gxonline.ui.customview.CustomViewPager;

public class MainActivity$$ViewInjector {

	
	public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source)
	{
									// Each of the four bottom tabs forwards its clicks to
									// MainActivity.onClick with the clicked view, and onClick
									// switches on that view's id.
									View view = finder.findRequiredView(source, R.id.mainfooter_home, "field 'v_home' and method 'onClick'");
			target.v_home = (CustomBottomView) view;
									view.setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View p0) {
								target.onClick(p0);
							}
						});
							view = finder.findRequiredView(source, R.id.mainfooter_handle, "field 'v_handle' and method 'onClick'");
			target.v_handle = (CustomBottomView) view;
									view.setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View p0) {
								target.onClick(p0);
							}
						});
							view = finder.findRequiredView(source, R.id.mainfooter_jmhd, "field 'v_jmhd' and method 'onClick'");
			target.v_jmhd = (CustomBottomView) view;
									view.setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View p0) {
								target.onClick(p0);
							}
						});
							view = finder.findRequiredView(source, R.id.mainfooter_mine, "field 'v_mine' and method 'onClick'");
			target.v_mine = (CustomBottomView) view;
									view.setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View p0) {
								target.onClick(p0);
							}
						});
							// The bottom bar container and the pager are bound without any
							// listener.
							view = finder.findRequiredView(source, R.id.mainbottom_ly, "field 'mainbottomLy'");
			target.mainbottomLy = (LinearLayout) view;
									view = finder.findRequiredView(source, R.id.main_viewpager, "field 'viewPager'");
			target.viewPager = (CustomViewPager) view;
							
	}

	/**
	 * Sets every field that inject assigned back to null, dropping the references to the views.
	 */
	public static void reset(MainActivity target) {

		target.v_home = null;
		target.v_handle = null;
		target.v_jmhd = null;
		target.v_mine = null;
		target.mainbottomLy = null;
		target.viewPager = null;
	}

}
