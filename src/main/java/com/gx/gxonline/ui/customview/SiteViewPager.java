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
	 * Scrolling past page count-2 is dropped, so the last page is never reached; e.g. width 1080,
	 * count 4 allows x ≤ 2160.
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
