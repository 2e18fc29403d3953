package com.gx.gxonline.ui.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SiteViewPager extends ViewPager {

	
	public SiteViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public SiteViewPager(Context context) {
		super(context);

	}

	/**
	 * Scrolling past width × (count − 2) is dropped. With the site picker's half-width pages that
	 * allows no scroll for two pages and half a width for three, so the last two stand side by side.
	 */
	public void scrollTo(int x, int y) {

		int width = getWidth();
		if (getAdapter() != null) {
			if (x <= width*(getAdapter().getCount()-2)) {
				super.scrollTo(x, y);
			}
		}
	}
}
