/*
 * Binds RegisterActivity's viewPager field to the main_viewpager view, which findRequiredView
 * requires the layout to have, and reset sets the field back to null.
 */
package com.gx.gxonline.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gx.gxonline.R;
import com.gx.gxonline.ui.customview.CustomViewPager;

public class RegisterActivity$$ViewInjector {

	
	public static void inject(ButterKnife.Finder finder, final RegisterActivity target, Object source)
	{
									View view = finder.findRequiredView(source, R.id.main_viewpager, "field 'viewPager'");
			target.viewPager = (CustomViewPager) view;
							
	}

	public static void reset(RegisterActivity target) {

		target.viewPager = null;
	}

}
